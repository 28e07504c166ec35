package unnamed;

import android.util.Log;

import com.lib.request.Request;

import java.io.File;

/**
 * The download of the icon pack a theme's icon_color_adapter.json names, into installDir: the pack
 * is kept as packFile; a failed download leaves no partial file.
 */
public final class IconPackFileCallback implements Request.DownloadCallback {
    public final File installDir;
    public final File packFile;

    public IconPackFileCallback(File installDir, File packFile) {
        this.installDir = installDir;
        this.packFile = packFile;
    }

    @Override
    public void onSuc() {
        Log.d("IconPackComposeUtils", "icon pack saved: " + packFile);
    }

    @Override
    public void onError() {
        Log.e("IconPackComposeUtils", "icon pack download failed: " + packFile.getName());
        packFile.delete();
    }
}
