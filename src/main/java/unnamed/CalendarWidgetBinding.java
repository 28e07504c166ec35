/*
 * Data binding for a calendar widget layout that declares no bindable variables, so a binding pass
 * only clears the dirty state. A static table maps the layout's view ids to binding indices.
 * mDirtyFlags is read and written under the instance lock and records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

public final class CalendarWidgetBinding extends CalendarWidgetBindingBase {
    /**
     * Keys are view ids and values are each view's index in the binding, 1 through 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending; invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.calendar_layout, 1);
        sViewsWithIds.put(R.id.week, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.month_1, 4);
        sViewsWithIds.put(R.id.memory_container, 5);
        sViewsWithIds.put(R.id.memory_level, 6);
        sViewsWithIds.put(R.id.battery_container, 7);
        sViewsWithIds.put(R.id.battery_level, 8);
        sViewsWithIds.put(R.id.quote_layout, 9);
        sViewsWithIds.put(R.id.quote_tv, 10);
        sViewsWithIds.put(R.id.emoji_ic, 11);
    }

    public CalendarWidgetBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, imageView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings reports
            // true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled, though nothing is stored.
        return true;
    }
}
