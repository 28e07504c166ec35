package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The binding of lib_decoration_config_bottom_container: the selected decoration's switch and
 * colour, the list of the icon's decorations and the list of images to choose from.
 */
public abstract class DecorationEditBinding extends ViewDataBinding {
    public final SwitchMaterial enableSwitch;
    public final TextView colorPreview;
    public final RecyclerView decorationRecycler;
    public final RecyclerView imageRecycler;

    protected DecorationEditBinding(DataBindingComponent component, View root, SwitchMaterial enableSwitch,
            TextView colorPreview, RecyclerView decorationRecycler, RecyclerView imageRecycler) {
        super(component, root, 0);
        this.enableSwitch = enableSwitch;
        this.colorPreview = colorPreview;
        this.decorationRecycler = decorationRecycler;
        this.imageRecycler = imageRecycler;
    }
}
