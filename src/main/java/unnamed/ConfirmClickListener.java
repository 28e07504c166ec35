package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.sp.launcher.setting.fragment.ThemePreFragment;

/**
 * OK of the theme page's size dialogs (PreferenceClickHandler). Kind 1, the icon size: the bar
 * starts at 50%, so progress 30 is stored as 0.8 under pref_icon_scale (LauncherUtils.getIconScale).
 * Kind 0, the text size: progress 85 is stored as 0.85 under pref_theme_all_text_size. The row's
 * summary shows the new percent.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ThemePreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;
    public final int kind;

    public ConfirmClickListener(ThemePreFragment fragment, Activity activity, SeekBar seekBar, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String prefs = PrefsHelper.getPrefsName(activity);
        if (kind == 1) {
            int percent = seekBar.getProgress() + 50;
            PrefsHelper.getInstance(activity).putFloat(prefs, "pref_icon_scale", percent / 100.0f);
            if (fragment.iconScalePreference != null) {
                fragment.iconScalePreference.setSummary(percent + "%");
            }
        } else {
            int percent = seekBar.getProgress();
            PrefsHelper.getInstance(activity).putFloat(prefs, "pref_theme_all_text_size", percent / 100.0f);
            if (fragment.textSizePreference != null) {
                fragment.textSizePreference.setSummary(percent + "%");
            }
        }
        dialog.dismiss();
    }
}
