/*
 * Handles a tap that dismisses the sidebar's guide card. It rewrites the saved semicolon-separated
 * sidebar item list without any "guide" entry and stores the result in preferences. It then
 * detaches the guide view from the sidebar's list widget and container list. The item list used is
 * the one given at construction, not one re-read at click time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sp.slidingmenu.lib.SidebarLayoutCustom;

public final class SidebarGuideDismissListener implements View.OnClickListener {
    public final SidebarLayoutCustom sidebar;
    public final String itemList;
    public final Context context;

    public SidebarGuideDismissListener(SidebarLayoutCustom sidebar, String itemList, Context context) {
        this.sidebar = sidebar;
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int mode = SidebarLayoutCustom.sidebarMode;
        // Splitting and rejoining removes every "guide" entry and leaves a trailing separator:
        // "a;guide;b" is saved as "a;b;".
        String[] items = this.itemList.split(";");
        StringBuffer stringBuffer = new StringBuffer();
        // Rebuild the saved list without the guide entry.
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (!TextUtils.equals(item, "guide")) {
                stringBuffer.append(item);
                stringBuffer.append(";");
            }
        }
        // The list is written under sidebar_list_cfg in the sidebar_pref_name store before any
        // view is touched.
        PrefsHelper.getPrefs(this.context).putString("sidebar_pref_name", "sidebar_list_cfg", stringBuffer.toString());
        SidebarLayoutCustom sidebarLayoutCustom = this.sidebar;
        // The guide card leaves the sidebar's list and its containers; the reference is
        // cleared last, since it is needed for both removals.
        if (sidebarLayoutCustom.listWidget != null) {
            sidebarLayoutCustom.listWidget.removeView(sidebarLayoutCustom.guideView);
        }
        sidebarLayoutCustom.containers.remove(sidebarLayoutCustom.guideView);
        sidebarLayoutCustom.guideView = null;
    }
}
