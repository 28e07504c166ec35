package com.sp.launcher.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

import com.sp.launcher.R;
import com.sp.launcher.setting.SearchStyleActivity;

import unnamed.PreferenceChangeDispatcher;
import unnamed.ProfileListFragment;

/**
 * Search page: the dock search bar switch (a toast tells what the change does) and the search bar
 * style screen.
 */
public class SearchPreFragment extends ProfileListFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_search);

        Preference hotseatSearch = findPreference("pref_hotseat_search");
        if (hotseatSearch != null) {
            hotseatSearch.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 8));
        }

        Preference searchBarStyle = findPreference("pref_search_bar_style");
        if (searchBarStyle != null) {
            searchBarStyle.setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(getActivity(), SearchStyleActivity.class));
                return true;
            });
        }
    }
}
