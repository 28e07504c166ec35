/*
 * Maps each animation resource name to the int ID the Android platform uses to look it up, so code
 * can pass a name such as R$anim.fade_in to a resource loader instead of a raw number. The class
 * holds only constants and keeps no state, so there is no call order to respect. The IDs run
 * consecutively, one apart, in the alphabetical order of their names, from 2130771968 to
 * 2130772069.
 */
package com.sp.launcher;

/**
 * Every field is static final and set from an int literal, so Java treats each one as a
 * compile-time constant and copies its value into any class that reads it. A change here reaches
 * callers only after they are compiled again, and the constants can serve as switch case labels.
 */
public final class R$anim {
   /**
    * Each value must match the ID of the same resource in the resource table packaged with the
    * app, because lookups hand the platform the number rather than the name; a wrong number loads
    * a different animation or finds none.
    */
   public static final int abc_fade_in = 2130771968;
   public static final int abc_fade_out = 2130771969;
   public static final int abc_grow_fade_in_from_bottom = 2130771970;
   public static final int abc_popup_enter = 2130771971;
   public static final int abc_popup_exit = 2130771972;
   public static final int abc_shrink_fade_out_from_bottom = 2130771973;
   public static final int abc_slide_in_bottom = 2130771974;
   public static final int abc_slide_in_top = 2130771975;
   public static final int abc_slide_out_bottom = 2130771976;
   public static final int abc_slide_out_top = 2130771977;
   public static final int abc_tooltip_enter = 2130771978;
   public static final int abc_tooltip_exit = 2130771979;
   /**
    * Order is by name, not by use: activity_left_to_right_enter gets 2130771980, directly after
    * abc_tooltip_exit at 2130771979, because "ac" sorts after "ab".
    */
   public static final int activity_left_to_right_enter = 2130771980;
   public static final int activity_left_to_right_exit = 2130771981;
   public static final int activity_right_to_left_enter = 2130771982;
   public static final int activity_right_to_left_exit = 2130771983;
   public static final int anim_empty = 2130771984;
   public static final int app_open_animation_slide_up_in = 2130771985;
   public static final int app_open_animation_slide_up_out = 2130771986;
   public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771987;
   public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771988;
   public static final int btn_checkbox_to_checked_icon_null_animation = 2130771989;
   public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771990;
   public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771991;
   public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771992;
   public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771993;
   public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771994;
   public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771995;
   public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771996;
   public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771997;
   public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771998;
   public static final int cleaner_toast_enter = 2130771999;
   public static final int cleaner_toast_exit = 2130772000;
   public static final int design_bottom_sheet_slide_in = 2130772001;
   public static final int design_bottom_sheet_slide_out = 2130772002;
   public static final int design_fab_in = 2130772003;
   public static final int design_fab_out = 2130772004;
   public static final int design_snackbar_in = 2130772005;
   public static final int design_snackbar_out = 2130772006;
   public static final int discovery_bounce = 2130772007;
   public static final int edit_mode_scale = 2130772008;
   /**
    * A shorter name sorts before a longer one that it begins, so fade_in gets 2130772009,
    * fade_in_fast 2130772010, then fade_out 2130772011, fade_out_fast 2130772012 and
    * fade_out_normal 2130772013.
    */
   public static final int fade_in = 2130772009;
   public static final int fade_in_fast = 2130772010;
   public static final int fade_out = 2130772011;
   public static final int fade_out_fast = 2130772012;
   public static final int fade_out_normal = 2130772013;
   public static final int folder_colorpicker_appear = 2130772014;
   public static final int folder_colorpicker_dismiss = 2130772015;
   public static final int folder_colorpicker_item_appear = 2130772016;
   public static final int folder_colorpicker_item_dismiss = 2130772017;
   public static final int fragment_fast_out_extra_slow_in = 2130772018;
   public static final int guestures_dock_down = 2130772019;
   public static final int guestures_dock_up = 2130772020;
   /**
    * Entries named as interpolators share this numbering with the animations and get their IDs by
    * name order like every other entry here.
    */
   public static final int linear_indeterminate_line1_head_interpolator = 2130772021;
   public static final int linear_indeterminate_line1_tail_interpolator = 2130772022;
   public static final int linear_indeterminate_line2_head_interpolator = 2130772023;
   public static final int linear_indeterminate_line2_tail_interpolator = 2130772024;
   public static final int m3_bottom_sheet_slide_in = 2130772025;
   public static final int m3_bottom_sheet_slide_out = 2130772026;
   public static final int m3_motion_fade_enter = 2130772027;
   public static final int m3_motion_fade_exit = 2130772028;
   public static final int m3_side_sheet_enter_from_left = 2130772029;
   public static final int m3_side_sheet_enter_from_right = 2130772030;
   public static final int m3_side_sheet_exit_to_left = 2130772031;
   public static final int m3_side_sheet_exit_to_right = 2130772032;
   /**
    * major_a_b_dot_01_animation at 2130772033 comes before major_a_b_dot_animation at 2130772034
    * because the character '0' sorts before 'a'.
    */
   public static final int major_a_b_dot_01_animation = 2130772033;
   public static final int major_a_b_dot_animation = 2130772034;
   public static final int major_b_a_dot_01_animation = 2130772035;
   public static final int major_b_a_dot_animation = 2130772036;
   public static final int major_b_c_dot_01_animation = 2130772037;
   public static final int major_b_c_dot_animation = 2130772038;
   public static final int major_c_b_dot_01_animation = 2130772039;
   public static final int major_c_b_dot_animation = 2130772040;
   public static final int menu_customize_hide = 2130772041;
   public static final int menu_customize_icon_down = 2130772042;
   public static final int menu_customize_icon_up = 2130772043;
   public static final int menu_customize_show = 2130772044;
   public static final int menu_fill_bg_hide = 2130772045;
   public static final int menu_fill_bg_show = 2130772046;
   public static final int menu_fill_bg_show_slow = 2130772047;
   /**
    * Adding or removing a name earlier in the alphabet would shift the ID of every entry after it,
    * so these numbers hold only together with the matching resource table.
    */
   public static final int minor_a_b_dot_02_animation = 2130772048;
   public static final int minor_b_a_dot_02_animation = 2130772049;
   public static final int minor_b_c_dot_02_animation = 2130772050;
   public static final int minor_c_b_dot_02_animation = 2130772051;
   public static final int mtrl_bottom_sheet_slide_in = 2130772052;
   public static final int mtrl_bottom_sheet_slide_out = 2130772053;
   public static final int mtrl_card_lowers_interpolator = 2130772054;
   public static final int picks_anim = 2130772055;
   public static final int quickaction_above_enter = 2130772056;
   public static final int quickaction_above_exit = 2130772057;
   public static final int quickaction_below_enter = 2130772058;
   public static final int quickaction_below_exit = 2130772059;
   public static final int rate_down_change_big = 2130772060;
   public static final int rate_down_change_big_nodelay = 2130772061;
   public static final int rate_down_change_small = 2130772062;
   public static final int search_top_close = 2130772063;
   public static final int search_top_open = 2130772064;
   public static final int slide_up = 2130772065;
   public static final int teaching_scale_gesture_right = 2130772066;
   public static final int teaching_scale_longclick = 2130772067;
   public static final int widget_weather_tween_rotate = 2130772068;
   /**
    * widget_weather_tween_updown closes the range at 2130772069. The animator constants in the
    * next class start at a separate base, 2130837504, so none of the IDs shown for the two classes
    * overlap.
    */
   public static final int widget_weather_tween_updown = 2130772069;
}
