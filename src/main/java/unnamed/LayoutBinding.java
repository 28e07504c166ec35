/*
 * Data binding for a layout with no bound variables. dirtyFlags is the only state, and every
 * access to it is guarded by the instance lock. invalidateAll marks it dirty and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public final class LayoutBinding extends ViewBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Registers two view ids with binding indexes 1 and 2.
        viewIds.put(2131362770, 1);
        viewIds.put(2131362185, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set inside the lock before requestRebind, so a rebind that runs at once
            // sees pending work and then clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable is reported as accepted, but nothing is stored.
        return true;
    }

    public LayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
