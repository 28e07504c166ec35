/*
 * Builds a launcher widget that hosts a data-bound weather layout. It works the same way as the
 * calendar widget but inflates a different layout. init inflates the layout into the inherited
 * widget container and clears that container's gradient colours. onMeasure then forces the
 * inflated root to the container's width and to a height taken from the title view's params and
 * icon. onMeasure depends on init having set binding first. The remaining overrides report no
 * title or icon, keep text hidden and ignore visibility, bounce and dot requests.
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
import unnamed.S26WeatherWidgetLayoutBinding;

public final class S26WeatherWidgetView extends OSBasicWidget implements ArrowPopupAnchorView {

    /**
     * Assigned in init; onMeasure throws if this is still null.
     */
    public S26WeatherWidgetLayoutBinding binding;
    public final String tag = "S26WeatherWidgetView";

    public S26WeatherWidgetView(Context context, AttributeSet attrs) {
        // The attrs argument is dropped.
        super(context);
    }

    public S26WeatherWidgetView(@NonNull Launcher launcher) {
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

        // Inflated detached from this view; it becomes a child of mWidgetContainer on the next
        // step instead.
        ViewDataBinding viewDataBinding = (ViewDataBinding)DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.s26_weather_widget_layout,this,false);
        // Throws NullPointerException if inflation produced no binding.
        viewDataBinding.getClass();
        S26WeatherWidgetLayoutBinding binding = this.binding = (S26WeatherWidgetLayoutBinding) viewDataBinding;


        mWidgetContainer.addView(binding.getRoot());

        // Colour 0 is transparent in ARGB, so both gradient ends are clear.
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);

        alignText = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must come first: the container width read next only exists after the parent measure
        // pass.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        int contentW = mWidgetContainer.getMeasuredWidth();
        int contentH = mWidgetContainer.getMeasuredHeight();

        ViewGroup.LayoutParams mParams = mWidgetTitleView.getLayoutParams();
        mParams.getClass();
        // Throws ClassCastException if the title view is not inside a FrameLayout-style parent.
        FrameLayout.LayoutParams mFrameParams = (FrameLayout.LayoutParams) mParams;
        Drawable mDrawable = mWidgetTitleView.icon;
        mDrawable.getClass();

        Rect mDrawableRect = mDrawable.getBounds();

        // Replaces the container height with the title view's declared height, which is negative
        // for MATCH_PARENT or WRAP_CONTENT.
        contentH = mFrameParams.height;

        int textH = mDrawableRect.width();


        // Example: height 160 and icon width 64 give (160 - 64) / 4 = 24, so the root gets an
        // exact height of 64 + 24 = 88.
        int spaceH = (contentH - textH)/4;

        if (binding == null) {
            // Throws here; the following throw null is never reached.
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        // Only the child is re-measured; this view's own measured size stays as super set it.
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
        // No animator is offered for fading text.
        return null;
    }
}
