package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.sp.launcher.R;

/**
 * libs_widget_themes_item_layout's binding, with no variables: a widget theme's preview (1) and its selected mark (2).
 */
public final class ThemeItemBinding extends ViewBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.widget_theme_preview, 1);
        VIEWS_WITH_IDS.put(R.id.widget_theme_selected, 2);
    }

    public ThemeItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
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
