package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hears the download of a random wallpaper: a loaded picture becomes the wallpaper; a failure
 * marks the changer and tells this app with "CHANGE_WALLPAPER_FAILED_ACTION".
 */
public final class WallpaperLoadListener implements RequestListener<Bitmap> {
    public final WallpaperChanger changer;

    public WallpaperLoadListener(WallpaperChanger changer) {
        this.changer = changer;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        changer.loadFailed = true;
        Context context = changer.context;
        context.sendBroadcast(new Intent("CHANGE_WALLPAPER_FAILED_ACTION").setPackage(context.getPackageName()));
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        try {
            WallpaperManager.getInstance(changer.context).setBitmap(resource);
        } catch (Exception e) {
            onLoadFailed(null, model, target, isFirstResource);
        }
        return false;
    }
}
