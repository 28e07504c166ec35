package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The binding of lib_shadow_bottom_container: a (drop or inner) shadow's switches, sliders and colour button. */
public abstract class ShadowBinding extends ViewDataBinding {
    public final View actionButton;
    public final SwitchMaterial enabledSwitch;
    public final View inStrokeLayout;
    public final SwitchMaterial inStrokeSwitch;
    public final SeekbarContainerView offsetXSlider;
    public final SeekbarContainerView offsetYSlider;
    public final SeekbarContainerView opacitySlider;
    public final SeekbarContainerView radiusSlider;

    protected ShadowBinding(DataBindingComponent component, View root, View actionButton, SwitchMaterial enabledSwitch, View inStrokeLayout, SwitchMaterial inStrokeSwitch, SeekbarContainerView offsetXSlider, SeekbarContainerView offsetYSlider, SeekbarContainerView opacitySlider, SeekbarContainerView radiusSlider) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.enabledSwitch = enabledSwitch;
        this.inStrokeLayout = inStrokeLayout;
        this.inStrokeSwitch = inStrokeSwitch;
        this.offsetXSlider = offsetXSlider;
        this.offsetYSlider = offsetYSlider;
        this.opacitySlider = opacitySlider;
        this.radiusSlider = radiusSlider;
    }
}
