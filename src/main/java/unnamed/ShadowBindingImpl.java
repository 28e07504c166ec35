package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** ShadowBindingImpl: the binding of lib_shadow_bottom_container, the shadow and inner shadow editor (ShadowFragment). No variables; the views are found by id. */
public final class ShadowBindingImpl extends ShadowBinding {
    public long dirtyFlags;

    public ShadowBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (Button) root.findViewById(R.id.shadow_action_button),
                (SwitchMaterial) root.findViewById(R.id.shadow_enabled_switch),
                (LinearLayout) root.findViewById(R.id.shadow_in_stroke_layout),
                (SwitchMaterial) root.findViewById(R.id.shadow_in_stroke_switch),
                (SeekbarContainerView) root.findViewById(R.id.shadow_offset_x_slider),
                (SeekbarContainerView) root.findViewById(R.id.shadow_offset_y_slider),
                (SeekbarContainerView) root.findViewById(R.id.shadow_opacity_slider),
                (SeekbarContainerView) root.findViewById(R.id.shadow_radius_slider));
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
