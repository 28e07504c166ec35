package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sp.launcher.R;

/** DecorationEditBindingImpl: the binding of lib_decoration_config_bottom_container, the decoration editor (DecorationFragment). No variables; the views are found by id. */
public final class DecorationEditBindingImpl extends DecorationEditBinding {
    public long dirtyFlags;

    public DecorationEditBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (SwitchMaterial) root.findViewById(R.id.decoration_enable_switch),
                (TextView) root.findViewById(R.id.decoration_color_preview),
                (RecyclerView) root.findViewById(R.id.decoration_list_recycler),
                (RecyclerView) root.findViewById(R.id.decoration_image_recycler));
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
