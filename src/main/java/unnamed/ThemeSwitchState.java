package unnamed;

import android.widget.ImageView;

import com.sp.launcher.Launcher;

/** The picture shown over the home while a theme is switched; DismissHandler 0 releases it. */
public final class ThemeSwitchState {
    public Launcher launcher;
    public ImageView imageView;
}
