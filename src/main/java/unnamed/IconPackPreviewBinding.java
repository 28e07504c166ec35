package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_icon_pack_preview: the root layout and the frame holding the apply button.
 */
public abstract class IconPackPreviewBinding extends ViewDataBinding {
    public final FrameLayout applyFrame;
    public final ConstraintLayout rootLayout;

    public IconPackPreviewBinding(DataBindingComponent component, View root, FrameLayout applyFrame, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.applyFrame = applyFrame;
        this.rootLayout = rootLayout;
    }
}
