package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of a native-ad card's binding: its image and the included template's binding.
 */
public abstract class AdCardBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final MediumTemplateBinding templateBinding;

    public AdCardBinding(DataBindingComponent component, View root, ImageView imageView, MediumTemplateBinding templateBinding) {
        super(component, root, 0);
        this.imageView = imageView;
        this.templateBinding = templateBinding;
    }
}
