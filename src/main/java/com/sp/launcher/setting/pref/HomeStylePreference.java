/*
 * A preference whose view offers two choices, app drawer or desktop-only home screen, each as a
 * row with a radio button. When the view is created, the boolean "pref_disable_allapps" from
 * PrefsHelper decides which button starts checked and sets desktopMode. A single
 * HomeStyleClickListener, given both rows and both buttons, handles clicks on all four views.
 */
package com.sp.launcher.setting.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sp.launcher.R;

import unnamed.HomeStyleClickListener;
import unnamed.PrefsHelper;

public class HomeStylePreference extends Preference {
    /**
     * Mirrors the stored flag as read when the view was last created.
     */
    public boolean desktopMode = false;

    public HomeStylePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStylePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
    }

    @Override
    public final View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // The layout must contain all four ids, since each view is used below without a null
        // check.
        ViewGroup desktopGroup = (ViewGroup) view.findViewById(R.id.home_screen_desktop);
        ViewGroup drawerGroup = (ViewGroup) view.findViewById(R.id.home_screen_drawer);
        RadioButton drawerButton = (RadioButton) view.findViewById(R.id.home_screen_drawer_button);
        RadioButton desktopButton = (RadioButton) view.findViewById(R.id.home_screen_desktop_button);

        Context context = getContext();
        // A stored true selects desktop mode; a missing key counts as false, so drawer mode is the
        // default.
        if (PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "pref_disable_allapps", false)) {
            this.desktopMode = true;
            desktopButton.setChecked(true);
            drawerButton.setChecked(false);
        } else {
            this.desktopMode = false;
            desktopButton.setChecked(false);
            drawerButton.setChecked(true);
        }


        // One listener instance serves all four views and receives both rows and both buttons.
        HomeStyleClickListener listener = new HomeStyleClickListener(this, drawerGroup, drawerButton, desktopButton, desktopGroup);

        desktopGroup.setOnClickListener(listener);
        desktopButton.setOnClickListener(listener);
        drawerGroup.setOnClickListener(listener);
        drawerButton.setOnClickListener(listener);
        return view;
    }
}
