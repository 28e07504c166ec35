/*
 * Reacts to the download of a weather style archive. On success, it unpacks the file into a folder
 * of the same path and posts a completion runnable with the file and config to the UI thread. On
 * failure, it posts a different runnable.
 */
package unnamed;

import android.app.Activity;

import com.lib.request.Request;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;

import java.io.File;

public final class WeatherDownloadCallback implements Request.DownloadCallback {

    public final WeatherConfigActivity activity;
    public final File file;
    public final WeatherCfgBean config;

    public WeatherDownloadCallback(WeatherConfigActivity activity, File file, WeatherCfgBean config) {
        this.activity = activity;
        this.file = file;
        this.config = config;
    }

    @Override
    public final void onProgress(long current, long total) {
    }

    @Override
    public final void onSuc() {
        Activity host = this.activity;
        File file = this.file;
        WeatherCfgBean config = this.config;
        // The archive came down at the style's folder path: it is unpacked into that folder.
        File archive = new File(file.getPath() + ".zip");
        // Unpacks only when the path is a regular file and the rename succeeds. Otherwise the
        // runnable is still posted, with the file as it is.
        if (file.isFile() && file.renameTo(archive)) {
            FileUtils.unzip(archive, file.getPath());
            archive.delete();
        }
        host.runOnUiThread(new DropCompleteRunnable(host, 17, file, config));
    }

    @Override
    public final void onError() {
        Activity host = this.activity;
        // Failure carries no file or config, only the host activity.
        host.runOnUiThread(new DispatchRunnable(host, 23));
    }
}
