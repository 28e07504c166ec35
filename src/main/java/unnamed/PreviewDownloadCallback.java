package unnamed;

import android.util.Log;

import com.lib.request.Request;
import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;

/**
 * An icon pack's preview download: when it has arrived, the preview screen (if one asked) rebuilds
 * its icons with the pack. Without a screen the file is only kept for later.
 */
public final class PreviewDownloadCallback implements Request.DownloadCallback {
    public final IconPackConfigPreviewActivity activity;

    public PreviewDownloadCallback() {
        this(null);
    }

    public PreviewDownloadCallback(IconPackConfigPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc() {
        final IconPackConfigPreviewActivity screen = activity;
        if (screen != null && !screen.isFinishing()) {
            screen.runOnUiThread(() -> IconPackConfigPreviewActivity.loadPreviewIcons(screen, true));
        }
    }

    @Override
    public void onError() {
        Log.w("IconPackPreview", "preview download failed");
    }
}
