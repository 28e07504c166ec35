/*
 * Screen for editing one drawer group. onCreate reads the group id, name and keep-apps flag from
 * intent extras, fills the name field and checkbox, attaches a list adapter and starts
 * LoadAppsTask. ItemClick toggles a tapped app's component name in selectedApps and the row's
 * checkbox, and onDestroy empties and drops the lists.
 */
package com.sp.launcher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.ClickListener;
import unnamed.ControllerHost;
import unnamed.LauncherAppState;
import unnamed.LoadAppsTask;

public class AppsDrawerGroupSelectAppsActivity extends BaseCompatActivity {
	public ListView appList;
	public EditText nameEdit;
	public CheckBox keepAppsCheckBox;
	public AppListAdapter adapter;
	public ArrayList allApps;
	public ArrayList selectedApps;
	public String groupId;
	public Drawable drawable;
	public LauncherModel launcherModel;
	public ControllerHost groupData;

	public void ItemClick(View view) {
		// Each row must carry its AppInfo as the view tag and contain a CheckBox with id mark;
		// while selectedApps is still null, taps change nothing.
		AppInfo info = (AppInfo) view.getTag();
		CheckBox box = (CheckBox) view.findViewById(R.id.mark);
		if (selectedApps != null) {
			// A name is added only when absent, so a component name is never held twice.
			if (selectedApps.contains(info.componentName)) {
				selectedApps.remove(info.componentName);
				box.setChecked(false);
			} else {
				selectedApps.add(info.componentName);
				box.setChecked(true);
			}
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawer_group_select_apps);
		String groupId = getIntent().getStringExtra("extra_group_id");
		this.groupId = groupId;
		final String groupName = getIntent().getStringExtra("extra_group_name");
		// A missing extra defaults to 1, which leaves the keep-apps checkbox checked.
		final int groupKeepApps = getIntent()
				.getIntExtra("extra_group_is_keepapps", 1);
		this.nameEdit = (EditText) this.findViewById(R.id.group_edit);
		View viewCheckbox = this.findViewById(R.id.group_iskeepapps);
		this.keepAppsCheckBox = (CheckBox) findViewById(R.id.group_checkbox);
		this.appList = (ListView) findViewById(R.id.group_applist);
		LauncherAppState sAppState = LauncherAppState.getInstance(this);
		this.launcherModel = sAppState.model;
		this.drawable = sAppState.iconCache.getDefaultIcon();
		this.setTitle(groupName);
		this.nameEdit.setText(groupName);
		this.keepAppsCheckBox.setChecked(groupKeepApps == 1);

		((LinearLayout) findViewById(R.id.button_layout)).setVisibility(View.VISIBLE);
		((Button) findViewById(R.id.done)).setOnClickListener(new ClickListener(this, 1));
		((Button) findViewById(R.id.cancel)).setOnClickListener(new ClickListener(this, 2));
		// Codes 0, 1 and 2 tell apart the keep-apps row, the done button and the cancel button,
		// which are all handled by the one ClickListener class.
		viewCheckbox.setOnClickListener(new ClickListener(this, 0));
		this.adapter = new AppListAdapter(this);
		this.appList.setAdapter(this.adapter);
		(new LoadAppsTask(this, 0)).execute();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (allApps != null) {
			allApps.clear();
		}
		allApps = null;
		drawable = null;
		groupData = null;
		if (selectedApps != null) {
			selectedApps.clear();
		}
		selectedApps = null;
	}
}
