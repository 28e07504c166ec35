package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.lib.request.Request;
import com.solririo.iconpack.activity.IconPackConfigActivity;
import com.solririo.iconpack.util.IconPackBean;

import java.io.File;

/**
 * An icon pack's preview picture arrived (file): it is kept in the screen's bitmap cache under the
 * row's index and shown in the row.
 */
public final class PreviewLoadCallback implements Request.DownloadCallback {
    public final IconPackConfigActivity activity;
    public final File file;
    public final IconPackBean info;
    public final int index;
    public final PreviewViewHolder holder;

    public PreviewLoadCallback(IconPackConfigActivity activity, File file, IconPackBean info, int index,
            PreviewViewHolder holder) {
        this.activity = activity;
        this.file = file;
        this.info = info;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onSuc() {
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        activity.bitmapCache.put(index, bitmap);
        activity.runOnUiThread(() -> {
            if (holder.getBindingAdapterPosition() == index || holder.getBindingAdapterPosition() < 0) {
                holder.imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onError() {
        Log.w("IconPackConfig", "preview download failed: " + info.getName());
    }
}
