package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

/**
 * icon_back_layout_item's binding, with no variables: the first (1), second (2) and third (3)
 * slots.
 */
public final class IconBackRowBindingImpl extends IconBackRowBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.icon_back_item_first, 1);
        viewsWithIds.put(R.id.icon_back_item_second, 2);
        viewsWithIds.put(R.id.icon_back_item_third, 3);
    }

    public IconBackRowBindingImpl(DataBindingComponent component, View root, LinearLayout itemFirst, LinearLayout itemSecond, LinearLayout itemThird) {
        super(component, root, itemFirst, itemSecond, itemThird);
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
