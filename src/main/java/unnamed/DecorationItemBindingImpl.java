package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.sp.launcher.R;

/** DecorationItemBindingImpl: the binding of lib_decoration_display_item, one decoration of DecorationAdapter. No variables; the views are found by id. */
public final class DecorationItemBindingImpl extends DecorationItemBinding {
    public long dirtyFlags;

    public DecorationItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (ImageView) root.findViewById(R.id.decoration_image),
                (ImageView) root.findViewById(R.id.decoration_selected_mark),
                (ImageView) root.findViewById(R.id.decoration_add_image),
                (ImageView) root.findViewById(R.id.decoration_action_image));
    }

    @Override
    public final void executeBindings() {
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
