package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The binding of lib_stroke_bottom_container: the stroke's switch, colour button and sliders. */
public abstract class StrokeEditorBinding extends ViewDataBinding {
    public final View actionButton;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView opacityPanel;
    public final SeekbarContainerView widthPanel;

    protected StrokeEditorBinding(DataBindingComponent component, View root, View actionButton, SwitchMaterial enableSwitch, SeekbarContainerView opacityPanel, SeekbarContainerView widthPanel) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.enableSwitch = enableSwitch;
        this.opacityPanel = opacityPanel;
        this.widthPanel = widthPanel;
    }
}
