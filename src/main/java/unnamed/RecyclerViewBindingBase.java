package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of a binding that holds one list.
 */
public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }
}
