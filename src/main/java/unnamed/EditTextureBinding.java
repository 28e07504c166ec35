package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/**
 * The binding of lib_texture_config_bottom_container: the texture's switches, sliders, colour and
 * the list of textures.
 */
public abstract class EditTextureBinding extends ViewDataBinding {
    public final SeekbarContainerView opacitySlider;
    public final TextView colorPreview;
    public final CheckBox fillColorSwitch;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView rotationSlider;
    public final SwitchMaterial firstTargetSwitch;
    public final SwitchMaterial secondTargetSwitch;
    public final SeekbarContainerView scaleSlider;
    public final AppCompatButton colorButton;
    public final RecyclerView textureRecycler;

    protected EditTextureBinding(DataBindingComponent component, View root, SeekbarContainerView opacitySlider,
            TextView colorPreview, CheckBox fillColorSwitch, SwitchMaterial enableSwitch,
            SeekbarContainerView rotationSlider, SwitchMaterial firstTargetSwitch, SwitchMaterial secondTargetSwitch,
            SeekbarContainerView scaleSlider, AppCompatButton colorButton, RecyclerView textureRecycler) {
        super(component, root, 0);
        this.opacitySlider = opacitySlider;
        this.colorPreview = colorPreview;
        this.fillColorSwitch = fillColorSwitch;
        this.enableSwitch = enableSwitch;
        this.rotationSlider = rotationSlider;
        this.firstTargetSwitch = firstTargetSwitch;
        this.secondTargetSwitch = secondTargetSwitch;
        this.scaleSlider = scaleSlider;
        this.colorButton = colorButton;
        this.textureRecycler = textureRecycler;
    }
}
