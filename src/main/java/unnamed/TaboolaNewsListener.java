/*
 * Switches a sidebar news section between its loaded and failed states from Taboola's classic
 * listener callbacks, sharing one LayoutParams object for the news container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.sp.slidingmenu.custom.SidebarTaboolaNews;
import com.taboola.android.listeners.TBLClassicListener;

public final class TaboolaNewsListener extends TBLClassicListener {
    public final SidebarTaboolaNews sidebar;
    public final ViewGroup.LayoutParams layoutParams;

    public TaboolaNewsListener(final SidebarTaboolaNews sidebar, final ViewGroup.LayoutParams layoutParams) {
        this.sidebar = sidebar;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAdReceiveFail(final String s) {
        super.onAdReceiveFail(s);
        final SidebarTaboolaNews sidebar = this.sidebar;
        // The refresh time is reset to -1 only on failure.
        sidebar.lastRefreshTime = -1L;
        final ViewGroup.LayoutParams layoutParams = this.layoutParams;
        // On failure the container shrinks to wrap its content, leaving space only for the failure
        // view, and the Taboola view becomes INVISIBLE rather than GONE.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sidebar.newsContainer.setLayoutParams(layoutParams);
        sidebar.progressBar.setVisibility(View.GONE);
        sidebar.scrollView.setVisibility(View.GONE);
        sidebar.loadFailView.setVisibility(View.VISIBLE);
        sidebar.taboolaView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();
        final SidebarTaboolaNews sidebar = this.sidebar;
        sidebar.progressBar.setVisibility(View.GONE);
        sidebar.loadFailView.setVisibility(View.GONE);
        sidebar.scrollView.setVisibility(View.VISIBLE);
        final ViewGroup.LayoutParams layoutParams = this.layoutParams;
        // On success the container fills its parent; setLayoutParams is called again after the
        // height changes because changing the shared params alone does not request a new layout.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        sidebar.newsContainer.setLayoutParams(layoutParams);
        sidebar.taboolaView.setVisibility(View.VISIBLE);
    }
}
