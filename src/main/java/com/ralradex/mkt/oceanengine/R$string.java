/*
 * Holds int identifiers for string resources, one public static final field per string, to be
 * passed to Android calls such as Context.getString or Resources.getString, which return the text
 * for the device's current configuration. The class has no state and no behaviour: callers read a
 * field and hand the number to the platform, which does the lookup. Every value shares the upper
 * sixteen bits 0x7f0f, and the values rise in the order the fields are listed, but with gaps, so
 * the span between two ids does not list the strings in between. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it, and a changed number only
 * reaches callers once they are recompiled.
 */
package com.ralradex.mkt.oceanengine;

/**
 * Declared final and given a private constructor so it can be neither subclassed nor instantiated;
 * it serves only as a namespace for the constants below.
 */
public final class R$string {
    /**
     * The 27 abc_ ids run without gaps from 0x7f0f0002 to 0x7f0f001c: 0x1c minus 0x02 plus one is
     * 0x1b, or 27, one per field through abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0002;
    public static final int abc_action_bar_up_description = 0x7f0f0003;
    public static final int abc_action_menu_overflow_description = 0x7f0f0004;
    public static final int abc_action_mode_done = 0x7f0f0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
    public static final int abc_capital_off = 0x7f0f0008;
    public static final int abc_capital_on = 0x7f0f0009;
    /**
     * The nine abc_menu_*_shortcut_label ids are consecutive, 0x7f0f000a through 0x7f0f0012, and
     * abc_prepend_shortcut_label follows directly at 0x7f0f0013; each label still needs its own
     * field, because the order of ids follows the names, not any key order.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f0f000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000d;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0011;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0012;
    public static final int abc_prepend_shortcut_label = 0x7f0f0013;
    /**
     * The five abc_searchview_description_* ids sit back to back at 0x7f0f0015 through 0x7f0f0019,
     * right after abc_search_hint, and each one resolves to its own string.
     */
    public static final int abc_search_hint = 0x7f0f0014;
    public static final int abc_searchview_description_clear = 0x7f0f0015;
    public static final int abc_searchview_description_query = 0x7f0f0016;
    public static final int abc_searchview_description_search = 0x7f0f0017;
    public static final int abc_searchview_description_submit = 0x7f0f0018;
    public static final int abc_searchview_description_voice = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
    public static final int abc_toolbar_collapse_description = 0x7f0f001c;
    /**
     * A gap comes before app_name: 0x7f0f005e minus 0x7f0f001c is 0x42, or 66, so no field in this
     * class holds any id strictly inside that span.
     */
    public static final int app_name = 0x7f0f005e;
    /**
     * hours_ago, just_now and minutes_ago are far apart (0x7f0f0104, 0x7f0f0110 and 0x7f0f014f),
     * so code that picks one of them by elapsed time has to name each field and cannot work it out
     * as an offset from another.
     */
    public static final int hours_ago = 0x7f0f0104;
    public static final int just_now = 0x7f0f0110;
    /**
     * The 48 ksad_ ids are contiguous from 0x7f0f0112 to 0x7f0f0141: 0x141 minus 0x112 plus one is
     * 0x30, which is 48, matching the fields from here through ksad_watch_next_video.
     */
    public static final int ksad_ad_default_adDescription_normal = 0x7f0f0112;
    public static final int ksad_ad_default_author = 0x7f0f0113;
    public static final int ksad_ad_default_username = 0x7f0f0114;
    public static final int ksad_ad_default_username_normal = 0x7f0f0115;
    public static final int ksad_ad_function_disable = 0x7f0f0116;
    public static final int ksad_click_to_next_video = 0x7f0f0117;
    /**
     * ksad_data_error_toast (0x7f0f0118) and ksad_network_error_toast (0x7f0f0123) are separate
     * ids, so a caller picks the data case or the network case by choosing the field.
     */
    public static final int ksad_data_error_toast = 0x7f0f0118;
    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f0f0119;
    public static final int ksad_entry_tab_like_format = 0x7f0f011a;
    public static final int ksad_half_page_loading_error_tip = 0x7f0f011b;
    public static final int ksad_half_page_loading_no_comment_tip = 0x7f0f011c;
    public static final int ksad_half_page_loading_no_related_tip = 0x7f0f011d;
    public static final int ksad_install_tips = 0x7f0f011e;
    public static final int ksad_launch_tips = 0x7f0f011f;
    public static final int ksad_look_related_button = 0x7f0f0120;
    public static final int ksad_look_related_title = 0x7f0f0121;
    public static final int ksad_network_dataFlow_tip = 0x7f0f0122;
    public static final int ksad_network_error_toast = 0x7f0f0123;
    public static final int ksad_page_load_more_tip = 0x7f0f0124;
    public static final int ksad_page_load_no_more_tip = 0x7f0f0125;
    /**
     * The ksad_page_loading_* titles and sub-titles come in separate fields, each with its own id,
     * so a screen that shows a title and a sub-title looks up two strings.
     */
    public static final int ksad_page_loading_data_error_sub_title = 0x7f0f0126;
    public static final int ksad_page_loading_data_error_title = 0x7f0f0127;
    public static final int ksad_page_loading_data_limit_error_title = 0x7f0f0128;
    public static final int ksad_page_loading_error_retry = 0x7f0f0129;
    public static final int ksad_page_loading_network_error_sub_title = 0x7f0f012a;
    public static final int ksad_page_loading_network_error_title = 0x7f0f012b;
    public static final int ksad_photo_hot_enter_label_text = 0x7f0f012c;
    public static final int ksad_photo_hot_enter_watch_count_format = 0x7f0f012d;
    public static final int ksad_photo_hot_scroll_more_hot_label = 0x7f0f012e;
    public static final int ksad_reward_default_tip = 0x7f0f012f;
    public static final int ksad_reward_success_tip = 0x7f0f0130;
    public static final int ksad_slide_left_tips = 0x7f0f0131;
    public static final int ksad_slide_up_tips = 0x7f0f0132;
    public static final int ksad_text_placeholder = 0x7f0f0133;
    public static final int ksad_trend_is_no_valid = 0x7f0f0134;
    public static final int ksad_trend_list_item_photo_count_format = 0x7f0f0135;
    public static final int ksad_trend_list_panel_title = 0x7f0f0136;
    public static final int ksad_trend_title_info_format = 0x7f0f0137;
    public static final int ksad_tube_author_name_label_text = 0x7f0f0138;
    public static final int ksad_tube_enter_paly_count = 0x7f0f0139;
    public static final int ksad_tube_episode_index = 0x7f0f013a;
    public static final int ksad_tube_hot_list_label_string = 0x7f0f013b;
    public static final int ksad_tube_more_episode = 0x7f0f013c;
    public static final int ksad_tube_update_default = 0x7f0f013d;
    public static final int ksad_tube_update_finished_format_text = 0x7f0f013e;
    public static final int ksad_tube_update_unfinished_format_text = 0x7f0f013f;
    public static final int ksad_video_no_found = 0x7f0f0140;
    public static final int ksad_watch_next_video = 0x7f0f0141;
    public static final int minutes_ago = 0x7f0f014f;
    /**
     * search_menu_title and status_bar_notification_info_overflow stand alone between wide gaps:
     * 0x189 minus 0x14f is 58, and 0x1a3 minus 0x189 is 26.
     */
    public static final int search_menu_title = 0x7f0f0189;
    public static final int status_bar_notification_info_overflow = 0x7f0f01a3;
    /**
     * After a further gap of 211 (0x276 minus 0x1a3), the ids from tt_00_00 at 0x7f0f0276 to
     * ttdp_video_card_text at 0x7f0f0325 run with no gap: 0x325 minus 0x276 plus one is 0xB0, so
     * 176 fields fill that span across both the tt_ and the ttdp_ prefixes.
     */
    public static final int tt_00_00 = 0x7f0f0276;
    public static final int tt_ad = 0x7f0f0277;
    public static final int tt_ad_logo_txt = 0x7f0f0278;
    public static final int tt_app_name = 0x7f0f0279;
    public static final int tt_app_privacy_dialog_title = 0x7f0f027a;
    /**
     * The 49 tt_appdownloader_ ids run from 0x7f0f027b to 0x7f0f02ab: 683 minus 635 plus one is
     * 49, ending at tt_appdownloader_wifi_required_title.
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f0f027b;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0f027c;
    public static final int tt_appdownloader_button_start_now = 0x7f0f027d;
    public static final int tt_appdownloader_download_percent = 0x7f0f027e;
    public static final int tt_appdownloader_download_remaining = 0x7f0f027f;
    public static final int tt_appdownloader_download_unknown_title = 0x7f0f0280;
    /**
     * The hours, minutes and seconds duration ids are adjacent (0x281, 0x282, 0x283), but each one
     * is still a separate lookup; a caller that builds a remaining-time text chooses the unit by
     * field.
     */
    public static final int tt_appdownloader_duration_hours = 0x7f0f0281;
    public static final int tt_appdownloader_duration_minutes = 0x7f0f0282;
    public static final int tt_appdownloader_duration_seconds = 0x7f0f0283;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f0f0284;
    public static final int tt_appdownloader_label_cancel = 0x7f0f0285;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f0f0286;
    public static final int tt_appdownloader_label_ok = 0x7f0f0287;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f0f0288;
    public static final int tt_appdownloader_notification_download = 0x7f0f0289;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f0f028a;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0f028b;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0f028c;
    public static final int tt_appdownloader_notification_download_continue = 0x7f0f028d;
    public static final int tt_appdownloader_notification_download_delete = 0x7f0f028e;
    public static final int tt_appdownloader_notification_download_failed = 0x7f0f028f;
    public static final int tt_appdownloader_notification_download_install = 0x7f0f0290;
    public static final int tt_appdownloader_notification_download_open = 0x7f0f0291;
    public static final int tt_appdownloader_notification_download_pause = 0x7f0f0292;
    public static final int tt_appdownloader_notification_download_restart = 0x7f0f0293;
    public static final int tt_appdownloader_notification_download_resume = 0x7f0f0294;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f0f0295;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0f0296;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0f0297;
    public static final int tt_appdownloader_notification_downloading = 0x7f0f0298;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f0f0299;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0f029a;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0f029b;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f0f029c;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0f029d;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f0f029e;
    public static final int tt_appdownloader_notification_pausing = 0x7f0f029f;
    public static final int tt_appdownloader_notification_prepare = 0x7f0f02a0;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f0f02a1;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0f02a2;
    public static final int tt_appdownloader_notification_request_message = 0x7f0f02a3;
    public static final int tt_appdownloader_notification_request_title = 0x7f0f02a4;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0f02a5;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f0f02a6;
    public static final int tt_appdownloader_tip = 0x7f0f02a7;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f0f02a8;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f0f02a9;
    public static final int tt_appdownloader_wifi_required_body = 0x7f0f02aa;
    public static final int tt_appdownloader_wifi_required_title = 0x7f0f02ab;
    public static final int tt_auto_play_cancel_text = 0x7f0f02ac;
    public static final int tt_cancel = 0x7f0f02ad;
    public static final int tt_click_replay = 0x7f0f02ae;
    /**
     * tt_comment_num and tt_comment_num_backup are distinct ids, 0x2af and 0x2b0, so the two names
     * resolve to separate strings even though one name only adds a suffix.
     */
    public static final int tt_comment_num = 0x7f0f02af;
    public static final int tt_comment_num_backup = 0x7f0f02b0;
    public static final int tt_comment_score = 0x7f0f02b1;
    public static final int tt_common_download_app_detail = 0x7f0f02b2;
    public static final int tt_common_download_app_privacy = 0x7f0f02b3;
    public static final int tt_common_download_cancel = 0x7f0f02b4;
    public static final int tt_confirm_download = 0x7f0f02b5;
    public static final int tt_confirm_download_have_app_name = 0x7f0f02b6;
    public static final int tt_dislike_comment_hint = 0x7f0f02b7;
    public static final int tt_dislike_feedback_repeat = 0x7f0f02b8;
    public static final int tt_dislike_feedback_success = 0x7f0f02b9;
    public static final int tt_dislike_header_tv_back = 0x7f0f02ba;
    public static final int tt_dislike_header_tv_title = 0x7f0f02bb;
    public static final int tt_dislike_other_suggest = 0x7f0f02bc;
    public static final int tt_dislike_other_suggest_out = 0x7f0f02bd;
    public static final int tt_dislike_submit = 0x7f0f02be;
    public static final int tt_download = 0x7f0f02bf;
    public static final int tt_download_finish = 0x7f0f02c0;
    public static final int tt_feedback = 0x7f0f02c1;
    public static final int tt_full_screen_skip_tx = 0x7f0f02c2;
    public static final int tt_image_download_apk = 0x7f0f02c3;
    public static final int tt_install = 0x7f0f02c4;
    public static final int tt_label_cancel = 0x7f0f02c5;
    public static final int tt_label_ok = 0x7f0f02c6;
    /**
     * The twelve tt_mediation_ ids run from 0x7f0f02c7 to 0x7f0f02d2, that is 711 to 722 in
     * decimal.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f0f02c7;
    public static final int tt_mediation_format_error_msg = 0x7f0f02c8;
    public static final int tt_mediation_format_no_ad_error_msg = 0x7f0f02c9;
    public static final int tt_mediation_format_setting_error_msg = 0x7f0f02ca;
    public static final int tt_mediation_format_show_success_msg = 0x7f0f02cb;
    public static final int tt_mediation_format_success_msg = 0x7f0f02cc;
    public static final int tt_mediation_label_cancel = 0x7f0f02cd;
    public static final int tt_mediation_label_ok = 0x7f0f02ce;
    /**
     * tt_mediation_permission_denied at 0x2cf and tt_permission_denied at 0x2da are separate ids,
     * and so are the three tt_mediation_request_permission_descript_* fields and the three
     * tt_request_permission_descript_* fields further down, so each set resolves on its own.
     */
    public static final int tt_mediation_permission_denied = 0x7f0f02cf;
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f0f02d0;
    public static final int tt_mediation_request_permission_descript_location = 0x7f0f02d1;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f0f02d2;
    public static final int tt_no_network = 0x7f0f02d3;
    public static final int tt_open_app_detail_developer = 0x7f0f02d4;
    public static final int tt_open_app_detail_privacy = 0x7f0f02d5;
    public static final int tt_open_app_detail_privacy_list = 0x7f0f02d6;
    public static final int tt_open_app_name = 0x7f0f02d7;
    public static final int tt_open_app_version = 0x7f0f02d8;
    public static final int tt_open_landing_page_app_name = 0x7f0f02d9;
    public static final int tt_permission_denied = 0x7f0f02da;
    public static final int tt_playable_btn_play = 0x7f0f02db;
    public static final int tt_quit = 0x7f0f02dc;
    public static final int tt_request_permission_descript_external_storage = 0x7f0f02dd;
    public static final int tt_request_permission_descript_location = 0x7f0f02de;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f0f02df;
    public static final int tt_reward_feedback = 0x7f0f02e0;
    /**
     * tt_reward_screen_skip_tx (0x2e1) is a different id from tt_full_screen_skip_tx (0x2c2) and
     * from tt_splash_skip_tv_text (0x2e5), so each skip label is looked up through its own field.
     */
    public static final int tt_reward_screen_skip_tx = 0x7f0f02e1;
    public static final int tt_splash_backup_ad_btn = 0x7f0f02e2;
    public static final int tt_splash_backup_ad_title = 0x7f0f02e3;
    public static final int tt_splash_click_bar_text = 0x7f0f02e4;
    public static final int tt_splash_skip_tv_text = 0x7f0f02e5;
    public static final int tt_tip = 0x7f0f02e6;
    public static final int tt_unlike = 0x7f0f02e7;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three consecutive but
     * separate ids, 0x2e8 to 0x2ea; the caller picks the variant by field.
     */
    public static final int tt_video_bytesize = 0x7f0f02e8;
    public static final int tt_video_bytesize_M = 0x7f0f02e9;
    public static final int tt_video_bytesize_MB = 0x7f0f02ea;
    public static final int tt_video_continue_play = 0x7f0f02eb;
    public static final int tt_video_dial_phone = 0x7f0f02ec;
    public static final int tt_video_dial_replay = 0x7f0f02ed;
    public static final int tt_video_download_apk = 0x7f0f02ee;
    public static final int tt_video_mobile_go_detail = 0x7f0f02ef;
    public static final int tt_video_retry_des_txt = 0x7f0f02f0;
    public static final int tt_video_without_wifi_tips = 0x7f0f02f1;
    public static final int tt_web_title_default = 0x7f0f02f2;
    public static final int tt_will_play = 0x7f0f02f3;
    /**
     * The 50 ttdp_ ids run from 0x7f0f02f4 to 0x7f0f0325: 805 minus 756 plus one is 50, and they
     * follow the last tt_ id, tt_will_play at 0x2f3, with no gap.
     */
    public static final int ttdp_dislike_index_dislike_hint = 0x7f0f02f4;
    public static final int ttdp_dislike_index_dislike_text = 0x7f0f02f5;
    public static final int ttdp_dislike_toast = 0x7f0f02f6;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 0x7f0f02f7;
    public static final int ttdp_news_draw_video_text = 0x7f0f02f8;
    public static final int ttdp_news_error_toast_text = 0x7f0f02f9;
    public static final int ttdp_news_favor_cancel_text = 0x7f0f02fa;
    public static final int ttdp_news_favor_success_text = 0x7f0f02fb;
    public static final int ttdp_news_favor_text = 0x7f0f02fc;
    public static final int ttdp_news_has_favor_text = 0x7f0f02fd;
    public static final int ttdp_news_has_like_text = 0x7f0f02fe;
    public static final int ttdp_news_like_text = 0x7f0f02ff;
    public static final int ttdp_news_loading_text = 0x7f0f0300;
    public static final int ttdp_news_no_network_tip = 0x7f0f0301;
    public static final int ttdp_news_no_update_toast_text = 0x7f0f0302;
    public static final int ttdp_news_share_text = 0x7f0f0303;
    public static final int ttdp_news_update_toast_text = 0x7f0f0304;
    public static final int ttdp_report_fail_tip = 0x7f0f0305;
    public static final int ttdp_report_item_select_tip = 0x7f0f0306;
    public static final int ttdp_report_no_network_tip = 0x7f0f0307;
    public static final int ttdp_report_original_link_tip = 0x7f0f0308;
    public static final int ttdp_report_success_tip = 0x7f0f0309;
    public static final int ttdp_str_author_page_error = 0x7f0f030a;
    public static final int ttdp_str_back = 0x7f0f030b;
    public static final int ttdp_str_cancel = 0x7f0f030c;
    public static final int ttdp_str_choose = 0x7f0f030d;
    /**
     * ttdp_str_comment_count at 0x30e and ttdp_str_comment_count2 at 0x30f are two ids that sit
     * next to each other, and so are the tag1/tag2 pair that follows.
     */
    public static final int ttdp_str_comment_count = 0x7f0f030e;
    public static final int ttdp_str_comment_count2 = 0x7f0f030f;
    public static final int ttdp_str_comment_tag1 = 0x7f0f0310;
    public static final int ttdp_str_comment_tag2 = 0x7f0f0311;
    public static final int ttdp_str_copy_success = 0x7f0f0312;
    public static final int ttdp_str_copylink = 0x7f0f0313;
    public static final int ttdp_str_draw_comment_error = 0x7f0f0314;
    public static final int ttdp_str_draw_guide = 0x7f0f0315;
    public static final int ttdp_str_draw_more = 0x7f0f0316;
    public static final int ttdp_str_draw_ringtone = 0x7f0f0317;
    public static final int ttdp_str_error_tip1 = 0x7f0f0318;
    public static final int ttdp_str_look_more = 0x7f0f0319;
    public static final int ttdp_str_no_comment_tip = 0x7f0f031a;
    public static final int ttdp_str_no_network_tip = 0x7f0f031b;
    public static final int ttdp_str_no_wifi_tip = 0x7f0f031c;
    public static final int ttdp_str_report = 0x7f0f031d;
    public static final int ttdp_str_retry = 0x7f0f031e;
    public static final int ttdp_str_seek_net_tip = 0x7f0f031f;
    public static final int ttdp_str_share_tag1 = 0x7f0f0320;
    public static final int ttdp_str_video_error = 0x7f0f0321;
    public static final int ttdp_str_video_replay = 0x7f0f0322;
    public static final int ttdp_video_card_load_text = 0x7f0f0323;
    public static final int ttdp_video_card_refresh_text = 0x7f0f0324;
    /**
     * At 0x7f0f0325 this is the highest id in the class, so any id above it in this range has no
     * field here.
     */
    public static final int ttdp_video_card_text = 0x7f0f0325;

    /**
     * Private and empty so no instance can be made from outside the class; all fields are static,
     * so an instance would hold nothing.
     */
    private R$string() {
    }
}
