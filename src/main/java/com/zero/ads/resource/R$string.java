/*
 * Holds only int constants, each a public static final field with a literal value, so the Java
 * compiler copies each value into any class that reads it, and a changed number takes effect there
 * only after those readers are recompiled. The values rise strictly in declaration order, so no
 * two fields share a number. The private constructor means the class is used only through its
 * static fields. The dollar sign is part of the top-level class name, so references must spell
 * R$string exactly as written.
 */
package com.zero.ads.resource;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; the fields are its whole interface, and each can serve as a switch case label
 * because it is a constant variable.
 */
public final class R$string {
    /**
     * The abc_ fields run consecutively: this first one is 2131689474 and the last,
     * abc_toolbar_collapse_description, is 2131689500, a span of 26, giving 27 values for the 27
     * fields with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * Values jump here from 2131689500 to 2131689566, so the 65 numbers in between belong to no
     * field of this class; code must not assume that names next to each other have neighbouring
     * values across such breaks.
     */
    public static final int app_name = 2131689566;
    /**
     * hours_ago, just_now and minutes_ago are declared apart from each other, between other
     * groups, and their values 2131689732, 2131689744 and 2131689807 are not consecutive, so none
     * can be derived from another by a fixed offset.
     */
    public static final int hours_ago = 2131689732;
    public static final int just_now = 2131689744;
    /**
     * The 48 ksad_ fields from here through ksad_watch_next_video take the consecutive values
     * 2131689746 to 2131689793: 2131689793 minus 2131689746 is 47, plus one for the first field
     * gives 48. A new field given any value inside this range would duplicate an existing one,
     * since every number in it is already used.
     */
    public static final int ksad_ad_default_adDescription_normal = 2131689746;
    public static final int ksad_ad_default_author = 2131689747;
    /**
     * ksad_ad_default_username and ksad_ad_default_username_normal are separate fields at
     * 2131689748 and 2131689749; the longer name is not derived from the shorter one, and using
     * the wrong one reads the neighbouring number with no compile error.
     */
    public static final int ksad_ad_default_username = 2131689748;
    public static final int ksad_ad_default_username_normal = 2131689749;
    public static final int ksad_ad_function_disable = 2131689750;
    public static final int ksad_click_to_next_video = 2131689751;
    public static final int ksad_data_error_toast = 2131689752;
    public static final int ksad_default_no_more_tip_or_toast_txt = 2131689753;
    public static final int ksad_entry_tab_like_format = 2131689754;
    public static final int ksad_half_page_loading_error_tip = 2131689755;
    public static final int ksad_half_page_loading_no_comment_tip = 2131689756;
    public static final int ksad_half_page_loading_no_related_tip = 2131689757;
    public static final int ksad_install_tips = 2131689758;
    public static final int ksad_launch_tips = 2131689759;
    public static final int ksad_look_related_button = 2131689760;
    public static final int ksad_look_related_title = 2131689761;
    public static final int ksad_network_dataFlow_tip = 2131689762;
    public static final int ksad_network_error_toast = 2131689763;
    public static final int ksad_page_load_more_tip = 2131689764;
    public static final int ksad_page_load_no_more_tip = 2131689765;
    public static final int ksad_page_loading_data_error_sub_title = 2131689766;
    public static final int ksad_page_loading_data_error_title = 2131689767;
    public static final int ksad_page_loading_data_limit_error_title = 2131689768;
    public static final int ksad_page_loading_error_retry = 2131689769;
    public static final int ksad_page_loading_network_error_sub_title = 2131689770;
    public static final int ksad_page_loading_network_error_title = 2131689771;
    public static final int ksad_photo_hot_enter_label_text = 2131689772;
    public static final int ksad_photo_hot_enter_watch_count_format = 2131689773;
    public static final int ksad_photo_hot_scroll_more_hot_label = 2131689774;
    public static final int ksad_reward_default_tip = 2131689775;
    public static final int ksad_reward_success_tip = 2131689776;
    public static final int ksad_slide_left_tips = 2131689777;
    public static final int ksad_slide_up_tips = 2131689778;
    public static final int ksad_text_placeholder = 2131689779;
    public static final int ksad_trend_is_no_valid = 2131689780;
    public static final int ksad_trend_list_item_photo_count_format = 2131689781;
    public static final int ksad_trend_list_panel_title = 2131689782;
    public static final int ksad_trend_title_info_format = 2131689783;
    public static final int ksad_tube_author_name_label_text = 2131689784;
    public static final int ksad_tube_enter_paly_count = 2131689785;
    public static final int ksad_tube_episode_index = 2131689786;
    public static final int ksad_tube_hot_list_label_string = 2131689787;
    public static final int ksad_tube_more_episode = 2131689788;
    public static final int ksad_tube_update_default = 2131689789;
    public static final int ksad_tube_update_finished_format_text = 2131689790;
    public static final int ksad_tube_update_unfinished_format_text = 2131689791;
    public static final int ksad_video_no_found = 2131689792;
    public static final int ksad_watch_next_video = 2131689793;
    public static final int minutes_ago = 2131689807;
    /**
     * search_menu_title and status_bar_notification_info_overflow stand alone at 2131689865 and
     * 2131689891, with 25 numbers between them that no field of this class uses.
     */
    public static final int search_menu_title = 2131689865;
    public static final int status_bar_notification_info_overflow = 2131689891;
    /**
     * The tt_ fields fill the rest of the class with 126 consecutive values, 2131690102 for
     * tt_00_00 through 2131690227 for tt_will_play, a difference of 125. The step from
     * status_bar_notification_info_overflow at 2131689891 up to 2131690102 is 211, the widest
     * break between neighbouring fields here.
     */
    public static final int tt_00_00 = 2131690102;
    public static final int tt_ad = 2131690103;
    public static final int tt_ad_logo_txt = 2131690104;
    public static final int tt_app_name = 2131690105;
    public static final int tt_app_privacy_dialog_title = 2131690106;
    /**
     * The tt_appdownloader_ fields occupy 2131690107 to 2131690155, 49 names in a row with no
     * other prefix mixed in, so within this class a value belongs to this subgroup exactly when it
     * lies between those two ends inclusive.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131690107;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131690108;
    public static final int tt_appdownloader_button_start_now = 2131690109;
    public static final int tt_appdownloader_download_percent = 2131690110;
    public static final int tt_appdownloader_download_remaining = 2131690111;
    public static final int tt_appdownloader_download_unknown_title = 2131690112;
    public static final int tt_appdownloader_duration_hours = 2131690113;
    public static final int tt_appdownloader_duration_minutes = 2131690114;
    public static final int tt_appdownloader_duration_seconds = 2131690115;
    public static final int tt_appdownloader_jump_unknown_source = 2131690116;
    public static final int tt_appdownloader_label_cancel = 2131690117;
    public static final int tt_appdownloader_label_cancel_directly = 2131690118;
    public static final int tt_appdownloader_label_ok = 2131690119;
    public static final int tt_appdownloader_label_reserve_wifi = 2131690120;
    public static final int tt_appdownloader_notification_download = 2131690121;
    public static final int tt_appdownloader_notification_download_complete_open = 2131690122;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131690123;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131690124;
    public static final int tt_appdownloader_notification_download_continue = 2131690125;
    public static final int tt_appdownloader_notification_download_delete = 2131690126;
    public static final int tt_appdownloader_notification_download_failed = 2131690127;
    public static final int tt_appdownloader_notification_download_install = 2131690128;
    public static final int tt_appdownloader_notification_download_open = 2131690129;
    public static final int tt_appdownloader_notification_download_pause = 2131690130;
    public static final int tt_appdownloader_notification_download_restart = 2131690131;
    public static final int tt_appdownloader_notification_download_resume = 2131690132;
    public static final int tt_appdownloader_notification_download_space_failed = 2131690133;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131690134;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131690135;
    public static final int tt_appdownloader_notification_downloading = 2131690136;
    public static final int tt_appdownloader_notification_install_finished_open = 2131690137;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131690138;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131690139;
    public static final int tt_appdownloader_notification_no_internet_error = 2131690140;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131690141;
    public static final int tt_appdownloader_notification_paused_in_background = 2131690142;
    public static final int tt_appdownloader_notification_pausing = 2131690143;
    public static final int tt_appdownloader_notification_prepare = 2131690144;
    public static final int tt_appdownloader_notification_request_btn_no = 2131690145;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131690146;
    public static final int tt_appdownloader_notification_request_message = 2131690147;
    public static final int tt_appdownloader_notification_request_title = 2131690148;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131690149;
    public static final int tt_appdownloader_resume_in_wifi = 2131690150;
    public static final int tt_appdownloader_tip = 2131690151;
    public static final int tt_appdownloader_wifi_recommended_body = 2131690152;
    public static final int tt_appdownloader_wifi_recommended_title = 2131690153;
    public static final int tt_appdownloader_wifi_required_body = 2131690154;
    public static final int tt_appdownloader_wifi_required_title = 2131690155;
    public static final int tt_auto_play_cancel_text = 2131690156;
    /**
     * tt_cancel at 2131690157 is one of several cancel-named fields, alongside tt_label_cancel,
     * tt_appdownloader_label_cancel and tt_mediation_label_cancel; each holds its own value, so
     * swapping one name for another silently changes the number read.
     */
    public static final int tt_cancel = 2131690157;
    public static final int tt_click_replay = 2131690158;
    public static final int tt_comment_num = 2131690159;
    public static final int tt_comment_num_backup = 2131690160;
    public static final int tt_comment_score = 2131690161;
    public static final int tt_common_download_app_detail = 2131690162;
    public static final int tt_common_download_app_privacy = 2131690163;
    public static final int tt_common_download_cancel = 2131690164;
    public static final int tt_confirm_download = 2131690165;
    public static final int tt_confirm_download_have_app_name = 2131690166;
    public static final int tt_dislike_comment_hint = 2131690167;
    public static final int tt_dislike_feedback_repeat = 2131690168;
    public static final int tt_dislike_feedback_success = 2131690169;
    public static final int tt_dislike_header_tv_back = 2131690170;
    public static final int tt_dislike_header_tv_title = 2131690171;
    public static final int tt_dislike_other_suggest = 2131690172;
    public static final int tt_dislike_other_suggest_out = 2131690173;
    public static final int tt_dislike_submit = 2131690174;
    public static final int tt_download = 2131690175;
    public static final int tt_download_finish = 2131690176;
    public static final int tt_feedback = 2131690177;
    public static final int tt_full_screen_skip_tx = 2131690178;
    public static final int tt_image_download_apk = 2131690179;
    public static final int tt_install = 2131690180;
    public static final int tt_label_cancel = 2131690181;
    public static final int tt_label_ok = 2131690182;
    /**
     * Twelve tt_mediation_ fields run from 2131690183 through 2131690194. Several share a suffix
     * with plain tt_ fields further down, such as tt_mediation_permission_denied at 2131690191 and
     * tt_permission_denied at 2131690202, which are separate constants with distinct values.
     */
    public static final int tt_mediation_format_adapter_name = 2131690183;
    public static final int tt_mediation_format_error_msg = 2131690184;
    public static final int tt_mediation_format_no_ad_error_msg = 2131690185;
    public static final int tt_mediation_format_setting_error_msg = 2131690186;
    public static final int tt_mediation_format_show_success_msg = 2131690187;
    public static final int tt_mediation_format_success_msg = 2131690188;
    public static final int tt_mediation_label_cancel = 2131690189;
    public static final int tt_mediation_label_ok = 2131690190;
    public static final int tt_mediation_permission_denied = 2131690191;
    public static final int tt_mediation_request_permission_descript_external_storage = 2131690192;
    public static final int tt_mediation_request_permission_descript_location = 2131690193;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131690194;
    public static final int tt_no_network = 2131690195;
    public static final int tt_open_app_detail_developer = 2131690196;
    public static final int tt_open_app_detail_privacy = 2131690197;
    public static final int tt_open_app_detail_privacy_list = 2131690198;
    public static final int tt_open_app_name = 2131690199;
    public static final int tt_open_app_version = 2131690200;
    public static final int tt_open_landing_page_app_name = 2131690201;
    public static final int tt_permission_denied = 2131690202;
    public static final int tt_playable_btn_play = 2131690203;
    public static final int tt_quit = 2131690204;
    public static final int tt_request_permission_descript_external_storage = 2131690205;
    public static final int tt_request_permission_descript_location = 2131690206;
    public static final int tt_request_permission_descript_read_phone_state = 2131690207;
    public static final int tt_reward_feedback = 2131690208;
    public static final int tt_reward_screen_skip_tx = 2131690209;
    public static final int tt_splash_backup_ad_btn = 2131690210;
    public static final int tt_splash_backup_ad_title = 2131690211;
    public static final int tt_splash_click_bar_text = 2131690212;
    public static final int tt_splash_skip_tv_text = 2131690213;
    public static final int tt_tip = 2131690214;
    public static final int tt_unlike = 2131690215;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three different fields,
     * 2131690216 to 2131690218; Java identifiers are case-sensitive and must match in full, so
     * picking the wrong one yields a neighbouring value with no compile error.
     */
    public static final int tt_video_bytesize = 2131690216;
    public static final int tt_video_bytesize_M = 2131690217;
    public static final int tt_video_bytesize_MB = 2131690218;
    public static final int tt_video_continue_play = 2131690219;
    public static final int tt_video_dial_phone = 2131690220;
    public static final int tt_video_dial_replay = 2131690221;
    public static final int tt_video_download_apk = 2131690222;
    public static final int tt_video_mobile_go_detail = 2131690223;
    public static final int tt_video_retry_des_txt = 2131690224;
    public static final int tt_video_without_wifi_tips = 2131690225;
    public static final int tt_web_title_default = 2131690226;
    /**
     * Last and highest value in the class; a field appended after it with 2131690228 would keep
     * the ascending order, while any lower number would either repeat an existing value or fall
     * into one of the gaps between groups.
     */
    public static final int tt_will_play = 2131690227;

    /**
     * Private and empty, so code outside the class cannot create an instance with new; nothing in
     * the class needs instance state.
     */
    private R$string() {
    }
}
