package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

/**
 * icon_dec_layout_item's binding, with no variables: the left (1) and right (2) groups.
 */
public final class IconGridItemBindingImpl extends IconGridItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.icon_dec_left_group, 1);
        viewsWithIds.put(R.id.icon_dec_right_group, 2);
    }

    public IconGridItemBindingImpl(DataBindingComponent component, View root, LinearLayout leftGroup, LinearLayout rightGroup) {
        super(component, root, leftGroup, rightGroup);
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
