package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/**
 * widget_set_cfg_main_layout's binding, with no variables: the toolbar (1), the list of widget sets (2), the ok button (3) and the loading cover (4).
 */
public final class WidgetSetCfgMainLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.widget_set_list, 2);
        viewsWithIds.put(R.id.widget_set_ok, 3);
        viewsWithIds.put(R.id.widget_set_loading, 4);
    }

    public final TextView ok;
    public final LinearLayout loading;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public WidgetSetCfgMainLayoutBinding(DataBindingComponent component, View root, TextView ok, LinearLayout loading, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, root, 0);
        this.ok = ok;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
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
