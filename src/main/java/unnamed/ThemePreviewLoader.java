package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.welrovan.theme.store.ThemePreviewActivity;

import java.util.List;

/**
 * Fills ThemePreviewActivity.themeCache, when empty, with the launcher's apps (label and own
 * icon), so the preview grid has its cells before the theme's icons are made.
 */
public final class ThemePreviewLoader {
    public final ThemePreviewActivity activity;

    public ThemePreviewLoader(ThemePreviewActivity activity) {
        this.activity = activity;
        if (ThemePreviewActivity.themeCache.isEmpty()) {
            load();
        }
    }

    public void load() {
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
        for (ResolveInfo app : apps) {
            ThemePreviewActivity.themeCache.add(new ThemeItem(app.loadLabel(pm), toBitmap(app.loadIcon(pm))));
        }
    }

    /** The drawable drawn at its own size (48 px when it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
