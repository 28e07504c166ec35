package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

/**
 * Puts one picture of a downloaded widget style (widget_res/WidgetSet/<style type>/<file>) into
 * a view. A missing file leaves the view as it is.
 */
public final class WallpaperLoader {
    private WallpaperLoader() {
    }

    public static void loadImage(WidgetCfgBean cfg, Context context, String fileName, ImageView view) {
        if (cfg == null || view == null) {
            return;
        }
        Bitmap bitmap = WeatherWidgetView.loadWallpaperBitmap(context, cfg.getType(), fileName);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void loadWidgetImage(WidgetCfgBean cfg, Context context, String fileName, ImageView view) {
        loadImage(cfg, context, fileName, view);
    }
}
