/*
 * Builds a launcher widget that shows a data-bound calendar date layout inside the inherited
 * widget container. init inflates the layout, stores the binding and makes the container gradient
 * transparent. onMeasure then sizes the inflated root from the title view's declared height and
 * icon bounds. init must run before onMeasure, which throws while binding is still null. The other
 * widget and popup-anchor hooks return constants (empty title, null icon, text hidden, scale 1) or
 * do nothing.
 */
package com.sp.launcher.widget.weather;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.customwidget.OSBasicWidget;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

import unnamed.ActivityDelegate;
import unnamed.DebugLog;
import unnamed.MiscHelpers;
import unnamed.S26CalendarDateWidgetLayoutBinding;

public final class S26CalendarClockWidgetView extends OSBasicWidget implements ArrowPopupAnchorView {

    /**
     * Set by init and null until then.
     */
    public S26CalendarDateWidgetLayoutBinding binding;
    public final String tag = "S26CalendarClockWidgetView";

    public S26CalendarClockWidgetView(Context context, AttributeSet attrs) {
        // The attribute set is not passed on.
        super(context);
    }

    public S26CalendarClockWidgetView(@NonNull Launcher launcher) {
        super(launcher);
    }

    @Override
    @NonNull
    public final View getView() {
        return this;
    }

    @Override
    public final void init() {
        super.init();


        // attachToParent is false, so the root is added explicitly to mWidgetContainer below
        // rather than to this view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.s26_calendar_date_widget_layout,this,false);
        // Acts as a null check, throwing NullPointerException if inflation returned no binding.
        viewDataBinding.getClass();
        S26CalendarDateWidgetLayoutBinding layoutBinding = binding = ((S26CalendarDateWidgetLayoutBinding) viewDataBinding);

        mWidgetContainer.addView(layoutBinding.getRoot());
        // A colour int of 0 is fully transparent in ARGB, so the container draws no visible
        // gradient.
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);
        alignText = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass runs first so mWidgetContainer has a measured width to read.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        int contentW = mWidgetContainer.getMeasuredWidth();
        int contentH = mWidgetContainer.getMeasuredHeight();

        ViewGroup.LayoutParams mParams = mWidgetTitleView.getLayoutParams();
        // Null check; the cast throws ClassCastException unless the title view's parent uses
        // FrameLayout params.
        mParams.getClass();
        FrameLayout.LayoutParams mFrameParams = (FrameLayout.LayoutParams) mParams;
        Drawable mDrawable = mWidgetTitleView.icon;
        mDrawable.getClass();

        Rect mDrawableRect = mDrawable.getBounds();

        // This is the declared layout height, which is only a pixel size when fixed; MATCH_PARENT
        // (-1) or WRAP_CONTENT (-2) would enter the arithmetic as negatives.
        contentH = mFrameParams.height;

        int textH = mDrawableRect.width();


        // A quarter of the leftover height is added as spacing, with integer division truncating.
        // Example: height 200 and icon width 80 give (200 - 80) / 4 = 30, so the root is measured
        // exactly 110 tall.
        int spaceH = (contentH - textH)/4;

        if (binding == null) {
            // The helper throws; the throw null only tells the compiler this branch never falls
            // through.
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        // Only the child is re-measured, and setMeasuredDimension is not called, so this view
        // keeps the size super.onMeasure gave it.
        binding.getRoot().measure(MeasureSpec.makeMeasureSpec(contentW,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(textH+spaceH, MeasureSpec.EXACTLY));


        // Show Debug Log
        DebugLog.instance.log(tag);
        getMeasuredWidth();
        getMeasuredHeight();
        ActivityDelegate.dispatchSave();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

    }

    @Override
    public final float getScaleToResize() {
        return 1.0f;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Nullable
    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final boolean canShowView() {
        return true;
    }

    @Override
    public final void setIconVisible(boolean visible) {

    }

    @Override
    public final boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public final void setTextVisibility(boolean visible) {

    }

    @Override
    public final void setForceHideDot(boolean forceHideDot) {

    }

    @Override
    public final void stopBounce() {

    }

    @Override
    public final ObjectAnimator createTextAlphaAnimator(boolean fadeIn) {
        // Callers get no text fade animator from this widget.
        return null;
    }
}
