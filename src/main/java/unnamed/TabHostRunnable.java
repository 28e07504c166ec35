/*
 * Runs one deferred UI change on an AppsCustomizeTabHost, picked by a mode fixed at construction.
 * Mode 0 hides the tab bar and 1 hides the overlay view, each as INVISIBLE so they keep their
 * layout space. Any other value requests a new layout of the content view and resets fadeView's
 * alpha.
 */
package unnamed;

import android.view.View;
import com.sp.launcher.AppsCustomizePagedView;
import com.sp.launcher.AppsCustomizeTabHost;
import com.sp.launcher.Launcher;

public final class TabHostRunnable implements Runnable {
    public final int mode;
    public final AppsCustomizeTabHost host;

    public TabHostRunnable(AppsCustomizeTabHost appsCustomizeTabHost, int i) {
        this.mode = i;
        this.host = appsCustomizeTabHost;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppsCustomizeTabHost appsCustomizeTabHost = this.host;
        switch (i) {
            case 0:
                appsCustomizeTabHost.tabBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                appsCustomizeTabHost.overlayView.setVisibility(View.INVISIBLE);
                return;
            default:
                appsCustomizeTabHost.contentView.requestLayout();

                AppsCustomizePagedView appsCustomizePagedView =
                        ((Launcher) appsCustomizeTabHost.launcher).appsCustomizeContent;

                // fadeView is fully opaque unless the launcher's apps content exists and is
                // hidden, in which case it becomes transparent.
                if (appsCustomizePagedView == null || !appsCustomizePagedView.contentHidden) {
                    appsCustomizeTabHost.fadeView.setAlpha(1.0f);
                } else {
                    appsCustomizeTabHost.fadeView.setAlpha(0.0f);
                }

                return;
        }
    }
}
