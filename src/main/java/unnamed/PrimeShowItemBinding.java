package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of prime_show_item: one premium feature's icon and title (iconView and labelView
 * are the same two views).
 */
public abstract class PrimeShowItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final ImageView iconView;
    public final TextView labelView;

    public PrimeShowItemBinding(DataBindingComponent component, View root, ImageView icon, TextView title) {
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
        this.iconView = icon;
        this.labelView = title;
    }
}
