package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** StrokeEditorBindingImpl: the binding of lib_stroke_bottom_container, the stroke editor (StrokeEditorFragment). No variables; the views are found by id. */
public final class StrokeEditorBindingImpl extends StrokeEditorBinding {
    public long dirtyFlags;

    public StrokeEditorBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (Button) root.findViewById(R.id.stroke_action_button),
                (SwitchMaterial) root.findViewById(R.id.stroke_enable_switch),
                (SeekbarContainerView) root.findViewById(R.id.stroke_opacity_panel),
                (SeekbarContainerView) root.findViewById(R.id.stroke_width_panel));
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
