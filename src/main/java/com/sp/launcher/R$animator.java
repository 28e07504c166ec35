/*
 * Gives int IDs for animator resources, kept apart from the anim set: state-list animators and
 * motion specs under the design_, m3_ and mtrl_ prefixes, fragment transitions, and a group of
 * weather_svg_ animators. Values run one apart in name order from 2130837504 to 2130837557. Like
 * the anim IDs, they are compile-time constants that are copied into callers.
 */
package com.sp.launcher;

/**
 * IDs here and in R$anim are distinct numbers even where the purpose looks alike, such as
 * fragment_fade_enter here and fade_in there, so the right class must be chosen by resource type.
 */
public final class R$animator {
   public static final int design_appbar_state_list_animator = 2130837504;
   public static final int design_fab_hide_motion_spec = 2130837505;
   public static final int design_fab_show_motion_spec = 2130837506;
   /**
    * fragment_close_enter at 2130837507 follows design_fab_show_motion_spec at 2130837506 because
    * 'f' sorts after 'd', which places all fragment_ entries before the m3_ block.
    */
   public static final int fragment_close_enter = 2130837507;
   public static final int fragment_close_exit = 2130837508;
   public static final int fragment_fade_enter = 2130837509;
   public static final int fragment_fade_exit = 2130837510;
   public static final int fragment_open_enter = 2130837511;
   public static final int fragment_open_exit = 2130837512;
   public static final int m3_appbar_state_list_animator = 2130837513;
   public static final int m3_btn_elevated_btn_state_list_anim = 2130837514;
   public static final int m3_btn_state_list_anim = 2130837515;
   public static final int m3_card_elevated_state_list_anim = 2130837516;
   public static final int m3_card_state_list_anim = 2130837517;
   public static final int m3_chip_state_list_anim = 2130837518;
   public static final int m3_elevated_chip_state_list_anim = 2130837519;
   public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;
   public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837521;
   public static final int m3_extended_fab_hide_motion_spec = 2130837522;
   public static final int m3_extended_fab_show_motion_spec = 2130837523;
   public static final int m3_extended_fab_state_list_animator = 2130837524;
   /**
    * The mtrl_ entries come after all the m3_ ones because, in the character after 'm', '3' sorts
    * before 't'.
    */
   public static final int mtrl_btn_state_list_anim = 2130837525;
   public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
   public static final int mtrl_card_state_list_anim = 2130837527;
   public static final int mtrl_chip_state_list_anim = 2130837528;
   public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
   public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
   public static final int mtrl_extended_fab_hide_motion_spec = 2130837531;
   public static final int mtrl_extended_fab_show_motion_spec = 2130837532;
   public static final int mtrl_extended_fab_state_list_animator = 2130837533;
   public static final int mtrl_fab_hide_motion_spec = 2130837534;
   public static final int mtrl_fab_show_motion_spec = 2130837535;
   public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
   public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
   /**
    * The weather_svg_ group fills the top of the range with twenty entries in a row, 2130837538 to
    * 2130837557. Adding a name that sorts inside the group would move every later ID by one.
    */
   public static final int weather_svg_cloud_1_animator = 2130837538;
   public static final int weather_svg_cloud_2_animator = 2130837539;
   public static final int weather_svg_lighting_animator = 2130837540;
   public static final int weather_svg_moon_animator = 2130837541;
   public static final int weather_svg_moon_start_1_animator = 2130837542;
   public static final int weather_svg_moon_start_2_animator = 2130837543;
   public static final int weather_svg_rain_1_animator = 2130837544;
   public static final int weather_svg_rain_2_animator = 2130837545;
   public static final int weather_svg_rain_3_animator = 2130837546;
   public static final int weather_svg_snow_1_animator = 2130837547;
   public static final int weather_svg_snow_2_animator = 2130837548;
   public static final int weather_svg_snow_alpha_animator = 2130837549;
   public static final int weather_svg_snow_fall_animator = 2130837550;
   public static final int weather_svg_sun_animator = 2130837551;
   public static final int weather_svg_sun_shiny_animator = 2130837552;
   public static final int weather_svg_thunder_animator = 2130837553;
   public static final int weather_svg_wink_1_animator = 2130837554;
   public static final int weather_svg_wink_2_animator = 2130837555;
   public static final int weather_svg_wink_3_animator = 2130837556;
   public static final int weather_svg_wink_translate_animator = 2130837557;
}
