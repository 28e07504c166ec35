package unnamed;

import android.view.View;
import android.widget.Spinner;
import androidx.databinding.DataBindingComponent;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** ColorEditBindingImpl: the binding of lib_color_edit_bottom_container, the color and gradient editor (ColorGradientFragment). No variables; the views are found by id. */
public final class ColorEditBindingImpl extends ColorEditBinding {
    public long dirtyFlags;

    public ColorEditBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (Spinner) root.findViewById(R.id.color_type_spinner),
                (View) root.findViewById(R.id.color_first_view),
                (View) root.findViewById(R.id.color_second_view),
                (SeekbarContainerView) root.findViewById(R.id.color_angle_slider),
                (SeekbarContainerView) root.findViewById(R.id.color_start_x_slider),
                (SeekbarContainerView) root.findViewById(R.id.color_start_y_slider),
                (SeekbarContainerView) root.findViewById(R.id.color_radius_slider),
                (SeekbarContainerView) root.findViewById(R.id.color_offset_x_slider),
                (SeekbarContainerView) root.findViewById(R.id.color_offset_y_slider));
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
