package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;
import com.sp.launcher.widget.weather.GifView;
import com.weather.widget.ParallaxLayout;

/**
 * weather_date_clock_layout's binding, with no variables. It maps its own views (the ids below) when the mapper hands it the root.
 */
public final class WeatherDateClockLayoutBinding extends WeatherDateClockBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.primary_text, 1);
        viewsWithIds.put(R.id.secondary_text, 2);
        viewsWithIds.put(R.id.tertiary_text, 3);
        viewsWithIds.put(R.id.time_text, 4);
        viewsWithIds.put(R.id.week_text, 5);
        viewsWithIds.put(R.id.mirror_text, 6);
        viewsWithIds.put(R.id.main_text, 7);
        viewsWithIds.put(R.id.analog_clock, 8);
        viewsWithIds.put(R.id.digital_clock, 9);
        viewsWithIds.put(R.id.parallax_layout, 10);
        viewsWithIds.put(R.id.background_container, 11);
        viewsWithIds.put(R.id.background_image, 12);
        viewsWithIds.put(R.id.single_background, 13);
        viewsWithIds.put(R.id.animated_background, 14);
        viewsWithIds.put(R.id.secondary_image, 15);
    }

    public WeatherDateClockLayoutBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, viewsWithIds));
    }

    private WeatherDateClockLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[8],
                (View) bindings[9],
                (ParallaxLayout) bindings[10],
                (FrameLayout) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (GifView) bindings[14],
                (ImageView) bindings[15]);
        dirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
