package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sp.launcher.setting.pref.HomeStylePreference;

/**
 * HomeStylePreference's rows and buttons: a tap on the desktop row or button stores
 * "pref_disable_allapps" true (desktop only), one on the drawer's stores false, and checks the
 * matching button alone.
 */
public final class HomeStyleClickListener implements View.OnClickListener {
    public final HomeStylePreference preference;
    public final ViewGroup drawerGroup;
    public final RadioButton drawerButton;
    public final RadioButton desktopButton;
    public final ViewGroup desktopGroup;

    public HomeStyleClickListener(HomeStylePreference preference, ViewGroup drawerGroup, RadioButton drawerButton,
            RadioButton desktopButton, ViewGroup desktopGroup) {
        this.preference = preference;
        this.drawerGroup = drawerGroup;
        this.drawerButton = drawerButton;
        this.desktopButton = desktopButton;
        this.desktopGroup = desktopGroup;
    }

    @Override
    public void onClick(View view) {
        boolean desktop = view == desktopGroup || view == desktopButton;
        preference.desktopMode = desktop;
        desktopButton.setChecked(desktop);
        drawerButton.setChecked(!desktop);
        android.content.Context context = preference.getContext();
        PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), "pref_disable_allapps", desktop);
    }
}
