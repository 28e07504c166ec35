package unnamed;

import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.setting.IconLayoutActivity;

/**
 * The label colour picker of IconLayoutActivity (kind 0): the chosen colour is saved for the
 * desktop or the drawer (the screen's appearance type) and shown on the previews and the colour
 * swatch.
 */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final IconLayoutActivity activity;
    public final int kind;

    public PreferenceChangeListener(IconLayoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The preference that holds the label colour of the appearance type (1 desktop, 0 drawer). */
    public static String textColorKey(int appearanceType) {
        return appearanceType == 1 ? "pref_desktop_icon_label_color" : "pref_drawer_icon_label_color";
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind != 0 || !(newValue instanceof Integer)) {
            return false;
        }
        int color = (Integer) newValue;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(textColorKey(activity.appearanceType), color).apply();
        for (BubbleTextView bubble : activity.bubbleViews) {
            bubble.setTextColor(color);
        }
        View swatch = activity.getContent().textColorPreview;
        if (swatch != null) {
            swatch.setBackgroundColor(color);
        }
        return true;
    }
}
