package unnamed;

import android.util.Log;

import com.lib.request.Request;

/** A theme widget's download: installs the widget when its archive has arrived. */
public final class WidgetDownloadCallback implements Request.DownloadCallback {
    public final WidgetInstallRunnable install;

    public WidgetDownloadCallback(WidgetInstallRunnable install) {
        this.install = install;
    }

    @Override
    public void onSuc() {
        install.invoke();
    }

    @Override
    public void onError() {
        Log.e("IconPackComposeUtils", "widget download failed: " + install.downloadUrl);
    }
}
