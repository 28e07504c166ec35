package com.sp.launcher.setting.fragment;

import com.sp.launcher.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.CheckBoxPreference;

import com.sp.launcher.setting.data.SettingsHelper;
import com.sp.launcher.setting.sub.IconListPreference;
import com.sp.launcher.util.SummaryFormatter;

public class DrawerSortPreference extends BasePreferenceFragment {
	private IconListPreference sortPreference;

	CheckBoxPreference quickAzBarPreference;

	boolean sortReady = false;
	int sortMode = -1;

	private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A positive result for request 301 forces sort mode 3, which disables the quick A-Z bar;
		// the list preference takes the mode as a string.
		if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
			sortMode = 3;
			quickAzBarPreference.setEnabled(false);
			sortPreference.setSelectedValue("" + sortMode);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_drawer_host_style);

		quickAzBarPreference = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");

		IconListPreference slideDirPreference = (IconListPreference) findPreference("pref_drawer_slide_orientation");
		if (slideDirPreference != null) {
			// The summary shows the stored orientation at creation time; later changes go through
			// SortOrientationListener.
			int orient = SettingsHelper.getDrawerSlideOrientation(context);
			slideDirPreference.setSummary(SummaryFormatter.formatOrientation(context, orient));

			slideDirPreference.setOnPreferenceChangeListener(new SortOrientationListener(this));
		}

		sortPreference = (IconListPreference) findPreference("pref_apps_sort_new_second");

		if (sortPreference != null) {
			sortPreference.setOnPreferenceChangeListener(new SortSecondListener(this));
		}

		sortReady = true;

		// This is unregistered in onDestroy, which then nulls the field so a second pass skips it.
		context.registerReceiver(screenOffReceiver, new IntentFilter(
				Intent.ACTION_SCREEN_OFF));

		sortMode = SettingsHelper.getDrawerSortMode(getActivity());
		// The quick A-Z bar is only usable in sort mode 0. The layout must define
		// pref_drawer_enable_quick_A_Z_bar, since this line does no null check.
		quickAzBarPreference.setEnabled(sortMode == 0);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (screenOffReceiver != null) {
			try {
				getActivity().unregisterReceiver(screenOffReceiver);
			} catch (Exception e) {
			}
			screenOffReceiver = null;
		}

		sortReady = false;

		sortPreference = null;
		quickAzBarPreference = null;
	}

}
