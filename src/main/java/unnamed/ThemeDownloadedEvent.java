package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

/** Posted on ThemeApplyTracker.themeDownloadEvent when a theme is downloaded and unpacked. */
public final class ThemeDownloadedEvent {
    public final ThemeDataBeans theme;

    public ThemeDownloadedEvent(ThemeDataBeans theme) {
        this.theme = theme;
    }
}
