package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of lib_iconpack_select_layout: the list of icon pack files. */
public abstract class IconPackSelectBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected IconPackSelectBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }
}
