package com.sp.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;

/**
 * A drawer settings page that keeps its activity's application context for its receivers and
 * stored settings.
 */
public class BasePreferenceFragment extends DrawerSettingsFragment {
    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
    }
}
