package com.sp.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.LiquidGlassUtils;
import unnamed.WallpaperColorViewModel;

/**
 * 桌面搜索按钮。
 */
public class SearchButtonView extends FrameLayout {

    public static final int UNSET_VALUE = 0;

    // ──────────── 视图 ────────────

    public final ImageView icon;
    public final TextView label;

    // ── 壁纸颜色 ──

    public WallpaperColorViewModel colorViewModel;
    public Observer<Integer> colorObserver;
    /**
     * Stops a second observer from being added when the view is attached again without a detach in
     * between.
     */
    public boolean observingColor = false;

    public SearchButtonView(Context context,
                            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchButtonView(Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ── 内容层（图标 + 文字）──

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);
        int hPadding = dpToPx(12);
        int vPadding = 0;
        contentLayout.setPadding(hPadding, vPadding, hPadding, vPadding);
        // The content row is neither clickable nor focusable, so touches and focus fall through to
        // the FrameLayout, which is the clickable, focusable view.
        contentLayout.setClickable(false);
        contentLayout.setFocusable(false);

        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.CENTER;

        // 放大镜图标
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_search_light);
        icon.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                dpToPx(20), dpToPx(20));
        contentLayout.addView(icon, iconParams);

        // 间距
        Space spacing = new Space(context);
        LinearLayout.LayoutParams spacingParams = new LinearLayout.LayoutParams(
                dpToPx(12), 1);
        contentLayout.addView(spacing, spacingParams);

        // 文字
        label = new TextView(context);
        label.setText(R.string.search_button_label);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        label.setTextColor(Color.WHITE);
        label.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        label.setSingleLine(true);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(label, labelParams);

        addView(contentLayout, contentParams);

        // ── 按钮属性 ──

        setOnClickListener(v -> {
        });
        setContentDescription(context.getString(R.string.search_button_label));

        // Math.round(24.0f) yields 24 dp; at density 2.0 the minimum height becomes 48 px.
        int minHeight = (int) Math.round(24.0f);
        setMinimumHeight(dpToPx(minHeight));
        setClickable(true);
        setFocusable(true);

        DebugLog.INSTANCE.log("LG/SearchBtn");
        LiquidGlassUtils.register(this);
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 2.625 is
        // 31.5, which becomes 32 px.
        return (int) (dp * density + 0.5f);
    }

    // ──────────── 壁纸颜色 ────────────

    // 颜色应用到图标和文字
    private void updateTextColor(Integer color) {
        // A null color is ignored, so the icon and label keep their current tint.
        if (color == null) return;
        icon.setColorFilter(color);
        label.setTextColor(color);
    }

    // ──────────── 生命周期 ────────────

    /**
     * 开始监听壁纸颜色
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observation needs wallpaper-color support and a Launcher context; otherwise the button
        // stays white.
        if (!DeviceUtils.isWallpaperColorSupported(getContext()) || !(getContext() instanceof Launcher)) {
            return;
        }

        colorViewModel = ((Launcher) getContext()).wallpaperColorViewModel;
        if (colorViewModel == null || observingColor) {
            return;
        }

        colorObserver = this::updateTextColor;
        // observeForever ignores lifecycles, so onDetachedFromWindow must remove this observer.
        colorViewModel.wallpaperColor.observeForever(colorObserver);
        observingColor = true;
    }

    /**
     * 停止监听壁纸颜色
     */
    @Override
    public final void onDetachedFromWindow() {
        if (observingColor && colorViewModel != null && colorObserver != null) {
            colorViewModel.wallpaperColor.removeObserver(colorObserver);
            observingColor = false;
            colorObserver = null;
        }
        // The reference is cleared even when nothing was observed, so the next attach reads the
        // view model again.
        colorViewModel = null;

        super.onDetachedFromWindow();
    }

}
