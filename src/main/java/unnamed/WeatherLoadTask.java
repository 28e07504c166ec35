/*
 * Fetches weather data in the background from the first URL passed to execute, then hands the
 * result to WidgetWeatherActivity on the main thread. The activity is held through a
 * WeakReference, so the task does not keep it alive, and the result is not delivered once the
 * activity has been collected.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;

public final class WeatherLoadTask extends AsyncTask {
    public final WeakReference activityRef;
    public final ContentItem weatherParams;
    public final long requestTime;

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] urls = (String[]) objArr;
        ItemHolder2 result;
        try {
            result = ItemHolder2.fetch(urls[0]);
            // A null fetch result or missing params returns the result as it is, and any exception
            // yields null.
            if (result == null) {
                return result;
            }
            ContentItem params = weatherParams;
            if (params == null) {
                return result;
            }
            try {
                // The name and id from params replace the fetched ones only when that name is
                // non-empty.
                if (!TextUtils.isEmpty(params.name)) {
                    result.id = params.id;
                    result.name = params.name;
                }
                return result;
            } catch (Exception e2) {
                return null;
            }
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        ItemHolder2 result = (ItemHolder2) obj;
        WidgetWeatherActivity activity = (WidgetWeatherActivity) activityRef.get();
        ContentItem params = weatherParams;
        // On the main thread, name and id are copied only when params has a non-empty name.
        if (result != null && params != null && !TextUtils.isEmpty(params.name)) {
            result.name = params.name;
            result.id = params.id;
        }

        if (activity != null) {
            WidgetWeatherActivity.applyResult(activity, result, params, requestTime);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    public WeatherLoadTask(WidgetWeatherActivity activity, ContentItem params, long time) {
        activityRef = new WeakReference(activity);
        weatherParams = params;
        this.requestTime = time;
    }
}
