package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of a section's binding: the carousel of its items.
 */
public abstract class SectionBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public SectionBindingBase(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }
}
