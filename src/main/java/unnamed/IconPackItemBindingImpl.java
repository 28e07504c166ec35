package unnamed;

import android.view.View;

/**
 * icon_pack_item_layout's binding: the layout is one ImageView, bound with no variables.
 */
public final class IconPackItemBindingImpl extends ViewBindingBase {
    public long dirtyFlags;

    public IconPackItemBindingImpl(Object component, View root, int localFieldCount) {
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
