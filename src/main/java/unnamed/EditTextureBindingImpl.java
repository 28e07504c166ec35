package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** EditTextureBindingImpl: the binding of lib_texture_config_bottom_container, the texture editor (TextureEditFragment). No variables; the views are found by id. */
public final class EditTextureBindingImpl extends EditTextureBinding {
    public long dirtyFlags;

    public EditTextureBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (SeekbarContainerView) root.findViewById(R.id.texture_opacity_slider),
                (TextView) root.findViewById(R.id.texture_color_preview),
                (CheckBox) root.findViewById(R.id.texture_fill_color_switch),
                (SwitchMaterial) root.findViewById(R.id.texture_enable_switch),
                (SeekbarContainerView) root.findViewById(R.id.texture_rotation_slider),
                (SwitchMaterial) root.findViewById(R.id.texture_first_target_switch),
                (SwitchMaterial) root.findViewById(R.id.texture_second_target_switch),
                (SeekbarContainerView) root.findViewById(R.id.texture_scale_slider),
                (AppCompatButton) root.findViewById(R.id.texture_color_button),
                (RecyclerView) root.findViewById(R.id.texture_recycler));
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
