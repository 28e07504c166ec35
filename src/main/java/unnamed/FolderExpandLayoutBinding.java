package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * folder_expand_layout's binding, with no variables: the card (1), the five preview icons (2 to 6), the scroller (7), the app list (8) and the title (9).
 */
public final class FolderExpandLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.folder_expand_card, 1);
        viewsWithIds.put(R.id.folder_expand_icon_1, 2);
        viewsWithIds.put(R.id.folder_expand_icon_2, 3);
        viewsWithIds.put(R.id.folder_expand_icon_3, 4);
        viewsWithIds.put(R.id.folder_expand_icon_4, 5);
        viewsWithIds.put(R.id.folder_expand_icon_5, 6);
        viewsWithIds.put(R.id.folder_expand_scroll, 7);
        viewsWithIds.put(R.id.folder_expand_list, 8);
        viewsWithIds.put(R.id.folder_expand_title, 9);
    }

    public final CardView cardView;
    public final TextView textView;
    public final NestedScrollView scrollView;

    public FolderExpandLayoutBinding(DataBindingComponent component, View root, CardView cardView, TextView textView, NestedScrollView scrollView) {
        super(component, root, 0);
        this.cardView = cardView;
        this.textView = textView;
        this.scrollView = scrollView;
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
