package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.lib.request.Request;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.util.IconPackBean;

import java.io.File;

/**
 * An icon pack arrived (file) for a grid row: each of the screen's eight sample backs (backIconIds)
 * is drawn with the pack in one of the row's cells, as IconPackTask's job 1 does; the icons are kept
 * in the screen's cache under the row's index and shown.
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
            Bitmap back = ((android.graphics.drawable.BitmapDrawable) activity.getResources()
                    .getDrawable(activity.backIconIds[i], activity.getTheme())).getBitmap();
            icons[i] = IconPackRenderer.renderIcon(activity, back, file);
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
