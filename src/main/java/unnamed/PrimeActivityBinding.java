package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.da.billing.PrimeActivityShowView;

/**
 * The binding of activity_prime: its root, the premium page, and view1, the strip the toolbar insets pad.
 */
public abstract class PrimeActivityBinding extends ViewDataBinding {
    public final PrimeActivityShowView root;
    public final View view1;

    public PrimeActivityBinding(DataBindingComponent component, View rootView, PrimeActivityShowView root, View view1) {
        super(component, rootView, 0);
        this.root = root;
        this.view1 = view1;
    }
}
