/*
 * Wraps a ComposeWidgetView child and keeps it supplied with the launcher's wallpaper color. After
 * inflation the child is bound. If the view is already attached, it pushes the current color from
 * the launcher's WallpaperColorViewModel, observes later changes through a lifecycle-bound
 * LiveData observer, and launches a ViewCoroutineTask on the lifecycle scope. If it is not
 * attached, all of this is deferred to an attach listener. Separately, loadColorScheme turns
 * ThemeSettings into a WidgetColorScheme of six named palette roles.
 */
package com.sp.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.gardera.launcher.LauncherLib;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.AttachListener;
import unnamed.ColorEntries;
import unnamed.ColorPalette;
import unnamed.CoroutineLaunch;
import unnamed.Logger;
import unnamed.KotlinIntrinsics;
import unnamed.ObserverAdapter;
import unnamed.PaletteColors;
import unnamed.ThemeOverride;
import unnamed.ThemeSettings;
import unnamed.ViewCoroutineTask;
import unnamed.ViewUtils2;
import unnamed.WallpaperColorHandler;
import unnamed.WallpaperColorViewModel;
import unnamed.WidgetColorScheme;

public final class ComposeWidgetLibWrapView extends FrameLayout {
    /**
     * Assigned only in onFinishInflate; read it through getComposeWidgetView.
     */
    public ComposeWidgetView composeWidgetView;

    public final String logTag = "ComposeWidgetWrapView";

    public ComposeWidgetLibWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeWidgetLibWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws if onFinishInflate has not yet assigned the child. The trailing throw null stops the
     * method from falling through if throwUninitialized were to return.
     */
    public final ComposeWidgetView getComposeWidgetView() {
        ComposeWidgetView composeWidgetView = this.composeWidgetView;
        if (composeWidgetView != null) {
            return composeWidgetView;
        } else {
            KotlinIntrinsics.throwUninitialized("composeWidgetView");
            throw null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = findViewById(R.id.compose_widget_view);

        // Throws a NullPointerException if the layout lacks compose_widget_view, so the cast below
        // never sees null.
        findViewById.getClass();
        this.composeWidgetView = (ComposeWidgetView) findViewById;
        if (isAttachedToWindow()) {
            LauncherLib launcherLib = ViewUtils2.getLauncherLib(getContext());
            // The launcher is found through ViewUtils2.getLauncherLib; only a Launcher instance
            // carries the wallpaper color holder, and any other result logs a warning.
            Launcher launcher = (launcherLib instanceof Launcher) ? (Launcher) launcherLib : null;
            if (launcher != null) {
                WallpaperColorViewModel colorHolder = launcher.wallpaperColorViewModel;

                // An exception while reading or applying the current color is only logged;
                // observation and the coroutine below are still set up.
                try {
                    Integer value = (Integer) colorHolder.wallpaperColor.getValue();
                    // A LiveData with no color yet returns null, and that case is skipped.
                    if (value != null) {
                        getComposeWidgetView().setAdapterWallpaperColor(value);
                    }
                } catch (Exception e) {
                    AppLog.logger.tag(this.logTag);

                    Logger.logError();
                }

                LifecycleOwner findViewTreeLifecycleOwner = ViewTreeLifecycleOwner.get(this);
                if (findViewTreeLifecycleOwner != null) {
                    // Because LiveData.observe is bound to the lifecycle owner, the observer is
                    // removed automatically when that lifecycle is destroyed.
                    colorHolder.wallpaperColor.observe(findViewTreeLifecycleOwner, new ObserverAdapter(new WallpaperColorHandler(this, 0), 1));
                }

                LifecycleOwner findViewTreeLifecycleOwner2 = ViewTreeLifecycleOwner.get(this);
                if (findViewTreeLifecycleOwner2 != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(findViewTreeLifecycleOwner2);
                    if (lifecycleScope != null) {
                        CoroutineLaunch.launch(lifecycleScope, null, null, new ViewCoroutineTask(this, null, 2), 3);
                    }
                }
            } else {
                AppLog.logger.tag(this.logTag);

                Logger.logWarning();
            }
        } else {
            // The whole setup is deferred until attach, because the launcher lookup and the
            // lifecycle owner depend on the attached view tree.
            addOnAttachStateChangeListener(new AttachListener(0, this, this));
        }
    }

    /**
     * The override's palette is used only when the override is enabled and its palette is
     * non-null; otherwise the theme's base palette is used. The method returns null when neither
     * palette exists or when the resolved entries are empty.
     */
    public final WidgetColorScheme loadColorScheme(Context context, ThemeSettings theme) {
        ColorPalette palette;
        ThemeOverride override = theme.override;
        if (!override.enabled || (palette = override.palette) == null) {
            palette = theme.palette;
        }
        if (palette == null) {
            return null;
        }

        // resolve receives two fresh empty lists, so no state is shared between calls.
        ColorEntries entries = palette.resolve(context, new ArrayList<>(), new ArrayList<>());
        String logTag = this.logTag;
        if (((List) entries.items).isEmpty()) {
            AppLog.logger.tag(logTag);
            Logger.logInfo();
            return null;
        }
        // Each role is looked up by its key in the resolved entries, with a fixed integer given as
        // the third argument.
        Integer surface = PaletteColors.getColor(entries, "surface", -328966);
        Integer onSurface = PaletteColors.getColor(entries, "on_surface", -15066598);
        Integer primary = PaletteColors.getColor(entries, "primary", -14979341);
        Integer onPrimary = PaletteColors.getColor(entries, "on_primary", -1);
        Integer secondary = PaletteColors.getColor(entries, "secondary", -10525848);
        Integer secondary1 = PaletteColors.getColor(entries, "secondary_1", -4341306);
        // The constructor arguments follow the order surface, on_surface, primary, on_primary,
        // secondary, secondary_1; reordering them would swap roles in the scheme.
        WidgetColorScheme scheme = new WidgetColorScheme(surface, onSurface, primary, onPrimary, secondary, secondary1);
        AppLog.logger.tag(logTag);
        scheme.toString();
        Logger.log();
        return scheme;
    }
}
