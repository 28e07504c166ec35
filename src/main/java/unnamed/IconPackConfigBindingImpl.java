package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * activity_icon_pack_config's binding, with no variables. Its views (indices 1 to 9) are marked in
 * the layout by the tags binding_1 to binding_9.
 */
public final class IconPackConfigBindingImpl extends IconPackConfigBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray(0);
    public long dirtyFlags;

    public IconPackConfigBindingImpl(DataBindingComponent component, View root, ImageView actionButton, ImageView backButton, FrameLayout listFrame,
            RelativeLayout titleBar, RecyclerView packList, LinearLayout emptyView, ImageView headerImage, LinearLayout headerRow, TextView titleView) {
        super(component, root, actionButton, backButton, listFrame, titleBar, packList, emptyView, headerImage, headerRow, titleView);
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
