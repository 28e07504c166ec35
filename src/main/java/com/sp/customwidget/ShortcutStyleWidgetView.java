/*
 * Draws a desktop widget as an app-style shortcut. A BubbleTextView, inflated as the first child,
 * shows the icon and label, and an optional view held in mDrawableView is centred over that icon.
 * The constructor runs init, which builds a shortcut record for the Launcher activity, looks up
 * its icon through AsyncLaunch and applies the result back on this view's thread, then applies the
 * label preferences. onMeasure and updateAppWidgetSize size the optional view from the title
 * view's top compound drawable. Many of the text, icon and bounce hooks do nothing or return null
 * or false.
 */
package com.sp.customwidget;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sp.launcher.BubbleTextView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.concurrent.Callable;

import unnamed.AsyncLaunch;
import unnamed.BitmapInfo;
import unnamed.DeviceProfile;
import unnamed.DragPreview;
import unnamed.DragPreviewImpl;
import unnamed.DraggableWidgetHostView;
import unnamed.IconMetrics;
import unnamed.IconUtils;
import unnamed.LauncherAppState;
import unnamed.LauncherShortcutInfo;
import unnamed.LauncherUtils;
import unnamed.UserHandles;

/**
 * A shortcut style widget resembles an app shortcut from the app tray in the looks.
 */
@Deprecated
public abstract class ShortcutStyleWidgetView extends DraggableWidgetHostView {

    protected Context mLauncher;
    /**
     * First child of the inflated layout; its top compound drawable sets the size of
     * mDrawableView.
     */
    protected BubbleTextView mWidgetTitleView;
    /**
     * Every use checks this for null, and this class never assigns it.
     */
    protected View mDrawableView;
    /**
     * Ratio of the icon's visible width to its bitmap width, and 0 until the icon loads. For
     * example, 90-pixel bounds in a 100-pixel bitmap give 0.9; missing bounds also give 0.9.
     */
    protected float mBitmapIconSize;

    public ShortcutStyleWidgetView(Context ctx) {
        super(ctx);
        mLauncher = ctx;
        init();

        // Must come after init, because it writes to mWidgetTitleView, which init assigns.
        updateLableColor(mLauncher);
    }

    public void init() {
        inflate(getContext(), R.layout.application, this);
        // The cast requires the layout to put a BubbleTextView first.
        mWidgetTitleView = (BubbleTextView) getChildAt(0);

        // The record's intent names the launcher's own main activity, and the icon is looked up
        // for that intent. The title comes from getTitle, which returns null here unless a
        // subclass overrides it.
        final LauncherShortcutInfo info = new LauncherShortcutInfo();
        info.title = getTitle();
        info.intent = new Intent(Intent.ACTION_MAIN);
        info.intent.addCategory(Intent.CATEGORY_LAUNCHER);
        info.intent.setComponent(new ComponentName(mLauncher, Launcher.class.getName()));
        // Placeholder icon until the real one is loaded
        info.bitmapInfo = BitmapInfo.of(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        // The cache lookup runs inside AsyncLaunch, and every change to views is posted back to
        // this view's thread.
        AsyncLaunch.launch(new Callable<Object>() {
            @Override
            public Object call() {
                info.bitmapInfo = BitmapInfo.of(LauncherAppState.getInstance(getContext())
                        .iconCache.loadIcon(info.intent, UserHandles.getMyUserHandle()));
                final Bitmap bitmap = info.bitmapInfo.bitmap;
                // A null bitmap posts nothing, so the title view is left as it was.
                if (bitmap != null) {
                    post(() -> {
                        mWidgetTitleView.applyShortcutWithSize(info, null, 1);
                        mWidgetTitleView.setIconVisible(false);
                        // Only the first rectangle from getIconBounds is used, and a null entry
                        // takes the 0.9 fallback below.
                        Rect iconBound =
                                IconMetrics.getInstance(mLauncher).getIconBounds(bitmap)[0];
                        if (iconBound != null) {
                            mBitmapIconSize = iconBound.width() * 1f / bitmap.getWidth();
                        } else {
                            mBitmapIconSize = 0.9f;
                        }
                    });
                }
                return null;
            }
        });
    }

    @Override
    public float getScaleToResize() {
        return 1f;
    }

    @Override
    public void getSourceVisualDragBounds(Rect bounds) {
        // Drag source bounds are the same as the workspace visual bounds.
        getWorkspaceVisualDragBounds(bounds);
    }

    /**
     * Takes the full size the parent offers, measures the title view at exactly that size with top
     * padding that centres an icon-sized box vertically, then measures the optional view. Example:
     * a height of 200 with an iconPx of 120 gives 40 pixels of top padding. A height of 100 caps
     * the box at 100, which gives a padding of 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        DeviceProfile dp = (DeviceProfile) LauncherAppState.getInstance(getContext())
                .getDeviceProfile().target;

        int drawableSize = Math.min(getMeasuredHeight(), dp.iconPx);
        float topBottomPadding = Math.max(0, (height - drawableSize) / 2.0f);
        ViewGroup.LayoutParams lp = mWidgetTitleView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // Each side gets half the device profile's edge margin, truncated to whole pixels.
        int hpadding = (int) (dp.edgeMargin / 2.0f);
        int topPadding = (int) topBottomPadding;
        // Hack to bump bubble text view.
        String AM_PACKAGE = "launcher.super.p.launcher";
        String BRAND = Build.BRAND;
        if (TextUtils.equals(AM_PACKAGE, "com.welrovan.gsl")
                && LauncherUtils.isPersistentSearchBar(getContext())
                && (TextUtils.equals(BRAND, "HONOR") || TextUtils.equals(BRAND, "Huawei"))) {
            topPadding -= IconUtils.dpToPx(3f, getResources().getDisplayMetrics());
        }
        mWidgetTitleView.setPadding(hpadding, topPadding, hpadding, 0);
        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetTitleView.measure(widthMeasureSpec2, heightMeasureSpec2);

        if (mDrawableView != null) {
            FrameLayout.LayoutParams leftLp = (FrameLayout.LayoutParams) mDrawableView.getLayoutParams();
            leftLp.gravity = Gravity.CENTER_HORIZONTAL;
            // Matches the title view's top padding, so the optional view starts at the top of the
            // icon box.
            leftLp.topMargin = topPadding;
            // Index 1 of getCompoundDrawables is the top drawable. It must be present whenever
            // mDrawableView is set, because its bounds width is read straight away.
            Drawable d = mWidgetTitleView.getCompoundDrawables()[1];
            int defaultSize = d.getBounds().width();
            // A MATCH_PARENT dimension is replaced with the icon drawable's width, so the view
            // matches the icon rather than the whole cell.
            widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(leftLp.width == FrameLayout.LayoutParams.MATCH_PARENT
                    ? defaultSize : leftLp.width, MeasureSpec.EXACTLY);
            heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(leftLp.height == FrameLayout.LayoutParams.MATCH_PARENT
                    ? defaultSize : leftLp.height, MeasureSpec.EXACTLY);
            mDrawableView.measure(widthMeasureSpec2, heightMeasureSpec2);
        }
    }

    /**
     * After the superclass handles the resize, mDrawableView is set to a square as wide as the
     * title view's top drawable, so it stays icon-sized whatever the cell size.
     */
    @Override
    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        super.updateAppWidgetSize(newOptions, minWidth, minHeight, maxWidth, maxHeight);

        if (mDrawableView != null) {
            Drawable d = mWidgetTitleView.getCompoundDrawables()[1];
            int defaultSize = d.getBounds().width();
            ViewGroup.LayoutParams leftLp = mDrawableView.getLayoutParams();
            leftLp.width = defaultSize;
            leftLp.height = defaultSize;
            mDrawableView.setLayoutParams(leftLp);
        }
    }


    /**
     * Reads the preference on each call. When labels are hidden, the text is hidden and the colour
     * is left alone; otherwise, the desktop label colour is applied. This method only ever hides
     * the text and never shows it again.
     */
    public void updateLableColor(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean mHideIconLabels = prefs.getBoolean("pref_desktop_hide_icon_label", false);
        if (mHideIconLabels) {
            mWidgetTitleView.setTextVisibility(false);
        } else {
            mWidgetTitleView.setTextColor(LauncherUtils.getDesktopIconLabelColor(context));
        }
    }
    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public void startBounce() {
    }

    @Override
    public void stopBounce() {
    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public void setTextVisibility(boolean visible) {
    }

    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
        return null;
    }

    @Override
    public void setForceHideDot(boolean shouldForceHideDot) {
    }

    @NonNull
    @Override
    public DragPreview prepareDrawDragView() {
        return new DragPreviewImpl(1);
    }

    @Override
    public void setIconVisible(boolean visible) {
    }
}
