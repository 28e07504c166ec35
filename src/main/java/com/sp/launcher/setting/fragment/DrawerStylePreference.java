/*
 * Settings screen for the app drawer that loads its preferences from XML and enables the quick A-Z
 * bar checkbox only while the drawer style is 0. It attaches change listeners to the
 * slide-orientation and sort preferences and registers a screen-off receiver for the fragment's
 * lifetime. onDestroy unregisters that receiver and drops the preference references.
 */
package com.sp.launcher.setting.fragment;

import com.sp.launcher.R;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.CheckBoxPreference;

import com.sp.launcher.setting.data.SettingData;
import com.sp.launcher.setting.sub.IconListPreference;
import com.sp.launcher.util.SummaryFormatter;

public class DrawerStylePreference extends BasePreferenceFragment {
    /**
     * Stays -1 until onCreate reads the saved style.
     */
    int drawerStyle = -1;
    boolean receiverRegistered = false;
    CheckBoxPreference quickAZBarPreference;
    private IconListPreference sortPreference;
    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: request 301 returning -1 sets drawerStyle to 3, disables the A-Z bar and passes
        // the string "3" to the sort list.
        if (requestCode == 301 && resultCode == -1) {
            drawerStyle = 3;
            quickAZBarPreference.setEnabled(false);
            sortPreference.updateValue("" + drawerStyle);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addPreferencesFromResource(R.xml.settings_drawer_host_style);
        this.quickAZBarPreference = (CheckBoxPreference) this.findPreference("pref_drawer_enable_quick_A_Z_bar");
        IconListPreference slideOP = (IconListPreference) this.findPreference("pref_drawer_slide_orientation");
        if (slideOP != null) {
            // context comes from BasePreferenceFragment, and the summary shows the current
            // orientation in readable form.
            slideOP.setSummary(SummaryFormatter.formatOrientation(context, SettingData.getDrawerSlideOrientation(context)));
            slideOP.setOnPreferenceChangeListener(new SortOrientationListener(this));
        }

        this.sortPreference = (IconListPreference) this.findPreference("pref_apps_sort_new_second");
        if (this.sortPreference != null) {
            this.sortPreference.setOnPreferenceChangeListener(new DrawerSortChangeListener(this));
        }

        this.receiverRegistered = true;
        this.context.registerReceiver(this.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        this.drawerStyle = SettingData.getDrawerStyle(this.getActivity());
        // quickAZBarPreference is used without a null check, so the XML resource must define this
        // key.
        this.quickAZBarPreference.setEnabled(this.drawerStyle == 0);
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.screenOffReceiver != null) {
            try {
                this.getActivity().unregisterReceiver(this.screenOffReceiver);
            } catch (Exception e) {
                //unregisterReceiver报错
            }

            // Clearing the receiver makes any later pass through onDestroy skip unregistering.
            this.screenOffReceiver = null;
        }

        this.receiverRegistered = false;
        this.sortPreference = null;
        this.quickAZBarPreference = null;
    }
}
