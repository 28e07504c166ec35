/*
 * Animator listener whose start and end actions depend on which constructor built it. One use
 * launches an app intent once the launch animation ends. Another finishes a transition that
 * reveals the apps-customize panel, and a third finishes one that hides a view and returns to the
 * workspace. Each constructor stores a mode number and puts its two per-mode objects into the
 * shared data and extra fields, which the callbacks cast back according to mode. A failed launch
 * falls back to a settings intent, then to a last generic start attempt, before it resets the drag
 * layer and shows a toast.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.DragLayer;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

public final class LauncherAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object data;
    public final Object extra;
    public final Launcher launcher;
    public final boolean animate;

    /**
     * Mode 0: data is the intent to launch, extra is the user it is launched for, and animate
     * picks between the two launch paths.
     */
    public LauncherAnimatorListener(Launcher launcher, boolean animate, Intent intent, UserHandles user) {
        super();
        this.mode = 0;
        this.launcher = launcher;
        this.animate = animate;
        this.data = intent;
        this.extra = user;
    }

    /**
     * Mode 1: data is the tab host being revealed and extra is the other view whose transition
     * ends with it.
     */
    public LauncherAnimatorListener(Launcher launcher, AppsCustomizeTabHost appsCustomizeTabHost, View view, boolean animate) {
        super();
        this.mode = 1;
        this.launcher = launcher;
        this.data = appsCustomizeTabHost;
        this.extra = view;
        this.animate = animate;
    }

    /**
     * Mode 2: data is the view hidden when the animation ends and extra is the view whose
     * transition also ends.
     */
    public LauncherAnimatorListener(Launcher launcher, View hiddenView, boolean animate, View returnView) {
        super();
        this.mode = 2;
        this.launcher = launcher;
        this.data = hiddenView;
        this.animate = animate;
        this.extra = returnView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        boolean launched;
        switch (this.mode) {
            case 0:
                Intent intent = (Intent) this.data;
                super.onAnimationEnd(animation);
                try {
                    // Animated launches use a custom transition with no enter animation and a
                    // fade-out exit; otherwise the launch goes through LauncherAppsCompat with the
                    // stored user and the intent's source bounds.
                    if (this.animate) {
                        this.launcher.startActivity(intent, ActivityOptions.makeCustomAnimation(this.launcher.getApplicationContext(), 0, R.anim.fade_out_normal).toBundle());
                    } else {
                        LauncherAppsCompat.getInstance(this.launcher).launchActivity(intent.getComponent(), (UserHandles) this.extra, intent.getSourceBounds(), null);
                    }
                    launched = true;
                } catch (SecurityException e3) {
                    // A SecurityException is retried only when the target is the system Settings
                    // component, using a plain settings-action intent; for any other component it
                    // counts as a failed launch.
                    if (intent.getComponent() == null || !TextUtils.equals(intent.getComponent().flattenToString(), "com.android.settings/com.android.settings.Settings")) {
                        launched = false;
                    } else {
                        Intent settingsIntent = new Intent("android.settings.SETTINGS");
                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // The fallback is skipped when the launcher reports the launch as blocked,
                        // and any exception it throws counts as a failure.
                        if (!Launcher.isLaunchBlocked(this.launcher, settingsIntent.getComponent())) {
                            try {
                                this.launcher.startActivity(settingsIntent, ActivityOptions.makeCustomAnimation(this.launcher.getApplicationContext(), 0, R.anim.fade_out_normal).toBundle());
                                launched = true;
                            } catch (Exception e4) {
                                launched = false;
                            }
                        } else {
                            launched = false;
                        }
                    }
                } catch (ActivityNotFoundException | NullPointerException e2) {
                    launched = false;
                }
                // Any failure, including ActivityNotFoundException and NullPointerException, gets
                // one more attempt through CoreUtils.tryStartActivity before the error path runs.
                if (!launched && CoreUtils.tryStartActivity(this.launcher, intent)) {
                    launched = true;
                }
                if (launched) {
                    return;
                }
                // On final failure the drag layer's circle radius is reset to 0 when a drag layer
                // exists, and a short activity-not-found toast is shown.
                DragLayer dragLayer = this.launcher.dragLayer;
                if (dragLayer != null) {
                    dragLayer.setCircleRadius(0);
                }
                Toast.makeText(this.launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                View view = (View) this.extra;
                Launcher launcher = this.launcher;
                // Both views get the transition-end dispatch with false as the last argument, the
                // view first and the tab host second; the search bar is then hidden if present.
                launcher.dispatchTransitionEnd(view, this.animate, false);
                launcher.dispatchTransitionEnd((AppsCustomizeTabHost) this.data, this.animate, false);
                if (launcher.searchDropTargetBar != null) {
                    launcher.searchDropTargetBar.hideSearchBar();
                }
                System.currentTimeMillis();
                return;
            default:
                View hiddenView = (View) this.data;
                // The hidden view is set to GONE before the dispatches, and these pass true as the
                // last argument.
                hiddenView.setVisibility(View.GONE);
                Launcher launcher2 = this.launcher;
                launcher2.dispatchTransitionEnd(hiddenView, this.animate, true);
                launcher2.dispatchTransitionEnd((View) this.extra, this.animate, true);
                // Transforms are restored only if the workspace state is not 1, the static
                // restoreTransforms flag is set, and either savedTranslationY is not -1 or the
                // view is still scaled. In that case the view gets that translation, full alpha
                // and unit scale, and the overlay becomes transparent.
                if (launcher2.workspace.state != 1 && Launcher.restoreTransforms && (launcher2.savedTranslationY != -1.0f || hiddenView.getScaleX() != 1.0f)) {
                    hiddenView.setTranslationY(launcher2.savedTranslationY);
                    hiddenView.setAlpha(1.0f);
                    hiddenView.setScaleX(1.0f);
                    hiddenView.setScaleY(1.0f);
                    launcher2.overlayView.setAlpha(0.0f);
                }
                // The workspace scroll is updated and scrolling resumes on every end in this
                // branch, whether or not transforms were restored.
                launcher2.workspace.updateCurrentPageScroll();
                launcher2.workspace.resumeScrolling();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only mode 1 acts at start: the tab host's translations are zeroed, and it is made
        // visible and brought to the front before the animation runs. Other modes defer to the
        // adapter.
        switch (this.mode) {
            case 1:
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) this.data;
                System.currentTimeMillis();
                appsCustomizeTabHost.setTranslationX(0.0f);
                appsCustomizeTabHost.setTranslationY(0.0f);
                appsCustomizeTabHost.setVisibility(View.VISIBLE);
                appsCustomizeTabHost.bringToFront();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
