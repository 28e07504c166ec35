package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of icon_dec_layout_item, one row of the icon decoration grid: the left and right
 * groups, each holding one image per entry of a decoration's mark.
 */
public abstract class IconGridItemBinding extends ViewDataBinding {
    public final LinearLayout leftGroup;
    public final LinearLayout rightGroup;

    public IconGridItemBinding(DataBindingComponent component, View root, LinearLayout leftGroup, LinearLayout rightGroup) {
        super(component, root, 0);
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
    }

    /** The layout's binding flags, read before inflating it. */
    public static final int bindingFlags = 0;
}
