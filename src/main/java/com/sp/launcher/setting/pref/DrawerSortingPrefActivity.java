/*
 * Hosts the drawer sorting settings screen. onCreate sets up a toolbar, adds a
 * DrawerSortPreference fragment under the tag SETTINGS_FRAGMENT and registers a back-stack
 * listener that retitles the toolbar from that fragment. start launches the activity and logs an
 * analytics event, while onResume and onPause report the session to MobclickAgent.
 */
package com.sp.launcher.setting.pref;

import com.sp.launcher.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import unnamed.PrefsHelper;
import com.sp.launcher.setting.fragment.DrawerSortPreference;
import com.sp.launcher.setting.fragment.DrawerSettingsFragment;

public class DrawerSortingPrefActivity extends AppCompatActivity {
    private DrawerSettingsFragment settingsFragment = null;
    private ViewGroup toolbarParent;
    private Toolbar toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrawerSortingPrefActivity.class));
        PrefsHelper.logEvent(context, "StartPrefActivity", "DrawerSortingPrefActivity");
    }

    public void citrus() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.drawer_sorting_pref_activity);

        toolbar = (Toolbar) findViewById(R.id.drawer_sorting_toolbar);
        // The toolbar's parent container, not the toolbar itself, is resized to the
        // drawer_sorting_toolbar_height dimension; its layout params are read, changed and set
        // back so that the new height takes effect.
        toolbarParent = (ViewGroup) toolbar.getParent();
        ViewGroup.LayoutParams lay = toolbarParent.getLayoutParams();
        lay.height = getResources().getDimensionPixelSize(R.dimen.drawer_sorting_toolbar_height);
        toolbarParent.setLayoutParams(lay);
        // The shadow view may be absent from the layout, so it is hidden only when it is found.
        View v = findViewById(R.id.drawer_sorting_toolbar_shadow);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        setSupportActionBar(toolbar);

        settingsFragment = new DrawerSortPreference();
        // This tag must match the one DrawerSortingBackStackListener looks up, or that listener
        // finds no fragment.
        getFragmentManager().beginTransaction().add(R.id.drawer_sorting_container, settingsFragment, "SETTINGS_FRAGMENT").commit();
        getFragmentManager().addOnBackStackChangedListener(new DrawerSortingBackStackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public final void setToolbarTitle(String subtitle) {
        // Calls made before onCreate has set the toolbar are ignored.
        if (toolbar != null) {
            toolbar.setTitle(subtitle);
        }
    }
}
