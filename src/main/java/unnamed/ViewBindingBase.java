/*
 * Shared ViewDataBinding base that passes the binding component, the root view and the
 * observed-field count unchanged to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding
{
    public ViewBindingBase(Object component, View currentView, int fieldCount) {
        super(component, currentView, fieldCount);
    }
}
