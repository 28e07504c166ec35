package unnamed;

import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.setting.IconLayoutActivity;

/**
 * The seek bars of IconLayoutActivity. Kind 0, the icon size: progress 0..100 is the scale
 * 0.5..1.5 (progress + 50 per cent), shown as "N %" and on the previews' view scale. Kind 1, the
 * label size: progress / 100 is the text scale (100 is 1.0). The user's moves are saved for the
 * desktop or the drawer (the screen's appearance type).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final IconLayoutActivity activity;
    public final int kind;

    public SeekBarListener(IconLayoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The scale a progress stands for on this bar. */
    public float scaleOf(int progress) {
        return kind == 0 ? (progress + 50) / 100f : progress / 100f;
    }

    /** The preference the bar's scale is saved under, for the appearance type (1 desktop, 0 drawer). */
    public String keyOf(int appearanceType) {
        boolean desktop = appearanceType == 1;
        if (kind == 0) {
            return desktop ? "pref_desktop_icon_scale" : "pref_drawer_icon_scale";
        }
        return desktop ? "pref_desktop_text_size" : "pref_drawer_text_size";
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale = scaleOf(progress);
        if (kind == 0) {
            TextView text = activity.getContent().iconScaleText;
            if (text != null) {
                TextFormat.setTextWithSuffix(progress + 50, " %", text);
            }
            for (BubbleTextView bubble : activity.bubbleViews) {
                bubble.setScaleX(scale);
                bubble.setScaleY(scale);
            }
        } else {
            activity.setTextScale(scale);
        }
        if (fromUser) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putFloat(keyOf(activity.appearanceType), scale).apply();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
