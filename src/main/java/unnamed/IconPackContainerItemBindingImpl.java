package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * icon_pack_container_item_layout's binding, with no variables. Its eight sample icons (indices 1
 * to 8) are marked in the layout by the tags binding_1 to binding_8.
 */
public final class IconPackContainerItemBindingImpl extends ViewBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray(0);
    public long dirtyFlags;

    public IconPackContainerItemBindingImpl(Object component, View root, int localFieldCount) {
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
