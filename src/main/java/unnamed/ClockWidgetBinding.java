package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * widget_sdk_clock_widget_layout's binding, with no variables: the clock widget's root and its two analog clocks, the dial (1) and the second hand (2).
 */
public final class ClockWidgetBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.widget_sdk_clock_dial, 1);
        VIEWS_WITH_IDS.put(R.id.widget_sdk_clock_seconds, 2);
    }

    public final AnalogClock analogClock;
    public final AnalogClock secondAnalogClock;
    public final ConstraintLayout rootLayout;

    public ClockWidgetBinding(DataBindingComponent component, View root, AnalogClock analogClock, AnalogClock secondAnalogClock, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.analogClock = analogClock;
        this.secondAnalogClock = secondAnalogClock;
        this.rootLayout = rootLayout;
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
