/*
 * A data binding for a layout with two registered views and no variables or observed fields. Its
 * only state is a dirty flag: invalidateAll sets it and requests a rebind, executeBindings just
 * clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

public final class ConstraintLayoutBinding extends ConstraintLayoutBindingBase {
    /**
     * A value other than zero means a rebind is pending; every access is synchronized on this.
     */
    public long mDirtyFlags;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout fl, ConstraintLayout constraintsRoot) {
        super(bindingComponent, root, fl, constraintsRoot);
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

        // The rebind is requested outside the lock.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and reports it handled, but stores nothing.
        return true;
    }

    static {
        // Registers the two view ids under indexes 1 and 2.
        VIEW_IDS.put(R.id.elements, 1);
        VIEW_IDS.put(R.id.adFrame, 2);
    }
}
