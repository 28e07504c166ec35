package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.launcher.widget.weather.GifView;
import com.weather.widget.ParallaxLayout;

/**
 * The binding of weather_date_clock_layout: the texts and clocks of the weather-date clock and the layers of its background.
 */
public abstract class WeatherDateClockBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView timeText;
    public final TextView weekText;
    public final TextView mirrorText;
    public final TextView mainText;
    public final View analogClock;
    public final View digitalClock;
    public final ParallaxLayout parallaxLayout;
    public final FrameLayout backgroundContainer;
    public final ImageView backgroundImage;
    public final ImageView singleBackground;
    public final GifView animatedBackground;
    public final ImageView secondaryImage;

    public WeatherDateClockBinding(DataBindingComponent component, View root, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView timeText, TextView weekText, TextView mirrorText, TextView mainText, View analogClock, View digitalClock, ParallaxLayout parallaxLayout, FrameLayout backgroundContainer, ImageView backgroundImage, ImageView singleBackground, GifView animatedBackground, ImageView secondaryImage) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.timeText = timeText;
        this.weekText = weekText;
        this.mirrorText = mirrorText;
        this.mainText = mainText;
        this.analogClock = analogClock;
        this.digitalClock = digitalClock;
        this.parallaxLayout = parallaxLayout;
        this.backgroundContainer = backgroundContainer;
        this.backgroundImage = backgroundImage;
        this.singleBackground = singleBackground;
        this.animatedBackground = animatedBackground;
        this.secondaryImage = secondaryImage;
    }
}
