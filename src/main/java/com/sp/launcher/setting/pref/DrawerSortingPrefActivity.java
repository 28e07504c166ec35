package com.sp.launcher.setting.pref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.sp.analytics.Analytics;
import com.sp.launcher.setting.fragment.DrawerSortPreference;
import com.sp.launcher.setting.fragment.DrawerSettingsFragment;

/**
 * Uses the same layout and fragment tag as the other settings screens, but shows
 * DrawerSortPreference and resizes the toolbar's container.
 */
public class DrawerSortingPrefActivity extends AppCompatActivity {
    private DrawerSettingsFragment settingsFragment = null;
    private ViewGroup toolbarParent;
    private Toolbar toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawerSortingPrefActivity.class));
        Analytics.logEvent(context, "StartPrefActivity", "DrawerSortingPrefActivity");
    }

    @Override
    public void citrus() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968875);

        toolbar = (Toolbar) findViewById(2131820700);
        // The toolbar's parent gets a fixed height from a dimension resource. The layout must give
        // the toolbar a parent with layout params.
        toolbarParent = (ViewGroup) toolbar.getParent();
        ViewGroup.LayoutParams lay = toolbarParent.getLayoutParams();
        lay.height = getResources().getDimensionPixelSize(2131427758);
        toolbarParent.setLayoutParams(lay);
        // Hidden on this screen. The layout may also leave this view out.
        View v = findViewById(2131821385);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);

        settingsFragment = new DrawerSortPreference();
        // The tag must match the one DrawerSortingBackStackListener looks up.
        getFragmentManager().beginTransaction().add(2131820716, settingsFragment, "SETTINGS_FRAGMENT").commit();
        getFragmentManager().addOnBackStackChangedListener(new DrawerSortingBackStackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.d.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.d.a(this);
    }

    public final void setToolbarTitle(String subtitle) {
        // Does nothing before onCreate has set the toolbar.
        if (toolbar != null) {
            toolbar.a(subtitle);
        }
    }
}
