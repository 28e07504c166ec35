package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of lib_decoration_display_item, one icon decoration: its image, the selected mark, the add image and the action image.
 */
public abstract class DecorationItemBinding extends ViewDataBinding {
    public final ImageView decorationImage;
    public final ImageView selectedMark;
    public final ImageView addImage;
    public final ImageView actionImage;

    public DecorationItemBinding(DataBindingComponent component, View root, ImageView decorationImage, ImageView selectedMark, ImageView addImage, ImageView actionImage) {
        super(component, root, 0);
        this.decorationImage = decorationImage;
        this.selectedMark = selectedMark;
        this.addImage = addImage;
        this.actionImage = actionImage;
    }
}
