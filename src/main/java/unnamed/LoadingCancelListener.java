package unnamed;

import android.content.DialogInterface;

import com.evmeria.store.Wallpaper3dPreview;

/** Cancelling the 3D preview's loading dialog (kind 0) stops the download and closes the preview. */
public final class LoadingCancelListener implements DialogInterface.OnCancelListener {
    public final Wallpaper3dPreview preview;
    public final int kind;

    public LoadingCancelListener(Wallpaper3dPreview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (preview.downloadTask != null) {
            preview.downloadTask.cancel(true);
        }
        preview.finish();
    }
}
