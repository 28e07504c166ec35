/*
 * A data binding with no variables. The base class receives the root, an ImageView and a TextView,
 * and VIEW_IDS maps loading_progressbar and more to binding indexes 1 and 2. dirtyFlags is the
 * only state: invalidateAll sets it and requests a rebind, and executeBindings clears it. Every
 * access holds the object's lock, so hasPendingBindings reads a consistent value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

public final class IconShapeBindingImpl extends ViewDataBindingBase {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.loading_progressbar, 1);
        sparseIntArray.put(R.id.more, 2);
    }

    public IconShapeBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final ImageView imageView, final TextView textView) {
        super(dataBindingComponent, view, imageView, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and ignores the value; returning true reports it as handled.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
