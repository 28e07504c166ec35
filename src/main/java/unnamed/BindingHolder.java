/*
 * A data binding with no variables and no observed fields. invalidateAll sets a dirty flag and
 * requests a rebind, executeBindings only clears that flag, and hasPendingBindings reports whether
 * it is set. setVariable accepts any id, and field changes are never handled.
 */
package unnamed;

import android.view.View;

/**
 * A binding that has no variables and observes no fields.
 */
public final class BindingHolder extends ViewBindingBase {
    public long pendingFlags;

    public BindingHolder(Object o, View v, int indices) {
        super(o, v, indices);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is the single dirty bit used here.
            pendingFlags = 1;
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
