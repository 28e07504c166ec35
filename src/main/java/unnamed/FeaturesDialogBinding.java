/*
 * Data-binding class for a features dialog layout with no bound variables. The dirty flag is set
 * to 1 only by invalidateAll and cleared by executeBindings. The static map gives binding indices
 * 1 to 3 to the close view, the features view and one more view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.launcher.R;

public final class FeaturesDialogBinding extends ViewBindingBase
{
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits; every read and write happens under this object's lock.
     */
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind leads to executeBindings, which clears the flag
        // again.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id, so setVariable never reports an unknown variable.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sparseIntArray.put(R.id.features, 2);
        sparseIntArray.put(R.id.view, 3);
    }

    public FeaturesDialogBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
