package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** BlurBindingImpl: the binding of lib_logo_blur_bottom_container, the blur editor (BlurEditFragment). No variables; the views are found by id. */
public final class BlurBindingImpl extends BlurBinding {
    public long dirtyFlags;

    public BlurBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (SwitchMaterial) root.findViewById(R.id.blur_enable_switch),
                (SeekbarContainerView) root.findViewById(R.id.blur_angle_seek),
                (SeekbarContainerView) root.findViewById(R.id.blur_offset_x_seek),
                (SeekbarContainerView) root.findViewById(R.id.blur_offset_y_seek),
                (SeekbarContainerView) root.findViewById(R.id.blur_size_seek));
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
