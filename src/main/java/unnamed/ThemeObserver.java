package unnamed;

import androidx.lifecycle.Observer;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

/**
 * The theme page's view of the store's events: kind 0, a theme was downloaded, reloads the installed
 * themes; kind 1, a theme was applied, marks it as the applied one.
 */
public final class ThemeObserver implements Observer<ThemeDataBeans> {
    public final ThemeFragment fragment;
    public final int kind;

    public ThemeObserver(ThemeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ThemeDataBeans theme) {
        ThemeInstalledView installed = fragment.installedView;
        if (installed == null || theme == null) {
            return;
        }
        if (kind == 0) {
            installed.loadThemes();
        } else {
            installed.appliedPackageName = theme.mThemePackageName;
            installed.refreshAdapter();
        }
    }
}
