package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of liquid_glass_weather_widget_layout: the weather content the glass layer is drawn behind.
 */
public abstract class LiquidGlassWeatherWidgetLayoutBinding extends ViewDataBinding {
    public final FrameLayout content;

    public LiquidGlassWeatherWidgetLayoutBinding(DataBindingComponent component, View root, FrameLayout content) {
        super(component, root, 0);
        this.content = content;
    }
}
