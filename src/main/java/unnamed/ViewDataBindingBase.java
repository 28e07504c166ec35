package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.R;

/**
 * The binding of theme_tab_item, one tab of the theme store: its indicator and its title.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView indicatorView;
    public final TextView titleView;

    public ViewDataBindingBase(DataBindingComponent component, View root, ImageView indicatorView, TextView titleView) {
        super(component, root, 0);
        this.indicatorView = indicatorView;
        this.titleView = titleView;
    }

    /** A layout that binds only an image. */
    public ViewDataBindingBase(DataBindingComponent component, View root, ImageView indicatorView) {
        this(component, root, indicatorView, null);
    }

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.theme_tab_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
