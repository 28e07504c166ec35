package unnamed;

import com.welrovan.lib.theme.ThemeInstalledView;

import java.util.ArrayList;

/**
 * Loads the installed themes of a ThemeInstalledView off the main thread (parseThemeList), then on
 * the main thread puts them in the view's list and refreshes its adapter. kind 1 is the first load
 * of a new view, 0 a reload; both do the same.
 */
public final class ThemeLoadRunnable implements Runnable {
    public final ThemeInstalledView view;
    public final int kind;

    public ThemeLoadRunnable(ThemeInstalledView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        final ArrayList themes = view.parseThemeList();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The view's own themes (the launcher's built-in ones) join the loaded ones.
                view.onThemesLoaded(themes);
                view.themeList.clear();
                view.themeList.addAll(themes);
                view.installedThemeList.clear();
                view.installedThemeList.addAll(themes);
                view.refreshAdapter();
            }
        });
    }
}
