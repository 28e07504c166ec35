/*
 * Serves list rows for three screens, picked by which constructor runs: mode 0 shows an ArrayList
 * of AppInfo from data with a check box per app for AppsDrawerGroupSelectAppsActivity, mode 1
 * shows the groups list of AppsDrawerGroupsActivity, and mode 2 shows an ArrayList of AppInfo from
 * data as icon-and-text rows. getCount, getItem, getItemId and getView all switch on the final
 * mode field, so a mode reads its rows from the same source in each method. In modes 0 and 2 the
 * caller fills data after construction; mode 0 tolerates a null data, mode 2 does not.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.launcher.AppsDrawerGroupSelectAppsActivity;
import com.sp.launcher.AppsDrawerGroupsActivity;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.ArrayList;

public final class AppListAdapter extends BaseAdapter {
    /**
     * 0, 1 or 2, fixed by the constructor; every override switches on it.
     */
    public final int mode;
    public AppCompatActivity activity;
    /**
     * Modes 0 and 2 read an ArrayList of AppInfo rows from here. Mode 1 stores its second
     * constructor argument here, but its methods read rows from activity.groups instead.
     */
    public Object data;
    
    public AppListAdapter(AppsDrawerGroupSelectAppsActivity activity) {
        mode = 0;
        this.activity = activity;
    }
    
    public AppListAdapter(AppsDrawerGroupsActivity activity, AppsDrawerGroupsActivity activity2) {
        mode = 1;
        this.activity = activity;
        data = activity2;
    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                // Mode 0 reports zero rows while data is still null.
                return data != null ? ((ArrayList) data).size() : 0;
            case 1:
                return ((AppsDrawerGroupsActivity) activity).groups.size();
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case 0:
                return data != null ? ((ArrayList) data).get(position) : null;
            case 1:
                return ((AppsDrawerGroupsActivity) activity).groups.get(position);
            default:
                return ((ArrayList) data).get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids in modes 0 and 1; mode 2 gives every row id 0, so ids there
        // don't tell rows apart.
        switch (mode) {
            case 0:
                return (long)position;
            case 1:
                return (long)position;
            default:
                return 0L;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 1: {
                final AppsDrawerGroupsActivity groupsActivity = (AppsDrawerGroupsActivity) activity;
                // Reuses the recycled row view when the list passes one, inflating only when it is
                // null.
                if (view == null) {
                    view = groupsActivity.inflater.inflate(R.layout.drawer_group_tab_item, parent, false);
                }
                final DrawerGroup group = (DrawerGroup) groupsActivity.groups.get(position);
                ((TextView)view.findViewById(R.id.group_title)).setText(group.title);
                final ImageView groupIcon = view.findViewById(R.id.group_icon);
                if (groupIcon != null) {
                    // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same
                    // layout whether or not a group shows controls.
                    if (group.showControls) {
                        // Status 1 draws the icon in its selected state.
                        groupIcon.setSelected(group.status == 1);
                        groupIcon.setVisibility(View.VISIBLE);
                    } else {
                        groupIcon.setVisibility(View.INVISIBLE);
                    }
                    // A fresh listener is attached on each bind, so a recycled row's icon refers
                    // to the group now at this position.
                    groupIcon.setOnClickListener(new ClickHandler(this, 1, group, groupIcon));
                }
                final View verticalLine = view.findViewById(R.id.group_vertical_line);
                if(verticalLine != null) {
                    if(group.showControls) {
                        verticalLine.setVisibility(View.VISIBLE);
                    } else {
                        verticalLine.setVisibility(View.INVISIBLE);
                    }
                }
                return view;
            }
            case 0: {
                View view2 = view;
                final AppsDrawerGroupSelectAppsActivity selectActivity = (AppsDrawerGroupSelectAppsActivity) activity;
                if (view2 == null) {
                    view2 = selectActivity.getLayoutInflater().inflate(R.layout.hidden_app_list_item, parent, false);
                }
                if (data != null) {
                    final AppInfo appInfo = (AppInfo)((ArrayList)data).get(position);
                    ImageView imageView = (ImageView)view2.findViewById(R.id.icon);
                    CompoundButton chk = (CheckBox)view2.findViewById(R.id.mark);
                    TextView textView = (TextView)view2.findViewById(R.id.appName);
                    textView.setText(appInfo.title);
                    // A recycled bitmap can't be drawn, so a recycled or missing icon falls back
                    // to the activity's shared drawable.
                    if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
                        imageView.setImageBitmap(appInfo.iconBitmap);
                    } else {
                        imageView.setImageDrawable(selectActivity.drawable);
                    }
                    // The check mark is recomputed from selectedApps on each bind, so a recycled
                    // row doesn't keep the previous app's state.
                    chk.setChecked(selectActivity.selectedApps.contains(appInfo.componentName));
                    // The row carries its AppInfo as its tag.
                    view2.setTag(appInfo);
                    return view2;
                }
                // With no data yet, the row is returned as inflated or as recycled, unchanged.
                return view2;
            }
            default: {
                if (view == null) {
                    // Mode 2 casts activity to Launcher, so a Launcher must be assigned to
                    // activity before the list draws; the no-arg constructor leaves it null.
                    view = LayoutInflater.from((Launcher)activity).inflate(R.layout.icon_text_item, parent, false);
                }
                ImageView imageView = view.findViewById(R.id.icon);
                TextView textView2 = view.findViewById(R.id.text);
                final AppInfo appInfo2 = (AppInfo) ((ArrayList)data).get(position);
                imageView.setImageBitmap(appInfo2.iconBitmap);
                textView2.setText(appInfo2.title);
                return view;
            }
        }
    }

    /**
     * Sets neither activity nor data; both must be assigned before the adapter is used.
     */
    public AppListAdapter() {
        mode = 2;
    }

}
