package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of fragment_icon_grid: the grid of icons to choose from.
 */
public abstract class IconGridBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public IconGridBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    /** The layout's version, read before inflating it. */
    public static final int version = 0;
}
