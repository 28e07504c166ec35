/*
 * Data binding for a section layout. It only tracks whether a rebind is pending: invalidateAll
 * raises the dirty flag and asks for a rebind, and executeBindings clears the flag without writing
 * to any view. No variable or field is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

public final class SectionBinding extends SectionBindingBase {
    /**
     * Maps the section layout id to binding slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * 1 means a rebind is pending and 0 means bound. It is read and written only while holding the
     * instance lock.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.sectionLayout, 1);
    }

    public SectionBinding(DataBindingComponent component, View view, RecyclerView carousel) {
        super(component, view, carousel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }
}
