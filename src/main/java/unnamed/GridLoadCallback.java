package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.lib.request.Request;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.util.IconPackBean;

import java.io.File;

/**
 * An icon pack arrived (file) for a grid row: the app's icon (the screen's source) is drawn with the
 * pack in each of the row's eight cells, kept in the screen's cache under the row's index and shown.
 */
public final class GridLoadCallback implements Request.DownloadCallback {
    public final IconPackConfigActivity activity;
    public final File file;
    public final IconPackBean info;
    public final int index;
    public final GridViewHolder holder;

    public GridLoadCallback(IconPackConfigActivity activity, File file, IconPackBean info, int index,
            GridViewHolder holder) {
        this.activity = activity;
        this.file = file;
        this.info = info;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onSuc() {
        final Bitmap[] icons = new Bitmap[holder.imageViews.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = IconPackRenderer.renderIcon(activity, activity.source, file);
        }
        activity.drawableCache.put(index, icons);
        activity.runOnUiThread(() -> {
            for (int i = 0; i < icons.length; i++) {
                holder.imageViews[i].setImageBitmap(icons[i]);
            }
        });
    }

    @Override
    public void onError() {
        Log.w("IconPackConfig", "icon pack download failed: " + info.getName());
    }
}
