/*
 * Runs one of many behaviours for an animator's lifecycle callbacks, chosen by an integer kind
 * fixed at construction, with target and extra holding the objects that behaviour casts and acts
 * on. Each callback switches on kind, and any kind with no case there falls back to the no-op
 * AnimatorListenerAdapter method. Start and end cases mostly mirror each other: a flag is raised
 * on start and cleared on end, so the flag is only meaningful while the listener stays attached
 * for the whole run. The casts fix each kind's contract, so objects of the wrong type for a kind
 * throw ClassCastException only when the callback fires.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sp.launcher.CellLayout;
import com.sp.launcher.Folder;
import com.sp.launcher.Launcher;
import com.sp.launcher.SearchRingView;
import com.dalnorio.lib.randomwallpaper.RandomWallpaperWidgetView;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    /**
     * Picks the branch in every callback switch; a value with no matching case makes that callback
     * behave like a plain AnimatorListenerAdapter.
     */
    public final int kind;
    /**
     * Required type depends on kind, for example a CellLayout for kind 0's end or a FolderAnimator
     * for kind 4.
     */
    public final Object target;
    /**
     * Second object for the kind; for kinds 5 to 11 it must be a DrawableHost that receives the
     * forwarded start and end events.
     */
    public final Object extra;

    public AnimatorCallbacks(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fills the same fields with the arguments in another order (extra first); the boolean takes
     * no part in the stored state.
     */
    public AnimatorCallbacks(Object extra, int kind, Object target, boolean b) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Kind 3 runs the Runnable in extra here but the one in target on end, so the two fields
        // carry separate start and end actions.
        switch (kind) {
            case 3: {
                // Here extra must be a non-null Runnable, unlike kind 3's end, which checks target
                // for null.
                super.onAnimationStart(animation);
                ((Runnable)extra).run();
                break;
            }
            // Kinds 5 and 7 were the fan and 2x3 grid renderers, which the first commit lacks;
            // FolderIcon draws those styles with the stack and grid renderers, so they cast to them.
            // Kinds 5 to 11 set the preview's flag before forwarding start to the DrawableHost in
            // extra. They clear it before forwarding end, so the flag spans the whole animation.
            case 5: {
                ((FolderPreview)target).animating = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 9: {
                ((FolderIconAnimation)target).showPreview = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 8: {
                ((FolderGrid3PreviewRenderer)target).animating = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 11: {
                ((FolderPreview)target).animating = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 6: {
                ((FolderPreviewRenderer)target).mIsOpening = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 10: {
                ((FolderCoverPreviewRenderer)target).showingPreview = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            case 2: {
                super.onAnimationStart(animation);
                // Kind 2 keeps its FolderAnimator in extra, while kind 4 keeps it in target, so
                // both fields must be filled with matching types.
                final FolderAnimator folderAnimator = (FolderAnimator)extra;
                folderAnimator.isAnimating = true;
                break;
            }
            case 4: {
                super.onAnimationStart(animation);
                final FolderAnimator folderAnimator2 = (FolderAnimator)target;
                folderAnimator2.isAnimating = true;
                break;
            }
            case 7: {
                ((FolderGrid3PreviewRenderer)target).animating = true;
                ((DrawableHost)extra).onAnimationStart(animation);
                break;
            }
            default: {
                super.onAnimationStart(animation);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // The preview cases clear their flag before forwarding to the DrawableHost, so the host
        // already sees the flag as false when it handles the end.
        switch (kind) {
            case 0: {
                // Removes the SearchRingView in extra from the layout's items container, then
                // clears the selection only when the layout is a DraggablePageLayout.
                final CellLayout cellLayout = (CellLayout)target;
                final SearchRingView searchRingView = (SearchRingView)extra;
                CellLayout.getItemsContainer(cellLayout).removeView(searchRingView);
                if (cellLayout instanceof DraggablePageLayout) {
                    ((DraggablePageLayout)cellLayout).clearSelection();
                }
                super.onAnimationEnd(animation);
                break;
            }
            case 1: {
                // The view in extra is made visible again before the folder is told that closing
                // finished, so onCloseComplete can rely on it being shown.
                super.onAnimationEnd(animation);
                ((View)extra).setVisibility(View.VISIBLE);
                ((Folder)target).onCloseComplete();
                break;
            }
            case 5: {
                ((FolderPreview)target).animating = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 9: {
                ((FolderIconAnimation)target).showPreview = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 8: {
                ((FolderGrid3PreviewRenderer)target).animating = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 11: {
                ((FolderPreview)target).animating = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 6: {
                ((FolderPreviewRenderer)target).mIsOpening = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 10: {
                ((FolderCoverPreviewRenderer)target).showingPreview = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 12: {
                final Launcher launcher = (Launcher)target;
                final FolderInfo2 folderInfo2 = (FolderInfo2)extra;
                // Kind 12 neither calls the adapter nor forwards anywhere; the launcher's folder
                // controller alone handles the FolderInfo2 in extra.
                launcher.folderController.onFolderAnimationEnd(folderInfo2);
                break;
            }
            case 3: {
                super.onAnimationEnd(animation);
                // target may be null for this kind, and then the animation ends with no extra
                // work.
                final Runnable runnable = (Runnable)target;
                if (runnable != null) {
                    runnable.run();
                    break;
                }
                break;
            }
            case 2: {
                // target must be another AnimatorListenerAdapter; it gets the end event before
                // isAnimating is cleared, so it still sees the FolderAnimator as running.
                super.onAnimationEnd(animation);
                ((AnimatorListenerAdapter)target).onAnimationEnd(animation);
                final FolderAnimator folderAnimator = (FolderAnimator)extra;
                folderAnimator.isAnimating = false;
                break;
            }
            case 4: {
                super.onAnimationEnd(animation);
                // Kind 4 clears isAnimating before forwarding the end to the DrawableHost in
                // extra, the reverse of kind 2's order.
                final FolderAnimator folderAnimator2 = (FolderAnimator)target;
                folderAnimator2.isAnimating = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            case 7: {
                ((FolderGrid3PreviewRenderer)target).animating = false;
                ((DrawableHost)extra).onAnimationEnd(animation);
                break;
            }
            default: {
                super.onAnimationEnd(animation);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        int n = this.kind;
        final Object extra = this.extra;
        // Only kind 13 reacts to repeats; it checks the widget's loading flag once per cycle of
        // the looping animator held in extra.
        switch (n) {
            default: {
                super.onAnimationRepeat(animation);
                break;
            }
            case 13: {
                final ValueAnimator valueAnimator = (ValueAnimator)extra;
                super.onAnimationRepeat(animation);
                final RandomWallpaperWidgetView randomWallpaperWidgetView = (RandomWallpaperWidgetView)target;
                // While loading is still true nothing changes, and the same check runs again at
                // the next repeat.
                if (randomWallpaperWidgetView.loading) {
                    return;
                }
                // loading finished: stop repeating and play the closing animation
                valueAnimator.setRepeatCount(0);
                // With repeat count 0 the looping animator stops repeating instead of running
                // again after this cycle.
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
                // The loading view fades out over 400 ms while the refresh icon spins a full 360
                // degrees over 520 ms and fades from half to full alpha.
                final ObjectAnimator loadingFadeOut = ObjectAnimator.ofFloat(randomWallpaperWidgetView.loadingView, "alpha", new float[] { 1.0f, 0.0f }).setDuration(400L);
                final ObjectAnimator iconSpin = ObjectAnimator.ofFloat(randomWallpaperWidgetView.refreshIcon, "rotation", new float[] { 0.0f, 360.0f }).setDuration(520L);
                // No duration is set on this one, so it runs for the ObjectAnimator default rather
                // than matching the other two.
                final ObjectAnimator iconFadeIn = ObjectAnimator.ofFloat(randomWallpaperWidgetView.refreshIcon, "alpha", new float[] { 0.5f, 1.0f });
                loadingFadeOut.setDuration(400L);
                final AnimatorSet set = new AnimatorSet();
                set.playTogether(new Animator[] { loadingFadeOut, iconFadeIn, iconSpin });
                // One LinearInterpolator applies to all three children, so the spin keeps a
                // constant speed throughout.
                set.setInterpolator(new LinearInterpolator());
                // A RandomWallpaperListener in mode 2 receives this set's callbacks.
                set.addListener(new RandomWallpaperListener(randomWallpaperWidgetView, 2));
                set.start();
            }
        }
    }
}
