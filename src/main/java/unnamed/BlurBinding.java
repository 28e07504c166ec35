package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The binding of lib_logo_blur_bottom_container: the blur editor's switch and its four sliders. */
public abstract class BlurBinding extends ViewDataBinding {
    /** The data-binding version the binding was made for. */
    public static final int bindingVersion = 1;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView angleSeek;
    public final SeekbarContainerView offsetXSeek;
    public final SeekbarContainerView offsetYSeek;
    public final SeekbarContainerView sizeSeek;

    protected BlurBinding(DataBindingComponent component, View root, SwitchMaterial enableSwitch, SeekbarContainerView angleSeek, SeekbarContainerView offsetXSeek, SeekbarContainerView offsetYSeek, SeekbarContainerView sizeSeek) {
        super(component, root, 0);
        this.enableSwitch = enableSwitch;
        this.angleSeek = angleSeek;
        this.offsetXSeek = offsetXSeek;
        this.offsetYSeek = offsetYSeek;
        this.sizeSeek = sizeSeek;
    }
}
