/*
 * Lists the drawer's app groups and opens the editor for a chosen one. loadGroups rebuilds the
 * groups list, putting a fixed, non-clickable all-apps entry first and the stored custom groups
 * after it. onItemClick starts AppsDrawerGroupSelectAppsActivity for a result with code 1001. When
 * that request returns RESULT_OK, onActivityResult reloads the list and refreshes the adapter.
 */
package com.sp.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppListAdapter;
import unnamed.DrawerGroup;
import unnamed.LauncherUtils;

public class AppsDrawerGroupsActivity extends BaseCompatActivity implements AdapterView.OnItemClickListener {
    public static final int DEFAULT_VALUE = 0;
    public LayoutInflater inflater;
    public AppListAdapter adapter;
    public ArrayList groups;

    public final void loadGroups() {
        // An existing list is cleared and refilled in place rather than replaced, so anything
        // holding the same reference sees the new groups.
        ArrayList groups = this.groups;
        if (groups == null) {
            this.groups = new ArrayList();
        } else {
            groups.clear();
        }

        DrawerGroup group = new DrawerGroup("APPS", this.getString(R.string.all_apps_button_label), 1, 1, false);
        this.groups.add(group);
        String definedGroups = LauncherUtils.getDrawerGroups(this);

        if (definedGroups != null && !definedGroups.isEmpty()) {
            // Stored groups are flat records of four ';'-separated fields: two strings, then two
            // integers. For example, "g1;Games;1;0;g2;Tools;0;1" splits into 8 fields and yields
            // two groups. Because split drops trailing empty fields, "g1;Games;1;" gives only 3
            // fields.
            String[] groupData = definedGroups.split(";");

            // If the field count is not a multiple of four, no custom group is loaded at all.
            if (groupData.length % 4 == 0) {
                int i = 0;
                int length = groupData.length;

                while (i < length) {
                    try {
                        // A record with an empty field, or with numbers that fail to parse, is
                        // skipped on its own, and the loop moves on to the next four fields.
                        if (groupData[i + 0] != null && !groupData[i + 0].isEmpty() && groupData[i + 1] != null && !groupData[i + 1].isEmpty() && groupData[i + 2] != null && !groupData[i + 2].isEmpty() && groupData[i + 3] != null && !groupData[i + 3].isEmpty()) {
                            DrawerGroup newGroup = new DrawerGroup(groupData[i + 0], groupData[i + 1], Integer.parseInt(groupData[i + 2]), Integer.parseInt(groupData[i + 3]), true);
                            this.groups.add(newGroup);
                        }
                    } catch (NumberFormatException e) {
                        // Skip invalid number format entries
                    }

                    i += 4;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (this.adapter != null) {
                this.loadGroups();
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        this.inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.activity_drawer_groups, null);
        final ListView list = (ListView) layout.findViewById(R.id.groups_list);

        // Groups are loaded before the adapter is built, so the first bind already has data.
        this.loadGroups();
        AppListAdapter listAdapter = new AppListAdapter(this, this);
        list.setAdapter(this.adapter = listAdapter);
        list.setOnItemClickListener(this);
        this.setContentView(layout);
        this.setTitle(R.string.drawer_groups);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DrawerGroup info = (DrawerGroup) groups.get(position);

        // The built-in all-apps entry is created with clickable false, so tapping it only shows
        // the toast.
        if (info.clickable) {
            Intent intent = new Intent(this, AppsDrawerGroupSelectAppsActivity.class);

            intent.putExtra("extra_group_id", info.id);
            intent.putExtra("extra_group_name", info.name);
            intent.putExtra("extra_group_is_keepapps", info.keepApps);

            try {
                this.startActivityForResult(intent, 1001);
            } catch (Exception e) {
                // If the first start throws, it is retried once with FLAG_ACTIVITY_NEW_TASK; a
                // second failure propagates.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivityForResult(intent, 1001);
            }

            return;
        }

        Toast.makeText(this, R.string.drawer_groups_toast, Toast.LENGTH_SHORT).show();
    }
}
