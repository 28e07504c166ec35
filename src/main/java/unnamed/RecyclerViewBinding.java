/*
 * A data-binding class for a RecyclerView layout with no bound variables, so it only tracks a
 * dirty flag. dirtyFlags is 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero. Each access to the flag is synchronized on the
 * instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding extends RecyclerViewBindingBase {
    /**
     * Maps two view ids to the indices 1 and 2.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363951, 1);
        sparseIntArray.put(2131363302, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public RecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports any variable id as accepted, although nothing is stored.
        return true;
    }
}
