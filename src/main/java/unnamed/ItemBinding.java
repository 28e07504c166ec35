package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of an item row: its icon and title.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    public ItemBinding(DataBindingComponent component, View root, ImageView icon, TextView title) {
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
    }

    /** The layout's version, read before inflating it. */
    public static final int layoutId = 0;
}
