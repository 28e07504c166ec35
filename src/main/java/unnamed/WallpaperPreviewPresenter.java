/*
 * Builds the wallpaper preview section of a customization screen and keeps it in step with the app
 * bar and the host lifecycle. createSectionView inflates the section, fills the view fields and
 * attaches a PreviewController to one surface and a WorkspacePreviewSurfaceCallback to the other.
 * It then fades the card and progress bar in and starts observing both the lifecycle and the view
 * model. onOffsetChanged animates the card's scale as the app bar collapses or fully expands,
 * hideSurfaces makes both surfaces transparent, and release undoes the registrations. The view
 * fields stay null until createSectionView runs, and the other methods check them before use.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.slice.core.R;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class WallpaperPreviewPresenter implements CustomizationSectionController, DefaultLifecycleObserver, AppBarLayout.OnOffsetChangedListener {
    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public final Context appContext;
    public final WallpaperModel wallpaperModel;
    public final WallpaperViewModel viewModel;
    /**
     * Created in createSectionView; release cleans it up and removes its package callback.
     */
    public PreviewController previewController;
    public ViewGroup container;
    public WorkspacePreviewSurfaceCallback wallpaperHolder;
    public CardView cardView;
    public ContentLoadingProgressBar progressBar;
    public SurfaceView surfaceView;
    public SurfaceView previewSurface;
    /**
     * Holds the collapse animation once started; while it is non-null no new collapse animation
     * starts.
     */
    public ValueAnimator collapseAnimator;
    /**
     * The same guard for the expand animation.
     */
    public ValueAnimator expandAnimator;

    public WallpaperPreviewPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, WallpaperModel wallpaperModel, WallpaperViewModel viewModel) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.appContext = this.activity.getApplicationContext();
        this.wallpaperModel = wallpaperModel;
        this.viewModel = viewModel;
    }

    /**
     * getMethod finds only a public no-argument setUseAlpha, inherited ones included; any lookup
     * or call failure is logged and ignored, so the caller still goes on to set alpha.
     */
    public static void setUseAlphaReflectively(Object surfaceView) {
        try {
            Method setUseAlpha = surfaceView.getClass().getMethod("setUseAlpha");
            setUseAlpha.setAccessible(true);
            setUseAlpha.invoke(surfaceView);
        } catch (NoSuchMethodException e) {
            ExceptionLogger.logError(e);
        } catch (IllegalAccessException e) {
            ExceptionLogger.logError(e);
        } catch (InvocationTargetException e) {
            ExceptionLogger.logError(e);
        }
    }

    @Override
    public final void hideSurfaces() {
        SurfaceView surfaceView = this.previewSurface;
        if (surfaceView != null) {
            setUseAlphaReflectively(surfaceView);
            this.previewSurface.setAlpha(0.0f);
        }
        SurfaceView surfaceView2 = this.surfaceView;
        if (surfaceView2 != null) {
            setUseAlphaReflectively(surfaceView2);
            this.surfaceView.setAlpha(0.0f);
        }
    }

    @Override
    public final SectionView createSectionView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(2131559114, null);
        WallpaperSectionView wallpaperSectionView = (WallpaperSectionView) inflate;
        this.cardView = (CardView) wallpaperSectionView.findViewById(2131362628);
        this.container = (ViewGroup) (this.cardView.findViewById(2131364041));
        this.cardView.setContentDescription(this.appContext.getString(2131953060));
        this.surfaceView = (SurfaceView) this.cardView.findViewById(2131364140);
        this.progressBar = this.cardView.findViewById(2131364030);
        // This callback drives surfaceView, while previewController drives previewSurface.
        this.wallpaperHolder = new WorkspacePreviewSurfaceCallback(this.surfaceView, this.appContext);
        SurfaceView surfaceView = (SurfaceView) this.cardView.findViewById(2131364036);
        this.previewSurface = surfaceView;
        Context appContext = this.appContext;
        Integer num = MiscUtils.getThemeColor(this.activity, android.R.attr.colorSecondary);
        // The first colour slot is left null; only the theme's secondary colour is supplied.
        WallpaperPreviewColors colorInfo2 = new WallpaperPreviewColors(null, num);
        Future future;
        // CompletableFuture needs API 24. Older devices get a FutureTask over the same WallpaperPreviewColors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            future = CompletableFuture.completedFuture(colorInfo2);
        } else {
            DispatchCallable colorResolver3 = new DispatchCallable(colorInfo2, 5);
            future = new FutureTask<>(colorResolver3);
        }
        // The controller gets the preview surface and the colour future, whichever kind was built
        // above.
        this.previewController = new PreviewController(this.activity, this.cardView, surfaceView, future, new LogUtils());
        ((CardView) wallpaperSectionView.findViewById(2131362628)).setVisibility(View.VISIBLE);
        wallpaperSectionView.findViewById(2131363117).setVisibility(View.GONE);
        // With a short animation time of 200 ms the card fades in over 200 ms, and the progress
        // bar starts fading at 200 ms and finishes at 600 ms.
        int shortAnimTime = appContext.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.cardView.setAlpha(0.0f);
        this.cardView.animate().alpha(1.0f).setDuration((long) shortAnimTime).setListener(new AnimatorStateListener(this, 2));
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        contentLoadingProgressBar.animate().alpha(1.0f).setDuration((long) (shortAnimTime * 2)).setStartDelay((long) shortAnimTime).withStartAction(new ActionRunnable(contentLoadingProgressBar, 4)).start();
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // Registered here and removed in release, so release must run to drop the observer.
        lifecycleOwner.getLifecycle().addObserver(this);
        this.previewSurface.getHolder().addCallback(this.previewController);
        // Each surface is put on the media overlay layer only on devices that support it.
        if (DeviceUtils.isMediaOverlaySupported()) {
            this.previewSurface.setZOrderMediaOverlay(true);
        }
        if (DeviceUtils.isMediaOverlaySupported()) {
            this.surfaceView.setZOrderMediaOverlay(true);
        }
        this.surfaceView.getHolder().addCallback(this.wallpaperHolder);
        Button button = wallpaperSectionView.findViewById(2131364028);
        // The button text and its compound drawables share the primary theme colour.
        int themeColor = MiscUtils.getThemeColor(context, R.attr.colorPrimary);
        button.setTextColor(themeColor);
        button.setCompoundDrawableTintList(ColorStateList.valueOf(themeColor));
        button.setOnClickListener(new ClickActionListener(1));
        // The observation is bound to lifecycleOwner, so it ends with that owner's lifecycle.
        this.viewModel.getLiveData().observe(lifecycleOwner, new ObserverAdapter(this, 2));
        return wallpaperSectionView;
    }

    @Override
    public final void onPreviewDetached() {
    }

    /**
     * The lifecycle callbacks only null-check their argument and do no other work.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        View childAt = (CollapsingToolbarLayout) appBarLayout.getChildAt(0);
        View toolbar = childAt.findViewById(2131362444);
        if (toolbar != null) {
            // threshold is the header height minus the toolbar's top padding and height: 400 px
            // with 24 px padding and a 56 px toolbar gives 320, so offsets of -320 or lower take
            // the collapse branch.
            int threshold = childAt.getHeight() - toolbar.getPaddingTop() - toolbar.getHeight();
            // A boolean resource replaces the computed value with a fixed 20.
            if (this.appContext.getResources().getBoolean(2131034153)) {
                threshold = 20;
            }
            // While UiFlags disables scale animation, offset changes do nothing.
            if (!UiFlags.scaleAnimationDisabled) {
                if (verticalOffset <= -threshold) {
                    if (this.cardView != null) {
                        int measuredWidth = this.cardView.getMeasuredWidth();
                        // A card that has not been measured yet has width 0 and is skipped.
                        if (measuredWidth != 0) {
                            float heightRatio = WallpaperSectionView.heightRatio;
                            float parentWidth = ((ViewGroup) this.cardView.getParent()).getMeasuredWidth();
                            // Maps the width to 0 at parentWidth*heightRatio and 1 at the full parent width.
                            // With heightRatio=0.5, a parent of 1000 and a width of 750, progress is 0.5.
                            float progress = (measuredWidth - parentWidth * heightRatio) / ((1.0f - heightRatio) * parentWidth);
                            // Skips the animation when progress is already within 0.0005 of 1 or a
                            // collapse animation is held; otherwise it animates from the current
                            // progress to 1 over 200 ms.
                            if (!(Math.abs(progress - 1.0f) < 5.0E-4f) && collapseAnimator == null) {
                                ValueAnimator ofFloat = ValueAnimator.ofFloat(progress, 1.0f);
                                ofFloat.setDuration(200L).addUpdateListener(new ScaleAnimationUpdateListener(this, heightRatio, 0));
                                ofFloat.addListener(new ScaleAnimListener(this, 0));
                                this.collapseAnimator = ofFloat;
                                ofFloat.start();
                                return;
                            }
                        }
                    }
                } else if (verticalOffset == 0) {
                    if (this.cardView != null) {
                        int measuredWidth2 = this.cardView.getMeasuredWidth();
                        if (measuredWidth2 != 0) {
                            float heightRatio = WallpaperSectionView.heightRatio;
                            float parentWidth2 = ((ViewGroup) this.cardView.getParent()).getMeasuredWidth();
                            float progress2 = (measuredWidth2 - parentWidth2 * heightRatio) / ((1.0f - heightRatio) * parentWidth2);
                            // Only an offset of exactly 0 reaches here; it animates progress to 0
                            // unless progress is already exactly 0 or an expand animation is held.
                            // Offsets between 0 and -threshold change nothing.
                            if (progress2 != 0.0f && expandAnimator == null) {
                                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(progress2, 0.0f);
                                ofFloat2.setDuration(200L).addUpdateListener(new ScaleAnimationUpdateListener(this, heightRatio, 1));
                                ofFloat2.addListener(new ScaleAnimListener(this, 1));
                                ofFloat2.start();
                                this.expandAnimator = ofFloat2;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
    }

    @Override
    public final void release() {
        // Cleans up the controller and clears its image, then removes its package callback from
        // the tracker map, unregistering from LauncherApps only when a callback was stored under
        // the controller's key.
        PreviewController previewController = this.previewController;
        if (previewController != null) {
            previewController.cleanUp();
            ImageView imageView = previewController.previewImage;
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            OwnerHandle componentKey3 = previewController.componentKey;
            PackageStatusNotifier animationTracker = previewController.tracker;
            PackageChangeCallback packageChangeCallback = (PackageChangeCallback) ((HashMap) animationTracker.callbacks).remove(componentKey3);
            if (packageChangeCallback != null) {
                ((LauncherApps) animationTracker.launcherApps).unregisterCallback(packageChangeCallback);
            }
        }
        WorkspacePreviewSurfaceCallback surfaceCallback = this.wallpaperHolder;
        if (surfaceCallback != null) {
            ActionReceiver actionReceiver = surfaceCallback.receiver;
            if (actionReceiver != null) {
                try {
                    // Unregistering throws if the receiver is no longer registered; the error is
                    // printed and teardown continues.
                    surfaceCallback.surfaceView.getContext().unregisterReceiver(actionReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.wallpaperHolder.release();
        }
        // Reached even when createSectionView never ran, since each earlier step checks its field
        // for null.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
