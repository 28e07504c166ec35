package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.File;
import java.util.ArrayList;

/**
 * A main-thread handler for one owner, by kind:
 * 5: the 3D wallpaper preview's download (DownloadTask): message 1 brings the layer files, which
 *    the preview then shows; message 2 says it failed.
 * 6: the 3D wallpaper store's config (WallpaperLoadTask): message 1 says the wallpapers arrived,
 *    which the store's grid then shows; message 2 says the config listed none. Either way the
 *    loading dialog closes.
 * 7: the theme page's font scan (PreferenceClickHandler), on a background looper: message 0
 *    brings a FontScanRequest.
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

    /** Kind 7: the theme page's font scan, run on the given background looper for an ItemSelection. */
    public FontHandler(Object owner, Looper looper) {
        super(looper);
        this.owner = owner;
        this.kind = 7;
    }

    /**
     * Looks for font files (.ttf, .otf) under the storage root, a few folders deep, while the scan
     * is not cancelled; tells the request's callback each folder (arg1 1), each count (2) and the
     * end (3, done when it was not cancelled).
     */
    private static void scanFonts(ItemSelection selection, FontScanRequest request, File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 4) return;
        request.label = dir.getPath();
        report(request, 1);
        for (File file : files) {
            if (!selection.scanning) return;
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && !name.startsWith(".")) {
                scanFonts(selection, request, file, depth + 1);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                request.fonts.add(file);
                request.count = request.fonts.size();
                report(request, 2);
            }
        }
    }

    private static void report(FontScanRequest request, int phase) {
        if (request.callback != null) {
            Message message = request.callback.obtainMessage();
            message.arg1 = phase;
            message.obj = request;
            request.callback.sendMessage(message);
        }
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
            case 7: {
                if (msg.what != 0) return;
                ItemSelection selection = (ItemSelection) owner;
                FontScanRequest request = (FontScanRequest) msg.obj;
                scanFonts(selection, request, android.os.Environment.getExternalStorageDirectory(), 0);
                request.done = selection.scanning;
                selection.scanning = false;
                report(request, 3);
                return;
            }
            default:
                throw new IllegalStateException("FontHandler kind " + kind);
        }
    }
}
