package unnamed;

import android.content.Context;
import android.util.Log;

import com.lib.request.PrefUtils;

import java.io.File;

/**
 * Installs one widget of a theme once its archive is in place (widget_res/type/name.zip): unpacks it
 * into widget_res/type/name and tells IconPackUtils.liveData's observers the widget's type.
 */
public final class WidgetInstallRunnable implements Runnable {
    public final Context context;
    public final String widgetType;
    public final String widgetName;
    public final String downloadUrl;

    public WidgetInstallRunnable(Context context, String widgetType, String widgetName, String downloadUrl) {
        this.context = context;
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.downloadUrl = downloadUrl;
    }

    public void invoke() {
        File archive = PrefUtils.Companion.getWidgetFile(context, widgetType, widgetName);
        File widgetDir = PrefUtils.Companion.getWidgetDir(context, widgetType, widgetName);
        if (!archive.exists()) {
            Log.w("IconPackComposeUtils", "no widget archive " + archive);
            return;
        }
        FileUtils.unzip(archive, widgetDir.getPath());
        IconPackUtils.liveData.postValue(widgetType);
    }

    @Override
    public void run() {
        invoke();
    }
}
