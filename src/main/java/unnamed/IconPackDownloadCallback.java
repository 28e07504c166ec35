/*
 * Reacts to an icon pack archive download. On success it deletes the archive file, has
 * ThemeOptionSelection extract the pack, stores the pack version in preferences and queues a
 * follow-up task. Any failure along that path, and any download error, is reported through the
 * request's onFailed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.Request;

import java.io.File;

///  Callback cho download ZIP file
public final class IconPackDownloadCallback implements Request.DownloadCallback {
    public final ThemeOptionSelection manager;
    public final File zipFile;
    public final Context context;
    public final int iconPackId;
    public final IconPackLoadRequest callback;

    public IconPackDownloadCallback(ThemeOptionSelection manager, File zipFile,
                             Context context, int iconPackId, IconPackLoadRequest callback) {
        this.manager = manager;
        this.zipFile = zipFile;
        this.context = context;
        this.iconPackId = iconPackId;
        this.callback = callback;
    }


    @Override
    public void onProgress(long downloaded, long total) {
        // The percentage is computed only when the total is known and positive, which also avoids
        // dividing by zero.
        if (total > 0) {
            long percent = downloaded * 100 / total;
        }
    }

    @Override
    public void onSuc() {
        Log.d("IconPackManager", "icon pack downloaded: " + zipFile);
        try {
            zipFile.delete();
            Log.d("IconPackManager", "extracting icon pack " + iconPackId);
            ThemeOptionSelection.extractIconPack(manager, context, iconPackId);
            saveVersionInfo();
        } catch (Exception e) {
            Log.e("IconPackManager", "Error extracting ZIP", e);
            callback.onFailed();
        }
    }

    // Lưu version info sau khi download thành công
    private void saveVersionInfo() {
        Context context = callback.context;
        IconAdapterBeanV2 bean = callback.bean;
        int version = bean.getVersion();
        // The version is written with commit, which is synchronous, before the follow-up task is
        // queued. Its key is "icon_pack_colors" with "version" appended.
        context.getSharedPreferences("req_pref_name", 0).edit().putInt("icon_pack_colors".concat("version"), version).commit();
        ThemeOptionSelection manager = callback.manager;
        ThemeOptionSelection.executor.execute(new MultiTaskRunnable(manager, bean, context, callback.listener, 1));
    }

    @Override
    public void onError() {
        Log.e("IconPackManager", "ZIP download failed");
        callback.onFailed();
    }
}
