package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The views of the icon studio's seekbar settings that SeekbarSettingsBinding binds. */
public abstract class SeekbarSettingsBindingBase extends ViewDataBinding {
    public final SeekbarContainerView accent;
    public final SwitchMaterial blurSwitch;
    public final SeekbarContainerView blur;
    public final SeekbarContainerView iconPadding;
    public final SeekbarContainerView radius;

    public SeekbarSettingsBindingBase(DataBindingComponent bindingComponent, View root, SeekbarContainerView accent,
            SwitchMaterial blurSwitch, SeekbarContainerView blur, SeekbarContainerView iconPadding,
            SeekbarContainerView radius) {
        super(bindingComponent, root, 0);
        this.accent = accent;
        this.blurSwitch = blurSwitch;
        this.blur = blur;
        this.iconPadding = iconPadding;
        this.radius = radius;
    }
}
