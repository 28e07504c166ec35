package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The generated base of prime_show_item's binding, a PrimeShowItemBinding.
 */
public abstract class PrimeItemBindingBase extends PrimeShowItemBinding {
    public PrimeItemBindingBase(DataBindingComponent component, View root, ImageView icon, TextView title) {
        super(component, root, icon, title);
    }
}
