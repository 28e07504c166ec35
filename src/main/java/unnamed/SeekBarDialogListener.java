/*
 * Saves a seek bar's value to preferences through PrefsHelper when the dialog button is pressed,
 * shows it as a percentage in the matching preference summary, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.SeekBar;

import com.sp.launcher.setting.fragment.DrawerPreFragment;

/**
 * onClick listener shared by multiple dialogs in {@link DrawerPreFragment}.
 * Dispatches by {@code action}:
 *   0 = icon background transparency dialog
 *   any other value = drawer text size dialog
 */
public final class SeekBarDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final DrawerPreFragment fragment;
    public final Activity activity;
    public final SeekBar seekBar;

    public SeekBarDialogListener(DrawerPreFragment fragment, Activity activity, SeekBar seekBar, int action) {
        this.action = action;
        this.fragment = fragment;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex;
        switch (action) {
            case 0:
                defaultIndex = DrawerPreFragment.defaultIndex;
                // The stored value is inverted. Example: progress 51 stores 204, and the summary
                // shows 51 * 100 / 255 = 20%.
                int invertedAlpha = 255 - seekBar.getProgress();
                PrefsHelper.getInstance(activity).putInt(invertedAlpha, PrefsHelper.getPrefsName(activity), "pref_iconbg_transparent");
                int percent = (seekBar.getProgress() * 100) / 255;
                fragment.iconBgTransparentPref.setSummary(percent + "%");
                dialog.dismiss();
                return;
            default:
                defaultIndex = DrawerPreFragment.defaultIndex;
                // Progress is stored divided by 100, so progress 120 stores 1.2 and the summary
                // shows 120%.
                float textSize = (float) (((double) seekBar.getProgress()) / 100.0);
                PrefsHelper.getInstance(activity).putFloat(PrefsHelper.getPrefsName(activity), "pref_drawer_text_size", textSize);
                fragment.textSizePref.setSummary(seekBar.getProgress() + "%");
                dialog.dismiss();
        }
    }
}
