/*
 * A screen that lists launcher actions a user can choose as a shortcut. onCreate enables
 * edge-to-edge drawing, applies window insets to the root view and runs the licence check. It then
 * fills shortcuts with eleven LauncherActionShortcut entries, each made from an icon, a key string
 * and a label resource. Last, it gives the ListView a MixedTypeListAdapter and an
 * ItemClickDispatcher, both built with this activity, so they work from the activity rather than
 * from a list handed to them.
 */
package com.sp.launcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.sp.launcher.setting.pref.SettingsActivity;

import java.util.ArrayList;

import unnamed.ItemClickDispatcher;
import unnamed.FeatureFlags2;
import unnamed.LauncherUtils2;
import unnamed.MixedTypeListAdapter;
import unnamed.LauncherActionShortcut;

public class ShortcutActivity extends AppCompatActivity {
    public ListView shortcutList;
    /**
     * Raw list of LauncherActionShortcut entries, filled once in onCreate.
     */
    public ArrayList shortcuts;

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate so the window draws edge to edge from the start; the insets
        // are applied to the root view below.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_shortcut);
        View viewById = findViewById(R.id.root_view);
        FeatureFlags2.applyWindowInsets(viewById, true);
        this.shortcutList = (ListView) findViewById(R.id.shortcut_list);
        // Runs after the views are looked up but before the list is filled or bound.
        LauncherUtils2.finishIfUnlicensed(this);
        this.shortcuts = new ArrayList();
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.all_apps_button_icon, "kk_launcher_custompageview", R.string.shortcut_appdrawer));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_system_setting, "kk_launcher_system_settings", R.string.shortcut_system_settings));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_edit_mode, "kk_launcher_edit_mode", R.string.shortcut_edit_mode));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_toggle_notification_bar, "kk_launcher_toggle_notificationbar", R.string.shortcut_toggle_notificationbar));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_expand_notification_bar, "kk_launcher_expand_otificationbar", R.string.shortcut_expand_notificationbar));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_recent_apps, "kk_launcher_recent_apps", R.string.shortcut_recent_apps));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_default_screen, "kk_launcher_default_page", R.string.shortcut_default_page));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_search, "kk_launcher_search", R.string.shortcut_search));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_voice, "kk_launcher_voice", R.string.shortcut_voice));
        this.shortcuts.add(new LauncherActionShortcut(this, R.drawable.action_gesture, "kk_gestures", R.string.setting_guesture_and_buttons));
        // The only entry also given an activity class, SettingsActivity, in place of a plain
        // action key alone.
        this.shortcuts.add(new LauncherActionShortcut(this, SettingsActivity.class, R.drawable.action_launcher_setting, "kk_setting", R.string.shortcut_settings));
        MixedTypeListAdapter adapter = new MixedTypeListAdapter(this, 5);
        this.shortcutList.setAdapter(adapter);
        // Item clicks go to an ItemClickDispatcher built with this activity and 1.
        this.shortcutList.setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }

}
