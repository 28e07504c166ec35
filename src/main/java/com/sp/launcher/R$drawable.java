/*
 * Maps drawable resource names to the integer IDs that Android resource APIs accept, as public int
 * constants on one final class with no methods or state. A caller passes a constant such as
 * ic_launcher to Resources.getDrawable, ImageView.setImageResource or a similar API, which looks
 * the ID up in the app's compiled resource table. Every value here starts with 0x7f08, so the
 * fields share one package byte (0x7f) and one type byte (0x08) and differ only in the low 16-bit
 * entry index. Field names run in character-code order, and the entry index follows that order,
 * rising by one from line to line within each run.
 */
package com.sp.launcher;

/**
 * Each member is a compile-time constant, so javac copies the literal into every class that reads
 * it instead of reading this class at run time. Changing a value here has no effect on callers
 * until they are recompiled, and callers built against different values will look up different
 * resources. Because the fields are constant expressions, they can also be used as case labels in
 * a switch statement. A value missing from the packaged resource table makes Android lookups throw
 * Resources.NotFoundException, so these numbers must match the resource table built with the app.
 */
public final class R$drawable {
	  /**
	   * Worked split of the layout shared by every field: 0x7f080330 is package 0x7f, type 0x08
	   * and entry 0x0330, which is 816 in decimal. The next line is entry 0x0331, or 817, and so
	   * on down each run. Callers should treat the whole int as opaque and compare or pass it
	   * unchanged. Taking it apart for arithmetic ties them to this exact ordering of names.
	   */
	  public static final int ic_close_drawer_guide=0x7f080330;
	  public static final int ic_close_gm2_24px=0x7f080331;
	  public static final int ic_color_none_empty=0x7f080332;
	  public static final int ic_color_option_auto_fit=0x7f080333;
	  public static final int ic_color_option_custom=0x7f080334;
	  public static final int ic_color_option_random=0x7f080335;
	  public static final int ic_color_select=0x7f080336;
	  public static final int ic_colorful=0x7f080337;
	  public static final int ic_colorize_24px=0x7f080338;
	  public static final int ic_corp=0x7f080339;
	  public static final int ic_deepshortcut_placeholder=0x7f08033a;
	  public static final int ic_delete_24px=0x7f08033b;
	  public static final int ic_done_gm2_24px=0x7f08033c;
	  public static final int ic_download_badge=0x7f08033d;
	  public static final int ic_drag_handle=0x7f08033e;
	  public static final int ic_effect_black_24dp=0x7f08033f;
	  public static final int ic_expand_less=0x7f080340;
	  public static final int ic_expand_more=0x7f080341;
	  public static final int ic_explore_24px=0x7f080342;
	  public static final int ic_eye_invisible=0x7f080343;
	  public static final int ic_eye_select_img=0x7f080344;
	  public static final int ic_eye_visible=0x7f080345;
	  public static final int ic_file_download_gm2_24px=0x7f080346;
	  public static final int ic_fill_light=0x7f080347;
	  public static final int ic_finger_unlock=0x7f080348;
	  public static final int ic_fingerprint=0x7f080349;
	  public static final int ic_folder_preview_clipped=0x7f08034a;
	  /**
	   * The spaces around the equals sign from here on are only formatting; javac reads
	   * ic_folder_preview_fan = 0x7f08034b the same as the compact form above. The entry index
	   * keeps rising by one: 0x34a on the line before, 0x34b here, then 0x34c for
	   * ic_folder_preview_grid2. Mixed spacing has no effect on the IDs or on how callers use
	   * them.
	   */
	  public static final int ic_folder_preview_fan = 0x7f08034b;
	  public static final int ic_folder_preview_grid2 = 0x7f08034c;
	  public static final int ic_folder_preview_grid2x3 = 0x7f08034d;
	  public static final int ic_folder_preview_grid3 = 0x7f08034e;
	  public static final int ic_folder_preview_line = 0x7f08034f;
	  public static final int ic_folder_preview_stack = 0x7f080350;
	  /**
	   * ic_font comes after ic_folder_preview_stack because the names are compared character by
	   * character and "fon" sorts after "fol" ('n' is after 'l'). Its entry 0x351 is the next
	   * index after 0x350. When reading this list, expect that order rather than grouping by
	   * meaning. It is the same rule that places the folder previews together.
	   */
	  public static final int ic_font=0x7f080351;
	  public static final int ic_geom_wallpaper=0x7f080352;
	  public static final int ic_geom_wallpaper_tips=0x7f080353;
	  public static final int ic_glossy=0x7f080354;
	  public static final int ic_gm_close_24=0x7f080355;
	  public static final int ic_grid_24px=0x7f080356;
	  public static final int ic_iconpack_preload=0x7f080357;
	  public static final int ic_images=0x7f080358;
	  public static final int ic_info_gm2_24px=0x7f080359;
	  public static final int ic_info_no_shadow=0x7f08035a;
	  public static final int ic_instant_app_badge=0x7f08035b;
	  public static final int ic_keyboard_black_24dp=0x7f08035c;
	  /**
	   * Five fields share the ic_launcher prefix, and each has its own ID: ic_launcher (0x35d),
	   * ic_launcher_background (0x35e), ic_launcher_foreground (0x363) and others. The shorter
	   * name comes first because a name that is a prefix of another sorts before it. The IDs
	   * between 0x35f and 0x362 belong to the holo-suffixed fields listed between them.
	   */
	  public static final int ic_launcher=0x7f08035d;
	  public static final int ic_launcher_background=0x7f08035e;
	  public static final int ic_launcher_clear_active_holo=0x7f08035f;
	  public static final int ic_launcher_clear_normal_holo=0x7f080360;
	  public static final int ic_launcher_edit_active_holo=0x7f080361;
	  public static final int ic_launcher_edit_normal_holo=0x7f080362;
	  public static final int ic_launcher_foreground=0x7f080363;
	  public static final int ic_launcher_home_active_holo=0x7f080364;
	  public static final int ic_launcher_home_normal_holo=0x7f080365;
	  public static final int ic_launcher_iconpack=0x7f080366;
	  public static final int ic_launcher_info_active_holo=0x7f080367;
	  public static final int ic_launcher_info_normal_holo=0x7f080368;
	  public static final int ic_launcher_market_holo=0x7f080369;
	  public static final int ic_launcher_trashcan_active_holo=0x7f08036a;
	  public static final int ic_launcher_trashcan_normal_holo=0x7f08036b;
	  public static final int ic_lib_widget=0x7f08036c;
	  public static final int ic_lock_outline_24px=0x7f08036d;
	  public static final int ic_logo_blur=0x7f08036e;
	  public static final int ic_m3_chip_check=0x7f08036f;
	  public static final int ic_m3_chip_checked_circle=0x7f080370;
	  public static final int ic_m3_chip_close=0x7f080371;
	  /**
	   * ic_menu_recent_history sits between ic_m3_chip_close and ic_mic_dark because '3' sorts
	   * before 'e', and 'e' sorts before 'i'. Its value 0x7f080372 continues the run without a
	   * gap: ic_m3_chip_close is 0x371 and ic_mic_dark is 0x373. The spaced assignment style
	   * changes nothing.
	   */
	  public static final int ic_menu_recent_history = 0x7f080372;
	  public static final int ic_mic_dark=0x7f080373;
	  public static final int ic_mic_light=0x7f080374;
	  public static final int ic_mic_m=0x7f080375;
	  public static final int ic_mic_m_land=0x7f080376;
	  /**
	   * ic_more_arrow precedes ic_moreoverflow_dark because '_' (0x5F) sorts before 'o' (0x6F) in
	   * character codes. The underscore comes before every lowercase letter, so that one rule
	   * explains much of the ordering in this class. The entries run 0x377, 0x378 and 0x379 for
	   * the three "more" names.
	   */
	  public static final int ic_more_arrow=0x7f080377;
	  public static final int ic_moreoverflow_dark=0x7f080378;
	  public static final int ic_moreoverflow_light=0x7f080379;
	  public static final int ic_move_h=0x7f08037a;
	  public static final int ic_move_v=0x7f08037b;
	  public static final int ic_mtrl_checked_circle=0x7f08037c;
	  public static final int ic_mtrl_chip_checked_black=0x7f08037d;
	  public static final int ic_mtrl_chip_checked_circle=0x7f08037e;
	  public static final int ic_mtrl_chip_close_circle=0x7f08037f;
	  /**
	   * ic_nav_clock through ic_nav_wallpaper (0x380 to 0x383) come before ic_navigation (0x384),
	   * again because '_' sorts before 'i'. Callers that need a specific icon must use its named
	   * constant. Assuming that related names have neighbouring IDs is not safe, as the
	   * ic_navigation case shows.
	   */
	  public static final int ic_nav_clock=0x7f080380;
	  public static final int ic_nav_grid=0x7f080381;
	  public static final int ic_nav_theme=0x7f080382;
	  public static final int ic_nav_wallpaper=0x7f080383;
	  public static final int ic_navigation=0x7f080384;
	  public static final int ic_opacity=0x7f080385;
	  public static final int ic_padlock=0x7f080386;
	  /**
	   * The ic_pageindicator group spans 0x387 to 0x38e. ic_pageindicator_current_night follows
	   * ic_pageindicator_current because the shorter name is its prefix.
	   * ic_pageindicator_userguide_current and ic_pageindicator_userguide_default come last in the
	   * group because 'u' is after 'h'.
	   */
	  public static final int ic_pageindicator_add = 0x7f080387;
	  public static final int ic_pageindicator_apps_selector=0x7f080388;
	  public static final int ic_pageindicator_current = 0x7f080389;
	  public static final int ic_pageindicator_current_night = 0x7f08038a;
	  public static final int ic_pageindicator_default=0x7f08038b;
	  public static final int ic_pageindicator_home = 0x7f08038c;
	  public static final int ic_pageindicator_userguide_current=0x7f08038d;
	  public static final int ic_pageindicator_userguide_default=0x7f08038e;
	  public static final int ic_pan_zoom_24dp=0x7f08038f;
	  public static final int ic_parallax=0x7f080390;
	  public static final int ic_pic_holder=0x7f080391;
	  public static final int ic_place_hold=0x7f080392;
	  public static final int ic_prime_btn_bg=0x7f080393;
	  public static final int ic_prime_default_bg=0x7f080394;
	  public static final int ic_prime_normal_bg=0x7f080395;
	  /**
	   * The ic_qm fields run from 0x396 to 0x39e, nine consecutive entries. They are ordered by
	   * suffix: dock_gesture, edit, info, remove, resize, setting, share, theme, uninstall. Each
	   * is a separate resource, so replacing one constant with another in a caller changes which
	   * image is drawn.
	   */
	  public static final int ic_qm_dock_gesture = 0x7f080396;
	  public static final int ic_qm_edit = 0x7f080397;
	  public static final int ic_qm_info = 0x7f080398;
	  public static final int ic_qm_remove = 0x7f080399;
	  public static final int ic_qm_resize = 0x7f08039a;
	  public static final int ic_qm_setting = 0x7f08039b;
	  public static final int ic_qm_share = 0x7f08039c;
	  public static final int ic_qm_theme=0x7f08039d;
	  public static final int ic_qm_uninstall = 0x7f08039e;
	  /**
	   * The battery suffixes sort as text, not as numbers. The order is 0, 100, 15, 28, 43, 57,
	   * 71, 85, because "100" starts with '1' and its second character '0' is before '5'. So the
	   * IDs are not in numeric order of the suffix: _0 is 0x39f, _100 is 0x3a0 and _15 is 0x3a1. A
	   * caller that maps a level to a constant must pick by name; adding an offset to the _0 ID
	   * would give the wrong image.
	   */
	  public static final int ic_qs_stat_sys_battery_0 = 0x7f08039f;
	  public static final int ic_qs_stat_sys_battery_100 = 0x7f0803a0;
	  public static final int ic_qs_stat_sys_battery_15 = 0x7f0803a1;
	  public static final int ic_qs_stat_sys_battery_28 = 0x7f0803a2;
	  public static final int ic_qs_stat_sys_battery_43 = 0x7f0803a3;
	  public static final int ic_qs_stat_sys_battery_57 = 0x7f0803a4;
	  public static final int ic_qs_stat_sys_battery_71 = 0x7f0803a5;
	  public static final int ic_qs_stat_sys_battery_85 = 0x7f0803a6;
	  /**
	   * The same text ordering applies to the charge_anim fields: anim0 is 0x3a7, anim100 is
	   * 0x3a8, anim15 is 0x3a9, and so on up to anim85 at 0x3ae. animfull comes last at 0x3af
	   * because 'f' is after every digit. Any code stepping through these frames has to list the
	   * constants explicitly in the order it wants.
	   */
	  public static final int ic_qs_stat_sys_battery_charge_anim0 = 0x7f0803a7;
	  public static final int ic_qs_stat_sys_battery_charge_anim100 = 0x7f0803a8;
	  public static final int ic_qs_stat_sys_battery_charge_anim15 = 0x7f0803a9;
	  public static final int ic_qs_stat_sys_battery_charge_anim28 = 0x7f0803aa;
	  public static final int ic_qs_stat_sys_battery_charge_anim43 = 0x7f0803ab;
	  public static final int ic_qs_stat_sys_battery_charge_anim57 = 0x7f0803ac;
	  public static final int ic_qs_stat_sys_battery_charge_anim71 = 0x7f0803ad;
	  public static final int ic_qs_stat_sys_battery_charge_anim85 = 0x7f0803ae;
	  public static final int ic_qs_stat_sys_battery_charge_animfull = 0x7f0803af;
	  /**
	   * ic_qsb_l_mic_hollow follows the ic_qs_stat block because "ic_qs_" sorts before "ic_qsb"
	   * ('_' is before 'b'). The three ic_qsb_l fields take 0x3b0 to 0x3b2.
	   * ic_qsb_l_search_vertical comes after ic_qsb_l_search because the shorter name is its
	   * prefix.
	   */
	  public static final int ic_qsb_l_mic_hollow=0x7f0803b0;
	  public static final int ic_qsb_l_search=0x7f0803b1;
	  public static final int ic_qsb_l_search_vertical=0x7f0803b2;
	  public static final int ic_radius=0x7f0803b3;
	  public static final int ic_rate=0x7f0803b4;
	  public static final int ic_rate_hand=0x7f0803b5;
	  public static final int ic_rate_stars=0x7f0803b6;
	  public static final int ic_refresh_18px=0x7f0803b7;
	  public static final int ic_refresh_black=0x7f0803b8;
	  public static final int ic_restore=0x7f0803b9;
	  public static final int ic_rotate=0x7f0803ba;
	  public static final int ic_rotate_x=0x7f0803bb;
	  public static final int ic_rotate_y=0x7f0803bc;
	  /**
	   * ic_scroll_handle (0x3bd) has two longer siblings, _default (0x3be) and _pressed (0x3bf).
	   * Each is a distinct resource ID, so code must choose the one it wants by name. Nothing in
	   * this class links the three values to each other.
	   */
	  public static final int ic_scroll_handle=0x7f0803bd;
	  public static final int ic_scroll_handle_default=0x7f0803be;
	  public static final int ic_scroll_handle_pressed=0x7f0803bf;
	  public static final int ic_search_black_24=0x7f0803c0;
	  public static final int ic_search_dark=0x7f0803c1;
	  public static final int ic_search_light=0x7f0803c2;
	  public static final int ic_search_locate=0x7f0803c3;
	  public static final int ic_selected=0x7f0803c4;
	  public static final int ic_shapes_24px=0x7f0803c5;
	  public static final int ic_slideshow_24dp=0x7f0803c6;
	  public static final int ic_spinner_arrow=0x7f0803c7;
	  public static final int ic_statusbar=0x7f0803c8;
	  /**
	   * ic_storke and ic_storke_bg are spelled as shown, and callers must use exactly that
	   * spelling. Java fails to compile a reference to a name that does not exist here. Renaming a
	   * field would break every caller that uses the current spelling, so such a rename has to
	   * cover all references at once.
	   */
	  public static final int ic_storke =  0x7f0803c9;
	  public static final int ic_storke_bg = 0x7f0803ca;
	  public static final int ic_themed_icon = 0x7f0803cb;
	  public static final int ic_tool_box = 0x7f0803cc;
	  public static final int ic_tool_box_app_manage = 0x7f0803cd;
	  public static final int ic_tool_box_data_usage = 0x7f0803ce;
	  public static final int ic_top_selected =  0x7f0803cf;
	  public static final int ic_tune_black_24dp=0x7f0803d0;
	  public static final int ic_user_guide =  0x7f0803d1;
	  public static final int ic_visibilityoff_24px=0x7f0803d2;
	  public static final int ic_wallpaper=0x7f0803d3;
	  public static final int ic_wallpapers_change=0x7f0803d4;
	  public static final int ic_wallpapers_change_rotate=0x7f0803d5;
	  public static final int ic_white_arrow=0x7f0803d6;
	  public static final int ic_white_top_arrow=0x7f0803d7;
	  public static final int ic_widget=0x7f0803d8;
	  /**
	   * icon_about is the first icon_ name, coming right after ic_widget (0x3d8). "ic_" sorts
	   * before "ico" because '_' is before 'o', so every ic_ field here comes before every icon_
	   * field. The entry index carries on without a break from 0x3d8 to 0x3d9.
	   */
	  public static final int icon_about=0x7f0803d9;
	  public static final int icon_app_checked=0x7f0803da;
	  public static final int icon_app_unchecked=0x7f0803db;
	  public static final int icon_apply=0x7f0803dc;
	  public static final int icon_back=0x7f0803dd;
	  public static final int icon_back_colorful_mask=0x7f0803de;
	  public static final int icon_back_dec_edit=0x7f0803df;
	  public static final int icon_back_item_selected=0x7f0803e0;
	  public static final int icon_back_item_selector=0x7f0803e1;
	  public static final int icon_back_spirograph_mask=0x7f0803e2;
	  /**
	   * icon_base (0x3e3) comes after the icon_back fields because "icon_bas" sorts after
	   * "icon_bac" ('s' is after 'c'). It comes before icon_bg_selector because 'a' is before 'g'.
	   * The fields in this region, 0x3dd to 0x3e4, are therefore grouped by spelling rather than
	   * by purpose.
	   */
	  public static final int icon_base = 0x7f0803e3;
	  public static final int icon_bg_selector=0x7f0803e4;
	  public static final int icon_change_color=0x7f0803e5;
	  public static final int icon_change_radius=0x7f0803e6;
	  public static final int icon_change_style=0x7f0803e7;
	  /**
	   * icon_checkbox_off (0x3e8) and icon_checkbox_on (0x3e9) are a pair of separate IDs. A
	   * caller that shows a toggle passes one or the other depending on its own state, and nothing
	   * here encodes that link. The same holds for icon_switch_off and icon_switch_on further
	   * down.
	   */
	  public static final int icon_checkbox_off=0x7f0803e8;
	  public static final int icon_checkbox_on=0x7f0803e9;
	  public static final int icon_dec_item_bg=0x7f0803ea;
	  public static final int icon_dec_item_bg_selected=0x7f0803eb;
	  public static final int icon_dec_item_bg_unselected=0x7f0803ec;
	  public static final int icon_dec_item_selected=0x7f0803ed;
	  public static final int icon_dec_item_selector=0x7f0803ee;
	  public static final int icon_dec_item_unselected=0x7f0803ef;
	  public static final int icon_enable=0x7f0803f0;
	  public static final int icon_feedback=0x7f0803f1;
	  public static final int icon_hide=0x7f0803f2;
	  public static final int icon_in_shadow_ic=0x7f0803f3;
	  public static final int icon_long_shadow_ic=0x7f0803f4;
	  public static final int icon_mask=0x7f0803f5;
	  public static final int icon_mask_item_selected=0x7f0803f6;
	  public static final int icon_mask_item_selector=0x7f0803f7;
	  public static final int icon_mask_item_unselected=0x7f0803f8;
	  public static final int icon_none=0x7f0803f9;
	  public static final int icon_out_shadow_ic=0x7f0803fa;
	  public static final int icon_pack=0x7f0803fb;
	  public static final int icon_pack_item_bg=0x7f0803fc;
	  /**
	   * icon_pack_item_bg (0x3fc) comes before its numbered versions _1 to _6 (0x3fd to 0x402)
	   * because a prefix sorts first. The numbered fields happen to be consecutive here, so _1
	   * plus 5 gives _6 (0x3fd + 5 = 0x402). Code that relies on this arithmetic instead of the
	   * names breaks if any name is added between them.
	   */
	  public static final int icon_pack_item_bg_1=0x7f0803fd;
	  public static final int icon_pack_item_bg_2=0x7f0803fe;
	  public static final int icon_pack_item_bg_3=0x7f0803ff;
	  public static final int icon_pack_item_bg_4=0x7f080400;
	  public static final int icon_pack_item_bg_5=0x7f080401;
	  public static final int icon_pack_item_bg_6=0x7f080402;
	  public static final int icon_pack_item_default=0x7f080403;
	  public static final int icon_pack_item_selector=0x7f080404;
	  public static final int icon_pack_loading_bg=0x7f080405;
	  public static final int icon_pack_logo_base_icon=0x7f080406;
	  /**
	   * The eight dock previews take entries 0x407 to 0x40e and the eight icon previews take 0x40f
	   * to 0x416. The dock_ group comes first because 'd' is before 'i'. Within each group the
	   * single-digit suffixes 1 to 8 are in numeric order, since no suffix here has two digits.
	   */
	  public static final int icon_pack_preview_dock_1=0x7f080407;
	  public static final int icon_pack_preview_dock_2=0x7f080408;
	  public static final int icon_pack_preview_dock_3=0x7f080409;
	  public static final int icon_pack_preview_dock_4=0x7f08040a;
	  public static final int icon_pack_preview_dock_5=0x7f08040b;
	  public static final int icon_pack_preview_dock_6=0x7f08040c;
	  public static final int icon_pack_preview_dock_7=0x7f08040d;
	  public static final int icon_pack_preview_dock_8=0x7f08040e;
	  public static final int icon_pack_preview_icon_1=0x7f08040f;
	  public static final int icon_pack_preview_icon_2=0x7f080410;
	  public static final int icon_pack_preview_icon_3=0x7f080411;
	  public static final int icon_pack_preview_icon_4=0x7f080412;
	  public static final int icon_pack_preview_icon_5=0x7f080413;
	  public static final int icon_pack_preview_icon_6=0x7f080414;
	  public static final int icon_pack_preview_icon_7=0x7f080415;
	  public static final int icon_pack_preview_icon_8=0x7f080416;
	  public static final int icon_pressed=0x7f080417;
	  public static final int icon_rate=0x7f080418;
	  public static final int icon_round_corner=0x7f080419;
	  /**
	   * icon_s8_na and icon_s8_null (0x41a, 0x41b) come before icon_select (0x41c) because the
	   * digit '8' sorts before the letter 'e'. These names are used as they stand. The entry index
	   * runs on without a break into icon_select_corner at 0x41d.
	   */
	  public static final int icon_s8_na=0x7f08041a;
	  public static final int icon_s8_null=0x7f08041b;
	  public static final int icon_select=0x7f08041c;
	  public static final int icon_select_corner=0x7f08041d;
	  public static final int icon_setting=0x7f08041e;
	  public static final int icon_shadow_item_selector=0x7f08041f;
	  public static final int icon_shadow_item_unselected=0x7f080420;
	  /**
	   * With two-digit suffixes, text order differs from numeric order. shape_1 is 0x421, then
	   * shape_10 to shape_15 take 0x422 to 0x427, then shape_2 is 0x428 and shape_9 is 0x42f. So
	   * shape_2 is not shape_1 + 1: a caller computing shape_n as 0x7f080421 + n − 1 would get
	   * shape_10 for n = 2. Each shape has to be picked by its own constant.
	   */
	  public static final int icon_shape_edit_shape_1=0x7f080421;
	  public static final int icon_shape_edit_shape_10=0x7f080422;
	  public static final int icon_shape_edit_shape_11=0x7f080423;
	  public static final int icon_shape_edit_shape_12=0x7f080424;
	  public static final int icon_shape_edit_shape_13=0x7f080425;
	  public static final int icon_shape_edit_shape_14=0x7f080426;
	  public static final int icon_shape_edit_shape_15=0x7f080427;
	  public static final int icon_shape_edit_shape_2=0x7f080428;
	  public static final int icon_shape_edit_shape_3=0x7f080429;
	  public static final int icon_shape_edit_shape_4=0x7f08042a;
	  public static final int icon_shape_edit_shape_5=0x7f08042b;
	  public static final int icon_shape_edit_shape_6=0x7f08042c;
	  public static final int icon_shape_edit_shape_7=0x7f08042d;
	  public static final int icon_shape_edit_shape_8=0x7f08042e;
	  public static final int icon_shape_edit_shape_9=0x7f08042f;
	  /**
	   * The named shapes, amber through toast (0x430 to 0x447), follow the numbered ones because
	   * every letter sorts after every digit. icon_shape_edit_shape_setting_customize (0x440) sits
	   * among the shape names in letter order, between round_square and square, rather than apart
	   * from them.
	   */
	  public static final int icon_shape_edit_shape_amber=0x7f080430;
	  public static final int icon_shape_edit_shape_butterfly=0x7f080431;
	  public static final int icon_shape_edit_shape_circle=0x7f080432;
	  public static final int icon_shape_edit_shape_cloud=0x7f080433;
	  public static final int icon_shape_edit_shape_fire=0x7f080434;
	  public static final int icon_shape_edit_shape_fried_egg=0x7f080435;
	  public static final int icon_shape_edit_shape_heart=0x7f080436;
	  public static final int icon_shape_edit_shape_hexagon=0x7f080437;
	  public static final int icon_shape_edit_shape_hive=0x7f080438;
	  public static final int icon_shape_edit_shape_lemon=0x7f080439;
	  public static final int icon_shape_edit_shape_mango=0x7f08043a;
	  public static final int icon_shape_edit_shape_milk=0x7f08043b;
	  public static final int icon_shape_edit_shape_octagon=0x7f08043c;
	  public static final int icon_shape_edit_shape_round_pentagon=0x7f08043d;
	  public static final int icon_shape_edit_shape_round_rectangle=0x7f08043e;
	  public static final int icon_shape_edit_shape_round_square=0x7f08043f;
	  public static final int icon_shape_edit_shape_setting_customize=0x7f080440;
	  public static final int icon_shape_edit_shape_square=0x7f080441;
	  public static final int icon_shape_edit_shape_square_round=0x7f080442;
	  public static final int icon_shape_edit_shape_stamp=0x7f080443;
	  public static final int icon_shape_edit_shape_star=0x7f080444;
	  public static final int icon_shape_edit_shape_sugar=0x7f080445;
	  public static final int icon_shape_edit_shape_teardrop=0x7f080446;
	  public static final int icon_shape_edit_shape_toast=0x7f080447;
	  /**
	   * icon_shape_edit_square_small_round (0x448) comes after all the icon_shape_edit_shape
	   * fields, because at the point where the names differ "sq" is compared with "sh" and 'q' is
	   * after 'h'. Its name is close to icon_shape_edit_shape_square_round (0x442), but the two
	   * are separate IDs six entries apart.
	   */
	  public static final int icon_shape_edit_square_small_round=0x7f080448;
	  public static final int icon_share=0x7f080449;
	  public static final int icon_show_notification=0x7f08044a;
	  public static final int icon_stroke_item_selector=0x7f08044b;
	  public static final int icon_stroke_item_unselected=0x7f08044c;
	  public static final int icon_switch_off=0x7f08044d;
	  public static final int icon_switch_on=0x7f08044e;
	  /**
	   * The iconback fields (0x44f to 0x453) come after every icon_ field because '_' sorts before
	   * 'b'. The masks here are separate resources from icon_mask (0x3f5) and the icon_back fields
	   * earlier in the list. Callers must not swap these similar names for one another.
	   */
	  public static final int iconback_bird_mask=0x7f08044f;
	  public static final int iconback_mask_big=0x7f080450;
	  public static final int iconback_mask_medium=0x7f080451;
	  public static final int iconback_mask_small=0x7f080452;
	  public static final int iconback_purecolor_mask=0x7f080453;
	  public static final int indeterminate_static=0x7f080454;
	  /**
	   * The indicator_code_lock fields take five consecutive entries, 0x455 to 0x459. The two
	   * drag_direction fields come before the three point_area fields because 'd' is before 'p'.
	   * Within each set, green sorts before red, and default sorts before both.
	   */
	  public static final int indicator_code_lock_drag_direction_green_up=0x7f080455;
	  public static final int indicator_code_lock_drag_direction_red_up=0x7f080456;
	  public static final int indicator_code_lock_point_area_default_holo=0x7f080457;
	  public static final int indicator_code_lock_point_area_green_holo=0x7f080458;
	  public static final int indicator_code_lock_point_area_red_holo=0x7f080459;
	  public static final int info_target_selector=0x7f08045a;
	  public static final int ios_setting_go_dark = 0x7f08045b;
	  /**
	   * The ip_ fields are grouped by the digit after the first underscore and then by the rest of
	   * the name. ip_1_allapps_1 is 0x45c, and the ip_1 fields run in unbroken order through
	   * ip_1_tool_box_tool_box_3 at 0x4a9. The suffix counts differ between groups, for example
	   * five for calculator and three for calendar, so no fixed stride separates one group from
	   * the next.
	   */
	  public static final int ip_1_allapps_1=0x7f08045c;
	  public static final int ip_1_allapps_2=0x7f08045d;
	  public static final int ip_1_allapps_3=0x7f08045e;
	  public static final int ip_1_allapps_4=0x7f08045f;
	  public static final int ip_1_allapps_5=0x7f080460;
	  public static final int ip_1_desktop_theme_1=0x7f080461;
	  public static final int ip_1_desktop_theme_2=0x7f080462;
	  public static final int ip_1_desktop_theme_3=0x7f080463;
	  public static final int ip_1_desktop_theme_4=0x7f080464;
	  public static final int ip_1_ic_live_effect_1=0x7f080465;
	  public static final int ip_1_ic_live_effect_2=0x7f080466;
	  public static final int ip_1_ic_live_effect_3=0x7f080467;
	  public static final int ip_1_ic_live_effect_4=0x7f080468;
	  public static final int ip_1_ic_live_effect_5=0x7f080469;
	  public static final int ip_1_ic_themed_icon_1=0x7f08046a;
	  public static final int ip_1_ic_themed_icon_2=0x7f08046b;
	  public static final int ip_1_ic_themed_icon_3=0x7f08046c;
	  public static final int ip_1_ic_themed_icon_4=0x7f08046d;
	  public static final int ip_1_ic_themed_icon_5=0x7f08046e;
	  /**
	   * ip_1_iconback (0x46f) and ip_1_iconmask (0x470) sort between the ic_themed_icon fields and
	   * the setting fields. "ic_" comes before "ico", and "icon" comes before "s". They are single
	   * fields with no numeric suffix, unlike most of their neighbours.
	   */
	  public static final int ip_1_iconback=0x7f08046f;
	  public static final int ip_1_iconmask=0x7f080470;
	  public static final int ip_1_setting_1=0x7f080471;
	  public static final int ip_1_setting_2=0x7f080472;
	  public static final int ip_1_setting_3=0x7f080473;
	  public static final int ip_1_setting_4=0x7f080474;
	  public static final int ip_1_setting_5=0x7f080475;
	  public static final int ip_1_theme_browser_1=0x7f080476;
	  public static final int ip_1_theme_browser_2=0x7f080477;
	  public static final int ip_1_theme_browser_3=0x7f080478;
	  public static final int ip_1_theme_browser_4=0x7f080479;
	  public static final int ip_1_theme_calculator_1=0x7f08047a;
	  public static final int ip_1_theme_calculator_2=0x7f08047b;
	  public static final int ip_1_theme_calculator_3=0x7f08047c;
	  public static final int ip_1_theme_calculator_4=0x7f08047d;
	  public static final int ip_1_theme_calculator_5=0x7f08047e;
	  public static final int ip_1_theme_calendar_1=0x7f08047f;
	  public static final int ip_1_theme_calendar_2=0x7f080480;
	  public static final int ip_1_theme_calendar_3=0x7f080481;
	  public static final int ip_1_theme_camera_1=0x7f080482;
	  public static final int ip_1_theme_camera_2=0x7f080483;
	  public static final int ip_1_theme_camera_3=0x7f080484;
	  public static final int ip_1_theme_camera_4=0x7f080485;
	  public static final int ip_1_theme_clock_1=0x7f080486;
	  public static final int ip_1_theme_clock_2=0x7f080487;
	  public static final int ip_1_theme_clock_3=0x7f080488;
	  public static final int ip_1_theme_clock_4=0x7f080489;
	  public static final int ip_1_theme_contacts_1=0x7f08048a;
	  public static final int ip_1_theme_contacts_2=0x7f08048b;
	  public static final int ip_1_theme_contacts_3=0x7f08048c;
	  public static final int ip_1_theme_contacts_4=0x7f08048d;
	  public static final int ip_1_theme_downloads_1=0x7f08048e;
	  public static final int ip_1_theme_downloads_2=0x7f08048f;
	  public static final int ip_1_theme_downloads_3=0x7f080490;
	  public static final int ip_1_theme_downloads_4=0x7f080491;
	  public static final int ip_1_theme_email_1=0x7f080492;
	  public static final int ip_1_theme_email_2=0x7f080493;
	  public static final int ip_1_theme_email_3=0x7f080494;
	  public static final int ip_1_theme_email_4=0x7f080495;
	  public static final int ip_1_theme_gallery_1=0x7f080496;
	  public static final int ip_1_theme_gallery_2=0x7f080497;
	  public static final int ip_1_theme_gallery_3=0x7f080498;
	  public static final int ip_1_theme_gallery_4=0x7f080499;
	  public static final int ip_1_theme_gallery_5=0x7f08049a;
	  public static final int ip_1_theme_phone_1=0x7f08049b;
	  public static final int ip_1_theme_phone_2=0x7f08049c;
	  public static final int ip_1_theme_phone_3=0x7f08049d;
	  public static final int ip_1_theme_phone_4=0x7f08049e;
	  public static final int ip_1_theme_settings_1=0x7f08049f;
	  public static final int ip_1_theme_settings_2=0x7f0804a0;
	  public static final int ip_1_theme_settings_3=0x7f0804a1;
	  public static final int ip_1_theme_sms_1=0x7f0804a2;
	  public static final int ip_1_theme_sms_2=0x7f0804a3;
	  public static final int ip_1_theme_sms_3=0x7f0804a4;
	  public static final int ip_1_theme_sms_4=0x7f0804a5;
	  public static final int ip_1_theme_sms_5=0x7f0804a6;
	  /**
	   * ip_1_tool_box_tool_box_1 to _3 end the ip_1 group at 0x4a9 because "tool" sorts after
	   * "theme". ip_2_allapps_1 follows at 0x4aa, and the index keeps climbing by one as the group
	   * digit changes.
	   */
	  public static final int ip_1_tool_box_tool_box_1=0x7f0804a7;
	  public static final int ip_1_tool_box_tool_box_2=0x7f0804a8;
	  public static final int ip_1_tool_box_tool_box_3=0x7f0804a9;
	  public static final int ip_2_allapps_1=0x7f0804aa;
	  public static final int ip_2_allapps_2=0x7f0804ab;
	  public static final int ip_2_allapps_3=0x7f0804ac;
	  public static final int ip_2_desktop_theme_1=0x7f0804ad;
	  public static final int ip_2_desktop_theme_2=0x7f0804ae;
	  public static final int ip_2_desktop_theme_3=0x7f0804af;

    /**
     * Values in this run again rise by one per line, starting at 0x7f08060b. Only each constant's
     * own value is reliable. An ID for one name should never be computed from another name's ID,
     * since the distance between two fields depends on every name that sorts between them.
     */
    public static final int ip_8_theme_gallery_2 = 0x7f08060b;
    public static final int ip_8_theme_phone_1 = 0x7f08060c;
    public static final int ip_8_theme_phone_2 = 0x7f08060d;
    public static final int ip_8_theme_settings_1 = 0x7f08060e;
    public static final int ip_8_theme_settings_2 = 0x7f08060f;
    public static final int ip_8_theme_sms_1 = 0x7f080610;
    public static final int ip_8_theme_sms_2 = 0x7f080611;
    public static final int ip_8_tool_box_tool_box_1 = 0x7f080612;
    public static final int ip_8_tool_box_tool_box_2 = 0x7f080613;
    /**
     * ip_9_add_icon_1 to _4 (0x614 to 0x617) open the ip_9 fields because "add" sorts before
     * "allapps" ('d' is before 'l'). Group sizes vary, so the ip_9 fields do not line up entry for
     * entry with the ip_1 fields.
     */
    public static final int ip_9_add_icon_1 = 0x7f080614;
    public static final int ip_9_add_icon_2 = 0x7f080615;
    public static final int ip_9_add_icon_3 = 0x7f080616;
    public static final int ip_9_add_icon_4 = 0x7f080617;
    public static final int ip_9_allapps_1 = 0x7f080618;
    public static final int ip_9_allapps_2 = 0x7f080619;
    public static final int ip_9_allapps_3 = 0x7f08061a;
    public static final int ip_9_allapps_4 = 0x7f08061b;
    public static final int ip_9_desktop_theme_1 = 0x7f08061c;
    public static final int ip_9_desktop_theme_2 = 0x7f08061d;
    public static final int ip_9_desktop_theme_3 = 0x7f08061e;
    public static final int ip_9_desktop_theme_4 = 0x7f08061f;
    /**
     * ip_9_iconback (0x620) is followed by iconback2 to iconback6 (0x621 to 0x625), and
     * ip_9_iconmask follows at 0x626. The unsuffixed name sorts first because it is a prefix of
     * the others. Treat each as its own resource.
     */
    public static final int ip_9_iconback = 0x7f080620;
    public static final int ip_9_iconback2 = 0x7f080621;
    public static final int ip_9_iconback3 = 0x7f080622;
    public static final int ip_9_iconback4 = 0x7f080623;
    public static final int ip_9_iconback5 = 0x7f080624;
    public static final int ip_9_iconback6 = 0x7f080625;
    public static final int ip_9_iconmask = 0x7f080626;
    public static final int ip_9_setting_1 = 0x7f080627;
    public static final int ip_9_setting_2 = 0x7f080628;
    public static final int ip_9_setting_3 = 0x7f080629;
    public static final int ip_9_setting_4 = 0x7f08062a;
    public static final int ip_9_theme_browser_1 = 0x7f08062b;
    public static final int ip_9_theme_browser_2 = 0x7f08062c;
    public static final int ip_9_theme_browser_3 = 0x7f08062d;
    public static final int ip_9_theme_browser_4 = 0x7f08062e;
    public static final int ip_9_theme_calculator_1 = 0x7f08062f;
    public static final int ip_9_theme_calculator_2 = 0x7f080630;
    public static final int ip_9_theme_calculator_3 = 0x7f080631;
    public static final int ip_9_theme_calculator_4 = 0x7f080632;
    public static final int ip_9_theme_calendar_1 = 0x7f080633;
    /**
     * ip_9_theme_calendar_1 (0x633) is the only calendar field in this run. ip_9_theme_camera_1
     * follows right after it at 0x634. Code that loops over suffixes 1..n for every theme name
     * would ask for constants that are not declared here and would fail to compile.
     */
    public static final int ip_9_theme_camera_1 = 0x7f080634;
    public static final int ip_9_theme_camera_2 = 0x7f080635;
    public static final int ip_9_theme_camera_3 = 0x7f080636;
    public static final int ip_9_theme_camera_4 = 0x7f080637;
    public static final int ip_9_theme_clock_1 = 0x7f080638;
    public static final int ip_9_theme_clock_2 = 0x7f080639;
    public static final int ip_9_theme_clock_3 = 0x7f08063a;
    public static final int ip_9_theme_clock_4 = 0x7f08063b;
    public static final int ip_9_theme_contacts_1 = 0x7f08063c;
    public static final int ip_9_theme_contacts_2 = 0x7f08063d;
    public static final int ip_9_theme_contacts_3 = 0x7f08063e;
    public static final int ip_9_theme_contacts_4 = 0x7f08063f;
    public static final int ip_9_theme_downloads_1 = 0x7f080640;
    public static final int ip_9_theme_downloads_2 = 0x7f080641;
    public static final int ip_9_theme_downloads_3 = 0x7f080642;
    public static final int ip_9_theme_downloads_4 = 0x7f080643;
    public static final int ip_9_theme_email_1 = 0x7f080644;
    public static final int ip_9_theme_email_2 = 0x7f080645;
    public static final int ip_9_theme_email_3 = 0x7f080646;
    public static final int ip_9_theme_email_4 = 0x7f080647;
    public static final int ip_9_theme_gallery_1 = 0x7f080648;
    public static final int ip_9_theme_gallery_2 = 0x7f080649;
    public static final int ip_9_theme_gallery_3 = 0x7f08064a;
    public static final int ip_9_theme_gallery_4 = 0x7f08064b;
    public static final int ip_9_theme_phone_1 = 0x7f08064c;
    public static final int ip_9_theme_phone_2 = 0x7f08064d;
    public static final int ip_9_theme_phone_3 = 0x7f08064e;
    public static final int ip_9_theme_phone_4 = 0x7f08064f;
    public static final int ip_9_theme_settings_1 = 0x7f080650;
    public static final int ip_9_theme_settings_2 = 0x7f080651;
    public static final int ip_9_theme_settings_3 = 0x7f080652;
    public static final int ip_9_theme_settings_4 = 0x7f080653;
    public static final int ip_9_theme_sms_1 = 0x7f080654;
    public static final int ip_9_theme_sms_2 = 0x7f080655;
    public static final int ip_9_theme_sms_3 = 0x7f080656;
    public static final int ip_9_theme_sms_4 = 0x7f080657;
    /**
     * ip_9_tool_box_tool_box_1 to _4 end the ip fields at 0x65b. Next comes item_bg_selector at
     * 0x65c, because "it" sorts after "ip" ('t' is after 'p'). The entry index continues with no
     * break across this change of prefix.
     */
    public static final int ip_9_tool_box_tool_box_1 = 0x7f080658;
    public static final int ip_9_tool_box_tool_box_2 = 0x7f080659;
    public static final int ip_9_tool_box_tool_box_3 = 0x7f08065a;
    public static final int ip_9_tool_box_tool_box_4 = 0x7f08065b;
    public static final int item_bg_selector = 0x7f08065c;
    public static final int item_bg_white_pill = 0x7f08065d;
    public static final int item_display = 0x7f08065e;
    public static final int item_hide = 0x7f08065f;
    /**
     * l_allapps (0x660) and l_allapps_pressed (0x661) start a run of l_ names that ends with
     * l_theme_sms at 0x66f. "l_" sorts before "la" because '_' is before 'a', which places these
     * ahead of launcher_prime.
     */
    public static final int l_allapps = 0x7f080660;
    public static final int l_allapps_pressed = 0x7f080661;
    public static final int l_theme_browser = 0x7f080662;
    public static final int l_theme_calculator = 0x7f080663;
    public static final int l_theme_calendar = 0x7f080664;
    public static final int l_theme_calendar_bg = 0x7f080665;
    public static final int l_theme_camera = 0x7f080666;
    public static final int l_theme_clock = 0x7f080667;
    public static final int l_theme_contacts = 0x7f080668;
    public static final int l_theme_downloads = 0x7f080669;
    public static final int l_theme_email = 0x7f08066a;
    public static final int l_theme_gallery = 0x7f08066b;
    public static final int l_theme_googleplaystore = 0x7f08066c;
    public static final int l_theme_phone = 0x7f08066d;
    public static final int l_theme_settings = 0x7f08066e;
    public static final int l_theme_sms = 0x7f08066f;
    public static final int launcher_prime = 0x7f080670;
    public static final int launcher_with_corner = 0x7f080671;
    public static final int letter_indicator = 0x7f080672;
    /**
     * The lib_ fields run from 0x673 to 0x6a4, the longest block with one shared prefix in this
     * run. Within it, lib_analog_clock fields come in dark and light pairs ordered hour, minute,
     * second after background, and dark always comes before light.
     */
    public static final int lib_analog_clock_background_dark = 0x7f080673;
    public static final int lib_analog_clock_background_light = 0x7f080674;
    public static final int lib_analog_clock_hour_dark = 0x7f080675;
    public static final int lib_analog_clock_hour_light = 0x7f080676;
    public static final int lib_analog_clock_minute_dark = 0x7f080677;
    public static final int lib_analog_clock_minute_light = 0x7f080678;
    public static final int lib_analog_clock_second_dark = 0x7f080679;
    public static final int lib_analog_clock_second_light = 0x7f08067a;
    public static final int lib_bg_widgets_searchbox = 0x7f08067b;
    public static final int lib_capsule_1_battery_background = 0x7f08067c;
    public static final int lib_capsule_1_battery_bg = 0x7f08067d;
    /**
     * The emoji suffixes sort as text: 0_10, 11_20, 21_50, 50 (0x67e to 0x681). Here that happens
     * to match the numeric order of the first number. Any code that picks one of these from a
     * battery level must still map the level to a name in its own logic; nothing here encodes the
     * ranges.
     */
    public static final int lib_capsule_1_battery_emoji_0_10 = 0x7f08067e;
    public static final int lib_capsule_1_battery_emoji_11_20 = 0x7f08067f;
    public static final int lib_capsule_1_battery_emoji_21_50 = 0x7f080680;
    public static final int lib_capsule_1_battery_emoji_50 = 0x7f080681;
    public static final int lib_capsule_1_battery_preview = 0x7f080682;
    public static final int lib_capsule_battery_bg = 0x7f080683;
    /**
     * For lib_capsule_battery_emoji the text order is 0, 20, 5, 50 (0x684 to 0x687), so _5 gets a
     * higher ID than _20. This is one more case where suffix numbers and IDs disagree. Code
     * choosing among these must name the constant it needs.
     */
    public static final int lib_capsule_battery_emoji_0 = 0x7f080684;
    public static final int lib_capsule_battery_emoji_20 = 0x7f080685;
    public static final int lib_capsule_battery_emoji_5 = 0x7f080686;
    public static final int lib_capsule_battery_emoji_50 = 0x7f080687;
    public static final int lib_capsule_battery_preview = 0x7f080688;
    public static final int lib_capsule_battery_shadow_blue = 0x7f080689;
    public static final int lib_capsule_battery_shadow_red = 0x7f08068a;
    public static final int lib_capsule_battery_shadow_yellow = 0x7f08068b;
    /**
     * lib_cell_battery fields come in black and white pairs for bg, none and surface, with
     * lib_cell_battery_preview (0x690) between none and surface. 'p' falls between 'n' and 's', so
     * the preview is not at the end of the group.
     */
    public static final int lib_cell_battery_bg_black = 0x7f08068c;
    public static final int lib_cell_battery_bg_white = 0x7f08068d;
    public static final int lib_cell_battery_none_black = 0x7f08068e;
    public static final int lib_cell_battery_none_white = 0x7f08068f;
    public static final int lib_cell_battery_preview = 0x7f080690;
    public static final int lib_cell_battery_surface_black = 0x7f080691;
    public static final int lib_cell_battery_surface_white = 0x7f080692;
    public static final int lib_cell_percent_battery_bg = 0x7f080693;
    public static final int lib_full_rounded_transparent_ripple = 0x7f080694;
    public static final int lib_heart_battery_preview = 0x7f080695;
    public static final int lib_ic_adaptive_shape_square_round = 0x7f080696;
    public static final int lib_icon_scale_add = 0x7f080697;
    public static final int lib_icon_scale_minus = 0x7f080698;
    public static final int lib_os_calendar_day_selector = 0x7f080699;
    public static final int lib_ring_battery_bg_0 = 0x7f08069a;
    public static final int lib_ring_battery_preview = 0x7f08069b;
    public static final int lib_search_bar_bg = 0x7f08069c;
    public static final int lib_simple_battery_charging = 0x7f08069d;
    public static final int lib_simple_circle_battery_phone = 0x7f08069e;
    public static final int lib_simple_circle_battery_preview = 0x7f08069f;
    public static final int lib_storage_ic = 0x7f0806a0;
    public static final int lib_task_battery_icon = 0x7f0806a1;
    public static final int lib_task_clean_icon_sidebar = 0x7f0806a2;
    public static final int lib_theme_download = 0x7f0806a3;
    public static final int lib_widget_round_background = 0x7f0806a4;
    public static final int line_shadow_up = 0x7f0806a5;
    public static final int list_divider_default = 0x7f0806a6;
    public static final int list_divider_material = 0x7f0806a7;
    public static final int list_focused_holo = 0x7f0806a8;
    public static final int list_longpressed_holo = 0x7f0806a9;
    public static final int list_pressed_holo_dark = 0x7f0806aa;
    public static final int list_selector_background_transition_holo_dark = 0x7f0806ab;
    public static final int list_selector_disabled_holo_dark = 0x7f0806ac;
    public static final int list_selector_holo = 0x7f0806ad;
    public static final int list_selector_holo_dark = 0x7f0806ae;
    /**
     * The little_ fields take six consecutive entries, 0x6af to 0x6b4, in letter order of their
     * suffixes. A caller that chooses one from a setting value needs its own table from that value
     * to these constants. The IDs carry no link to any such value.
     */
    public static final int little_baidu = 0x7f0806af;
    public static final int little_bing = 0x7f0806b0;
    public static final int little_duckduckgo = 0x7f0806b1;
    public static final int little_google = 0x7f0806b2;
    public static final int little_yahoo = 0x7f0806b3;
    public static final int little_yandex = 0x7f0806b4;
    public static final int loading_bg = 0x7f0806b5;
    public static final int locker_pattern_bg = 0x7f0806b6;
    public static final int m3_avd_hide_password = 0x7f0806b7;
    public static final int m3_avd_show_password = 0x7f0806b8;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0806b9;
    public static final int m3_password_eye = 0x7f0806ba;
    public static final int m3_popupmenu_background_overlay = 0x7f0806bb;
    public static final int m3_radiobutton_ripple = 0x7f0806bc;
    public static final int m3_selection_control_ripple = 0x7f0806bd;
    public static final int m3_tabs_background = 0x7f0806be;
    public static final int m3_tabs_line_indicator = 0x7f0806bf;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0806c0;
    public static final int m3_tabs_transparent_background = 0x7f0806c1;
    /**
     * Each major_ transition field has an _animation partner directly after it. For example,
     * major_a_b is 0x6c2 and major_a_b_animation is 0x6c3. The minor_ fields from 0x6e1 to 0x6e8
     * follow the same pairing. The partners are separate resources, and using one in place of the
     * other changes what is loaded.
     */
    public static final int major_a_b = 0x7f0806c2;
    public static final int major_a_b_animation = 0x7f0806c3;
    public static final int major_b_a = 0x7f0806c4;
    public static final int major_b_a_animation = 0x7f0806c5;
    public static final int major_b_c = 0x7f0806c6;
    public static final int major_b_c_animation = 0x7f0806c7;
    public static final int major_c_b = 0x7f0806c8;
    public static final int major_c_b_animation = 0x7f0806c9;
    public static final int material_card = 0x7f0806ca;
    public static final int material_card_nos = 0x7f0806cb;
    public static final int material_card_nos_pressed = 0x7f0806cc;
    public static final int material_cursor_drawable = 0x7f0806cd;
    public static final int material_dialog_window = 0x7f0806ce;
    public static final int material_ic_arrow_back_black_24 = 0x7f0806cf;
    public static final int material_ic_calendar_black_24dp = 0x7f0806d0;
    public static final int material_ic_clear_black_24dp = 0x7f0806d1;
    public static final int material_ic_edit_black_24dp = 0x7f0806d2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806d3;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806d4;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806d5;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806d6;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806d7;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806d8;
    public static final int material_ic_warning_white_24 = 0x7f0806d9;
    public static final int md_nav_back = 0x7f0806da;
    public static final int menu_hardkey_extra_panel = 0x7f0806db;
    public static final int menu_item_hide_ui_background = 0x7f0806dc;
    public static final int menu_item_set_wallpaper_background = 0x7f0806dd;
    public static final int menu_more = 0x7f0806de;
    public static final int mi_base_icon = 0x7f0806df;
    public static final int middle_item_primary = 0x7f0806e0;
    public static final int minor_a_b = 0x7f0806e1;
    public static final int minor_a_b_animation = 0x7f0806e2;
    public static final int minor_b_a = 0x7f0806e3;
    public static final int minor_b_a_animation = 0x7f0806e4;
    public static final int minor_b_c = 0x7f0806e5;
    public static final int minor_b_c_animation = 0x7f0806e6;
    public static final int minor_c_b = 0x7f0806e7;
    public static final int minor_c_b_animation = 0x7f0806e8;
    public static final int mirror = 0x7f0806e9;
    public static final int mix_ad_btn_close = 0x7f0806ea;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0806eb;
    /**
     * mtrl_checkbox_button (0x6ec) heads a group of eleven entries, ending at 0x6f5. Fields named
     * for one state change, such as checked_unchecked and unchecked_checked, are distinct IDs.
     * Order within the group is text order, not any order of states.
     */
    public static final int mtrl_checkbox_button = 0x7f0806ec;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0806ed;
    public static final int mtrl_checkbox_button_icon = 0x7f0806ee;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0806ef;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0806f0;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0806f1;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0806f2;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0806f3;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0806f4;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0806f5;
    public static final int mtrl_dialog_background = 0x7f0806f6;
    public static final int mtrl_dropdown_arrow = 0x7f0806f7;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0806f8;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0806f9;
    public static final int mtrl_ic_cancel = 0x7f0806fa;
    public static final int mtrl_ic_check_mark = 0x7f0806fb;
    public static final int mtrl_ic_checkbox_checked = 0x7f0806fc;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0806fd;
    public static final int mtrl_ic_error = 0x7f0806fe;
    public static final int mtrl_ic_indeterminate = 0x7f0806ff;
    public static final int mtrl_navigation_bar_item_background = 0x7f080700;
    public static final int mtrl_popupmenu_background = 0x7f080701;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080702;
    /**
     * The mtrl_switch_thumb fields run from 0x703 to 0x70c, with the track fields at 0x70d and
     * 0x70e. Pairs like checked_pressed and pressed_checked are separate IDs ten names apart in
     * text order, so each must be referenced by its exact name.
     */
    public static final int mtrl_switch_thumb = 0x7f080703;
    public static final int mtrl_switch_thumb_checked = 0x7f080704;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080705;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080706;
    public static final int mtrl_switch_thumb_pressed = 0x7f080707;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080708;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080709;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08070a;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08070b;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08070c;
    public static final int mtrl_switch_track = 0x7f08070d;
    public static final int mtrl_switch_track_decoration = 0x7f08070e;
    public static final int mtrl_tabs_default_indicator = 0x7f08070f;
    public static final int myphotos_empty_tile_illustration = 0x7f080710;
    public static final int n_wallpaper_admin_disabled = 0x7f080711;
    public static final int native_ad_btn_close = 0x7f080712;
    public static final int navigation_empty_icon = 0x7f080713;
    public static final int network_not_available = 0x7f080714;
    public static final int news_item_selector = 0x7f080715;
    public static final int news_loading = 0x7f080716;
    public static final int notification_action_background = 0x7f080717;
    public static final int notification_bg = 0x7f080718;
    public static final int notification_bg_low = 0x7f080719;
    public static final int notification_bg_low_normal = 0x7f08071a;
    public static final int notification_bg_low_pressed = 0x7f08071b;
    public static final int notification_bg_normal = 0x7f08071c;
    public static final int notification_bg_normal_pressed = 0x7f08071d;
    public static final int notification_circle = 0x7f08071e;
    public static final int notification_icon_background = 0x7f08071f;
    public static final int notification_icon_shape = 0x7f080720;
    public static final int notification_oversize_large_icon_bg = 0x7f080721;
    public static final int notification_template_icon_bg = 0x7f080722;
    public static final int notification_template_icon_low_bg = 0x7f080723;
    public static final int notification_tile_bg = 0x7f080724;
    public static final int notification_toolbar_battery_icon_full = 0x7f080725;
    public static final int notification_toolbar_clean_large_icon = 0x7f080726;
    public static final int notification_toolbar_samll_icon = 0x7f080727;
    public static final int notify_bg = 0x7f080728;
    public static final int notify_panel_notification_icon_bg = 0x7f080729;
    /**
     * number_0 to number_9 are consecutive, so number_n equals 0x7f08072a + n for the values here;
     * for example number_3 = 0x7f08072d. number_colon follows at 0x734 because letters sort after
     * digits. Picking a digit by offset works only while this exact order holds, so a lookup
     * through the named constants keeps callers correct if the list changes.
     */
    public static final int number_0 = 0x7f08072a;
    public static final int number_1 = 0x7f08072b;
    public static final int number_2 = 0x7f08072c;
    public static final int number_3 = 0x7f08072d;
    public static final int number_4 = 0x7f08072e;
    public static final int number_5 = 0x7f08072f;
    public static final int number_6 = 0x7f080730;
    public static final int number_7 = 0x7f080731;
    public static final int number_8 = 0x7f080732;
    public static final int number_9 = 0x7f080733;
    public static final int number_colon = 0x7f080734;
    public static final int offline_dialog_background = 0x7f080735;
    public static final int offline_dialog_default_icon_42dp = 0x7f080736;
    public static final int option_border = 0x7f080737;
    public static final int option_border_color = 0x7f080738;
    public static final int option_border_custom = 0x7f080739;
    public static final int option_border_edge_custom = 0x7f08073a;
    public static final int option_border_new_selection = 0x7f08073b;
    public static final int os_calendar_schedule_round_color = 0x7f08073c;
    public static final int overlay_bg = 0x7f08073d;
    public static final int overlay_bg_left = 0x7f08073e;
    public static final int overlay_bg_right = 0x7f08073f;
    public static final int overlay_rectangle = 0x7f080740;
    public static final int overlay_rectangle_dark = 0x7f080741;
    public static final int overlay_rectangle_dash = 0x7f080742;
    public static final int overlay_rectangle_dash_dark = 0x7f080743;
    /**
     * overscroll_glow_left (0x744) and overscroll_glow_right (0x745) come after the overlay fields
     * because "overs" sorts after "overl". Left and right are separate IDs, so a caller that
     * mirrors for direction must choose one or the other.
     */
    public static final int overscroll_glow_left = 0x7f080744;
    public static final int overscroll_glow_right = 0x7f080745;
    public static final int page_hover_left = 0x7f080746;
    public static final int page_hover_left_active = 0x7f080747;
    public static final int page_hover_left_holo = 0x7f080748;
    public static final int page_hover_right = 0x7f080749;
    public static final int page_hover_right_active = 0x7f08074a;
    public static final int page_hover_right_holo = 0x7f08074b;
    /**
     * paged_view_indicator (0x74c) comes after the page_hover fields because "page_" sorts before
     * "paged" ('_' is before 'd'). The page_hover fields come in left and right triples, plain,
     * _active and _holo, ordered by that suffix.
     */
    public static final int paged_view_indicator = 0x7f08074c;
    public static final int particle_texture = 0x7f08074d;
    public static final int permission_needed_bg = 0x7f08074e;
    public static final int photo_frame_heart_front = 0x7f08074f;
    public static final int photo_frame_heart_mask = 0x7f080750;
    public static final int photo_frame_rectangle_front = 0x7f080751;
    public static final int photo_frame_rectangle_mask = 0x7f080752;
    public static final int pick_down_button = 0x7f080753;
    public static final int pick_download_normal = 0x7f080754;
    public static final int pick_download_press = 0x7f080755;
    public static final int pick_download_selector = 0x7f080756;
    public static final int pick_google_play = 0x7f080757;
    public static final int pick_item_action = 0x7f080758;
    public static final int picture_widget_select_template_tip = 0x7f080759;
    public static final int platform_selected = 0x7f08075a;
    public static final int platform_unselected = 0x7f08075b;
    public static final int play_tab_theme = 0x7f08075c;
    public static final int play_tab_theme_light = 0x7f08075d;
    public static final int play_tab_wallpaper = 0x7f08075e;
    public static final int play_tab_wallpaper_light = 0x7f08075f;
    public static final int play_theme_tab_selector = 0x7f080760;
    public static final int play_theme_tab_textcolor_selector = 0x7f080761;
    public static final int play_wallpaper_tab_selector = 0x7f080762;
    public static final int play_wallpaper_thumbnails = 0x7f080763;
    public static final int portal_disc_inner_holo = 0x7f080764;
    public static final int portal_galaxys_style_default = 0x7f080765;
    public static final int portal_ring_inner_holo = 0x7f080766;
    public static final int portal_ring_inner_holo_dark = 0x7f080767;
    public static final int portal_ring_outer_holo = 0x7f080768;
    public static final int portal_ring_pixel = 0x7f080769;
    public static final int portal_round_square_inner_holo = 0x7f08076a;
    public static final int portal_square_inner_holo = 0x7f08076b;
    public static final int pref_card_shadow_bottom = 0x7f08076c;
    public static final int pref_card_shadow_top = 0x7f08076d;
    public static final int pref_card_style_bottom = 0x7f08076e;
    public static final int pref_card_style_full = 0x7f08076f;
    public static final int pref_card_style_middle = 0x7f080770;
    public static final int pref_card_style_top = 0x7f080771;
    /**
     * pref_gesture (0x772) is followed by nine pref_gesture_ fields, 0x773 to 0x77b. Their order
     * is the text order of their suffixes (double_tap, pinch_in, pinch_out, rotate_ccw, rotate_cw,
     * swipe_down, swipe_up, two_down, two_up). rotate_ccw comes before rotate_cw because 'c' is
     * before 'w'.
     */
    public static final int pref_gesture = 0x7f080772;
    public static final int pref_gesture_double_tap = 0x7f080773;
    public static final int pref_gesture_pinch_in = 0x7f080774;
    public static final int pref_gesture_pinch_out = 0x7f080775;
    public static final int pref_gesture_rotate_ccw = 0x7f080776;
    public static final int pref_gesture_rotate_cw = 0x7f080777;
    public static final int pref_gesture_swipe_down = 0x7f080778;
    public static final int pref_gesture_swipe_up = 0x7f080779;
    public static final int pref_gesture_two_down = 0x7f08077a;
    public static final int pref_gesture_two_up = 0x7f08077b;
    public static final int preference_list_divider_material = 0x7f08077c;
    public static final int preference_prime_mask = 0x7f08077d;
    public static final int premium_panel_bg_selector = 0x7f08077e;
    public static final int premium_panel_selected = 0x7f08077f;
    public static final int premium_panel_unselect = 0x7f080780;
    /**
     * The prime_ fields run from 0x781 to 0x78c. The prime_item fields, 0x783 to 0x78b, are in
     * letter order of their suffixes. prime_rate_button_bg follows them because "r" is after "i".
     * preference_prime_mask at 0x77d belongs to the pref block, not to this group.
     */
    public static final int prime_banner = 0x7f080781;
    public static final int prime_go_to_gp_bg = 0x7f080782;
    public static final int prime_item_drawer_folder = 0x7f080783;
    public static final int prime_item_effect = 0x7f080784;
    public static final int prime_item_gesture = 0x7f080785;
    public static final int prime_item_hideapps = 0x7f080786;
    public static final int prime_item_icon_size = 0x7f080787;
    public static final int prime_item_iconpack = 0x7f080788;
    public static final int prime_item_remove_ad = 0x7f080789;
    public static final int prime_item_theme = 0x7f08078a;
    public static final int prime_item_unread = 0x7f08078b;
    public static final int prime_rate_button_bg = 0x7f08078c;
    public static final int progress_bar_bg = 0x7f08078d;
    public static final int progress_bar_drawable = 0x7f08078e;
    public static final int quick_action_pop_bg = 0x7f08078f;
    public static final int quick_action_pop_info = 0x7f080790;
    /**
     * This is the highest ID in the class, 0x7f080791, which is entry 0x791 (1937 in decimal) of
     * type 0x08. Adding a drawable name that sorts before it would move this and every later
     * value, so callers compiled against the old numbers must be rebuilt, because javac inlines
     * the literals.
     */
    public static final int quick_action_pop_positioning = 0x7f080791;
}
