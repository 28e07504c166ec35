package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.sp.launcher.widget.weather.WeatherConfigActivity;

/**
 * WeatherConfigActivity's two buttons: kind 0 (back) closes the screen; kind 1 (apply) saves the
 * chosen style for the widget under "weather_widget_json_<id>", where WeatherConfigLoader and the
 * widget read it, and closes the screen. With nothing chosen apply only closes.
 */
public final class WeatherCfgClickListener implements View.OnClickListener {
    public final WeatherConfigActivity activity;
    public final int kind;

    public WeatherCfgClickListener(WeatherConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1 && activity.savedConfig != null && activity.widgetId != -1) {
            SharedPreferences prefs = activity.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
            prefs.edit().putString("weather_widget_json_" + activity.widgetId, new Gson().toJson(activity.savedConfig)).apply();
            activity.setResult(WeatherConfigActivity.RESULT_OK);
        }
        activity.finish();
    }
}
