/*
 * A weather widget built on the OS basic widget. It inflates a data-bound layout into the
 * inherited widget container. When the device supports it and the launcher flag is on, it places a
 * LiquidGlassView behind the content, sourced from the Launcher's wallpaper blur view. init binds
 * the layout and adds the glass, then either sets up the glass and binds a LocalWallpaperViewModel
 * immediately or waits for attach. Independently, in dark mode, onAttachedToWindow registers a
 * forever observer on the launcher's wallpaper color LiveData, and onDetachedFromWindow removes
 * it. The observing, observer and wallpaperState fields track that one registration.
 */
package com.sp.launcher.widget.weather;

import android.content.res.Configuration;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.sp.customwidget.OSBasicWidget;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.liquidglass.LiquidGlassView;
import com.sp.launcher.viewmodels.LocalWallpaperViewModel;
import com.sp.launcher.views.LocalWallpaperBlurView;
import com.gardera.launcher.popup.ArrowPopupAnchorView;

import unnamed.DeviceUtils;
import unnamed.AppLog;
import unnamed.AttachListener;
import unnamed.CoroutineLaunch;
import unnamed.GlassLayoutListener;
import unnamed.LauncherConfig;
import unnamed.LiquidGlassWeatherWidgetLayoutBinding;
import unnamed.Logger;
import unnamed.KotlinIntrinsics;
import unnamed.WallpaperBindListener;
import unnamed.WallpaperCollector;
import unnamed.WallpaperColorObserver;
import unnamed.WallpaperColorViewModel;
import unnamed.WidgetClickListener;

public final class LiquidGlassWeatherWidgetView extends OSBasicWidget implements ArrowPopupAnchorView {

    public LiquidGlassView glassView;
    /**
     * Guards against registering twice; it is true only between a registration in
     * onAttachedToWindow and its removal in onDetachedFromWindow.
     */
    public boolean observing = false;
    /**
     * Keeps the exact observer instance so that the same one can be passed to removeObserver.
     */
    public WallpaperColorObserver observer;
    /**
     * Set only on a dark-mode attach when the host is a Launcher, and cleared on every detach.
     */
    public WallpaperColorViewModel wallpaperState;
    public LiquidGlassWeatherWidgetLayoutBinding binding;

    /**
     * attrs is not forwarded; only the context reaches the super constructor.
     */
    public LiquidGlassWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context);
    }

    public LiquidGlassWeatherWidgetView(Context context) {
        super(context);
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Does nothing until init has created the glass view. A wallpaper source is bound only when
     * the context is a Launcher with a non-null blur view, but the click listener is attached
     * either way.
     */
    public static final void setupGlassView(LiquidGlassWeatherWidgetView view) {
        LiquidGlassView glass = view.glassView;
        if (glass == null) return;

        LocalWallpaperBlurView res = null;
        // 1. Bind Source Wallpaper
        Context context = view.getContext();
        if (context instanceof Launcher) {
            res = ((Launcher) context).wallpaperBlurView;
        }
        if (res != null) {
            glass.setWallpaperSource(res);
            AppLog.logger.tag("LiquidGlass");
            Logger.log();
        }

        glass.setOnClickListener(new WidgetClickListener(view, 9));
    }

    @Override
    public boolean canShowView() {
        return true;
    }

    /**
     * Throws if init has not inflated the layout yet.
     */
    public final LiquidGlassWeatherWidgetLayoutBinding getBinding() {
        LiquidGlassWeatherWidgetLayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            return layoutBinding;
        } else {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
    }

    public final void bindWallpaper(LocalWallpaperViewModel viewModel) {
        // Fails fast with a NullPointerException on a null view model.
        viewModel.getClass();

        AppLog.logger.tag("LiquidGlassWeatherView");
        Logger.log();

        // 1. Safely collect flows using lifecycleScope
        if (isAttachedToWindow()) {
            LifecycleOwner findViewTreeLifecycleOwner = ViewTreeLifecycleOwner.get(this);
            if (findViewTreeLifecycleOwner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(findViewTreeLifecycleOwner);
                if (lifecycleScope != null) {
                    // The collector receives the lifecycle owner, the view model and this view, so
                    // collection runs in that owner's lifecycle scope.
                    CoroutineLaunch.launch(lifecycleScope, null, null, new WallpaperCollector(findViewTreeLifecycleOwner, viewModel, this, null), 3);
                }
            }
        } else {
            // If the view is not attached, the same view model is bound later through an attach
            // listener.
            addOnAttachStateChangeListener(new WallpaperBindListener(this, this, viewModel));
        }
    }

    /**
     * This widget has no text fade animator, icon or title, and uses a fixed resize scale of 1.
     */
    @Override
    public ObjectAnimator createTextAlphaAnimator(boolean fadeOut) {
        return null;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public float getScaleToResize() {
        return 1.0f;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void init() {
        super.init();
        var logger = AppLog.logger;
        Logger.log();
        // 1. Inflate layout first
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.liquid_glass_weather_widget_layout, this, false);
        // Fails at once if inflation returned null, before the cast.
        inflate.getClass();
        this.binding = (LiquidGlassWeatherWidgetLayoutBinding) inflate;
        // The binding's root goes into the inherited widget container; it was inflated with attach
        // set to false so that it can be added here.
        mWidgetContainer.addView(getBinding().getRoot());

        // Both container colors are made transparent so that the container paints nothing over the
        // glass layer.
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);
        alignText = false;

        // Glass layer goes behind the content inside the content's parent
        if (glassView == null && DeviceUtils.supportsLiquidGlass() && LauncherConfig.liquidGlassEnabled) {
            LiquidGlassView view = new LiquidGlassView(getContext(), null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ViewParent parent = getBinding().content.getParent();
            // Throws if the content view has no parent, so the glass view is never added to a
            // missing container.
            parent.getClass();
            ((ViewGroup) parent).addView(view, 0, params);
            view.setup(getContext());
            ViewParent layoutParent = getBinding().content.getParent();
            // Layout changes of that parent are passed to a GlassLayoutListener bound to this
            // widget.
            layoutParent.getClass();
            ((ViewGroup) layoutParent).addOnLayoutChangeListener(new GlassLayoutListener(this, 1));
            glassView = view;
            logger.tag("LiquidGlass");
            Logger.log();
        }

        if (isAttachedToWindow()) {
            setupGlassView(this);
            ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(this);
            if (viewModelStoreOwner != null) {
                // ViewModelProvider returns the same LocalWallpaperViewModel instance for the same
                // store owner, so this widget shares it with other views under that owner.
                LocalWallpaperViewModel viewModel = new ViewModelProvider(viewModelStoreOwner).get(LocalWallpaperViewModel.class);
                bindWallpaper(viewModel);
            }
            // Returning here keeps the attach listener below from also being registered.
            return;
        }
        addOnAttachStateChangeListener(new AttachListener(2, this, this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the night bits of uiMode are compared. For example, a uiMode whose masked value
        // equals UI_MODE_NIGHT_YES counts as dark, whatever its other bits are.
        boolean isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode) {
            Context context = getContext();
            context.getClass();

            Launcher launcher = null;
            if (context instanceof Launcher) {
                launcher = (Launcher) context;
            }
            if (launcher != null) {
                WallpaperColorViewModel colorHolder = launcher.wallpaperColorViewModel;
                this.wallpaperState = colorHolder;
                if (colorHolder != null && !this.observing) {
                    WallpaperColorObserver colorObserver = new WallpaperColorObserver(this, 3);
                    this.observer = colorObserver;
                    LiveData liveData = colorHolder.wallpaperColor;
                    if (liveData != null) {
                        // observeForever is not tied to any lifecycle, so this registration stays
                        // until onDetachedFromWindow removes it.
                        liveData.observeForever(colorObserver);
                    }
                    // The flag is set even if the LiveData was null, so a later attach will not
                    // try to register again before a detach.
                    this.observing = true;
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.observing) {
            WallpaperColorViewModel colorHolder = this.wallpaperState;
            if (colorHolder != null) {
                WallpaperColorObserver colorObserver = this.observer;
                if (colorObserver != null) {
                    LiveData liveData = colorHolder.wallpaperColor;
                    if (liveData != null) {
                        liveData.removeObserver(colorObserver);
                    }
                    // The flag and observer are cleared only when an observer existed, which keeps
                    // them consistent with the registration made on attach.
                    this.observing = false;
                    this.observer = null;
                }
            }
        }
        // Cleared on every detach, so a light-mode attach starts with no color holder.
        this.wallpaperState = null;
        super.onDetachedFromWindow();
    }

    /**
     * The dot, icon, text-visibility and bounce hooks are no-ops, and shouldTextBeVisible always
     * reports false.
     */
    @Override
    public void setForceHideDot(boolean shouldForceHideDot) {
    }

    @Override
    public void setIconVisible(boolean visible) {
    }

    @Override
    public void setTextVisibility(boolean visible) {
    }

    @Override
    public boolean shouldTextBeVisible() {
        return false;
    }

    @Override
    public void stopBounce() {
    }
}
