package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sp.launcher.R;

/**
 * widget_set_cfg_item_layout's binding, with no variables: a widget set's preview (1) and its selected mark (2).
 */
public final class WidgetSetCfgItemLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.widget_set_preview, 1);
        viewsWithIds.put(R.id.widget_set_selected, 2);
    }

    public final ShapeableImageView preview;
    public final ImageView selected;

    public WidgetSetCfgItemLayoutBinding(DataBindingComponent component, View root, ShapeableImageView preview, ImageView selected) {
        super(component, root, 0);
        this.preview = preview;
        this.selected = selected;
    }

    public static WidgetSetCfgItemLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.widget_set_cfg_item_layout, null, false, DataBindingUtil.getDefaultComponent());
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
