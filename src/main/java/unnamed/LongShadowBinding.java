package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The binding of lib_long_shadow_bottom_container: the long shadow's switch and sliders. */
public abstract class LongShadowBinding extends ViewDataBinding {
    public final SwitchMaterial enabledSwitch;
    public final SeekbarContainerView angleSlider;
    public final SeekbarContainerView opacitySlider;
    public final SeekbarContainerView radiusSlider;

    protected LongShadowBinding(DataBindingComponent component, View root, SwitchMaterial enabledSwitch, SeekbarContainerView angleSlider, SeekbarContainerView opacitySlider, SeekbarContainerView radiusSlider) {
        super(component, root, 0);
        this.enabledSwitch = enabledSwitch;
        this.angleSlider = angleSlider;
        this.opacitySlider = opacitySlider;
        this.radiusSlider = radiusSlider;
    }
}
