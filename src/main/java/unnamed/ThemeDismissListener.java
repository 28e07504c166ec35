package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeOnlineView;

/** The "apply the downloaded theme?" dialog of the online store closed: the theme is no longer pending. */
public final class ThemeDismissListener implements DialogInterface.OnDismissListener {
    public final ThemeOnlineView view;
    public final int kind;

    public ThemeDismissListener(ThemeOnlineView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        view.selectedTheme = null;
    }
}
