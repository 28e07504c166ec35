package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.launcher.R;

/**
 * s26_weather_widget_layout's binding, with no variables: the digital clock root, its weather icon (1) and temperature (2).
 */
public final class S26WeatherWidgetLayoutBinding extends ViewBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.liu_clock_weather_icon, 1);
        viewsWithIds.put(R.id.liu_clock_temperature, 2);
    }

    public S26WeatherWidgetLayoutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
