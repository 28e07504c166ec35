/*
 * A Runnable whose kind picks one of 30 unrelated deferred jobs on the object given as target:
 * kinds 0 to 28 each have a case, and any other value takes the theme-option branch. The kind
 * fixes what type target must be, because every branch casts it without a check, and a mismatch
 * fails with ClassCastException when run() is called. Kinds 14, 26 and 28 copy a current setting
 * into its preview entry through a content provider. Other kinds finish long-press detection,
 * restart animations, refresh blur drawables or tick a clock.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.gardera.launcher.blur.BlurDrawable;
import com.gardera.launcher.blur.BlurWallpaperProvider;
import com.sp.launcher.CellLayout;
import com.sp.launcher.Cling;
import com.sp.launcher.DeferredRefresher;
import com.sp.launcher.DeferredUpdater;
import com.sp.launcher.DigitalClock;
import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.Launcher;
import com.sp.launcher.allapps.AllAppsTransitionController;
import com.sp.launcher.locker.ChooseLockPattern;
import com.sp.switchwidget.util.DraggableGridView;
import com.gardera.launcher.model.data.ItemInfoWithIcon;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.kind) {
            case 0:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND. The wrapped runnable therefore runs
                // at background priority on whichever thread executes this one, and that thread
                // keeps the lowered priority afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 1:
                PaletteDispatcher paletteDispatcher = (PaletteDispatcher) this.target;
                // Returns only on interrupt. Each remove() blocks until a reference is enqueued, then hands it
                // to cleanupReference. An interrupt re-asserts the flag and ends the loop.
                while (true) {
                    try {
                        while (true) {
                            paletteDispatcher.cleanupReference((ResourceRef) ((ReferenceQueue) paletteDispatcher.counts).remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 2:
                ((ActionCallback) this.target).onAction(Analytics.DEFAULT_EVENT);
                return;
            case 3:
                // As DeferredTask 3: the next ad of the dismissed slot's type is asked for.
                ((FullScreenAdCallback) this.target).owner.loadAd();
                return;
            case 4:
                ((FullScreenAdCallback) this.target).owner.loadAd();
                return;
            case 5:
                try {
                    // Loads the value for the context and stores it in the static cache. Any
                    // failure is only printed and leaves the previously cached value in place.
                    CollectionUtil.cachedValue = CollectionUtil.load((Context) this.target).value;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                ((AllAppsTransitionController) this.target).scrollState.mode = 1;
                return;
            case 7:
                ((Launcher) ((ModelActionRunnable) ((ControllerHost) this.target).target).third).runDeferredAction();
                return;
            case 8:
                ((DeferredRefresher) this.target).refresh(true);
                return;
            case 9:
                BlurWallpaperProvider wallpaperBlurTask = (BlurWallpaperProvider) this.target;
                // Drawables are touched only while the wallpaper manager reports no wallpaper
                // info. Otherwise the loop passes over every listener unchanged.
                for (BlurDrawable blurDrawable : (ArrayList<BlurDrawable>) (ArrayList) wallpaperBlurTask.listeners) {
                    if (wallpaperBlurTask.wallpaperManager.getWallpaperInfo() == null) {
                        blurDrawable.getClass();
                        // With blur enabled, the script radius is reset to the provider's current
                        // radius. A failed setRadius, such as for a radius outside the range the
                        // intrinsic accepts, is ignored, so the drawable still reapplies its
                        // preferences and redraws.
                        if (FeatureFlags2.blurEnabled) {
                            ScriptIntrinsicBlur blur = blurDrawable.blurScript;
                            if (blur != null) {
                                try {
                                    blur.setRadius(blurDrawable.provider.blurRadius);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        blurDrawable.applyPreferences();
                        blurDrawable.invalidateSelf();
                    }
                }
                return;
            case 10:
                DelayedHideTask delayedHideTask = (DelayedHideTask) this.target;
                View hostView = delayedHideTask.hostView;
                View longClickView = delayedHideTask.hostView;
                // hostView and longClickView are the same view. The long press fires only if that
                // view is still long-clickable, has a parent and has window focus. pending then
                // guards against firing it a second time.
                boolean notReady = true;
                if (hostView.isLongClickable() && longClickView.getParent() != null && longClickView.hasWindowFocus()) {
                    notReady = false;
                }
                if (!notReady && !delayedHideTask.pending && longClickView.performLongClick()) {
                    longClickView.setPressed(false);
                    delayedHideTask.pending = true;
                    return;
                }
                return;
            case 11:
                DelayedRunner delayedRunner = (DelayedRunner) this.target;
                View frameView = delayedRunner.frame;
                View pressedView = frameView;
                // Bails out when the frame has been detached or its window lost focus, without
                // touching pending.
                boolean detached = frameView.getParent() == null || !frameView.hasWindowFocus();
                if (detached) {
                    return;
                }
                if (!detached && !delayedRunner.pending) {
                    try {
                        if (pressedView.performLongClick()) {
                            pressedView.setPressed(false);
                            delayedRunner.pending = true;
                            return;
                        }
                        return;
                    } catch (ClassCastException e) {
                        delayedRunner.pending = true;
                        return;
                    }
                }
                return;
            case 12:
                ((ChooseLockPattern) this.target).lockPatternView.clearPattern();
                return;
            case 13:
                Cling cling = (Cling) this.target;
                // requestFocus has no effect on a view that cannot take focus, so the cling is
                // made focusable first.
                cling.setFocusable(true);
                cling.requestFocus();
                return;
            case 14:
                ColorSettingsStore colorSettingsStore = (ColorSettingsStore) this.target;
                // The palette dispatcher's color record supplies the provider URIs. Without it,
                // nothing is read or written.
                ColorRecord colorRecord = (ColorRecord) PaletteDispatcher.getInstance(colorSettingsStore.context).counts;
                if (colorRecord != null) {
                    // Reads the first column of the first row of color_cfg. If that is non-empty,
                    // it is written as string_value into color_cfg_preview. The cursor is closed
                    // whenever the query returned one, even if it was empty.
                    Cursor colorCursor = colorSettingsStore.database.query(colorRecord.uriFor("color_cfg"), null, null, null, null);
                    if (colorCursor != null) {
                        if (colorCursor.getCount() > 0) {
                            if (colorCursor.moveToFirst()) {
                                String colorConfig = colorCursor.getString(0);
                                if (!TextUtils.isEmpty(colorConfig)) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("string_value", colorConfig);
                                    colorSettingsStore.database.update(colorRecord.uriFor("color_cfg_preview"), contentValues, null, null);
                                }
                            }
                        }
                        colorCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                ((DeferredUpdater) this.target).update(true);
                return;
            case 16:
                DigitalClock digitalClock = (DigitalClock) this.target;
                if (!digitalClock.tickerStopped) {
                    digitalClock.calendar.setTimeInMillis(System.currentTimeMillis());
                    digitalClock.setText(DateFormat.format(digitalClock.format, digitalClock.calendar));
                    digitalClock.invalidate();
                    // Example: at uptime 125400 ms the remainder is 5400, so the tick is posted
                    // for 180000 ms. Once tickerStopped is set, this branch posts nothing more.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // next tick at the start of the following minute
                    digitalClock.handler.postAtTime(digitalClock.ticker, (uptimeMillis - (uptimeMillis % 60000L)) + 60000L);
                    return;
                }
                return;
            case 17:
                DraggableGridView gridView = (DraggableGridView) ((ComponentTask) this.target).target;
                // Clears animations on all but the last two children, then starts one shared
                // RotateAnimation on every child. Example: with 5 views, children 0 to 2 are
                // cleared and children 0 to 4 shake.
                while (i < gridView.views.size() - 2) {
                    gridView.getChildAt(i).clearAnimation();
                    i++;
                }
                RotateAnimation shakeAnimation = DraggableGridView.createShakeAnimation();
                i = 0;
                while (i < gridView.views.size()) {
                    gridView.getChildAt(i).startAnimation(shakeAnimation);
                    i++;
                }
                gridView.onShakeStarted();
                return;
            case 18:
                AppsCustomizeTabHost editModeTabHost = (AppsCustomizeTabHost) this.target;
                // Requests a new layout of the content and makes the tab bar fully opaque again.
                editModeTabHost.contentView.requestLayout();
                editModeTabHost.tabBar.setAlpha(1.0f);
                return;
            case 19:
                FingerprintHelper fingerprintHelper = (FingerprintHelper) this.target;
                fingerprintHelper.start(fingerprintHelper.state);
                return;
            case 20:
                DeferredAction deferredAction = (DeferredAction) this.target;
                // The host is marked pending before the callback receives the stored result.
                deferredAction.host.setPending(true);
                deferredAction.callback.accept(deferredAction.result);
                return;
            case 21:
                ((FolderIcon) this.target).touchAnimateEnabled = true;
                return;
            case 22:
                FolderIconBackground folderIconBackground = (FolderIconBackground) this.target;
                CellLayout cellLayout = folderIconBackground.cellLayout;
                if (cellLayout != null) {
                    // Removes the background from its cell layout, if it has one, and clears the
                    // link so a repeated run removes nothing. Then the path is rebuilt.
                    cellLayout.removeFolderBackground(folderIconBackground);
                }
                folderIconBackground.cellLayout = null;
                folderIconBackground.updatePath();
                return;
            case 23:
                GuideSetDefaultActivity guideActivity = (GuideSetDefaultActivity) this.target;
                // Shows the hint and starts both activity animators. The guide view's set is also
                // replayed while its repeat count is non-zero, and each run uses up one repeat.
                guideActivity.hintView.setAlpha(1.0f);
                guideActivity.slideAnimator.start();
                guideActivity.fadeAnimator.start();
                GuideSetDefaultView guideView = guideActivity.guideView;
                if (guideView != null && guideView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    // Example: a repeatCount of 2 plays the set on the next two runs, and the
                    // third run sees 0 and only starts the activity animators.
                    guideView.repeatCount--;
                    return;
                }
                return;
            case 24:
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) ((AnimatorStateListener) this.target).target;
                // Same repeat rule as kind 23, reached through the animator listener's target.
                // This kind does not touch the activity's hint or animators.
                if (guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet repeatSet = guideSetDefaultView.animatorSet;
                    if (repeatSet != null) {
                        repeatSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;
            case 25:
                ((CellInfo) this.target).view.clearAnimation();
                return;
            case 26:
                IconSource iconBackUpdater = (IconSource) this.target;
                IconProviderClient uriHelper = iconBackUpdater.uriBuilder;
                // Same copy-to-preview steps as kind 14, but for icon_back_name. A non-empty name
                // is written into icon_back_name_preview under the column name.
                if (((ColorRecord) PaletteDispatcher.getInstance(iconBackUpdater.context).counts) != null) {
                    Cursor iconBackCursor = iconBackUpdater.resolver.query(uriHelper.uriFactory.getUri("icon_back_name"), null, null, null, null);
                    if (iconBackCursor != null) {
                        if (iconBackCursor.getCount() > 0) {
                            if (iconBackCursor.moveToFirst()) {
                                String iconBackName = iconBackCursor.getString(0);
                                if (!TextUtils.isEmpty(iconBackName)) {
                                    ContentValues iconBackValues = new ContentValues();
                                    iconBackValues.put("name", iconBackName);
                                    iconBackUpdater.resolver.update(uriHelper.uriFactory.getUri("icon_back_name_preview"), iconBackValues, null, null);
                                }
                            }
                        }
                        iconBackCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 27:
                ModelActionRunnable launcherTask3 = (ModelActionRunnable) this.target;
                ((IconBindable) launcherTask3.third).bindIcon((ItemInfoWithIcon) launcherTask3.second);
                return;
            case 28:
                IconDecorManager iconDecorManager = (IconDecorManager) this.target;
                IconProviderClient decoratorUriHelper = iconDecorManager.uriBuilder;
                // Same copy-to-preview steps, for icon_decorator_name into
                // icon_decorator_name_preview.
                if (((ColorRecord) PaletteDispatcher.getInstance(iconDecorManager.context).counts) != null) {
                    Cursor decoratorCursor = iconDecorManager.resolver.query(decoratorUriHelper.uriFactory.getUri("icon_decorator_name"), null, null, null, null);
                    if (decoratorCursor != null) {
                        if (decoratorCursor.getCount() > 0) {
                            if (decoratorCursor.moveToFirst()) {
                                String decoratorName = decoratorCursor.getString(0);
                                if (!TextUtils.isEmpty(decoratorName)) {
                                    ContentValues decoratorValues = new ContentValues();
                                    decoratorValues.put("name", decoratorName);
                                    iconDecorManager.resolver.update(decoratorUriHelper.uriFactory.getUri("icon_decorator_name_preview"), decoratorValues, null, null);
                                }
                            }
                        }
                        decoratorCursor.close();
                        return;
                    }
                    return;
                }
                return;
            default:
                ThemeOptionSelection themeOptionSelection = (ThemeOptionSelection) this.target;
                // Fallback kind: the selected theme option becomes the applied one.
                themeOptionSelection.applied = themeOptionSelection.selected;
                return;
        }
    }
}
