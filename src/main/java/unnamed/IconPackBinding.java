package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.views.SeekbarContainerView;

/** The binding of lib_logo_edit_bottom_container: the logo's icon pack and its sliders. */
public abstract class IconPackBinding extends ViewDataBinding {
    public final TextView iconPackText;
    public final View iconPackButton;
    public final SeekbarContainerView rotationItem;
    public final SeekbarContainerView sizeItem;
    public final SeekbarContainerView offsetXItem;
    public final SeekbarContainerView offsetYItem;
    public final SeekbarContainerView effectItem;
    public final SeekbarContainerView styleItem;

    protected IconPackBinding(DataBindingComponent component, View root, TextView iconPackText, View iconPackButton, SeekbarContainerView rotationItem, SeekbarContainerView sizeItem, SeekbarContainerView offsetXItem, SeekbarContainerView offsetYItem, SeekbarContainerView effectItem, SeekbarContainerView styleItem) {
        super(component, root, 0);
        this.iconPackText = iconPackText;
        this.iconPackButton = iconPackButton;
        this.rotationItem = rotationItem;
        this.sizeItem = sizeItem;
        this.offsetXItem = offsetXItem;
        this.offsetYItem = offsetYItem;
        this.effectItem = effectItem;
        this.styleItem = styleItem;
    }
}
