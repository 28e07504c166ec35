/*
 * Data binding class for a theme screen layout whose views, including texts, containers, a
 * RecyclerView, a DownLoadButton and images, are handed to ThemeBindingBase. It binds no variables
 * and only tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, each under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.sdk.mediation.R;
import com.welrovan.lib.theme.view.DownLoadButton;

public final class ThemeBinding extends ThemeBindingBase {
    /**
     * Maps thirteen view ids in the layout to binding slot indexes 1 through 13, in the order the
     * views appear in the slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131364013, 1);
        sViewsWithIds.put(2131363900, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131363961, 4);
        sViewsWithIds.put(com.google.android.material.R.id.container, 5);
        sViewsWithIds.put(2131362353, 6);
        sViewsWithIds.put(2131363829, 7);
        sViewsWithIds.put(2131362061, 8);
        sViewsWithIds.put(2131363825, 9);
        sViewsWithIds.put(2131362216, 10);
        sViewsWithIds.put(2131361980, 11);
        sViewsWithIds.put(2131362217, 12);
        sViewsWithIds.put(2131362375, 13);
    }

    /**
     * Passes each view to the base in the order received, so the argument order must match the
     * base constructor.
     */
    public ThemeBinding(DataBindingComponent component, View root, TextView textView, LinearLayout linearLayout, TextView textView2, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout2, DownLoadButton downLoadButton, TextView textView3, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2) {
        super(component, root, textView, linearLayout, textView2, frameLayout, recyclerView, linearLayout2, downLoadButton, textView3, frameLayout2, imageView, imageView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to apply, running the bindings only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so it
            // sees their latest value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, with the flag already set, so the rebind finds
        // pending work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i2) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value and reports success without keeping either.
        return true;
    }
}
