package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.launcher.model.data.ItemInfo;
import com.solririo.iconpack.activity.IconPackConfigPreviewActivity;
import com.solririo.iconpack.util.ThemeShortcutBean;
import com.sp.launcher.ButtonDropTarget;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.widget.weather.WeatherCfgBean;
import com.sp.launcher.widget.weather.WeatherConfigActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One small job of many, picked by mode: the end of a drop animation, a colour apply, a page swap,
 * a bitmap crop, a preview render, a download result. The three slots change meaning with mode.
 * The four-object forms are the default-layout bind (mode 30) and the content-URI crop (mode 31).
 */
public final class DropCompleteRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    public DropCompleteRunnable(Object target, int mode, Object first, Object second) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /** The default layout built by the loader, bound on the main thread. */
    public DropCompleteRunnable(ModelActionRunnable task, SyncQueue queue, DefaultLayout layout, Object folders) {
        this((Object) task, 30, (Object) layout, folders);
    }

    /** Crops a decoded content-URI bitmap to the asked region and hands it to the callback. */
    public DropCompleteRunnable(ControllerHost host, DecodeCallback callback, Bitmap bitmap, Rect region) {
        this((Object) callback, 31, (Object) bitmap, region);
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                // The dragged view has shrunk into the target: finish the drop, then end the drag.
                ButtonDropTarget dropTarget = (ButtonDropTarget) this.target;
                dropTarget.onDropCompleted((DragObject) this.first);
                dropTarget.searchBar.onDragEnd();
                return;
            }
            case 1: {
                // Runs on the store's executor; the callback hears back once the colours are set.
                ColorSettingsStore store = (ColorSettingsStore) this.target;
                FinishOnSuccessCallback callback = (FinishOnSuccessCallback) this.second;
                try {
                    store.applyOptions((ArrayList) this.first);
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess();
                return;
            }
            case 2:
            case 3: {
                // 100 ms after a pick: the new page shows the selection, the previous one drops it.
                GridPageAttacher newPage = (GridPageAttacher) this.first;
                GridPageAttacher previousPage = (GridPageAttacher) this.second;
                if (newPage != null && newPage.adapter != null) {
                    newPage.adapter.notifyDataSetChanged();
                }
                if (previousPage != null && previousPage != newPage && previousPage.adapter != null) {
                    previousPage.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                // Scales the decoded region to the crop size; the callback runs on the main thread.
                Bitmap bitmap = (Bitmap) this.target;
                Rect crop = (Rect) this.first;
                ErrorCallback callback = (ErrorCallback) this.second;
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    Bitmap cropped = Bitmap.createScaledBitmap(bitmap, crop.width(), crop.height(), true);
                    main.post(new DropCompleteRunnable(callback, 32, cropped, null));
                } catch (OutOfMemoryError e) {
                    main.post(new DropCompleteRunnable(callback, 33, null, null));
                }
                return;
            }
            case 6:
                // Back on the main thread with the icon-back names the provider gave (null if none).
                ((IconPackManager) this.target).onBackNamesLoaded((OwnerHandle) this.first, (ArrayList) this.second);
                return;
            case 8: {
                // On the activity's work thread: each shortcut's icon drawn with the downloaded pack.
                IconPackConfigPreviewActivity activity = (IconPackConfigPreviewActivity) this.target;
                File packFile = (File) this.first;
                for (Object item : new ArrayList(activity.previewItems)) {
                    if (item instanceof ThemeShortcutBean) {
                        ThemeShortcutBean bean = (ThemeShortcutBean) item;
                        if (bean.getSourceBitmap() != null) {
                            bean.setThemeBitmap(IconPackRenderer.renderIcon(activity, bean.getSourceBitmap(), packFile));
                        }
                    }
                }
                activity.runOnUiThread(new DropCompleteRunnable(activity, 9, null, null));
                return;
            }
            case 9: {
                RecyclerView recyclerView = ((IconPackConfigPreviewActivity) this.target).recyclerView;
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                return;
            }
            case 17: {
                // The config's files are in place: the progress goes and the preview shows it.
                WeatherConfigActivity activity = (WeatherConfigActivity) this.target;
                activity.getBinding().loadingView.setVisibility(View.GONE);
                new UiTaskRunnable(24, activity, (WeatherCfgBean) this.second).run();
                return;
            }
            case 18:
                // Off the main thread: the saved response parsed into the shared one-element array.
                ((ItemHolder2[]) this.first)[0] = ItemHolder2.fromJson((String) this.second);
                return;
            case 30: {
                // Each item of the default layout is written with the place the loader gave it.
                ModelActionRunnable task = (ModelActionRunnable) this.target;
                DefaultLayout layout = (DefaultLayout) this.first;
                ShortcutFactory factory = (ShortcutFactory) task.first;
                for (Object item : (List) layout.list) {
                    ItemInfo info = (ItemInfo) item;
                    LauncherModel.addItemToDatabase(factory.context, info, info.container, info.screenId, info.cellX, info.cellY);
                }
                return;
            }
            case 31: {
                Bitmap bitmap = (Bitmap) this.first;
                Rect region = (Rect) this.second;
                ThumbnailLoader.deliverBitmap((DecodeCallback) this.target,
                        Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height()));
                return;
            }
            case 32:
                ((ErrorCallback) this.target).onBitmapCropped((Bitmap) this.first);
                return;
            case 33:
                ((ErrorCallback) this.target).onError(null);
                return;
            default:
                return;
        }
    }
}
