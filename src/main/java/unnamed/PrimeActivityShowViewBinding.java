/*
 * Data binding for a layout with no bound variables. invalidateAll sets a single dirty bit and
 * executeBindings clears it, having nothing else to update. As a result, hasPendingBindings
 * reports whether a rebind was requested since the last run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sp.da.billing.PrimeActivityShowView;
import com.sp.launcher.R;

public final class PrimeActivityShowViewBinding extends PrimeActivityBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Built once when the class loads, mapping the view1 id to slot 1.
        sViewIds.put(R.id.view1, 1);
    }

    public PrimeActivityShowViewBinding(DataBindingComponent bindingComponent, View root, PrimeActivityShowView mainBinding, View view1) {
        super(bindingComponent, root, mainBinding, view1);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // requestRebind runs after the synchronized block ends, outside the lock.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although none is stored.
        return true;
    }
}
