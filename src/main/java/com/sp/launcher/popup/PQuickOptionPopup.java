/*
 * Hides the quick-option popup's drawn backgrounds behind a LiquidGlassView when
 * applyBackgroundStyle takes its glass path, and puts them back in restoreBackgroundStyle.
 * applyBackgroundStyle hides backgroundView and lazily adds the glass to containerView. It then
 * saves and clears the backgrounds of contentView, the arrow view and panelView, points the glass
 * at the activity's wallpaper blur view and, in dark theme, tints labels and option icons with the
 * wallpaper color through tintViews. The two methods share the saved Drawable fields and their
 * hasSaved flags, so each background is saved once per apply and restored once per restore.
 */
package com.sp.launcher.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.sp.slidingmenu.BaseActivity;
import com.gardera.launcher.LauncherLib;
import com.gardera.launcher.quickoption.QuickOptionPopup;

import unnamed.WallpaperColorViewModel;
import unnamed.ThemeSettings;
import unnamed.DeviceFormFactor;
import unnamed.LauncherConfig;
import unnamed.TraceLog;
import unnamed.Debug;

/**
 * Quick-option popup that, on tablets with LauncherConfig.liquidGlassEnabled, hides its drawn backgrounds behind a
 * LiquidGlassView and can later put them back.
 */
public class PQuickOptionPopup<T extends LauncherLib> extends QuickOptionPopup<T> {

    /**
     * Null until the first glass-path apply adds it to containerView; every later apply reuses
     * this same instance.
     */
    @Nullable
    public LiquidGlassView glassView;
    /**
     * Each flag is kept apart from its Drawable because a view may have had no background: a saved
     * null still has to be put back, and the flag tells that case apart from nothing saved.
     */
    public boolean hasSavedBackground = false;
    @Nullable
    public Drawable savedBackground;

    public boolean hasSavedPanelBackground = false;
    @Nullable
    public Drawable savedPanelBackground;

    public boolean hasSavedArrowBackground = false;
    @Nullable
    public Drawable savedArrowBackground;

    public PQuickOptionPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PQuickOptionPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void applyBackgroundStyle() {
        // The glass path runs only on tablets with LauncherConfig.liquidGlassEnabled; otherwise this method only logs
        // and changes no view.
        boolean hasLiquidGlass = DeviceFormFactor.isTabletLike() && LauncherConfig.liquidGlassEnabled;
        TraceLog log = Debug.log;
        log.tag("PQuickOptionPopup");
        TraceLog.d();
        if (hasLiquidGlass) {
            if (backgroundView != null) {
                // backgroundView is hidden before the container check, so on the early return
                // below it stays hidden until restoreBackgroundStyle shows it again.
                backgroundView.setVisibility(View.GONE);
            }
            View content = contentView;
            ViewGroup root = containerView;
            if (root == null) {
                log.tag("PQuickOptionPopup");
                // Returning here leaves the glass uncreated and no background saved or cleared.
                TraceLog.w();
                return;
            }
            // The glass is created only once; later calls just show it again. Backgrounds are saved
            // and cleared only while no saved value is held, so already-cleared backgrounds never
            // overwrite the saved ones.
            if(glassView == null) {
                glassView = new LiquidGlassView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                // Index 0 puts the glass first among the container's children, so it draws beneath
                // them, and MATCH_PARENT makes it cover the whole container.
                root.addView(glassView, 0, params);
                glassView.setup(getContext());

                // getDimension returns the value in pixels, so the radius is handed over already
                // scaled for the display.
                float radius = getResources().getDimension(R.dimen.quick_option_round_corner_radius);
                glassView.setCornerRadius(radius);
            }

            if (content != null && !hasSavedBackground) {
                savedBackground = content.getBackground();
                hasSavedBackground = true;
                content.setBackground(null);
            }

            View arrow = getArrowView();
            if (arrow != null && !hasSavedArrowBackground) {
                savedArrowBackground = arrow.getBackground();
                hasSavedArrowBackground = true;
                arrow.setBackground(null);
            }

            View panel = panelView;
            if (panel != null && !hasSavedPanelBackground) {
                savedPanelBackground = panel.getBackground();
                hasSavedPanelBackground = true;
                panel.setBackground(null);
            }

            // Shown on every glass-path call, which also undoes the GONE set by an earlier
            // restore.
            glassView.setVisibility(View.VISIBLE);

            Context context = getContext();
            LocalWallpaperBlurView wallpaperBlurView = null;
            // Only a BaseActivity host supplies the blur view; with any other context, or a null
            // blur view, no source is set here and a warning is logged instead.
            if (context instanceof BaseActivity) {
                wallpaperBlurView = ((BaseActivity) context).wallpaperBlurView;
            }
            if (wallpaperBlurView != null) {
                glassView.setSourceView(wallpaperBlurView);
                log.tag("PQuickOptionPopup");
                TraceLog.d();
            } else {
                log.tag("PQuickOptionPopup");
                TraceLog.w();
            }

            if (ThemeSettings.isDark(getContext())) {
                Context context1 = getContext();
                if (context1 instanceof Launcher) {
                    WallpaperColorViewModel colorViewModel = ((Launcher) context1).wallpaperColorViewModel;
                    if (colorViewModel != null) {
                        Integer color = colorViewModel.wallpaperColor.getValue();
                        // Tinting needs dark theme, a Launcher host with a view model, and a
                        // non-null wallpaper color other than 0; a value of 0 leaves the text
                        // colors as they are. restoreBackgroundStyle does not put tinted colors
                        // back.
                        if (color != null && color != 0) {
                            if (contentView != null) {
                                tintViews(color, contentView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 递归地给文字和选项图标着色.
     */
    public static void tintViews(int color, @NonNull View view) {
        // Walks the tree depth-first: a TextView with a non-zero text color takes the color and
        // stops, an ImageView whose id is global_option_icon gets a tint list and stops, and a
        // ViewGroup recurses into each child in index order; any other view is left alone.
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            // A TextView whose current color is 0 is skipped, and since a TextView is never a
            // ViewGroup, the walk ends on that branch.
            if (textView.getCurrentTextColor() != 0) {
                textView.setTextColor(color);
                return;
            }
        } else if (view instanceof ImageView && view.getId() == R.id.global_option_icon) {
            final ImageView imageView = (ImageView) view;
            imageView.setImageTintList(ColorStateList.valueOf(color));
            return;
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                tintViews(color, child);
            }
        }
    }

    @Override
    public final void restoreBackgroundStyle() {
        // The glass is hidden, not removed. A later applyBackgroundStyle reuses it and saves and
        // clears the restored backgrounds again.
        if (glassView != null) {
            glassView.setVisibility(View.GONE);
        }

        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }

        View arrow = getArrowView();
        // Each background is restored only while its flag is set, and the flag is then cleared so
        // the next apply saves the view's current background again; a second restore in a row
        // changes none of these three backgrounds.
        if (arrow != null && hasSavedArrowBackground) {
            arrow.setBackground(savedArrowBackground);
            hasSavedArrowBackground = false;
        }

        if (contentView != null && hasSavedBackground) {
            contentView.setBackground(savedBackground);
            hasSavedBackground = false;
        }

        if (panelView != null && hasSavedPanelBackground) {
            panelView.setBackground(savedPanelBackground);
            hasSavedPanelBackground = false;
        }
    }
}
