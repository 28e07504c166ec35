/*
 * Fills a home fragment in two passes. Mode 0 removes the progress bar, installs a list adapter
 * and posts mode 1 on the root view 500 ms later. Any other mode refreshes each sidebar container.
 * Both modes read the fragment from owner.target, so it must be a FragmentHost.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welrovan.sidebar.widget.BaseContainer;
import com.welrovan.sidebar.widget.CleanupToolView;

import java.util.ArrayList;

public final class LoadTask implements Runnable {
    public final int mode;
    public final ComponentTask owner;

    public LoadTask(ComponentTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                FragmentHost homeFragment = (FragmentHost) this.owner.target;
                ProgressBar progressBar = homeFragment.progressBar;
                if (progressBar != null) {
                    homeFragment.rootView.removeView(progressBar);
                    // Nulled after removal, so a repeated pass does not try to remove it again.
                    homeFragment.progressBar = null;
                }
                // The adapter is built even when the list view is missing; only setting it is
                // skipped.
                MixedTypeListAdapter adapter = new MixedTypeListAdapter(homeFragment, 4);
                ListView listView = homeFragment.listView;
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
                // Reuses the same owner, so the second pass sees the same fragment half a second
                // after the list is set.
                homeFragment.rootView.postDelayed(new LoadTask(this.owner, 1), 500);
                break;
            }
            default: {
                FragmentHost homeFragment = (FragmentHost) this.owner.target;
                ArrayList containers = homeFragment.containers;
                // A null or empty container list skips the refresh entirely.
                if (MiscHelpers.isNotEmpty(containers)) {
                    for (int i = 0; i < containers.size(); i++) {
                        BaseContainer container = (BaseContainer) containers.get(i);
                        // On premium, a cleanup view gets a new CacheSizeTask on each pass, run on
                        // the shared thread pool. Every other container, and the cleanup view
                        // otherwise, refreshes in place.
                        if (container instanceof CleanupToolView && LauncherUtils2.isPremium(homeFragment.context)) {
                            CleanupToolView cleanupToolView = (CleanupToolView) container;
                            CacheSizeTask task = new CacheSizeTask(cleanupToolView);
                            // Stored on the view before it starts, replacing any earlier task
                            // reference.
                            cleanupToolView.cacheTask = task;
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                        } else {
                            container.refresh();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
