package unnamed;

import android.preference.Preference;
import android.text.TextUtils;

import com.sp.launcher.setting.fragment.DrawerPreFragment;

/**
 * Drawer page value changes. Mode 0 is the transition animation: the card colour can be picked
 * for every animation but "Zoom". Mode 1 is the slide orientation: the summary shows the new
 * orientation and the transition effect (horizontal paging only) follows it. The value is stored.
 */
public final class DrawerChangeListener implements Preference.OnPreferenceChangeListener {
    public final DrawerPreFragment fragment;
    public final int mode;

    public DrawerChangeListener(DrawerPreFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        switch (mode) {
            case 0:
                if (fragment.cardColorPref != null) {
                    fragment.cardColorPref.setEnabled(!TextUtils.equals(value, "Zoom"));
                }
                return true;
            default:
                preference.setSummary(LauncherUtils.getDrawerSlideOrientationLabel(fragment.getActivity(), value));
                if (fragment.transitionEffectPref != null) {
                    fragment.transitionEffectPref.setEnabled(TextUtils.equals(value, "Horizontal"));
                }
                return true;
        }
    }
}
