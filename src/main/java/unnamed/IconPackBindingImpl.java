package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.sp.launcher.R;

/** IconPackBindingImpl: the binding of lib_logo_edit_bottom_container, the logo editor (IconPackFragment). No variables; the views are found by id. */
public final class IconPackBindingImpl extends IconPackBinding {
    public long dirtyFlags;

    public IconPackBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                (TextView) root.findViewById(R.id.logo_icon_pack_text),
                (Button) root.findViewById(R.id.logo_icon_pack_button),
                (SeekbarContainerView) root.findViewById(R.id.logo_rotation_item),
                (SeekbarContainerView) root.findViewById(R.id.logo_size_item),
                (SeekbarContainerView) root.findViewById(R.id.logo_offset_x_item),
                (SeekbarContainerView) root.findViewById(R.id.logo_offset_y_item),
                (SeekbarContainerView) root.findViewById(R.id.logo_effect_item),
                (SeekbarContainerView) root.findViewById(R.id.logo_style_item));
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
