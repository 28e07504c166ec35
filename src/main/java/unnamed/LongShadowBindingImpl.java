package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** LongShadowBindingImpl: the binding of lib_long_shadow_bottom_container, the long shadow editor (LongShadowFragment). No variables; the views are found by id. */
public final class LongShadowBindingImpl extends LongShadowBinding {
    public long dirtyFlags;

    public LongShadowBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (SwitchMaterial) root.findViewById(R.id.long_shadow_enabled_switch),
                (SeekbarContainerView) root.findViewById(R.id.long_shadow_angle_slider),
                (SeekbarContainerView) root.findViewById(R.id.long_shadow_opacity_slider),
                (SeekbarContainerView) root.findViewById(R.id.long_shadow_radius_slider));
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
