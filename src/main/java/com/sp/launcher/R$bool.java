/*
 * Lists the IDs of boolean resources covering feature switches, layout choices such as is_tablet
 * and allow_rotation, and settings defaults. A field here holds only the ID, not the true or false
 * value, so reading a flag means resolving its ID through the app's resources, where the value may
 * differ by device configuration. IDs run one apart in name order from 2131034112 to 2131034157.
 */
package com.sp.launcher;

/**
 * Testing a constant directly, as in R$bool.is_tablet != 0, is always true because every value
 * here is a nonzero ID; the flag's real value comes only from the lookup.
 */
public final class R$bool {
   public static final int abc_action_bar_embed_tabs = 2131034112;
   public static final int abc_config_actionMenuItemAllCaps = 2131034113;
   public static final int accesibility_service_enabled = 2131034114;
   public static final int allow_rotation = 2131034115;
   public static final int color_section_customize_group = 2131034116;
   public static final int color_section_tow_line = 2131034117;
   public static final int config_largeHeap = 2131034118;
   public static final int config_materialPreferenceIconSpaceReserved = 2131034119;
   public static final int config_useCustomClings = 2131034120;
   public static final int config_useDropTargetDownTransition = 2131034121;
   public static final int config_workspaceFadeAdjacentScreens = 2131034122;
   public static final int debug_memory_enabled = 2131034123;
   public static final int enable_system_alarm_service_default = 2131034124;
   public static final int enable_system_foreground_service_default = 2131034125;
   public static final int enable_system_job_service_default = 2131034126;
   public static final int ga_autoActivityTracking = 2131034127;
   public static final int ga_debug = 2131034128;
   public static final int ga_reportUncaughtExceptions = 2131034129;
   public static final int hotseat_transpose_layout_with_orientation = 2131034130;
   public static final int icon_back_dec_mask_enable = 2131034131;
   /**
    * Name order compares names character by character, so icon_back_dec_single_multi_select at
    * 2131034132 comes before icon_back_des_multi_mode at 2131034133 because 'c' sorts before 's'.
    */
   public static final int icon_back_dec_single_multi_select = 2131034132;
   public static final int icon_back_des_multi_mode = 2131034133;
   public static final int icon_mask_size_mode = 2131034134;
   public static final int icon_pack_3d_shadow_section = 2131034135;
   public static final int icon_pack_adapter = 2131034136;
   public static final int icon_pack_all_in_one_auto_gen = 2131034137;
   public static final int icon_stroke_enable_auto_fit = 2131034138;
   /**
    * is_large_tablet and is_tablet are separate IDs, 2131034139 and 2131034140, and neither is
    * derived from the other here.
    */
   public static final int is_large_tablet = 2131034139;
   public static final int is_tablet = 2131034140;
   public static final int load_custom_color = 2131034141;
   public static final int md_dark_theme = 2131034142;
   public static final int mtrl_btn_textappearance_all_caps = 2131034143;
   public static final int setting_desktop_auto_text_color = 2131034144;
   public static final int setting_drawer_auto_text_color = 2131034145;
   public static final int settingslib_config_allow_divider = 2131034146;
   public static final int settingslib_config_icon_space_reserved = 2131034147;
   public static final int show_color_option_title = 2131034148;
   public static final int show_hotseat_search = 2131034149;
   public static final int show_icon_stroke = 2131034150;
   public static final int simple_cache_enable_im_memory = 2131034151;
   public static final int theme_icon_card_style = 2131034152;
   public static final int theme_icon_color_no_actionbar = 2131034153;
   public static final int use_icon_shape = 2131034154;
   public static final int wallpaper_recommend_section_bottom_show = 2131034155;
   public static final int wallpaper_recommend_section_enable = 2131034156;
   /**
    * workmanager_test_configuration closes the range. A new name that sorts after it would take
    * 2131034158 without moving any other ID.
    */
   public static final int workmanager_test_configuration = 2131034157;
}
