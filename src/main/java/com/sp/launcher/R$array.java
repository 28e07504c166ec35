/*
 * Names the array resources the launcher reads as whole lists: month and week names, wallpapers,
 * preloaded fonts, and many preference lists that come in groups sharing a prefix, with suffixes
 * such as _entries, _values, _icons and _primes. Each constant is only the ID of an array, not its
 * contents, so reading the items still needs a lookup through the app's resources. IDs run one
 * apart in name order from 2130903040 to 2130903119.
 */
package com.sp.launcher;

/**
 * As in the other resource ID classes, these static final int fields are constants inlined where
 * they are used, so a caller compiled against old values keeps those values until it is compiled
 * again.
 */
public final class R$array {
   public static final int color_bundles = 2130903040;
   /**
    * The three com_google_android_gms_fonts_certs entries are separate IDs, numbered 2130903041 to
    * 2130903043: the plain name, then the one ending in _dev, then the one ending in _prod. Code
    * that reads one does not get the others.
    */
   public static final int com_google_android_gms_fonts_certs = 2130903041;
   public static final int com_google_android_gms_fonts_certs_dev = 2130903042;
   public static final int com_google_android_gms_fonts_certs_prod = 2130903043;
   public static final int config_virtualKeyVibePattern = 2130903044;
   public static final int dock_pages_entries = 2130903045;
   public static final int drawer_menu_items = 2130903046;
   public static final int edit_icons = 2130903047;
   public static final int first_weeks = 2130903048;
   public static final int icon_shape_preview_packages = 2130903049;
   /**
    * Entry and value lists are distinct arrays with adjacent IDs, for example
    * kidzone_config_internet_connection_entries at 2130903050 and _values at 2130903051. Nothing
    * in this class ties them together except the shared name prefix.
    */
   public static final int kidzone_config_internet_connection_entries = 2130903050;
   public static final int kidzone_config_internet_connection_values = 2130903051;
   public static final int kidzone_config_time_duration_entries = 2130903052;
   public static final int kidzone_config_time_duration_values = 2130903053;
   public static final int months = 2130903054;
   /**
    * Within one prefix the suffixes sort as _entries, _primes, _values, so
    * pref_apps_sort_new_entries gets 2130903055, _primes 2130903056 and _values 2130903057.
    */
   public static final int pref_apps_sort_new_entries = 2130903055;
   public static final int pref_apps_sort_new_primes = 2130903056;
   public static final int pref_apps_sort_new_values = 2130903057;
   public static final int pref_default_desktop_grid_size = 2130903058;
   public static final int pref_desktop_editmode_style_primes = 2130903059;
   public static final int pref_desktop_editmode_style_values = 2130903060;
   public static final int pref_desktop_grid_column = 2130903061;
   public static final int pref_desktop_grid_row = 2130903062;
   public static final int pref_desktop_margin_entries = 2130903063;
   public static final int pref_desktop_margin_values = 2130903064;
   /**
    * When a group has four members, the _icons array falls between _entries and _primes, as here:
    * 2130903065 for entries, 2130903066 for icons, 2130903067 for primes and 2130903068 for
    * values.
    */
   public static final int pref_desktop_transition_effect_entries = 2130903065;
   public static final int pref_desktop_transition_effect_icons = 2130903066;
   public static final int pref_desktop_transition_effect_primes = 2130903067;
   public static final int pref_desktop_transition_effect_values = 2130903068;
   public static final int pref_desktop_widget_padding_entries = 2130903069;
   public static final int pref_desktop_widget_padding_values = 2130903070;
   public static final int pref_display_dark_mode_entries = 2130903071;
   public static final int pref_display_dark_mode_values = 2130903072;
   public static final int pref_dock_height_entries = 2130903073;
   public static final int pref_dock_height_values = 2130903074;
   public static final int pref_dock_width_margin_entries = 2130903075;
   public static final int pref_dock_width_margin_values = 2130903076;
   public static final int pref_drawer_slide_orientation_entries = 2130903077;
   public static final int pref_drawer_slide_orientation_icons = 2130903078;
   public static final int pref_drawer_slide_orientation_values = 2130903079;
   public static final int pref_drawer_slide_summary = 2130903080;
   public static final int pref_drawer_transition_animation_entries = 2130903081;
   public static final int pref_drawer_transition_animation_icons = 2130903082;
   public static final int pref_drawer_transition_animation_values = 2130903083;
   public static final int pref_drawer_transition_effect_entries = 2130903084;
   public static final int pref_drawer_transition_effect_icons = 2130903085;
   public static final int pref_drawer_transition_effect_primes = 2130903086;
   public static final int pref_drawer_transition_effect_values = 2130903087;
   /**
    * Here the distinguishing word comes second, so the entries, icons and values arrays for folder
    * preview background are spread apart, at 2130903088, 2130903095 and 2130903113, instead of
    * sitting together.
    */
   public static final int pref_entries_folder_preview_background = 2130903088;
   public static final int pref_entries_folder_preview_style = 2130903089;
   public static final int pref_folder_pre_style_entries = 2130903090;
   public static final int pref_folder_pre_style_values = 2130903091;
   public static final int pref_folder_transition_animation_entries = 2130903092;
   public static final int pref_folder_transition_animation_values = 2130903093;
   /**
    * pref_guesture_action_entries stands alone, with no matching _values constant in this class.
    */
   public static final int pref_guesture_action_entries = 2130903094;
   public static final int pref_icons_folder_preview_background = 2130903095;
   public static final int pref_icons_folder_preview_style = 2130903096;
   public static final int pref_mic_logo = 2130903097;
   public static final int pref_search_logo = 2130903098;
   public static final int pref_search_page_entries = 2130903099;
   public static final int pref_search_page_values = 2130903100;
   public static final int pref_searchbar_style_entries = 2130903101;
   public static final int pref_searchbar_style_values = 2130903102;
   public static final int pref_theme_app_open_animation_entries = 2130903103;
   public static final int pref_theme_app_open_animation_values = 2130903104;
   public static final int pref_theme_screen_orientation_entries = 2130903105;
   public static final int pref_theme_screen_orientation_icons = 2130903106;
   public static final int pref_theme_screen_orientation_values = 2130903107;
   public static final int pref_theme_scroll_speed_entries = 2130903108;
   public static final int pref_theme_scroll_speed_values = 2130903109;
   public static final int pref_theme_ui_size_mode_entries = 2130903110;
   public static final int pref_theme_ui_size_mode_icons = 2130903111;
   public static final int pref_theme_ui_size_mode_values = 2130903112;
   public static final int pref_values_folder_preview_background = 2130903113;
   public static final int pref_values_folder_preview_style = 2130903114;
   public static final int preloaded_fonts = 2130903115;
   public static final int select_corner_array = 2130903116;
   public static final int short_months = 2130903117;
   public static final int wallpapers = 2130903118;
   /**
    * weeks ends the range at 2130903119, while short_months at 2130903117 and first_weeks at
    * 2130903048 are separate arrays, so asking for one never yields another.
    */
   public static final int weeks = 2130903119;
}
