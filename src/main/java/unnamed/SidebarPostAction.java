package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sp.slidingmenu.custom.SidebarTaboolaNews;
import com.sp.slidingmenu.lib.SidebarLayoutCustom;

/**
 * Adds the news section to the custom sidebar's list once the other sections are in place, with
 * the same top and side margins as they have. Posted by DispatchRunnable kind 12 when the
 * "sidebar_list_cfg" preference names "news"; a sidebar that already has its news is left alone.
 */
public final class SidebarPostAction implements Runnable {
    public final int topMargin;
    public final SidebarLayoutCustom layout;
    public final Context context;
    public final int sideMargin;
    public final int kind;

    public SidebarPostAction(int topMargin, SidebarLayoutCustom layout, Context context, int sideMargin, int kind) {
        this.topMargin = topMargin;
        this.layout = layout;
        this.context = context;
        this.sideMargin = sideMargin;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (layout.taboolaNews != null || layout.listWidget == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        params.leftMargin = sideMargin;
        params.rightMargin = sideMargin;
        layout.taboolaNews = new SidebarTaboolaNews(context, null);
        layout.listWidget.addView(layout.taboolaNews, params);
        layout.containers.add(layout.taboolaNews);
    }
}
