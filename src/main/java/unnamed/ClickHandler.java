package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sp.launcher.AppsDrawerGroupsActivity;

import java.util.ArrayList;

/**
 * Click handler chosen by mode. 1: the show/hide icon of a drawer group row (owner AppListAdapter,
 * arg1 the DrawerGroup, arg2 its icon) flips the group's status and stores every editable group
 * again in the "id;name;status;keepApps;" form LauncherUtils.getDrawerGroups reads.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final Object arg1;
    public final Object arg2;

    public ClickHandler(Object owner, int mode, Object arg1, Object arg2) {
        this.owner = owner;
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            AppListAdapter adapter = (AppListAdapter) owner;
            DrawerGroup group = (DrawerGroup) arg1;
            group.status = group.status == 1 ? 0 : 1;
            ((ImageView) arg2).setSelected(group.status == 1);
            AppsDrawerGroupsActivity activity = (AppsDrawerGroupsActivity) adapter.activity;
            StringBuilder stored = new StringBuilder();
            for (Object o : (ArrayList) activity.groups) {
                DrawerGroup g = (DrawerGroup) o;
                if (g.clickable) {
                    stored.append(g.id).append(';').append(g.name).append(';').append(g.status).append(';').append(g.keepApps).append(';');
                }
            }
            LauncherUtils.setDrawerGroups(activity, stored.toString());
        }
    }
}
