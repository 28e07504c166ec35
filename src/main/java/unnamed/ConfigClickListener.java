package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.sp.launcher.setting.LiquidGlassViewConfigActivity;

/**
 * The liquid glass screen's Apply button (action 8): stores every slider under its pref_lg_* key,
 * which the glass views read, tells them to sample again and closes the screen.
 */
public final class ConfigClickListener implements View.OnClickListener {
    public final LiquidGlassViewConfigActivity activity;
    public final int action;

    public ConfigClickListener(LiquidGlassViewConfigActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putFloat("pref_lg_corner_radius", activity.cornerSlider.getValue());
        editor.putFloat("pref_lg_refraction_height", activity.refractionHeightSlider.getValue());
        editor.putFloat("pref_lg_refraction_offset", activity.refractionOffsetSlider.getValue());
        editor.putFloat("pref_lg_blur_radius", activity.blurRadiusSlider.getValue());
        editor.putFloat("pref_lg_dispersion", activity.dispersionSlider.getValue());
        editor.putFloat("pref_lg_stroke_width", activity.strokeWidthSlider.getValue());
        editor.putFloat("pref_lg_stroke_intensity", activity.strokeIntensitySlider.getValue());
        editor.putFloat("pref_lg_stroke_inset", activity.strokeInsetSlider.getValue());
        editor.apply();
        LiquidGlassUtils.refresh();
        activity.finish();
    }
}
