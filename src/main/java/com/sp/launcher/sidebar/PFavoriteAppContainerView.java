/*
 * Adds a liquid-glass backdrop behind a favorite-app sidebar container and lets it be shown or
 * hidden. showLiquidGlass checks device support, the launcher-wide flag and the base container's
 * glass flag. If all pass, it creates a single LiquidGlassView the first time as the bottom child
 * of contentContainer and points it at the hosting activity's wallpaper blur view. hideLiquidGlass
 * only sets that view GONE. GlassState.inUse is a shared flag: it is set true when the glass view
 * is created and set false when no wallpaper source can be found.
 */
package com.sp.launcher.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrovan.sidebar.widget.BaseContainer;
import com.welrovan.sidebar.widget.FavoriteAppContainerView;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.sp.slidingmenu.BaseActivity;

import unnamed.AppLog;
import unnamed.GlassState;
import unnamed.LauncherConfig;
import unnamed.DeviceUtils;
import unnamed.Logger;

public class PFavoriteAppContainerView extends FavoriteAppContainerView {
    public LiquidGlassView glassView;


    public PFavoriteAppContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is dropped here, because this calls the two-argument super constructor.
     */
    public PFavoriteAppContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }


    @Override
    public final void showLiquidGlass() {
        boolean canGlass = DeviceUtils.supportsLiquidGlass()
                && LauncherConfig.liquidGlassEnabled
                && BaseContainer.isGlassEnabled();

        var logger = AppLog.logger;
        logger.tag("PFavoriteAppContainer");
        Logger.log(canGlass);
        // Returning here leaves an already created glass view in whatever visibility it had; it is
        // not hidden.
        if (!canGlass) return;

        // 2. Initialize Glass View
        if (contentContainer == null) {
            logger.tag("PFavoriteAppContainer");
            Logger.logWarning();
            // Without contentContainer there is no parent for the glass layer, so nothing is
            // created and the method logs a warning.
            return;
        }

        // The glass view is built once and reused by later calls, so the corner radius and
        // background change below run only the first time.
        if (glassView == null) {
            GlassState.inUse = true;
            glassView = new LiquidGlassView(getContext(), null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            // Index 0 places the full-size glass behind every existing child of the container.
            contentContainer.addView(glassView, 0, params);
            glassView.setup(getContext());

            // Apply Corner Radius
            float radius = getResources().getDimension(R.dimen.card_round_corner_28);
            glassView.setCornerRadius(radius);
            // The container's own background is removed so that only the glass layer shows behind
            // the content.
            setBackground(null);
        }

        // 3. Bind Data
        glassView.setVisibility(View.VISIBLE);

        Context context = getContext();
        LocalWallpaperBlurView res = null;
        if (context instanceof BaseActivity) {
            res = ((BaseActivity)context).wallpaperBlurView;
        }if (res != null) {
            glassView.setWallpaperSource(res);
            logger.tag("PFavoriteAppContainer");
            Logger.log();
        } else {
            GlassState.inUse = false;
            logger.tag("PFavoriteAppContainer");
            Logger.logWarning();
        }

    }

    @Override
    public final void hideLiquidGlass() {
        if (glassView != null) {
            glassView.setVisibility(View.GONE);
        }
    }

}
