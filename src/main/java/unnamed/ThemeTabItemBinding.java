package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * The binding of theme_tab_item_layout, whose root is the ThemeTabItem a ThemeTab adds.
 */
public abstract class ThemeTabItemBinding extends ViewDataBinding {
    public ThemeTabItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static ThemeTabItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_tab_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
