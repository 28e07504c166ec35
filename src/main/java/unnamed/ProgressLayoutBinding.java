package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The generated base of a progress dialog's binding, which names no views.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public ProgressLayoutBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
