/*
 * Reads the JSON weather-widget settings stored for one widget id in private shared preferences
 * and parses them with Gson. It returns the bean only when its named theme folder exists under the
 * weather_cfg directory, and null when nothing is parsed or that folder is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.sp.launcher.widget.weather.WeatherCfgBean;

import java.io.File;

public abstract class WeatherConfigLoader {
    public static WeatherCfgBean load(int widgetId, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE);
        // Keys are per widget, e.g. widget id 7 reads "weather_widget_json_7".
        String jsonStr = prefs.getString("weather_widget_json_" + widgetId, "");

        if (jsonStr == null) return null;

        // 使用Gson库将JSON字符串解析为WeatherCfgBean对象
        Gson gson = new Gson();
        WeatherCfgBean bean = gson.fromJson(jsonStr, WeatherCfgBean.class);
        if (bean == null) return null;

        // Only valid when the configured weather theme directory exists
        File dir = new File(PrefUtils.Companion.getDir(context, "weather_cfg"), bean.getName());
        if (dir.isDirectory() && dir.exists()) return bean;
        return null;
    }
}
