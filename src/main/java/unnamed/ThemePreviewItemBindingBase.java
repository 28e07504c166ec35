package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of theme_preview_item's binding: one preview page of a theme, its image and title.
 */
public abstract class ThemePreviewItemBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView preview;
    public final TextView title;

    public ThemePreviewItemBindingBase(DataBindingComponent component, View root, LinearLayout rootLayout, ImageView preview, TextView title) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.preview = preview;
        this.title = title;
    }
}
