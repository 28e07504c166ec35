package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

import java.util.ArrayList;

/**
 * A main-thread handler for one owner, by kind:
 * 5: the 3D wallpaper preview's download (DownloadTask): message 1 brings the layer files, which
 *    the preview then shows; message 2 says it failed.
 * 6: the 3D wallpaper store's config (WallpaperLoadTask): message 1 says the wallpapers arrived,
 *    which the store's grid then shows; message 2 says the config listed none. Either way the
 *    loading dialog closes.
 * Other kinds are their owners' and are not known here.
 */
public final class FontHandler extends Handler {
    public final Object owner;
    public final int kind;

    public FontHandler(Object owner, int kind) {
        super(Looper.getMainLooper());
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 5: {
                Wallpaper3dPreview preview = (Wallpaper3dPreview) owner;
                if (preview.isFinishing()) {
                    return;
                }
                if (msg.what == 1) {
                    preview.picUrls.clear();
                    preview.picUrls.addAll((ArrayList) msg.obj);
                    preview.glSurfaceView.setPictures(preview.picUrls);
                    preview.glSurfaceView.setVisibility(View.VISIBLE);
                    if (preview.previewImage != null) {
                        preview.previewImage.setVisibility(View.GONE);
                    }
                } else {
                    android.widget.Toast.makeText(preview, "Download failed", android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) owner;
                if (msg.what == 1 && store.loadTask instanceof WallpaperLoadTask) {
                    store.wallpapers = ((WallpaperLoadTask) store.loadTask).wallpapers;
                    store.adapter.items = store.wallpapers;
                    store.adapter.notifyDataSetChanged();
                }
                wallpaper3dStoreMain.dismissDialog(store);
                return;
            }
            default:
                throw new IllegalStateException("FontHandler kind " + kind);
        }
    }
}
