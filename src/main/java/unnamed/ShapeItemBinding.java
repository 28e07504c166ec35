package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of shape_item, one icon shape option: its check box, which carries the shape's title.
 */
public abstract class ShapeItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public ShapeItemBinding(DataBindingComponent component, View root, AppCompatCheckBox checkBox) {
        super(component, root, 0);
        this.checkBox = checkBox;
    }
}
