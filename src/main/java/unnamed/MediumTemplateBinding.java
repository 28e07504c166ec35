package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of gnt_medium_template_view, the native-ad template a card includes.
 */
public abstract class MediumTemplateBinding extends ViewDataBinding {
    public MediumTemplateBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
