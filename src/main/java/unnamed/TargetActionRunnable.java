/*
 * Performs one of many small, unrelated actions on one target object, chosen by an integer type
 * fixed at construction, so a single Runnable class can be posted to handlers, views or executors
 * for each job. run() casts target to the class that its type expects and acts on it, so a
 * mismatched pair fails with ClassCastException. Several types drive frame animations: they
 * compute progress from uptime since the target's start time and reschedule a frame runnable about
 * every 16 ms until finished. Others copy content-provider values, read cached files or memory
 * figures into views, or just close, dismiss, commit, reset or invalidate the target.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.example.search.SearchActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.sidebar.widget.MemoryStorageCardView;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherModel;
import com.sp.launcher.MemoryDumpActivity;
import com.sp.launcher.PageIndicator;
import com.sp.launcher.PagedView;
import com.sp.launcher.PagedViewIcon;
import com.sp.launcher.Workspace;
import com.sp.launcher.appselect.SimpleAllAppsView;
import com.sp.launcher.locker.LockPatternView;
import com.sp.launcher.setting.pref.SettingsActivity;
import com.sp.ripple.layout.RippleView;
import com.gardera.launcher.widget.WidgetsFullSheet;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.views.SVGImageView;
import com.dalnorio.lib.randomwallpaper.RandomWallpaperWidgetView;

import java.io.File;
import java.lang.ref.Reference;

public final class TargetActionRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int type;
    /**
     * The object acted on. Its runtime class must match what run() casts to for the chosen type,
     * or run() throws ClassCastException.
     */
    public final Object target;

    /**
     * Always uses type 8 and stores only the task. The holder argument is not kept.
     */
    public TargetActionRunnable(ModelUpdateTask task, LauncherHolder holder) {
        super();
        this.type = 8;
        this.target = task;
    }

    /**
     * Pairs a target with an action code. Any type outside 0 to 28, including negatives, falls to
     * the default branch, which expects a SimpleAllAppsView.
     */
    public TargetActionRunnable(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Sets the flag before notify() so that a waiter re-checking it after waking sees true. Both
     * steps need the lock's monitor, since notify() without it throws
     * IllegalMonitorStateException.
     */
    private void signal() {
        synchronized ((SignalLock) target) {
            SignalLock lock = (SignalLock) target;
            lock.signaled = true;
            lock.notify();
        }
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                ShapeOptionLoader task = (ShapeOptionLoader) target;
                IconProviderClient client = task.client;
                // Nothing is queried unless the palette dispatcher for this context has counts.
                if (PaletteDispatcher.getInstance(task.context).counts != null) {
                    // Copies the current shape name to the preview URI. A null cursor, an empty
                    // cursor or an empty name leaves the preview untouched.
                    Cursor cursor = task.resolver.query(client.uriFactory.getUri("icon_shape_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            if (!TextUtils.isEmpty(name)) {
                                ContentValues values = new ContentValues();
                                values.put("name", name);
                                task.resolver.update(client.uriFactory.getUri("icon_shape_name_preview"), values, null, null);
                            }
                        }
                        // Closed whether or not a row was read, but only when the query returned a
                        // cursor.
                        cursor.close();
                    }
                }
                return;
            }
            case 1: {
                // Same copy as case 0, but for the stroke name, with no palette check and through
                // the client context's own resolver.
                IconProviderClient client = ((BackgroundImageLoader) target).cache;
                Cursor cursor = client.context.getContentResolver().query(client.uriFactory.getUri("icon_stroke_name"), null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String name = cursor.getString(0);
                        if (!TextUtils.isEmpty(name)) {
                            ContentValues values = new ContentValues();
                            values.put("name", name);
                            client.context.getContentResolver().update(client.uriFactory.getUri("icon_stroke_name_preview"), values, null, null);
                        }
                    }
                    cursor.close();
                }
                return;
            }
            case 2:
                WidgetsFullSheet.openSheet(((LauncherClickListener) target).launcher);
                return;
            case 3:
                KKStoreTabHostActivity.startWithTab(((LauncherClickListener) target).launcher, "WALLPAPER", false);
                return;
            case 4: {
                Launcher launcher = ((LauncherClickListener) target).launcher;
                // Unless overview is skipped or the theme store is forced, the launcher re-enters
                // overview mode marked as opened from the menu. Otherwise the theme store opens
                // with no preselected tab.
                if (!AppConfig.skipOverview && !AppConfig.forceThemeStore) {
                    Workspace workspace = launcher.workspace;
                    // An overview that is already shown is exited first, so the following enter
                    // call starts from normal mode.
                    if (workspace != null && workspace.isInOverviewMode()) {
                        launcher.workspace.exitOverviewMode(true);
                    }
                    launcher.overviewRequest = 0;
                    launcher.workspace.setOverviewConfig();
                    launcher.workspace.enterOverviewMode();
                    launcher.overviewFromMenu = true;
                    launcher.showOverviewPanel(true);
                } else {
                    BitmapDrawable defaultWallpaper = Launcher.defaultWallpaperDrawable;
                    KKStoreTabHostActivity.startWithTab(launcher, null, false);
                    int mode = Constants.mode;
                    Analytics.themeStoreOpened = true;
                }
                return;
            }
            case 5: {
                Launcher launcher = ((LauncherClickListener) target).launcher;
                SettingsActivity.openSettings(launcher);
                AppConfig.reload(launcher);
                SettingsHelper.onSettingsOpened(launcher);
                return;
            }
            case 6:
                // notifyAll() needs this runnable's monitor, so it wakes threads waiting on this
                // object. The model's flushing flag is cleared inside the same lock.
                synchronized (this) {
                    notifyAll();
                    ((LauncherModel) target).flushing = false;
                    return;
                }
            case 7:
                signal();
                return;
            case 8: {
                Reference callbacks = ((LauncherModel) ((ModelUpdateTask) target).model).callbacks;
                if (callbacks != null) {
                    LauncherHolder holder = (LauncherHolder) callbacks.get();
                }
                return;
            }
            case 9: {
                StateTransitionDrawable drawable = (StateTransitionDrawable) target;
                // Progress is elapsed uptime divided by duration, capped at 1. For example, 80 ms
                // into a 200 ms transition gives 0.4, which then goes through the interpolator.
                float progress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / drawable.duration);
                int targetState = drawable.targetState;
                // The last frame applies exactly 1, bypassing the interpolator, and stops the
                // loop, so the end state is exact whatever the interpolator returns.
                if (progress == 1f) {
                    drawable.applyProgress(1f, targetState);
                    drawable.running = false;
                } else {
                    drawable.applyProgress(drawable.interpolator.getInterpolation(progress), targetState);
                }
                // While still running, the drawable reschedules its own frame runnable about 16 ms
                // later, which is roughly 60 frames per second.
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.frameRunnable, SystemClock.uptimeMillis() + 16L);
                }
                return;
            }
            case 10: {
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) target).weatherIconIv).getDrawable();
                // Only an Animatable drawable is stopped. Any other drawable, or a null one, is
                // left as it is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                return;
            }
            case 11: {
                RenderController controller = (RenderController) target;
                // Jumps the current position straight to the target and asks the surface for one
                // redraw.
                controller.currentX = controller.targetX + 0f;
                controller.currentY = controller.targetY + 0f;
                controller.surfaceView.requestRender();
                return;
            }
            case 12:
                ((LockPatternView) target).resetPattern();
                return;
            case 13:
                ((MemoryDumpActivity) target).finish();
                return;
            case 14: {
                MemoryStorageCardView view = (MemoryStorageCardView) target;
                int cardStyle = MemoryStorageCardView.cardStyle;
                long total = DeviceUtils.getTotalMemory();
                // Used memory is total minus available. For example, 4000 total and 1500 available
                // gives 2500, which is stored on the view and handed to a runnable posted to the
                // view's thread.
                long used = view.usedMemory = total - DeviceUtils.getAvailableMemory(view.getContext());
                view.post(new MemoryInfoUpdater(view, used, total));
                return;
            }
            case 15: {
                LoadingProgressDrawable drawable = (LoadingProgressDrawable) target;
                // Stores the capped progress on the drawable, and reaching 1 ends the
                // rescheduling. invalidateSelf() still runs afterwards, so the final frame is
                // drawn.
                if ((drawable.progress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / drawable.duration)) == 1f) {
                    drawable.running = false;
                }
                if (drawable.running) {
                    drawable.scheduleSelf(drawable.frameRunnable, SystemClock.uptimeMillis() + 16L);
                }
                drawable.invalidateSelf();
                return;
            }
            case 16: {
                PageIndicator indicator = (PageIndicator) target;
                int duration = PageIndicator.animationDuration;
                // Starts the fade to alpha 0 only if 0 is not already the target, so repeated
                // calls do not restart the animator.
                if (indicator.targetAlpha != 0) {
                    indicator.targetAlpha = 0;
                    indicator.startAnimator(ObjectAnimator.ofInt(indicator, PageIndicator.PAINT_ALPHA, new int[]{0}), 0);
                }
                return;
            }
            case 17:
                ((PagedView) target).onEndReordering();
                return;
            case 18:
                ((PagedViewIcon) target).refreshDrawableState();
                return;
            case 19:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 20:
                ((ActionPopup) target).popupWindow.dismiss();
                return;
            case 21: {
                RandomWallpaperWidgetView view = (RandomWallpaperWidgetView) target;
                // Acts only while a change is in progress. An unfinished task is marked cancelled,
                // a failure broadcast is limited to this app's package, and the task reference is
                // dropped. A finished or missing task only clears the changing flag.
                if (view.changing) {
                    view.changing = false;
                    WallpaperChangeTask task = view.changeTask;
                    if (task != null && !task.finished) {
                        task.cancelled = true;
                        Context context = view.getContext();
                        context.sendBroadcast(new Intent("CHANGE_WALLPAPER_FAILED_NETWORK")
                                .setPackage(context.getPackageName()));
                        view.changeTask = null;
                    }
                }
                return;
            }
            case 22: {
                LockObject lockObject = (LockObject) target;
                // Hands the lock object back to the service it holds, which releases it.
                lockObject.service.release(lockObject);
                return;
            }
            case 23: {
                AnimatedRippleDrawable drawable = (AnimatedRippleDrawable) target;
                TargetActionRunnable frameRunnable = drawable.animationRunnable;
                TimeInterpolator exitInterpolator = drawable.exitInterpolator;
                TimeInterpolator enterInterpolator = drawable.enterInterpolator;
                PointF center = drawable.center;
                int rippleDuration = drawable.rippleDuration;
                int rippleType = drawable.rippleType;
                // Types -1 and 0 animate a background fade together with a ripple, and type 1
                // animates only the ripple radius. Any other type changes nothing and is not
                // rescheduled.
                if (rippleType == -1 || rippleType == 0) {
                    int color = drawable.backgroundColor;
                    int fadeDuration = drawable.fadeDuration;
                    if (drawable.state == 4) {
                        float fadeProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / fadeDuration);
                        // On exit the background alpha falls from the color's alpha fraction to 0.
                        // For example, color alpha 128 at exit progress 0.5 with a linear
                        // interpolator gives (1 - 0.5) * 128 / 255, about 0.25.
                        drawable.backgroundAlpha = (1f - exitInterpolator.getInterpolation(fadeProgress)) * Color.alpha(color) / 255f;
                        float rippleProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / rippleDuration);
                        drawable.rippleAlpha = 1f - exitInterpolator.getInterpolation(rippleProgress);
                        // The exit radius keeps growing past maxRadius and reaches 1.5 times it
                        // when the ripple finishes.
                        drawable.updateRipple(center.x, center.y, (exitInterpolator.getInterpolation(rippleProgress) * 0.5f + 1f) * drawable.maxRadius);
                        // Fade and ripple have separate durations, so the drawable returns to
                        // state 0 only once both have reached 1.
                        if (fadeProgress == 1f && rippleProgress == 1f) {
                            drawable.setState(0);
                        }
                    } else {
                        float fadeProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / fadeDuration);
                        drawable.backgroundAlpha = enterInterpolator.getInterpolation(fadeProgress) * Color.alpha(color) / 255f;
                        float rippleProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / rippleDuration);
                        drawable.rippleAlpha = enterInterpolator.getInterpolation(rippleProgress);
                        drawable.updateRipple(center.x, center.y, enterInterpolator.getInterpolation(rippleProgress) * drawable.maxRadius);
                        if (fadeProgress == 1f && rippleProgress == 1f) {
                            // When both enter timers finish, the clock restarts for the next
                            // phase. State 1 moves to 2, and any other state moves to exit state
                            // 4.
                            drawable.startTime = SystemClock.uptimeMillis();
                            drawable.setState(drawable.state == 1 ? 2 : 4);
                        }
                    }

                    // Rescheduling follows isRunning(), so a state change that stops the drawable
                    // also ends the frame loop.
                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(frameRunnable, SystemClock.uptimeMillis() + 16L);
                    }

                    drawable.invalidateSelf();
                } else if (rippleType == 1) {
                    float rippleProgress = Math.min(1f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / rippleDuration);
                    if (drawable.state == 4) {
                        drawable.updateRipple(center.x, center.y, exitInterpolator.getInterpolation(rippleProgress) * drawable.maxRadius);
                        if (rippleProgress == 1f) {
                            drawable.setState(0);
                        }
                    } else {
                        drawable.updateRipple(center.x, center.y, enterInterpolator.getInterpolation(rippleProgress) * drawable.maxRadius);
                        if (rippleProgress == 1f) {
                            drawable.startTime = SystemClock.uptimeMillis();
                            if (drawable.state == 1) {
                                drawable.setState(2);
                            } else {
                                // The radius is reset to 0 before the exit phase, so the exit
                                // ripple expands again from the center.
                                drawable.updateRipple(center.x, center.y, 0f);
                                drawable.setState(4);
                            }
                        }
                    }

                    if (drawable.isRunning()) {
                        drawable.scheduleSelf(frameRunnable, SystemClock.uptimeMillis() + 16L);
                    }

                    drawable.invalidateSelf();
                }
                return;
            }
            // Cases 24 to 26 handle three RippleView classes from different packages, and each
            // only asks its view to redraw.
            case 24:
                ((RippleView) target).invalidate();
                return;
            case 25:
                ((rounded.corners.roundcorner.Views.RippleView) target).invalidate();
                return;
            case 26:
                ((com.example.search.view.RippleView) target).invalidate();
                return;
            case 27: {
                HotWordLoader loader = (HotWordLoader) target;
                SearchActivity activity = (SearchActivity) loader.activity;
                String content = null;
                // Reads the cached HotWord.txt as UTF-8 if the file exists. A missing or empty
                // file hides the hot-word layout and skips parsing.
                File file = CollectionsBase.getCachedFile((Context) loader.context, "HotWord.txt");
                if (file != null) {
                    content = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                }
                if (!TextUtils.isEmpty(content)) {
                    activity.hotWordBinding.hotWordLayout.setVisibility(View.VISIBLE);
                    activity.hotWords = CollectionUtil.parseHotWords(content);
                    activity.showHotWords();
                } else {
                    activity.hotWordBinding.hotWordLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 28: {
                SearchActivity activity = ((TopSitesLoader) target).activity;
                String content = null;
                // Follows the hot-word flow for TopSites.txt, but the parsed list becomes the
                // adapter's items and notifyDataSetChanged() refreshes the shown sites.
                File file = CollectionsBase.getCachedFile(activity, "TopSites.txt");
                if (file != null) {
                    content = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                }
                if (!TextUtils.isEmpty(content)) {
                    activity.topSitesBinding.topSitesLayout.setVisibility(View.VISIBLE);
                    activity.topSites = CollectionUtil.parseTopSites(content);
                    TopSitesAdapter adapter = activity.topSitesAdapter;
                    adapter.items = activity.topSites;
                    adapter.notifyDataSetChanged();
                } else {
                    activity.topSitesBinding.topSitesLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Any unlisted type ends here. It marks the all-apps view's data as ready, then
            // invalidates its page data so the pages rebuild.
            default: {
                PagedView view = (SimpleAllAppsView) target;
                int pageSize = SimpleAllAppsView.defaultValue;
                view.setDataIsReady();
                view.invalidatePageData();
                return;
            }
        }
    }
}
