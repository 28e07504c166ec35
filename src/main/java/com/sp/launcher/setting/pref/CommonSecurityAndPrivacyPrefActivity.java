/*
 * Hosts CommonSecurityAndPrivacyPreFragment under a toolbar in an edge-to-edge layout and closes
 * when the home button is pressed. It also receives app lists returned by child activities and
 * saves them through PrefsHelper under one of two keys chosen by request code.
 */
package com.sp.launcher.setting.pref;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;

import unnamed.FeatureFlags2;
import unnamed.PrefsHelper;
import unnamed.SettingsTitleListener;

public class CommonSecurityAndPrivacyPrefActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public Toolbar toolbar;
    public CommonSecurityAndPrivacyPreFragment fragment = null;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 68 stores the "intent_key_apps" extra whatever the result code, as long as data
        // is present; write failures are caught and printed.
        if (requestCode == 68) {
            if (data != null) {
                String stringExtra = data.getStringExtra("intent_key_apps");

                try {
                    PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                            "pref_common_select_application", stringExtra
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 71 && resultCode == -1) {
            String stringExtra2 = data.getStringExtra("intent_key_apps");

            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                    "pref_common_set_hidden_apps_for_guest_mode", stringExtra2
            );
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate, and system bar setup follows once the
        // content view exists.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.appearence_settings_activity);

        FeatureFlags2.setupSystemBars(getWindow().getDecorView(), true);


        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.fragment = new CommonSecurityAndPrivacyPreFragment(0);
        // The tag "SETTINGS_FRAGMENT" lets the fragment be found again through the platform
        // fragment manager.
        getFragmentManager().beginTransaction().add(R.id.fragment_container, this.fragment, "SETTINGS_FRAGMENT").commit();
        getFragmentManager().addOnBackStackChangedListener(new SettingsTitleListener(this, DEFAULT_CODE));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item finishes the activity; all other items go to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
