package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of icon_back_layout_item, one row of the icon background grid: its three slots,
 * each holding one image per entry of a background's mark.
 */
public abstract class IconBackRowBinding extends ViewDataBinding {
    public final LinearLayout itemFirst;
    public final LinearLayout itemSecond;
    public final LinearLayout itemThird;

    public IconBackRowBinding(DataBindingComponent component, View root, LinearLayout itemFirst, LinearLayout itemSecond, LinearLayout itemThird) {
        super(component, root, 0);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
    }
}
