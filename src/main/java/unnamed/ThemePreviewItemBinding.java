/*
 * Data-binding class for a theme preview item with no variables and no observed fields. Its only
 * state is a dirty flag, which invalidateAll sets and executeBindings clears, so it never writes
 * to views itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

public final class ThemePreviewItemBinding extends ThemePreviewItemBindingBase {

    /**
     * Maps the container and image view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_preview_container, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public ThemePreviewItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout, ImageView image, TextView text) {
        super(bindingComponent, root, layout, image, text);
    }

    @Override
    public final void invalidateAll() {
        // Flag changes are synchronized so hasPendingBindings on another thread sees a consistent
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and its value is ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
