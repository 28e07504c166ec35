package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.da.config.activity.AppRecommendActivity;
import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;
import com.sp.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.HashMap;

/**
 * A short job posted for later, picked by kind. Kind 4: runs the job, then posts the dispatcher to
 * the main thread (at the front if asked). The other kinds are given a target and a payload; the
 * drawer-grid form (kind -1) is given the page, the item and its position.
 */
public final class DelayedAction2 implements Runnable {
    private final Runnable job;
    private final int kind;
    private final Runnable dispatcher;
    private final boolean atFront;
    private final Object target;
    private final Object payload;
    private final int position;

    public DelayedAction2(Runnable job, int kind, Runnable dispatcher, boolean atFront) {
        this.job = job;
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.atFront = atFront;
        this.target = null;
        this.payload = null;
        this.position = -1;
    }

    public DelayedAction2(int kind, Object target, Object payload) {
        this.job = null;
        this.kind = kind;
        this.dispatcher = null;
        this.atFront = false;
        this.target = target;
        this.payload = payload;
        this.position = -1;
    }

    /** After the drawer grid has scrolled to position, the item that was there is selected. */
    public DelayedAction2(DrawerGridPage page, Object item, int position) {
        this.job = null;
        this.kind = -1;
        this.dispatcher = null;
        this.atFront = false;
        this.target = page;
        this.payload = item;
        this.position = position;
    }

    @Override
    public void run() {
        switch (kind) {
            case -1: {
                // Selected only if the same item is still at that position once the grid settled.
                DrawerGridPage page = (DrawerGridPage) target;
                if (page.gridView != null && page.gridView.getAdapter() != null
                        && position < page.gridView.getAdapter().getCount()
                        && page.gridView.getAdapter().getItem(position) == payload) {
                    page.selectIcon(position, 1);
                }
                return;
            }
            case 1:
                // The recommendation's picture has been downloaded into the cache file.
                ((AppRecommendActivity) ((DispatchHolder) target).primary).showImage((File) payload);
                return;
            case 7:
                // The first frames are past: the listener stops watching the animation.
                ((ValueAnimator) payload).removeUpdateListener((AnimationFrameSkipListener) target);
                return;
            case 13: {
                // The launcher is attached: the loaded widgets replace the pending ones it shows.
                HashMap widgets = (HashMap) payload;
                Launcher.pendingWidgets.clear();
                Launcher.pendingWidgets.putAll(widgets);
                return;
            }
            case 26: {
                // The ripple has played out: the held-back click reaches the wrapped listener.
                RippleClickListener ripple = (RippleClickListener) target;
                ripple.clickPending = false;
                if (ripple.listener != null) {
                    ripple.listener.onClick((android.view.View) payload);
                }
                return;
            }
            case 27: {
                // A second after the sections were added, each of them loads its data.
                SidebarLayoutCustom layout = (SidebarLayoutCustom) target;
                for (Object container : layout.containers) {
                    if (container instanceof com.welrovan.sidebar.widget.BaseContainer) {
                        ((com.welrovan.sidebar.widget.BaseContainer) container).refresh();
                    }
                }
                return;
            }
            case 28:
                // The hand has moved on: the teaching view redraws its blurred backdrop.
                ((TeachingView) target).invalidate();
                return;
            case 29: {
                // An installed (not zip) theme is applied by its package; the loading dialog goes.
                ThemeInstalledView view = (ThemeInstalledView) target;
                ThemeDataBeans theme = (ThemeDataBeans) payload;
                view.appliedPackageName = theme.mThemePackageName;
                theme.mIsApply = true;
                Intent intent = new Intent("ACTION_APPLY_THEME");
                intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                intent.putExtra("EXTRA_THEME_PKG", theme.mThemePackageName);
                intent.putExtra("EXTRA_THEME_NAME", theme.mThemeName);
                intent.setPackage(view.context.getPackageName());
                view.context.sendBroadcast(intent);
                ThemeApplyTracker.onThemeApplied(theme);
                if (view.loadingDialog != null) {
                    view.loadingDialog.dismiss();
                }
                return;
            }
            default:
                break;
        }
        job.run();
        if (dispatcher != null) {
            Handler main = new Handler(Looper.getMainLooper());
            if (atFront) {
                main.postAtFrontOfQueue(dispatcher);
            } else {
                main.post(dispatcher);
            }
        }
    }
}
