package unnamed;

import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;

import java.util.ArrayList;

/**
 * Answers WeatherConfigActivity's config request: the styles whose version this build reads go to
 * the list on the UI thread; a failure only takes the loading cover away.
 */
public final class WeatherCfgLoadCallback implements Request.Callback<WeatherCfgBean> {
    public final WeatherConfigActivity activity;

    public WeatherCfgLoadCallback(WeatherConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList<NodeBean<WeatherCfgBean>> list) {
        ArrayList<WeatherCfgBean> beans = new ArrayList<>();
        for (NodeBean<WeatherCfgBean> node : list) {
            WeatherCfgBean bean = node.resources;
            // Newer configs than sLastVersion need a newer app and are left out.
            if (bean != null && bean.getVersion() <= WeatherCfgBean.sLastVersion) {
                beans.add(bean);
            }
        }
        activity.runOnUiThread(new UiTaskRunnable(25, activity, beans));
        activity.runOnUiThread(new DispatchRunnable(activity, 23));
    }

    @Override
    public final void onUpgrade(ArrayList<NodeBean<WeatherCfgBean>> list) {
        onResult(list);
    }

    @Override
    public final void onFail(Throwable throwable) {
        activity.runOnUiThread(new DispatchRunnable(activity, 23));
    }
}
