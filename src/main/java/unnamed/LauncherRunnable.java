/*
 * Runs one deferred launcher action selected by kind. Kind 0 dismisses the overlay only while the
 * launcher is resumed, kind 7 hides the ad loading view, and every other kind passes flag to
 * updateOverlay.
 */
package unnamed;

import android.view.View;

import com.sp.launcher.Launcher;

public final class LauncherRunnable implements Runnable {
    public final int kind;

    public final Launcher launcher;

    public final boolean flag;

    public LauncherRunnable(Launcher launcher, boolean flag, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.flag = flag;
    }

    /**
     * flag defaults to false, so kind 0 built this way takes the hideOverlay branch.
     */
    public LauncherRunnable(Launcher launcher, int kind) {
        this(launcher, false, kind);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // If the launcher is not resumed when this runs, kind 0 does nothing at all.
                if (this.launcher.resumed) {
                    // A true flag hides the overlay view directly and shows the workspace, instead
                    // of calling hideOverlay.
                    if (this.flag) {
                        Launcher launcher = this.launcher;
                        launcher.overlayView.setVisibility(View.GONE);
                        launcher.showWorkspace(true);
                    } else {
                        this.launcher.hideOverlay();
                    }
                }
                return;
            case 7:
                // Kind 7 takes the ad loading view away again once the ad is on its way.
                if (this.launcher.adLoadingView != null) {
                    this.launcher.adLoadingView.setVisibility(View.GONE);
                }
                return;
            default:
                this.launcher.updateOverlay(this.flag);
                return;
        }
    }
}
