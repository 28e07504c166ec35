/*
 * Extends ThemeAdapter so that a few built-in theme package names map to preview drawables, looked
 * up by name in the app's own resources. Any other package falls back to ThemeAdapter's own
 * lookup. The resources and package name come from themeView's context, not from the context given
 * to super.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.sp.launcher.theme.MineThemeInstalledView;

public final class ThemePreviewResolver extends ThemeAdapter {

    public final MineThemeInstalledView themeView;

    public ThemePreviewResolver(MineThemeInstalledView themeView, Context context) {
        super(context);
        this.themeView = themeView;
    }

    @Override
    public final int getPreviewResId(ThemeDataBeans themeEntity) {
        View view = themeView;
        Resources themeResources = view.getContext().getResources();
        Context context = view.getContext();
        // mThemePackageName must be non-null, since equals is called on it. getIdentifier returns
        // 0 when no drawable has that name. Two pairs of packages each share one preview.
        if (themeEntity.mThemePackageName.equals("native")) {
            return themeResources.getIdentifier("theme_preview_native", "drawable", context.getPackageName());
        } else if (themeEntity.mThemePackageName.equals("com.sp.launcher.androidL")) {
            return themeResources.getIdentifier("theme_preview_android_l", "drawable", context.getPackageName());
        } else if (themeEntity.mThemePackageName.equals("com.sp.launcher.androidN_1")) {
            return themeResources.getIdentifier("theme_preview_android_n_1", "drawable", context.getPackageName());
        } else if (themeEntity.mThemePackageName.equals("com.sp.launcher.android.S")) {
            return themeResources.getIdentifier("theme_preview_android_n_1", "drawable", context.getPackageName());
        } else if (themeEntity.mThemePackageName.equals("com.sp.launcher.android.S.unity")) {
            return themeResources.getIdentifier("theme_preview_android_samsung", "drawable", context.getPackageName());
        }else if (themeEntity.mThemePackageName.equals("launcher.super.p.launcher.wallpaper_adapter")) {
            return themeResources.getIdentifier("theme_preview_android_samsung", "drawable", context.getPackageName());
        }
        else {
            return super.getPreviewResId(themeEntity);
        }
    }
}
