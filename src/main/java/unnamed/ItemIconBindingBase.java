package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of an app row's binding: its label, icon and check box.
 */
public abstract class ItemIconBindingBase extends ViewDataBinding {
    public final TextView text;
    public final ImageView icon;
    public final CheckBox checkbox;

    public ItemIconBindingBase(DataBindingComponent component, View root, TextView text, ImageView icon, CheckBox checkbox) {
        super(component, root, 0);
        this.text = text;
        this.icon = icon;
        this.checkbox = checkbox;
    }
}
