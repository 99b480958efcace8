/*
 * Maps each drawable name to a fixed int constant held in a class that cannot be instantiated.
 * Every value shares the upper half 0x7f07, and the lower half rises strictly from one declaration
 * to the next, so no two names share a value and position in the list matches numeric order.
 */
package com.ralradex.rn_res;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or created,
 * and it is reached only through its static fields. The dollar sign is a legal Java identifier
 * character, so this is an ordinary top-level class. Each field is a static final int set from a
 * literal, which makes it a compile-time constant. The compiler copies the number into every class
 * that reads it, so a changed value here reaches those classes only when they are recompiled as
 * well.
 */
public final class R$drawable {
  /**
   * This is the first of 86 consecutive values, from 0x7f070006 through abc_vector_test at
   * 0x7f07005b. The count follows from 0x5b - 0x06 = 0x55 = 85, plus one. Inserting or removing a
   * line inside the run while keeping it gap-free would move every later number in it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  
  public static final int abc_btn_borderless_material = 0x7f070008;
  
  public static final int abc_btn_check_material = 0x7f070009;
  
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  
  /**
   * This constant and abc_btn_check_to_on_mtrl_015 sit on adjacent ints, 0x7f07000b and
   * 0x7f07000c, even though their suffixes differ by 15. A numeric suffix in a name therefore says
   * nothing about the distance between two IDs, and code must not derive one ID from another by
   * adding the suffix difference.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  
  public static final int abc_btn_colored_material = 0x7f07000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  
  public static final int abc_btn_radio_material = 0x7f07000f;
  
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  
  /**
   * The same rule holds here: the suffixes 00001 and 00012 map to the neighbouring values
   * 0x7f070013 and 0x7f070014, not to values eleven apart.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  
  public static final int abc_cab_background_top_material = 0x7f070016;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  
  public static final int abc_control_background_material = 0x7f070018;
  
  public static final int abc_dialog_material_background = 0x7f070019;
  
  public static final int abc_edit_text_material = 0x7f07001a;
  
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  
  public static final int abc_ic_clear_material = 0x7f07001d;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  
  public static final int abc_ic_search_api_material = 0x7f070026;
  
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  
  public static final int abc_item_background_holo_light = 0x7f07002f;
  
  public static final int abc_list_divider_material = 0x7f070030;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  
  public static final int abc_list_focused_holo = 0x7f070032;
  
  public static final int abc_list_longpressed_holo = 0x7f070033;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  
  public static final int abc_ratingbar_material = 0x7f07003f;
  
  public static final int abc_ratingbar_small_material = 0x7f070040;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  
  /**
   * The suffixes 000 and 005 land on 0x7f070042 and 0x7f070043, one apart. Each ID has to be read
   * from its own field rather than computed from a neighbour.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  
  public static final int abc_seekbar_track_material = 0x7f070048;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  
  public static final int abc_switch_thumb_material = 0x7f07004b;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  
  public static final int abc_tab_indicator_material = 0x7f07004d;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  
  public static final int abc_text_cursor_material = 0x7f07004f;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  
  public static final int abc_textfield_search_material = 0x7f07005a;
  
  /**
   * This closes the first run at 0x7f07005b. The next field starts at 0x7f07006a, so the fourteen
   * values 0x7f07005c through 0x7f070069 belong to no name in this class.
   */
  public static final int abc_vector_test = 0x7f07005b;
  
  /**
   * The two avd_ constants are adjacent at 0x7f07006a and 0x7f07006b. Their relative order follows
   * declaration order, like every other pair in this class.
   */
  public static final int avd_hide_password = 0x7f07006a;
  
  public static final int avd_show_password = 0x7f07006b;
  
  /**
   * This run of eight, 0x7f070079 to 0x7f070080, begins after a gap of thirteen unused values,
   * since 0x79 - 0x6b - 1 = 13. Within the run each later line is exactly one higher.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070079;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007a;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007b;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007c;
  
  public static final int btn_radio_off_mtrl = 0x7f07007d;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007e;
  
  public static final int btn_radio_on_mtrl = 0x7f07007f;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070080;
  
  /**
   * The design_ run covers six values, 0x7f07008c through 0x7f070091, after eleven unused values
   * (0x8c - 0x80 - 1 = 11).
   */
  public static final int design_bottom_navigation_item_background = 0x7f07008c;
  
  public static final int design_fab_background = 0x7f07008d;
  
  public static final int design_ic_visibility = 0x7f07008e;
  
  public static final int design_ic_visibility_off = 0x7f07008f;
  
  public static final int design_password_eye = 0x7f070090;
  
  public static final int design_snackbar_background = 0x7f070091;
  
  /**
   * This run starts at 0x7f0700b4, which leaves 34 unused values after 0x7f070091 (180 - 145 - 1 =
   * 34). It then continues without a break through img_tan_zi at 0x7f0700bc.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0700b4;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0700b5;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700b6;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0700b7;
  
  /**
   * img_back_nor (0x7f0700b8) and src_assets_img_back_nor (0x7f0701ff) share a suffix but are
   * separate constants with different values. Comparing IDs treats them as unrelated, and
   * replacing one with the other changes which resource is meant.
   */
  public static final int img_back_nor = 0x7f0700b8;
  
  /**
   * img_circle_close and src_assets_img_circle_close are likewise distinct, at 0x7f0700b9 and
   * 0x7f070201. A shared ending never makes two fields aliases.
   */
  public static final int img_circle_close = 0x7f0700b9;
  
  public static final int img_pdd_tan = 0x7f0700ba;
  
  public static final int img_setting_arrow = 0x7f0700bb;
  
  public static final int img_tan_zi = 0x7f0700bc;
  
  /**
   * After 0x7f0700bc the next value is 0x7f07014f, a gap of 146 values (335 - 188 - 1). The run
   * that starts here is contiguous up to navigation_empty_icon.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f07014f;
  
  public static final int material_ic_clear_black_24dp = 0x7f070150;
  
  public static final int material_ic_edit_black_24dp = 0x7f070151;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070152;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070153;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070154;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070155;
  
  public static final int mtrl_dialog_background = 0x7f070156;
  
  public static final int mtrl_dropdown_arrow = 0x7f070157;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f070158;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f070159;
  
  public static final int mtrl_ic_cancel = 0x7f07015a;
  
  public static final int mtrl_ic_error = 0x7f07015b;
  
  public static final int mtrl_popupmenu_background = 0x7f07015c;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f07015d;
  
  public static final int mtrl_tabs_default_indicator = 0x7f07015e;
  
  /**
   * navigation_empty_icon takes 0x7f07015f, and the following field takes 0x7f070161. The single
   * value 0x7f070160 between them has no name in this class, so the two runs are not one block.
   */
  public static final int navigation_empty_icon = 0x7f07015f;
  
  /**
   * This run covers twelve values, 0x7f070161 through 0x7f07016c (0x16c - 0x161 + 1 = 12), and
   * ends before the long src_ block.
   */
  public static final int notification_action_background = 0x7f070161;
  
  public static final int notification_bg = 0x7f070162;
  
  public static final int notification_bg_low = 0x7f070163;
  
  public static final int notification_bg_low_normal = 0x7f070164;
  
  public static final int notification_bg_low_pressed = 0x7f070165;
  
  public static final int notification_bg_normal = 0x7f070166;
  
  public static final int notification_bg_normal_pressed = 0x7f070167;
  
  public static final int notification_icon_background = 0x7f070168;
  
  public static final int notification_template_icon_bg = 0x7f070169;
  
  public static final int notification_template_icon_low_bg = 0x7f07016a;
  
  public static final int notification_tile_bg = 0x7f07016b;
  
  public static final int notify_panel_notification_icon_bg = 0x7f07016c;
  
  /**
   * After 0x7f07016c, 146 values go unused (511 - 364 - 1 = 146) before this field at 0x7f0701ff.
   * From here to the last field the values run without a gap: 191 constants over 0x7f0701ff to
   * 0x7f0702bd, since 0x2bd - 0x1ff = 190, plus one. Adding a name inside this block while keeping
   * it contiguous would shift all later IDs.
   */
  public static final int src_assets_img_back_nor = 0x7f0701ff;
  
  public static final int src_assets_img_back_white = 0x7f070200;
  
  public static final int src_assets_img_circle_close = 0x7f070201;
  
  public static final int src_assets_img_close = 0x7f070202;
  
  public static final int src_assets_img_dialog_cashad_dialog_cashad = 0x7f070203;
  
  public static final int src_assets_img_dialog_dialog_closebtn = 0x7f070204;
  
  public static final int src_assets_img_dialog_dialog_coin_borderleft = 0x7f070205;
  
  public static final int src_assets_img_dialog_dialog_coin_borderright = 0x7f070206;
  
  public static final int src_assets_img_dialog_dialog_coin_close = 0x7f070207;
  
  public static final int src_assets_img_dialog_dialog_fiftycashfinish = 0x7f070208;
  
  public static final int src_assets_img_dialog_dialog_fiftycashfinish_okbtn = 0x7f070209;
  
  public static final int src_assets_img_dialog_dialog_wechatbindcash = 0x7f07020a;
  
  public static final int src_assets_img_dialog_dialog_wechatbindcash_openbtn = 0x7f07020b;
  
  public static final int src_assets_img_dialog_dialog_wechatpublic_bind = 0x7f07020c;
  
  public static final int src_assets_img_dialog_dialog_wechatpublic_okbtn = 0x7f07020d;
  
  public static final int src_assets_img_dialog_dialog_zeroback_okbtn = 0x7f07020e;
  
  public static final int src_assets_img_dialog_dialog_zeroback_title = 0x7f07020f;
  
  public static final int src_assets_img_dialog_dialog_zerofinish = 0x7f070210;
  
  public static final int src_assets_img_dialog_dialog_zerofinish_okbtn = 0x7f070211;
  
  public static final int src_assets_img_dialog_dialog_zeropacket2 = 0x7f070212;
  
  public static final int src_assets_img_dialog_dialog_zeropacket_closebtn = 0x7f070213;
  
  public static final int src_assets_img_dialog_dialog_zeropacket_okbtn = 0x7f070214;
  
  public static final int src_assets_img_dialog_dialog_zeropacket_openbtn = 0x7f070215;
  
  /**
   * The spelling in this name differs from its neighbours, but it is still a separate identifier.
   * Code that refers to it must use it exactly as written, because the compiler matches field
   * names character for character.
   */
  public static final int src_assets_img_dialog_overturnlottery_dialog_overtuenlottery_title = 0x7f070216;
  
  public static final int src_assets_img_dialog_overturnlottery_dialog_overturnlottery_finishpacket = 0x7f070217;
  
  public static final int src_assets_img_dialog_overturnlottery_dialog_overturnlottery_hand = 0x7f070218;
  
  public static final int src_assets_img_dialog_overturnlottery_dialog_overturnlottery_light = 0x7f070219;
  
  public static final int src_assets_img_dialog_overturnlottery_dialog_overturnlottery_packet = 0x7f07021a;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_closebtn = 0x7f07021b;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_finger = 0x7f07021c;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_finger_click = 0x7f07021d;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_gift = 0x7f07021e;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_gift_open = 0x7f07021f;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_light = 0x7f070220;
  
  public static final int src_assets_img_dialog_vipcenter_dialog_vipcenter_light_open = 0x7f070221;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket = 0x7f070222;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket2 = 0x7f070223;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket2_background = 0x7f070224;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket2_okbtn = 0x7f070225;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket2_title = 0x7f070226;
  
  public static final int src_assets_img_dialog_webview_dialog_newuserpacket_openbtn = 0x7f070227;
  
  public static final int src_assets_img_dialog_webview_dialog_web_coin = 0x7f070228;
  
  public static final int src_assets_img_dialog_webview_twoyuan_dialog_twoyuan_background = 0x7f070229;
  
  public static final int src_assets_img_dialog_webview_twoyuan_dialog_twoyuan_fail = 0x7f07022a;
  
  public static final int src_assets_img_dialog_webview_twoyuan_dialog_twoyuan_okbtn = 0x7f07022b;
  
  public static final int src_assets_img_dialog_webview_twoyuan_dialog_twoyuan_title = 0x7f07022c;
  
  public static final int src_assets_img_dialog_webview_twoyuan_dialog_twoyuan_wait = 0x7f07022d;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_finish = 0x7f07022e;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_finishbtn = 0x7f07022f;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_finishpacket = 0x7f070230;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_finishtitle = 0x7f070231;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_light = 0x7f070232;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_packet = 0x7f070233;
  
  public static final int src_assets_img_dialog_zeromysterious_dialog_zeromysterious_title = 0x7f070234;
  
  /**
   * The values continue one per line from the previous field with no break, even though the name
   * prefix changes. The name groups carry no numeric boundary of their own.
   */
  public static final int src_assets_img_orderpage_order_cash = 0x7f070235;
  
  public static final int src_assets_img_orderpage_order_invalid = 0x7f070236;
  
  public static final int src_assets_img_orderpage_order_line = 0x7f070237;
  
  public static final int src_assets_img_orderpage_order_server = 0x7f070238;
  
  public static final int src_assets_img_orderpage_order_wait_cash = 0x7f070239;
  
  /**
   * src_assets_img_pic_default at 0x7f07023a is followed directly by the first src_assets_imgs_
   * field at 0x7f07023b. The two prefixes differ only by the letter s, yet their values stay
   * adjacent.
   */
  public static final int src_assets_img_pic_default = 0x7f07023a;
  
  public static final int src_assets_imgs_common_cell_icon_price_jd = 0x7f07023b;
  
  public static final int src_assets_imgs_common_cell_icon_price_ng = 0x7f07023c;
  
  public static final int src_assets_imgs_common_cell_icon_price_pdd = 0x7f07023d;
  
  public static final int src_assets_imgs_common_cell_icon_price_tb = 0x7f07023e;
  
  public static final int src_assets_imgs_common_cell_icon_price_tm = 0x7f07023f;
  
  public static final int src_assets_imgs_common_error_img_data_error = 0x7f070240;
  
  public static final int src_assets_imgs_common_error_img_failed = 0x7f070241;
  
  /**
   * The twenty header_refresh frames, 00000 to 00019, occupy the consecutive values 0x7f070242 to
   * 0x7f070255, and 0x255 - 0x242 = 19. Inside this run, the first value plus n equals frame n for
   * n from 0 to 19. For example, 0x7f070242 + 5 = 0x7f070247, the value of frame 00005. That
   * arithmetic holds only while nothing is inserted between these lines.
   */
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00000 = 0x7f070242;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00001 = 0x7f070243;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00002 = 0x7f070244;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00003 = 0x7f070245;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00004 = 0x7f070246;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00005 = 0x7f070247;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00006 = 0x7f070248;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00007 = 0x7f070249;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00008 = 0x7f07024a;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00009 = 0x7f07024b;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00010 = 0x7f07024c;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00011 = 0x7f07024d;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00012 = 0x7f07024e;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00013 = 0x7f07024f;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00014 = 0x7f070250;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00015 = 0x7f070251;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00016 = 0x7f070252;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00017 = 0x7f070253;
  
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00018 = 0x7f070254;
  
  /**
   * This is frame 00019 at 0x7f070255, the last of the twenty. Adding 20 to the first frame's
   * value gives 0x7f070256, which belongs to the next, unrelated field.
   */
  public static final int src_assets_imgs_common_headerrefresh_header_refresh_00019 = 0x7f070255;
  
  public static final int src_assets_imgs_common_tab_tab_menu = 0x7f070256;
  
  public static final int src_assets_imgs_common_tab_tab_menu_close = 0x7f070257;
  
  public static final int src_assets_imgs_me_geren_icon_qiandao = 0x7f070258;
  
  public static final int src_assets_imgs_me_icon_guanzhuweixin = 0x7f070259;
  
  public static final int src_assets_imgs_me_me_arrowright = 0x7f07025a;
  
  public static final int src_assets_imgs_my_order_order_next = 0x7f07025b;
  
  public static final int src_assets_imgs_my_order_order_nor = 0x7f07025c;
  
  public static final int src_assets_imgs_my_order_order_vip = 0x7f07025d;
  
  public static final int src_assets_imgs_push_dialog_tan_huodebutiejin = 0x7f07025e;
  
  public static final int src_assets_imgs_push_dialog_tan_huodebutiejin_text = 0x7f07025f;
  
  public static final int src_assets_imgs_subsidy_cell_subsidy_bottom_price = 0x7f070260;
  
  public static final int src_assets_imgs_vipcenter_back_bai = 0x7f070261;
  
  public static final int src_assets_imgs_vipcenter_geren_head = 0x7f070262;
  
  public static final int src_assets_imgs_vipcenter_huiyuanka_bg = 0x7f070263;
  
  public static final int src_assets_imgs_vipcenter_icon_0yuan = 0x7f070264;
  
  public static final int src_assets_imgs_vipcenter_icon_fxj = 0x7f070265;
  
  public static final int src_assets_imgs_vipcenter_icon_hf = 0x7f070266;
  
  public static final int src_assets_imgs_vipcenter_icon_ms = 0x7f070267;
  
  public static final int src_assets_imgs_vipcenter_icon_xinrenq = 0x7f070268;
  
  public static final int src_assets_imgs_vipcenter_quanyi_icon = 0x7f070269;
  
  /**
   * These five zero_page fields take 0x7f07026a to 0x7f07026e, one apart, in declaration order.
   */
  public static final int src_assets_imgs_zero_page_zero_icon = 0x7f07026a;
  
  public static final int src_assets_imgs_zero_page_zero_rulebtn = 0x7f07026b;
  
  public static final int src_assets_imgs_zero_page_zero_subtitle = 0x7f07026c;
  
  public static final int src_assets_imgs_zero_page_zero_title = 0x7f07026d;
  
  public static final int src_assets_imgs_zero_page_zero_topview = 0x7f07026e;
  
  /**
   * The src_zero_ prefix starts at 0x7f07026f, one past the previous field, so the prefix change
   * adds no gap in the numbering.
   */
  public static final int src_zero_assets_imgs_di = 0x7f07026f;
  
  public static final int src_zero_assets_imgs_dialog_activevip_btnbackgroud = 0x7f070270;
  
  public static final int src_zero_assets_imgs_dialog_activevip_card = 0x7f070271;
  
  public static final int src_zero_assets_imgs_dialog_pic_bc_coin = 0x7f070272;
  
  public static final int src_zero_assets_imgs_dialog_vipcenter_title = 0x7f070273;
  
  public static final int src_zero_assets_imgs_geren_head = 0x7f070274;
  
  /**
   * The goodsdetail fields that follow run unbroken from 0x7f070275 to 0x7f0702a0, a stretch of 44
   * values (0x2a0 - 0x275 + 1).
   */
  public static final int src_zero_assets_imgs_goodsdetail_0yg_yhq = 0x7f070275;
  
  public static final int src_zero_assets_imgs_goodsdetail_1yg_xqy_hy_bj = 0x7f070276;
  
  public static final int src_zero_assets_imgs_goodsdetail_arrow_red = 0x7f070277;
  
  public static final int src_zero_assets_imgs_goodsdetail_btn_arrow_white = 0x7f070278;
  
  public static final int src_zero_assets_imgs_goodsdetail_cxt_0yuangou = 0x7f070279;
  
  public static final int src_zero_assets_imgs_goodsdetail_cxt_1yuangou = 0x7f07027a;
  
  public static final int src_zero_assets_imgs_goodsdetail_cxt_butie = 0x7f07027b;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_btj_dis = 0x7f07027c;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_btj_hl = 0x7f07027d;
  
  /**
   * The double underscore is part of this field's name. Callers must spell it exactly as declared,
   * or the code will not compile against this class.
   */
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_img__shoukong = 0x7f07027e;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_qiangdao_tit_left = 0x7f07027f;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_qiangdao_tit_right = 0x7f070280;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_vipxf = 0x7f070281;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_zbt_dt = 0x7f070282;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_zbt_gw = 0x7f070283;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_tan_zbt_xf = 0x7f070284;
  
  public static final int src_zero_assets_imgs_goodsdetail_dialog_xq_tan_jh = 0x7f070285;
  
  public static final int src_zero_assets_imgs_goodsdetail_guide_arrow = 0x7f070286;
  
  public static final int src_zero_assets_imgs_goodsdetail_guize_hong = 0x7f070287;
  
  public static final int src_zero_assets_imgs_goodsdetail_guize_huang = 0x7f070288;
  
  public static final int src_zero_assets_imgs_goodsdetail_guize_icon_1yuan = 0x7f070289;
  
  public static final int src_zero_assets_imgs_goodsdetail_guize_icon_hb = 0x7f07028a;
  
  public static final int src_zero_assets_imgs_goodsdetail_guize_icon_quan = 0x7f07028b;
  
  public static final int src_zero_assets_imgs_goodsdetail_huiyuan_hong = 0x7f07028c;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_back2 = 0x7f07028d;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_ng = 0x7f07028e;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_price_jd = 0x7f07028f;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_price_pdd = 0x7f070290;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_tb = 0x7f070291;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_tm = 0x7f070292;
  
  public static final int src_zero_assets_imgs_goodsdetail_icon_vip = 0x7f070293;
  
  public static final int src_zero_assets_imgs_goodsdetail_line = 0x7f070294;
  
  public static final int src_zero_assets_imgs_goodsdetail_member_buy_btn_arrow = 0x7f070295;
  
  public static final int src_zero_assets_imgs_goodsdetail_tab1_dis = 0x7f070296;
  
  /**
   * This field and src_zero_assets_imgs_goodsdetail_dialog_tan_qiangdao_tit_left have similar
   * names but different values, 0x7f070297 and 0x7f07027f. Picking one for the other compiles
   * without error but yields a different ID.
   */
  public static final int src_zero_assets_imgs_goodsdetail_tan_qiangdao_tit_left = 0x7f070297;
  
  public static final int src_zero_assets_imgs_goodsdetail_tan_qiangdao_tit_right = 0x7f070298;
  
  public static final int src_zero_assets_imgs_goodsdetail_tan_qiangdao_top = 0x7f070299;
  
  public static final int src_zero_assets_imgs_goodsdetail_tit_tuijian = 0x7f07029a;
  
  public static final int src_zero_assets_imgs_goodsdetail_vip_icon_sm = 0x7f07029b;
  
  public static final int src_zero_assets_imgs_goodsdetail_xq_guize_bg = 0x7f07029c;
  
  public static final int src_zero_assets_imgs_goodsdetail_xq_vip_bg = 0x7f07029d;
  
  public static final int src_zero_assets_imgs_goodsdetail_xq_yhq_bg = 0x7f07029e;
  
  public static final int src_zero_assets_imgs_goodsdetail_yhqbutie_bg = 0x7f07029f;
  
  public static final int src_zero_assets_imgs_goodsdetail_yhqyiyuangou_bg = 0x7f0702a0;
  
  public static final int src_zero_assets_imgs_me_huafeiquan = 0x7f0702a1;
  
  public static final int src_zero_assets_imgs_me_icon_vip = 0x7f0702a2;
  
  public static final int src_zero_assets_imgs_me_qaunefan = 0x7f0702a3;
  
  public static final int src_zero_assets_imgs_me_unvip_bg = 0x7f0702a4;
  
  public static final int src_zero_assets_imgs_me_vip_bg = 0x7f0702a5;
  
  public static final int src_zero_assets_imgs_me_yiyuan = 0x7f0702a6;
  
  public static final int src_zero_assets_imgs_me_youjiantou = 0x7f0702a7;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_cell_tip = 0x7f0702a8;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_cell_vip = 0x7f0702a9;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_dialog_zero = 0x7f0702aa;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_rowright_yellow = 0x7f0702ab;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_unvip = 0x7f0702ac;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_vip = 0x7f0702ad;
  
  public static final int src_zero_assets_imgs_one_yuan_page_one_vip_icon = 0x7f0702ae;
  
  /**
   * The order_coin and order_coin_gray fields are adjacent at 0x7f0702af and 0x7f0702b0. Both are
   * plain ints, so the compiler cannot catch a swap between them or with any other int.
   */
  public static final int src_zero_assets_imgs_order_page_order_coin = 0x7f0702af;
  
  public static final int src_zero_assets_imgs_order_page_order_coin_gray = 0x7f0702b0;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_line_left = 0x7f0702b1;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_line_right = 0x7f0702b2;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_question = 0x7f0702b3;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_raidertitle = 0x7f0702b4;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_row_left = 0x7f0702b5;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_row_right = 0x7f0702b6;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_search = 0x7f0702b7;
  
  public static final int src_zero_assets_imgs_subsidy_page_subsidy_top_img = 0x7f0702b8;
  
  public static final int src_zero_assets_imgs_subsidy_subsidy_earn_more_tip = 0x7f0702b9;
  
  public static final int src_zero_assets_imgs_tan_kuang = 0x7f0702ba;
  
  /**
   * The fields from here to the end hold the highest values, up to 0x7f0702bd. That is 2131165885
   * in decimal, below Integer.MAX_VALUE (2147483647), so every constant in the class is a positive
   * int.
   */
  public static final int test_custom_background = 0x7f0702bb;
  
  public static final int tooltip_frame_dark = 0x7f0702bc;
  
  /**
   * This is the final value of the contiguous src_ run that began at 0x7f0701ff. A field appended
   * after it would need a value above 0x7f0702bd to keep ascending order.
   */
  public static final int tooltip_frame_light = 0x7f0702bd;
  
  /**
   * The private constructor stops any code outside the class from creating an instance. Since the
   * class has no instance state, an instance would carry nothing beyond the static fields already
   * reachable by name.
   */
  private R$drawable() {}
}
