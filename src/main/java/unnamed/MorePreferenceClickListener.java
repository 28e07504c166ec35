/*
 * Handles a dialog button press on the More preferences screen in one of two ways chosen by mode.
 * Mode 0 opens a yes/no confirmation dialog whose positive button hands the pressed button index
 * on to another listener. Any other mode rewrites a long list of launcher preferences in one
 * editor, commits them, reloads the launcher's config settings and dismisses the dialog. Several
 * values are copied from companion "_default" keys or from resources, so they follow the device
 * configuration instead of fixed constants.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sp.launcher.Launcher;
import com.sp.launcher.LauncherProvider;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.MorePreFragment;

public final class MorePreferenceClickListener implements DialogInterface.OnClickListener {
    public final MorePreFragment fragment;
    /**
     * 0 asks for confirmation first; every other value performs the reset at once.
     */
    public final int mode;

    public MorePreferenceClickListener(MorePreFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches call getActivity, which returns null once the fragment is detached, so
        // this must run while the fragment is attached.
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                int defaultValue = MorePreFragment.defaultValue;
                Activity activity = fragment.getActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // The index of the button that led here is passed to the positive-button listener
                // along with 0 and the fragment; the No button has no listener, so pressing it
                // only closes the dialog.
                builder.setTitle(R.string.pref_more_restore_title)
                        .setMessage(R.string.pref_more_restore_item_context)
                        .setPositiveButton(R.string.yes, new PrefDialogClickListener(which, 0, fragment))
                        .setNegativeButton(R.string.no, null);
                // Only a MaterialShapeDrawable supports setCornerSize, so any other background
                // keeps its own corners; the radius comes from the theme card corner dimension.
                Drawable viewBackground = builder.getBackground();
                if (viewBackground instanceof MaterialShapeDrawable) {
                    float cardCornerSize = fragment.getResources().getDimension(
                            R.dimen.theme_card_round_corner
                    );
                    ((MaterialShapeDrawable) viewBackground).setCornerSize(cardCornerSize);
                }
                builder.show();
                return;
            }
            default: {
                int defaultValue = MorePreFragment.defaultValue;
                Context activity = fragment.getActivity();
                // Every change below goes into this single editor and none is stored until commit,
                // so an exception partway through leaves the saved preferences as they were.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // Grid rows and columns are copied from their stored "_default" keys, falling back
                // to the config_desktop_grid_row and config_desktop_grid_column resources when
                // those keys were never written.
                editor.putInt(
                        "pref_desktop_grid_row_size",
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getInt(
                                        "pref_desktop_grid_row_size_default",
                                        activity.getResources().getInteger(R.integer.config_desktop_grid_row)
                                )
                );

                editor.putInt(
                        "pref_desktop_grid_cloumn_size",
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getInt(
                                        "pref_desktop_grid_cloumn_size_default",
                                        activity.getResources().getInteger(R.integer.config_desktop_grid_column)
                                )
                );

                editor.putBoolean("pref_persistent_search_bar", false);

                editor.putString(
                        "pref_search_page_style", "native_search_page"
                );

                editor.putInt("pref_search_bar_color", -1);

                editor.putInt("pref_search_bar_logo", 0);

                // Removed keys are not given a value here, so code that reads them later gets
                // whatever default value it passes to the lookup.
                editor.remove("pref_drawer_grid_row_size");

                editor.remove("pref_drawer_grid_cloumn_size");

                editor.remove("pref_drawer_landscape_grid_row_size");

                editor.remove("pref_drawer_landscape_grid_cloumn_size");

                // defaultSpan is read by position: index 0 becomes the folder row size and index 1
                // the column size.
                int[] margins = LauncherUtils.defaultSpan;

                editor.putInt("pref_max_folder_grid_row_size", margins[0]);

                editor.putInt("pref_max_folder_grid_column_size", margins[1]);

                editor.putInt("pref_iconbg_transparent", 48);

                editor.putInt("pref_drawer_iconbg_color", Color.BLACK);

                editor.putFloat("pref_dock_icon_size", 1f);

                // The dock icon count is kept as a string made from the config_dock_num integer,
                // so a resource value of 5 is stored as "5".
                editor.putString(
                        "pref_dock_icons",
                        "" + activity.getResources().getInteger(R.integer.config_dock_num)
                );

                editor.putString("pref_dock_icons_flat", "7");
                editor.putString("pref_app_drawer_icon_position", "1");
                editor.putBoolean("pref_enable_wallpaper_scrolling", true);
                // This reads the "_default" key before it is overwritten with true further down,
                // so the value copied here is the one stored before this reset, or false if it was
                // never set.
                editor.putBoolean(
                        "pref_enable_allow_swipe_left",
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getBoolean("pref_enable_allow_swipe_left_default", false)
                );
                // Text sizes and icon scales are float factors, and each one is set to 1f here.
                editor.putFloat("pref_desktop_text_size", 1f);
                editor.putFloat("pref_drawer_text_size", 1f);
                editor.putFloat("pref_folder_text_size", 1f);
                editor.putFloat("pref_theme_all_text_size", 1f);
                editor.putFloat("pref_icon_scale", 1f);
                editor.putString("pref_display_dark_mode", "0");
                editor.putFloat("pref_desktop_icon_scale", 1f);
                editor.putFloat("pref_drawer_icon_scale", 1f);
                editor.putFloat("pref_folder_icon_scale", 1f);
                editor.putBoolean("pref_show_search_bar", false);
                editor.putBoolean("pref_destop_enable_infinite_scrolling", false);
                editor.putBoolean("pref_drawer_enable_infinite_scrolling", true);
                editor.putBoolean(
                        "pref_more_missed_call_count",
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getBoolean("pref_more_missed_call_count_default", false)
                );

                editor.putBoolean(
                        "pref_more_unread_sms_count",
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getBoolean("pref_more_unread_sms_count_default", false)
                );

                editor.putBoolean("pref_more_unread_gmail_count", false);

                // The missed-call and SMS badge targets are looked up from LauncherUtils for this
                // device, not written as fixed strings.
                editor.putString(
                        "pref_more_missed_call_count_string",
                        LauncherUtils.getDefaultMissedCallApp(activity)
                );

                editor.putString(
                        "pref_more_unread_sms_count_string",
                        LauncherUtils.getDefaultSmsCountApp(activity)
                );

                // A fixed package and activity pair, each ended by a semicolon, names the Gmail
                // badge target.
                editor.putString(
                        "pref_more_unread_gmail_count_string",
                        "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;"
                );

                editor.putBoolean("pref_key_persistent", true);
                editor.putString("pref_dock_pages", "2");
                editor.putBoolean("pref_drawer_reset_position", false);
                editor.putString("pref_desktop_horizontal_margin", "1");
                editor.putString("pref_desktop_vertical_margin", "1");
                editor.putBoolean("pref_desktop_lock_desktop", false);
                editor.putBoolean("pref_desktop_hide_notification_bar", false);
                // Gesture actions are saved as string codes; "0" is written for each of the
                // remaining gestures below.
                editor.putString("pref_guesture_swipe_down", "1");

                // Swipe-up depends on the desktop edit mode style: styles 2, 3 and 4 get "13", and
                // any other style gets "8", so style 3 stores "13" and style 1 stores "8".
                int mode = LauncherUtils.getDesktopEditModeStyle(activity);
                String value = mode != 2 && mode != 4 && mode != 3 ? "8" : "13";
                editor.putString("pref_guesture_swipe_up", value);

                editor.putString("pref_guesture_pinch_in", "0");
                editor.putString("pref_guesture_pinch_out", "0");
                editor.putString("pref_guesture_desktop_double_tap", "0");
                editor.putString("pref_guesture_two_fingers_down", "0");
                editor.putString("pref_guesture_two_fingers_up", "0");
                editor.putString("pref_guesture_two_fingers_rotate_ccw", "0");
                editor.putString("pref_guesture_two_fingers_rotate_cw", "0");
                editor.putString("pref_guesture_long_press_menu_button", "0");
                editor.putBoolean("pref_desktop_hide_desktop_indicator", false);
                editor.putBoolean("pref_dock_enable_dock", true);
                BitmapDrawable launcherDrawable = Launcher.defaultDrawable;
                // value is reused to give the desktop and drawer transition effects the same
                // "Standard" setting.
                value = "Standard";
                editor.putString("pref_desktop_transition_effect", value);
                editor.putBoolean("pref_desktop_hide_shadow", true);
                editor.putString("pref_drawer_transition_effect", value);
                editor.putString("pref_drawer_transition_animation", "Zoom");
                editor.putString("pref_folder_transition_animation", "Zoom");
                editor.putBoolean("pref_dock_allow_widgets_in_dock", false);
                // Passing null to putString makes the editor remove this key rather than store a
                // value.
                editor.putString("pref_dock_app_up_and_down", null);
                editor.putBoolean("pref_dock_app_up_and_down_enable", false);
                editor.putBoolean("pref_desktop_transparent_status_bar_clone", false);
                editor.putBoolean("pref_desktop_show_notification", false);
                editor.putInt("pref_desktop_icon_label_color", Color.WHITE);
                editor.putInt("pref_drawer_icon_label_color", Color.WHITE);
                editor.putInt("pref_folder_background_color", Color.WHITE);
                editor.putInt("pref_folder_icon_label_color", Color.BLACK);
                editor.putBoolean("pref_desktop_hide_icon_label", false);
                editor.putString("pref_key_folder_preview_background", "1");
                editor.putString("pref_theme_scroll_speed", "100");
                editor.putString("pref_theme_screen_orientation", "0");
                editor.putString("pref_key_folder_preview_style", "grid2");
                editor.remove("pref_drawer_slide_orientation");
                editor.putString("pref_desktop_style_to_select_wallpaper", "0");
                editor.remove("pref_apps_sort_new_second");
                editor.putString("pref_desktop_minimum_desktop_number", "2");
                editor.putString("pref_theme_animation_speed", "100");
                editor.putBoolean("pref_desktop_enable_side_bar", true);
                editor.putBoolean("pref_drawer_display_label_as_two_lines", false);
                // This key is set only after its old value was copied into
                // pref_enable_allow_swipe_left above, so it is the next reset that will restore
                // swipe-left as enabled.
                editor.putBoolean("pref_enable_allow_swipe_left_default", true);
                // This key and the six after it are removed, so each reader falls back to its own
                // lookup default.
                editor.remove("Horizontal");
                editor.remove("pref_theme_ui_size_mode");
                editor.remove("pref_theme_all_icon_font");
                editor.remove("pref_drawer_enable_quick_A_Z_bar");
                editor.remove("pref_side_bar_background_color");
                editor.remove("pref_side_bar_inlauncher_background_color");
                editor.remove("pref_dock_height");
                // parseInt throws NumberFormatException if the stored default is not an integer
                // string, which ends onClick before commit and discards every change; when the key
                // is absent "-1" is parsed and written back as "-1".
                int dockWidthMargin = Integer.parseInt(
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .getString("pref_dock_width_margin_default", "-1")
                );

                editor.putString("pref_dock_width_margin", "" + dockWidthMargin);
                editor.putBoolean("pref_desktop_unlock_desktop", false);
                // An empty string clears the sidebar favorite package value but keeps the key
                // present.
                editor.putString("pref_side_bar_favorite_app_pkg", "");
                editor.putBoolean("pref_side_bar_popular_app_light_state", false);
                editor.remove("pref_desktop_widget_padding");
                editor.putBoolean("pref_more_unread_k9mail_count", false);
                editor.putBoolean("pref_more_unread_samsung_email_count", false);
                String fontDefault = "DEFAULT;NORMAL;system;null;null;";
                editor.putString("pref_theme_select_font", fontDefault);
                editor.putBoolean("pref_dock_enable_vibration", false);
                editor.putBoolean("pref_dock_enable_editing", true);
                editor.putInt("pref_desktop_kk_color_wallpaper", 16777215);
                editor.putBoolean("pref_guesture_drawer_enable_swipe_down_to_search", true);
                editor.putBoolean("pref_drawer_hide_menu", false);
                final String openAnimation = "system";
                editor.putString("pref_theme_app_open_animation", openAnimation);
                editor.putBoolean("pref_more_enable_accessibility", false);
                editor.putBoolean("pref_guesture_enable_reachability_gesture", false);
                editor.putBoolean("pref_theme_enable_font_shadows", false);
                editor.putBoolean("pref_drawer_show_pages_as_cards", false);
                editor.putInt("pref_drawer_card_color", Color.WHITE);
                editor.remove("pref_sidebar_style");
                editor.putBoolean("pref_desktop_new_adding_widget_ui", false);
                editor.putBoolean("pref_drawer_enable_app_recent_history", true);
                editor.putBoolean("pref_dock_navigation_bar_enable", false);
                editor.putInt("pref_dock_background_shape", 2);

                // The dock color is read from the hotseat_bg color resource through the activity,
                // so it follows that context's theme.
                int dockColor = ContextCompat.getColor(activity, R.color.hotseat_bg);

                editor.putInt("pref_dock_background_color", dockColor);
                editor.putInt("pref_dock_background_alpha", 80);
                editor.putBoolean("pref_dock_background_enable", false);
                editor.putBoolean("pref_auto_add_new_install", false);
                if (TextUtils.equals("launcher.super.p.launcher", "com.welrovan.o.plus")) {
                    editor.putInt("pref_search_bar_background", 1);
                } else {
                    editor.putInt("pref_search_bar_background", 1);
                }

                // commit returns only after the values are saved, so the config reload below sees
                // the restored preferences.
                editor.commit();
                // Any exception from reloading config is dropped; the preferences are already
                // saved and the dialog is still dismissed.
                try {
                    LauncherProvider.loadConfigSettings(activity, true);
                } catch (Exception e) {
                }

                dialog.dismiss();
            }
        }
    }
}
