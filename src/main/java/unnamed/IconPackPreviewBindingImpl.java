package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * activity_icon_pack_preview's binding, with no variables: the icon grid (index 1) and the apply
 * frame (index 2) are found by their ids.
 */
public final class IconPackPreviewBindingImpl extends IconPackPreviewBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(2131363344, 1);
        viewsWithIds.put(2131362078, 2);
    }

    public IconPackPreviewBindingImpl(DataBindingComponent component, View root, FrameLayout applyFrame, ConstraintLayout rootLayout) {
        super(component, root, applyFrame, rootLayout);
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
