/*
 * Declares a table of 1729 named int constants and nothing else: there are no methods, no mutable
 * fields and nothing to construct, so other code only reads the numbers. The values start at
 * 2131230720 and rise by exactly one per declaration down to 2131232448, so no two names share a
 * number. Names are laid out in character-code order: digits and uppercase letters sort ahead of
 * the underscore, and the underscore ahead of lowercase letters. Each constant is a static final
 * int set from a literal, so Java treats it as a compile-time constant and copies the number into
 * every class that uses it.
 */
package com.zero.you.vip;

/**
 * The class is final and holds only constants, so nothing can subclass it and every use is a plain
 * static field read. A class that uses a field keeps the number copied in when it was built. If a
 * value here changes, or a name is inserted and the later ones are renumbered to keep the run
 * contiguous, classes built against the old table keep the old numbers until they are rebuilt too.
 */
public final class R$id {
    /**
     * Subtracting 2131230720 from any value here gives that name's position in the list. For
     * example, zero_corner_chip is 2131232448, so it sits at position 1728, the last of 1729.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * Java names are case-sensitive, so CENTER (2131230723) and center (2131230907) are separate
     * constants, 184 apart. The same holds for CIRCLE/circle (203 apart), LEFT/left (684 apart),
     * RIGHT/right (881 apart) and Scale/scale (912 apart). Writing the wrong case still compiles
     * but yields the other number.
     */
    public static final int CENTER = 2131230723;
    public static final int CIRCLE = 2131230724;
    public static final int CTRL = 2131230725;
    /**
     * ConstraintLayout1 comes after CTRL because their second characters are 'T' (code 84) and 'o'
     * (code 111). FixedBehind follows FUNCTION, and MatchLayout follows META, for the same reason:
     * an uppercase letter sorts ahead of any lowercase letter.
     */
    public static final int ConstraintLayout1 = 2131230726;
    public static final int FUNCTION = 2131230727;
    public static final int FixedBehind = 2131230728;
    public static final int FixedFront = 2131230729;
    public static final int LEFT = 2131230730;
    public static final int META = 2131230731;
    public static final int MatchLayout = 2131230732;
    public static final int RECT = 2131230733;
    public static final int RIGHT = 2131230734;
    public static final int SHIFT = 2131230735;
    public static final int SYM = 2131230736;
    public static final int Scale = 2131230737;
    /**
     * The uppercase TAG_ names take 2131230738 to 2131230740. The lowercase tag_ group starts at
     * 2131231717, 979 positions later, so a case-sensitive search for one spelling does not find
     * the other.
     */
    public static final int TAG_ADJUST_VIEW = 2131230738;
    public static final int TAG_CLEAR_HISTORY = 2131230739;
    public static final int TAG_KEY_SAVE_STATUS_BAR_COLOR = 2131230740;
    public static final int TOP_END = 2131230741;
    public static final int TOP_START = 2131230742;
    /**
     * Translate is the last of 24 capitalised names, 2131230720 through 2131230743. All of them
     * come before the first lowercase name because uppercase letters have lower character codes.
     */
    public static final int Translate = 2131230743;
    /**
     * The first lowercase name takes 2131230744, one above Translate, so the change from uppercase
     * to lowercase names leaves no gap in the numbering.
     */
    public static final int about_recommend_list = 2131230744;
    public static final int abroad_choose_cancel = 2131230745;
    public static final int abroad_choosephoto = 2131230746;
    public static final int abroad_takephoto = 2131230747;
    public static final int accessibility_action_clickable_span = 2131230748;
    public static final int accessibility_actions = 2131230749;
    /**
     * The 32 accessibility_custom_action_ entries run from 2131230750 to 2131230781 and are
     * ordered as text, not as numbers. After _0 and _1 come _10 through _19, then _2 at
     * 2131230762, eleven above _1 at 2131230751. Adding 2 to the _0 value gives 2131230752, which
     * is _10, not _2, so these values cannot be reached by arithmetic on the suffix.
     */
    public static final int accessibility_custom_action_0 = 2131230750;
    public static final int accessibility_custom_action_1 = 2131230751;
    public static final int accessibility_custom_action_10 = 2131230752;
    public static final int accessibility_custom_action_11 = 2131230753;
    public static final int accessibility_custom_action_12 = 2131230754;
    public static final int accessibility_custom_action_13 = 2131230755;
    public static final int accessibility_custom_action_14 = 2131230756;
    public static final int accessibility_custom_action_15 = 2131230757;
    public static final int accessibility_custom_action_16 = 2131230758;
    public static final int accessibility_custom_action_17 = 2131230759;
    public static final int accessibility_custom_action_18 = 2131230760;
    public static final int accessibility_custom_action_19 = 2131230761;
    public static final int accessibility_custom_action_2 = 2131230762;
    public static final int accessibility_custom_action_20 = 2131230763;
    public static final int accessibility_custom_action_21 = 2131230764;
    public static final int accessibility_custom_action_22 = 2131230765;
    public static final int accessibility_custom_action_23 = 2131230766;
    public static final int accessibility_custom_action_24 = 2131230767;
    public static final int accessibility_custom_action_25 = 2131230768;
    public static final int accessibility_custom_action_26 = 2131230769;
    public static final int accessibility_custom_action_27 = 2131230770;
    public static final int accessibility_custom_action_28 = 2131230771;
    public static final int accessibility_custom_action_29 = 2131230772;
    public static final int accessibility_custom_action_3 = 2131230773;
    /**
     * _3 is 2131230773 and is followed by _30 and _31 at 2131230774 and 2131230775. Only then does
     * _4 come, at 2131230776. _9 closes the run at 2131230781.
     */
    public static final int accessibility_custom_action_30 = 2131230774;
    public static final int accessibility_custom_action_31 = 2131230775;
    public static final int accessibility_custom_action_4 = 2131230776;
    public static final int accessibility_custom_action_5 = 2131230777;
    public static final int accessibility_custom_action_6 = 2131230778;
    public static final int accessibility_custom_action_7 = 2131230779;
    public static final int accessibility_custom_action_8 = 2131230780;
    public static final int accessibility_custom_action_9 = 2131230781;
    public static final int accessibility_hint = 2131230782;
    public static final int accessibility_label = 2131230783;
    public static final int accessibility_role = 2131230784;
    public static final int accessibility_state = 2131230785;
    public static final int accessibility_value = 2131230786;
    /**
     * action (2131230787), action0 (2131230788) and action_bar (2131230789) appear in that order
     * because '0' (code 48) sorts ahead of '_' (code 95). actions, at 2131230807, is a different
     * constant 20 places further on.
     */
    public static final int action = 2131230787;
    public static final int action0 = 2131230788;
    public static final int action_bar = 2131230789;
    public static final int action_bar_activity_content = 2131230790;
    public static final int action_bar_container = 2131230791;
    public static final int action_bar_root = 2131230792;
    public static final int action_bar_spinner = 2131230793;
    public static final int action_bar_subtitle = 2131230794;
    public static final int action_bar_title = 2131230795;
    public static final int action_container = 2131230796;
    public static final int action_context_bar = 2131230797;
    public static final int action_divider = 2131230798;
    public static final int action_image = 2131230799;
    public static final int action_menu_divider = 2131230800;
    public static final int action_menu_presenter = 2131230801;
    public static final int action_mode_bar = 2131230802;
    public static final int action_mode_bar_stub = 2131230803;
    public static final int action_mode_close_button = 2131230804;
    public static final int action_text = 2131230805;
    /**
     * actionbarLayoutId (2131230806) follows action_text (2131230805) because '_' (code 95) sorts
     * below 'b' (code 98). The underscore-free spelling therefore lands after every action_ name.
     */
    public static final int actionbarLayoutId = 2131230806;
    public static final int actions = 2131230807;
    public static final int activity_chooser_view_content = 2131230808;
    public static final int add = 2131230809;
    public static final int after_coupon_tv = 2131230810;
    public static final int alertTitle = 2131230811;
    /**
     * The 19 ali_auth_ entries run from 2131230812 to 2131230830. Thirteen of them share the
     * longer ali_auth_nqrview prefix, at 2131230813 to 2131230825, and sit together inside that
     * run.
     */
    public static final int ali_auth_mobile_tv = 2131230812;
    public static final int ali_auth_nqrview = 2131230813;
    public static final int ali_auth_nqrview_error_main = 2131230814;
    public static final int ali_auth_nqrview_error_refresh = 2131230815;
    public static final int ali_auth_nqrview_error_sub = 2131230816;
    public static final int ali_auth_nqrview_lay_error_pic = 2131230817;
    public static final int ali_auth_nqrview_lay_errortips = 2131230818;
    public static final int ali_auth_nqrview_lay_qr = 2131230819;
    public static final int ali_auth_nqrview_lay_scaned_pic = 2131230820;
    public static final int ali_auth_nqrview_lay_scanedtips = 2131230821;
    public static final int ali_auth_nqrview_lay_successedtips = 2131230822;
    public static final int ali_auth_nqrview_qr_image = 2131230823;
    public static final int ali_auth_nqrview_scaned_main = 2131230824;
    public static final int ali_auth_nqrview_scaned_sub = 2131230825;
    public static final int ali_auth_qrview = 2131230826;
    public static final int ali_auth_send_smscode_btn = 2131230827;
    public static final int ali_auth_sms_code_view = 2131230828;
    public static final int ali_auth_verify_rl = 2131230829;
    public static final int ali_auth_webview = 2131230830;
    public static final int all = 2131230831;
    public static final int allsize_textview = 2131230832;
    public static final int always = 2131230833;
    public static final int appbar_layout = 2131230834;
    public static final int appsize_textview = 2131230835;
    public static final int async = 2131230836;
    /**
     * The 14 authsdk_ entries take 2131230837 through 2131230850 and form one unbroken block.
     */
    public static final int authsdk_back_btn = 2131230837;
    public static final int authsdk_checkbox_view = 2131230838;
    public static final int authsdk_iv_loading = 2131230839;
    public static final int authsdk_login_view = 2131230840;
    public static final int authsdk_logorl_view = 2131230841;
    public static final int authsdk_nologobg_view = 2131230842;
    public static final int authsdk_number_view = 2131230843;
    public static final int authsdk_progressBar = 2131230844;
    public static final int authsdk_protocol_view = 2131230845;
    public static final int authsdk_switch_view = 2131230846;
    public static final int authsdk_title_rl = 2131230847;
    public static final int authsdk_title_tv = 2131230848;
    public static final int authsdk_title_view = 2131230849;
    public static final int authsdk_webview = 2131230850;
    public static final int auto = 2131230851;
    public static final int back = 2131230852;
    public static final int back_tiny = 2131230853;
    /**
     * bannerContainer through bannerViewPager (2131230854 to 2131230857) precede banner_body
     * (2131230858) because capitals sort ahead of '_'. As a result, bannerTitle (2131230856) and
     * banner_title (2131230866) are distinct constants 10 apart.
     */
    public static final int bannerContainer = 2131230854;
    public static final int bannerDefaultImage = 2131230855;
    public static final int bannerTitle = 2131230856;
    public static final int bannerViewPager = 2131230857;
    public static final int banner_body = 2131230858;
    public static final int banner_content_root = 2131230859;
    public static final int banner_image = 2131230860;
    public static final int banner_image_only = 2131230861;
    public static final int banner_indicator_container = 2131230862;
    public static final int banner_root = 2131230863;
    public static final int banner_shopping_list = 2131230864;
    public static final int banner_text_container = 2131230865;
    public static final int banner_title = 2131230866;
    public static final int barrier = 2131230867;
    public static final int beginning = 2131230868;
    public static final int bg_head = 2131230869;
    public static final int bg_head2 = 2131230870;
    public static final int biaoqian = 2131230871;
    public static final int blocking = 2131230872;
    public static final int bold = 2131230873;
    public static final int bottom = 2131230874;
    public static final int bottom_arrow = 2131230875;
    public static final int bottom_progress = 2131230876;
    public static final int bottom_seek_progress = 2131230877;
    public static final int brightness_progressbar = 2131230878;
    /**
     * The twelve btn_ entries occupy 2131230879 to 2131230890. Two names in this block differ only
     * in their last letter, so each has its own value one position from the other.
     */
    public static final int btn_back = 2131230879;
    public static final int btn_back_to_home = 2131230880;
    public static final int btn_click = 2131230881;
    public static final int btn_click_left = 2131230882;
    public static final int btn_click_right = 2131230883;
    public static final int btn_goon = 2131230884;
    public static final int btn_login = 2131230885;
    public static final int btn_n = 2131230886;
    public static final int btn_ok = 2131230887;
    public static final int btn_p = 2131230888;
    public static final int btn_retry = 2131230889;
    public static final int btn_unbind = 2131230890;
    public static final int button = 2131230891;
    public static final int buttonLayout = 2131230892;
    public static final int buttonPanel = 2131230893;
    public static final int button_layout = 2131230894;
    public static final int cancel_action = 2131230895;
    public static final int cancel_bg = 2131230896;
    public static final int cancel_button = 2131230897;
    public static final int cancel_imageview = 2131230898;
    public static final int cancel_tv = 2131230899;
    public static final int catalyst_redbox_title = 2131230900;
    public static final int cb_1 = 2131230901;
    public static final int cb_2 = 2131230902;
    public static final int cb_3 = 2131230903;
    public static final int cb_4 = 2131230904;
    public static final int cb_sex_man = 2131230905;
    public static final int cb_sex_woman = 2131230906;
    public static final int center = 2131230907;
    /**
     * centerCrop (2131230908) and center_crop (2131230911) are different constants, as are
     * centerInside (2131230909) and center_inside (2131230913). Choosing the wrong spelling
     * compiles but yields a number three or four away.
     */
    public static final int centerCrop = 2131230908;
    public static final int centerInside = 2131230909;
    public static final int center_banner = 2131230910;
    public static final int center_crop = 2131230911;
    public static final int center_horizontal = 2131230912;
    public static final int center_inside = 2131230913;
    public static final int center_parallelogram = 2131230914;
    public static final int center_vertical = 2131230915;
    public static final int chains = 2131230916;
    public static final int checkbox = 2131230917;
    public static final int checkbox_hide = 2131230918;
    public static final int checked = 2131230919;
    /**
     * chip, then chip1 to chip3, then chip_group run from 2131230920 to 2131230924. The digits
     * sort before the underscore, which is why chip_group comes last.
     */
    public static final int chip = 2131230920;
    public static final int chip1 = 2131230921;
    public static final int chip2 = 2131230922;
    public static final int chip3 = 2131230923;
    public static final int chip_group = 2131230924;
    public static final int choujiang_layout = 2131230925;
    public static final int chronometer = 2131230926;
    public static final int circle = 2131230927;
    public static final int circleIndicator = 2131230928;
    /**
     * The eleven cl_ entries take 2131230929 to 2131230939. clear_text (2131230940) follows them
     * because the '_' in cl_ sorts ahead of the 'e' in clear.
     */
    public static final int cl_content = 2131230929;
    public static final int cl_footer = 2131230930;
    public static final int cl_header = 2131230931;
    public static final int cl_kaitong = 2131230932;
    public static final int cl_network_error = 2131230933;
    public static final int cl_price = 2131230934;
    public static final int cl_progress = 2131230935;
    public static final int cl_quan = 2131230936;
    public static final int cl_root = 2131230937;
    public static final int cl_search = 2131230938;
    public static final int cl_tvprice = 2131230939;
    public static final int clear_text = 2131230940;
    public static final int clip_horizontal = 2131230941;
    public static final int clip_vertical = 2131230942;
    public static final int collapseActionView = 2131230943;
    public static final int colose_btn = 2131230944;
    public static final int com_alibc_auth_progressbar = 2131230945;
    public static final int com_taobao_nb_sdk_web_view_title_bar = 2131230946;
    public static final int com_taobao_nb_sdk_web_view_title_bar_back_button = 2131230947;
    public static final int com_taobao_nb_sdk_web_view_title_bar_close_button = 2131230948;
    public static final int com_taobao_nb_sdk_web_view_title_bar_title = 2131230949;
    public static final int com_taobao_nb_sdk_webview_click = 2131230950;
    public static final int com_taobao_tae_sdk_web_view_title_bar = 2131230951;
    public static final int confirm_button = 2131230952;
    public static final int confirm_tv = 2131230953;
    public static final int constrain = 2131230954;
    public static final int constrain_bottom = 2131230955;
    public static final int constrain_redbag = 2131230956;
    public static final int container = 2131230957;
    public static final int content = 2131230958;
    public static final int contentPanel = 2131230959;
    /**
     * contentView (2131230960) and content_view (2131230963) are separate values three apart.
     * contentPanel (2131230959) also sits ahead of the underscore names, because 'P' and 'V' sort
     * below '_'.
     */
    public static final int contentView = 2131230960;
    public static final int content_layout = 2131230961;
    public static final int content_textview = 2131230962;
    public static final int content_view = 2131230963;
    public static final int coordinator = 2131230964;
    public static final int current = 2131230965;
    public static final int current_probability = 2131230966;
    public static final int custom = 2131230967;
    public static final int customPanel = 2131230968;
    public static final int cut = 2131230969;
    public static final int dash_line = 2131230970;
    public static final int date_picker_actions = 2131230971;
    public static final int decor_content_parent = 2131230972;
    public static final int default_activity_button = 2131230973;
    public static final int delete_icon = 2131230974;
    /**
     * The five design_ entries occupy 2131230975 to 2131230979.
     */
    public static final int design_bottom_sheet = 2131230975;
    public static final int design_menu_item_action_area = 2131230976;
    public static final int design_menu_item_action_area_stub = 2131230977;
    public static final int design_menu_item_text = 2131230978;
    public static final int design_navigation_view = 2131230979;
    /**
     * detail comes first at 2131230980, then detail1 through detail4 (2131230981 to 2131230984),
     * then detail_layout at 2131230985. This follows from digits sorting before '_'.
     */
    public static final int detail = 2131230980;
    public static final int detail1 = 2131230981;
    public static final int detail2 = 2131230982;
    public static final int detail3 = 2131230983;
    public static final int detail4 = 2131230984;
    public static final int detail_layout = 2131230985;
    public static final int dialog_button = 2131230986;
    public static final int dimensions = 2131230987;
    public static final int direct = 2131230988;
    public static final int disableHome = 2131230989;
    public static final int dislike_dialog_page_index = 2131230990;
    public static final int divider = 2131230991;
    public static final int double_loading_view = 2131230992;
    public static final int download_info_progress = 2131230993;
    public static final int dropdown_menu = 2131230994;
    public static final int duration_image_tip = 2131230995;
    public static final int duration_progressbar = 2131230996;
    public static final int edit_query = 2131230997;
    public static final int enable_service_text = 2131230998;
    /**
     * end is 2131230999 and end_padder is 2131231000, which is exactly 280 positions past ALT at
     * 2131230720.
     */
    public static final int end = 2131230999;
    public static final int end_padder = 2131231000;
    public static final int enterAlways = 2131231001;
    public static final int enterAlwaysCollapsed = 2131231002;
    public static final int error_view = 2131231003;
    /**
     * The seven et_ entries take 2131231004 to 2131231010.
     */
    public static final int et_account = 2131231004;
    public static final int et_advise = 2131231005;
    public static final int et_code = 2131231006;
    public static final int et_one = 2131231007;
    public static final int et_phone = 2131231008;
    public static final int et_psd = 2131231009;
    public static final int et_three = 2131231010;
    public static final int exitUntilCollapsed = 2131231011;
    public static final int expand_activities_button = 2131231012;
    public static final int expanded_menu = 2131231013;
    public static final int fade = 2131231014;
    public static final int fill = 2131231015;
    public static final int fill_horizontal = 2131231016;
    public static final int fill_vertical = 2131231017;
    public static final int filled = 2131231018;
    public static final int finish_layout = 2131231019;
    /**
     * The camel-case fit names take 2131231020 to 2131231025 and the underscore fit_ names take
     * 2131231026 to 2131231029. So fitCenter is 2131231021 while fit_center is 2131231026, and
     * fitXY is 2131231025 while fit_xy is 2131231029.
     */
    public static final int fitBottomStart = 2131231020;
    public static final int fitCenter = 2131231021;
    public static final int fitEnd = 2131231022;
    public static final int fitStart = 2131231023;
    public static final int fitToContents = 2131231024;
    public static final int fitXY = 2131231025;
    public static final int fit_center = 2131231026;
    public static final int fit_end = 2131231027;
    public static final int fit_start = 2131231028;
    public static final int fit_xy = 2131231029;
    public static final int fixed = 2131231030;
    /**
     * The five fl_ entries run from 2131231031 to 2131231035.
     */
    public static final int fl_ad_container = 2131231031;
    public static final int fl_container = 2131231032;
    public static final int fl_content_container = 2131231033;
    public static final int fl_detail = 2131231034;
    public static final int fl_pic_container = 2131231035;
    public static final int floating = 2131231036;
    public static final int focusCrop = 2131231037;
    public static final int forever = 2131231038;
    public static final int fps_text = 2131231039;
    public static final int fragment_container_view_tag = 2131231040;
    public static final int framelayout = 2131231041;
    public static final int fullWebView = 2131231042;
    public static final int fullscreen = 2131231043;
    public static final int fy_current = 2131231044;
    public static final int fy_hot = 2131231045;
    public static final int ghost_view = 2131231046;
    public static final int ghost_view_holder = 2131231047;
    public static final int glide_custom_view_target_tag = 2131231048;
    public static final int gone = 2131231049;
    public static final int good_list_corner = 2131231050;
    /**
     * group_divider (2131231051) precedes groups (2131231052) because '_' (code 95) sorts below
     * 's' (code 115).
     */
    public static final int group_divider = 2131231051;
    public static final int groups = 2131231052;
    /**
     * The three guide_ names (2131231053 to 2131231055) come before the two guild_ names
     * (2131231056, 2131231057) because 'e' sorts below 'l'. The two prefixes are distinct names
     * with distinct values.
     */
    public static final int guide_bottom = 2131231053;
    public static final int guide_left = 2131231054;
    public static final int guide_right = 2131231055;
    public static final int guild_center_vertical = 2131231056;
    public static final int guild_right_top = 2131231057;
    public static final int hideable = 2131231058;
    public static final int hms_message_text = 2131231059;
    public static final int hms_progress_bar = 2131231060;
    public static final int hms_progress_text = 2131231061;
    /**
     * home, homeAsUp, homeBanner, home_activity and home_excitation take 2131231062 to 2131231066.
     * The capitalised forms come before the underscore forms.
     */
    public static final int home = 2131231062;
    public static final int homeAsUp = 2131231063;
    public static final int homeBanner = 2131231064;
    public static final int home_activity = 2131231065;
    public static final int home_excitation = 2131231066;
    public static final int horizontal = 2131231067;
    public static final int icon = 2131231068;
    public static final int icon_group = 2131231069;
    public static final int ifRoom = 2131231070;
    /**
     * The 49 im_ entries run from 2131231071 to 2131231119. image follows them at 2131231120
     * because the '_' in im_ sorts ahead of the 'a' in image.
     */
    public static final int im_arrow = 2131231071;
    public static final int im_background = 2131231072;
    public static final int im_banner = 2131231073;
    public static final int im_bao = 2131231074;
    public static final int im_bg = 2131231075;
    public static final int im_bgm = 2131231076;
    public static final int im_btn_redbag = 2131231077;
    public static final int im_centernav = 2131231078;
    public static final int im_close = 2131231079;
    public static final int im_container = 2131231080;
    public static final int im_delete = 2131231081;
    public static final int im_di = 2131231082;
    public static final int im_first = 2131231083;
    public static final int im_get = 2131231084;
    public static final int im_get_zero_dialog = 2131231085;
    public static final int im_guang = 2131231086;
    public static final int im_guide = 2131231087;
    public static final int im_guize = 2131231088;
    public static final int im_hb_line = 2131231089;
    public static final int im_hb_progress = 2131231090;
    public static final int im_heiniu_app = 2131231091;
    public static final int im_heiniu_card = 2131231092;
    public static final int im_hn_icon = 2131231093;
    public static final int im_home_qiangdao = 2131231094;
    public static final int im_hot = 2131231095;
    public static final int im_icon = 2131231096;
    public static final int im_icon_shop = 2131231097;
    public static final int im_kefu = 2131231098;
    public static final int im_kepp = 2131231099;
    public static final int im_left_arrow = 2131231100;
    public static final int im_new_user_text = 2131231101;
    public static final int im_open = 2131231102;
    public static final int im_redbag = 2131231103;
    public static final int im_right = 2131231104;
    public static final int im_right_arrow = 2131231105;
    public static final int im_search = 2131231106;
    public static final int im_second = 2131231107;
    public static final int im_shop = 2131231108;
    public static final int im_shop_icon = 2131231109;
    public static final int im_tab_layout_menu = 2131231110;
    public static final int im_tbIcon = 2131231111;
    public static final int im_third_app = 2131231112;
    public static final int im_tiaozhuan_redbag = 2131231113;
    public static final int im_tit = 2131231114;
    public static final int im_top = 2131231115;
    public static final int im_topbanner = 2131231116;
    public static final int im_upOrdown = 2131231117;
    public static final int im_v1 = 2131231118;
    public static final int im_vip = 2131231119;
    /**
     * imgView (2131231124) and imgeView (2131231127) differ by one letter and three positions.
     * imgRichpushBtnBack (2131231123) comes first because 'R' sorts below 'V'.
     */
    public static final int image = 2131231120;
    public static final int image_gridview = 2131231121;
    public static final int image_show = 2131231122;
    public static final int imgRichpushBtnBack = 2131231123;
    public static final int imgView = 2131231124;
    public static final int img_network_error = 2131231125;
    public static final int img_pic = 2131231126;
    public static final int imgeView = 2131231127;
    public static final int include_title = 2131231128;
    public static final int indicatorInside = 2131231129;
    public static final int indicator_container = 2131231130;
    public static final int info = 2131231131;
    public static final int invisible = 2131231132;
    public static final int italic = 2131231133;
    /**
     * item_touch_helper_previous_elevation (2131231134) and
     * ksad_item_touch_helper_previous_elevation (2131231280) share a suffix but are separate
     * values 146 apart.
     */
    public static final int item_touch_helper_previous_elevation = 2131231134;
    /**
     * The 26 iv_ entries take 2131231135 to 2131231160.
     */
    public static final int iv_app_icon = 2131231135;
    public static final int iv_avater = 2131231136;
    public static final int iv_back = 2131231137;
    public static final int iv_bg = 2131231138;
    public static final int iv_black_bull_icon = 2131231139;
    public static final int iv_btn_bg = 2131231140;
    public static final int iv_center_single_banner = 2131231141;
    public static final int iv_close = 2131231142;
    public static final int iv_coin = 2131231143;
    public static final int iv_detail_back = 2131231144;
    public static final int iv_emoji = 2131231145;
    public static final int iv_guide_step1 = 2131231146;
    public static final int iv_guide_step2 = 2131231147;
    public static final int iv_icon = 2131231148;
    public static final int iv_icon_big = 2131231149;
    public static final int iv_listitem_express = 2131231150;
    public static final int iv_main = 2131231151;
    public static final int iv_nav_more = 2131231152;
    public static final int iv_open = 2131231153;
    public static final int iv_pic = 2131231154;
    public static final int iv_platform_icon = 2131231155;
    public static final int iv_privacy_back = 2131231156;
    public static final int iv_separate = 2131231157;
    public static final int iv_shop_photo = 2131231158;
    public static final int iv_smile = 2131231159;
    public static final int iv_touxiang = 2131231160;
    public static final int jiage_st = 2131231161;
    /**
     * The ksad_ block is the longest single-prefix run in the table: 240 entries from 2131231162
     * to 2131231401, at positions 442 through 681.
     */
    public static final int ksad_actionbar_black_style_h5 = 2131231162;
    public static final int ksad_actionbar_landscape_vertical = 2131231163;
    public static final int ksad_actionbar_logo = 2131231164;
    public static final int ksad_actionbar_portrait_horizontal = 2131231165;
    public static final int ksad_ad_desc = 2131231166;
    public static final int ksad_ad_dislike = 2131231167;
    public static final int ksad_ad_dislike_logo = 2131231168;
    public static final int ksad_ad_download_container = 2131231169;
    public static final int ksad_ad_h5_container = 2131231170;
    public static final int ksad_ad_image = 2131231171;
    public static final int ksad_ad_image_left = 2131231172;
    public static final int ksad_ad_image_mid = 2131231173;
    public static final int ksad_ad_image_right = 2131231174;
    public static final int ksad_ad_interstitial_logo = 2131231175;
    public static final int ksad_ad_label_play_bar = 2131231176;
    public static final int ksad_ad_light_convert_btn = 2131231177;
    public static final int ksad_ad_normal_container = 2131231178;
    public static final int ksad_ad_normal_convert_btn = 2131231179;
    public static final int ksad_ad_normal_des = 2131231180;
    public static final int ksad_ad_normal_logo = 2131231181;
    public static final int ksad_ad_normal_title = 2131231182;
    public static final int ksad_aggregate_web_ad_icon = 2131231183;
    public static final int ksad_aggregate_web_navi_back = 2131231184;
    public static final int ksad_aggregate_web_root = 2131231185;
    public static final int ksad_aggregate_web_titlebar = 2131231186;
    public static final int ksad_aggregate_webview = 2131231187;
    public static final int ksad_app_ad_desc = 2131231188;
    public static final int ksad_app_container = 2131231189;
    public static final int ksad_app_desc = 2131231190;
    public static final int ksad_app_download = 2131231191;
    public static final int ksad_app_download_btn = 2131231192;
    public static final int ksad_app_download_btn_cover = 2131231193;
    public static final int ksad_app_download_count = 2131231194;
    public static final int ksad_app_icon = 2131231195;
    public static final int ksad_app_introduce = 2131231196;
    public static final int ksad_app_name = 2131231197;
    public static final int ksad_app_score = 2131231198;
    public static final int ksad_app_title = 2131231199;
    public static final int ksad_blur_video_cover = 2131231200;
    public static final int ksad_bottom_container = 2131231201;
    public static final int ksad_card_ad_desc = 2131231202;
    public static final int ksad_card_app_close = 2131231203;
    public static final int ksad_card_app_container = 2131231204;
    public static final int ksad_card_app_desc = 2131231205;
    public static final int ksad_card_app_download_btn = 2131231206;
    public static final int ksad_card_app_download_count = 2131231207;
    public static final int ksad_card_app_icon = 2131231208;
    public static final int ksad_card_app_name = 2131231209;
    public static final int ksad_card_app_score = 2131231210;
    public static final int ksad_card_app_score_container = 2131231211;
    public static final int ksad_card_close = 2131231212;
    public static final int ksad_card_h5_container = 2131231213;
    public static final int ksad_card_h5_open_btn = 2131231214;
    public static final int ksad_card_logo = 2131231215;
    public static final int ksad_click_mask = 2131231216;
    public static final int ksad_close_btn = 2131231217;
    public static final int ksad_container = 2131231218;
    public static final int ksad_continue_btn = 2131231219;
    public static final int ksad_data_flow_container = 2131231220;
    public static final int ksad_data_flow_play_btn = 2131231221;
    public static final int ksad_data_flow_play_tip = 2131231222;
    public static final int ksad_detail_call_btn = 2131231223;
    public static final int ksad_detail_close_btn = 2131231224;
    public static final int ksad_detail_reward_icon = 2131231225;
    public static final int ksad_detail_reward_icon_new = 2131231226;
    public static final int ksad_detail_reward_tip_new = 2131231227;
    public static final int ksad_download_bar = 2131231228;
    public static final int ksad_download_bar_cover = 2131231229;
    public static final int ksad_download_container = 2131231230;
    public static final int ksad_download_control_bg_image = 2131231231;
    public static final int ksad_download_control_btn = 2131231232;
    public static final int ksad_download_control_view = 2131231233;
    public static final int ksad_download_icon = 2131231234;
    public static final int ksad_download_install = 2131231235;
    public static final int ksad_download_name = 2131231236;
    public static final int ksad_download_percent_num = 2131231237;
    public static final int ksad_download_progress = 2131231238;
    public static final int ksad_download_progress_cover = 2131231239;
    public static final int ksad_download_size = 2131231240;
    public static final int ksad_download_status = 2131231241;
    public static final int ksad_download_tips_web_card_webView = 2131231242;
    public static final int ksad_download_title_view = 2131231243;
    public static final int ksad_draw_h5_logo = 2131231244;
    public static final int ksad_draw_tailframe_logo = 2131231245;
    public static final int ksad_end_close_btn = 2131231246;
    public static final int ksad_end_left_call_btn = 2131231247;
    public static final int ksad_end_reward_icon = 2131231248;
    public static final int ksad_end_reward_icon_layout = 2131231249;
    public static final int ksad_end_reward_icon_new_left = 2131231250;
    public static final int ksad_end_reward_icon_new_right = 2131231251;
    public static final int ksad_end_right_call_btn = 2131231252;
    public static final int ksad_exit_intercept_content_layout = 2131231253;
    public static final int ksad_exit_intercept_dialog_layout = 2131231254;
    public static final int ksad_feed_logo = 2131231255;
    public static final int ksad_feed_video_container = 2131231256;
    public static final int ksad_foreground_cover = 2131231257;
    public static final int ksad_h5_ad_desc = 2131231258;
    public static final int ksad_h5_container = 2131231259;
    public static final int ksad_h5_desc = 2131231260;
    public static final int ksad_h5_open = 2131231261;
    public static final int ksad_h5_open_btn = 2131231262;
    public static final int ksad_h5_open_cover = 2131231263;
    public static final int ksad_image_container = 2131231264;
    public static final int ksad_install_tips_close = 2131231265;
    public static final int ksad_install_tips_content = 2131231266;
    public static final int ksad_install_tips_icon = 2131231267;
    public static final int ksad_install_tips_install = 2131231268;
    public static final int ksad_interactive_landing_page_container = 2131231269;
    public static final int ksad_interstitial_close = 2131231270;
    public static final int ksad_interstitial_count_down = 2131231271;
    public static final int ksad_interstitial_desc = 2131231272;
    public static final int ksad_interstitial_download_btn = 2131231273;
    public static final int ksad_interstitial_logo = 2131231274;
    public static final int ksad_interstitial_mute = 2131231275;
    public static final int ksad_interstitial_native = 2131231276;
    public static final int ksad_interstitial_play = 2131231277;
    public static final int ksad_interstitial_play_end = 2131231278;
    public static final int ksad_interstitial_playing = 2131231279;
    public static final int ksad_item_touch_helper_previous_elevation = 2131231280;
    public static final int ksad_js_bottom = 2131231281;
    public static final int ksad_js_slide_black = 2131231282;
    public static final int ksad_js_top = 2131231283;
    public static final int ksad_kwad_titlebar_title = 2131231284;
    public static final int ksad_kwad_web_navi_back = 2131231285;
    public static final int ksad_kwad_web_navi_close = 2131231286;
    /**
     * ksad_kwad_web_title_bar (2131231287) and ksad_kwad_web_titlebar (2131231288) are adjacent,
     * separate constants. They differ only by the underscore, which sorts ahead of 'b'.
     */
    public static final int ksad_kwad_web_title_bar = 2131231287;
    public static final int ksad_kwad_web_titlebar = 2131231288;
    public static final int ksad_landing_page_container = 2131231289;
    public static final int ksad_landing_page_root = 2131231290;
    public static final int ksad_logo_container = 2131231291;
    public static final int ksad_logo_icon = 2131231292;
    public static final int ksad_logo_text = 2131231293;
    public static final int ksad_message_toast_txt = 2131231294;
    public static final int ksad_middle_end_card = 2131231295;
    public static final int ksad_middle_end_card_native = 2131231296;
    public static final int ksad_middle_end_card_webview_container = 2131231297;
    public static final int ksad_mini_web_card_container = 2131231298;
    public static final int ksad_mini_web_card_webView = 2131231299;
    public static final int ksad_normal_text = 2131231300;
    public static final int ksad_play_detail_top_toolbar = 2131231301;
    public static final int ksad_play_end_top_toolbar = 2131231302;
    public static final int ksad_play_end_web_card_container = 2131231303;
    public static final int ksad_play_web_card_webView = 2131231304;
    public static final int ksad_playable_webview = 2131231305;
    public static final int ksad_preload_container = 2131231306;
    public static final int ksad_product_name = 2131231307;
    public static final int ksad_progress_bar = 2131231308;
    public static final int ksad_progress_bg = 2131231309;
    public static final int ksad_recycler_container = 2131231310;
    public static final int ksad_recycler_view = 2131231311;
    public static final int ksad_reward_container_new = 2131231312;
    public static final int ksad_reward_mini_card_close = 2131231313;
    public static final int ksad_reward_preview_skip_time = 2131231314;
    public static final int ksad_root_container = 2131231315;
    /**
     * ksad_score_fifth (2131231316) comes before ksad_score_fourth (2131231317) because 'i' sorts
     * below 'o'. The text order here does not match the counting order of the words.
     */
    public static final int ksad_score_fifth = 2131231316;
    public static final int ksad_score_fourth = 2131231317;
    public static final int ksad_skip_icon = 2131231318;
    public static final int ksad_skip_view_divider = 2131231319;
    public static final int ksad_skip_view_skip = 2131231320;
    public static final int ksad_skip_view_timer = 2131231321;
    public static final int ksad_splash_background = 2131231322;
    public static final int ksad_splash_close_btn = 2131231323;
    public static final int ksad_splash_foreground = 2131231324;
    public static final int ksad_splash_frame = 2131231325;
    public static final int ksad_splash_logo_container = 2131231326;
    public static final int ksad_splash_preload_tips = 2131231327;
    public static final int ksad_splash_root_container = 2131231328;
    public static final int ksad_splash_skip_view = 2131231329;
    public static final int ksad_splash_sound = 2131231330;
    public static final int ksad_splash_texture = 2131231331;
    public static final int ksad_splash_v_plus = 2131231332;
    public static final int ksad_splash_video_player = 2131231333;
    public static final int ksad_splash_web_card_webView = 2131231334;
    public static final int ksad_status_tv = 2131231335;
    public static final int ksad_tf_h5_ad_desc = 2131231336;
    public static final int ksad_tf_h5_open_btn = 2131231337;
    public static final int ksad_title = 2131231338;
    public static final int ksad_top_container = 2131231339;
    public static final int ksad_top_container_product = 2131231340;
    public static final int ksad_top_outer = 2131231341;
    public static final int ksad_top_toolbar_close_tip = 2131231342;
    public static final int ksad_video_app_tail_frame = 2131231343;
    public static final int ksad_video_complete_app_container = 2131231344;
    public static final int ksad_video_complete_app_icon = 2131231345;
    public static final int ksad_video_complete_h5_container = 2131231346;
    public static final int ksad_video_container = 2131231347;
    public static final int ksad_video_control_container = 2131231348;
    public static final int ksad_video_control_fullscreen = 2131231349;
    public static final int ksad_video_control_fullscreen_container = 2131231350;
    public static final int ksad_video_control_fullscreen_title = 2131231351;
    public static final int ksad_video_control_play_button = 2131231352;
    public static final int ksad_video_control_play_duration = 2131231353;
    public static final int ksad_video_control_play_status = 2131231354;
    public static final int ksad_video_control_play_total = 2131231355;
    public static final int ksad_video_count_down = 2131231356;
    public static final int ksad_video_count_down_new = 2131231357;
    public static final int ksad_video_cover = 2131231358;
    public static final int ksad_video_cover_image = 2131231359;
    public static final int ksad_video_error_container = 2131231360;
    public static final int ksad_video_fail_tip = 2131231361;
    public static final int ksad_video_first_frame = 2131231362;
    public static final int ksad_video_first_frame_container = 2131231363;
    public static final int ksad_video_h5_tail_frame = 2131231364;
    public static final int ksad_video_landscape_horizontal = 2131231365;
    public static final int ksad_video_landscape_vertical = 2131231366;
    public static final int ksad_video_network_unavailable = 2131231367;
    public static final int ksad_video_place_holder = 2131231368;
    public static final int ksad_video_play_bar_app_landscape = 2131231369;
    public static final int ksad_video_play_bar_app_portrait = 2131231370;
    public static final int ksad_video_play_bar_h5 = 2131231371;
    public static final int ksad_video_player = 2131231372;
    public static final int ksad_video_portrait_horizontal = 2131231373;
    public static final int ksad_video_portrait_vertical = 2131231374;
    public static final int ksad_video_progress = 2131231375;
    public static final int ksad_video_root_container = 2131231376;
    public static final int ksad_video_sound_switch = 2131231377;
    public static final int ksad_video_tail_frame = 2131231378;
    public static final int ksad_video_tail_frame_container = 2131231379;
    public static final int ksad_video_text_below = 2131231380;
    public static final int ksad_video_tf_logo = 2131231381;
    public static final int ksad_video_thumb_container = 2131231382;
    /**
     * ksad_video_thumb_image (2131231383) and ksad_video_thumb_img (2131231384) are neighbouring,
     * distinct values.
     */
    public static final int ksad_video_thumb_image = 2131231383;
    public static final int ksad_video_thumb_img = 2131231384;
    public static final int ksad_video_thumb_left = 2131231385;
    public static final int ksad_video_thumb_mid = 2131231386;
    public static final int ksad_video_thumb_right = 2131231387;
    /**
     * ksad_video_webView (2131231388) and ksad_video_webview (2131231389) differ only in the case
     * of one letter. Uppercase 'V' sorts first, so the camel-case spelling gets the lower number.
     */
    public static final int ksad_video_webView = 2131231388;
    public static final int ksad_video_webview = 2131231389;
    public static final int ksad_web_card_container = 2131231390;
    public static final int ksad_web_card_frame = 2131231391;
    public static final int ksad_web_card_webView = 2131231392;
    public static final int ksad_web_close_btn = 2131231393;
    public static final int ksad_web_download_container = 2131231394;
    public static final int ksad_web_download_progress = 2131231395;
    public static final int ksad_web_exit_intercept_negative_btn = 2131231396;
    public static final int ksad_web_exit_intercept_positive_btn = 2131231397;
    public static final int ksad_web_tip_bar = 2131231398;
    public static final int ksad_web_tip_bar_textview = 2131231399;
    public static final int ksad_web_tip_close_btn = 2131231400;
    public static final int ksad_web_video_seek_bar = 2131231401;
    public static final int l1 = 2131231402;
    public static final int l1_tv = 2131231403;
    public static final int l2 = 2131231404;
    public static final int l3 = 2131231405;
    public static final int l4 = 2131231406;
    public static final int l5 = 2131231407;
    public static final int l6 = 2131231408;
    public static final int labeled = 2131231409;
    public static final int largeLabel = 2131231410;
    public static final int layout_bottom = 2131231411;
    public static final int layout_top = 2131231412;
    public static final int layout_version_2 = 2131231413;
    /**
     * left (2131231414), leftBottom, leftTop, left_bottom and left_top (2131231418) form one run.
     * leftBottom is 2131231415 and left_bottom is 2131231417, so the two spellings are two apart.
     */
    public static final int left = 2131231414;
    public static final int leftBottom = 2131231415;
    public static final int leftTop = 2131231416;
    public static final int left_bottom = 2131231417;
    public static final int left_top = 2131231418;
    public static final int line = 2131231419;
    public static final int line1 = 2131231420;
    public static final int line2 = 2131231421;
    public static final int line3 = 2131231422;
    public static final int linear = 2131231423;
    public static final int linear_5 = 2131231424;
    public static final int linear_bottom = 2131231425;
    public static final int linear_bottom_left = 2131231426;
    public static final int linear_bottom_right = 2131231427;
    public static final int linear_quan = 2131231428;
    public static final int linearlayout_center = 2131231429;
    public static final int linearlayout_top = 2131231430;
    public static final int listMode = 2131231431;
    public static final int list_item = 2131231432;
    public static final int ll1 = 2131231433;
    /**
     * The 28 ll_ entries occupy 2131231434 to 2131231461, starting right after a name with a digit
     * in that position.
     */
    public static final int ll_avater = 2131231434;
    public static final int ll_bottom = 2131231435;
    public static final int ll_btn = 2131231436;
    public static final int ll_check_group = 2131231437;
    public static final int ll_collect_red_packet = 2131231438;
    public static final int ll_coupon = 2131231439;
    public static final int ll_desc = 2131231440;
    public static final int ll_download = 2131231441;
    public static final int ll_fifth = 2131231442;
    public static final int ll_forth = 2131231443;
    public static final int ll_give_up_get = 2131231444;
    public static final int ll_guize = 2131231445;
    public static final int ll_hide_and_agreement = 2131231446;
    public static final int ll_layout_centerNav = 2131231447;
    public static final int ll_price = 2131231448;
    public static final int ll_quick_withdraw = 2131231449;
    public static final int ll_rebateAndcoupon = 2131231450;
    public static final int ll_redbag = 2131231451;
    public static final int ll_root = 2131231452;
    public static final int ll_search = 2131231453;
    public static final int ll_sort_banner = 2131231454;
    public static final int ll_str = 2131231455;
    public static final int ll_sub_title = 2131231456;
    public static final int ll_text = 2131231457;
    public static final int ll_think_you_like = 2131231458;
    public static final int ll_third = 2131231459;
    public static final int ll_tips_commission = 2131231460;
    public static final int ll_top = 2131231461;
    public static final int loading = 2131231462;
    public static final int loading_parent = 2131231463;
    public static final int loading_progress = 2131231464;
    public static final int luck_draw_layout = 2131231465;
    public static final int luck_draw_line = 2131231466;
    public static final int luck_draw_rule = 2131231467;
    public static final int lv_pop = 2131231468;
    public static final int magic_indicator_home = 2131231469;
    public static final int magic_indicator_subcategory = 2131231470;
    public static final int main_banner = 2131231471;
    public static final int main_layout = 2131231472;
    public static final int masked = 2131231473;
    public static final int material_background = 2131231474;
    public static final int matrix = 2131231475;
    public static final int media_actions = 2131231476;
    public static final int message = 2131231477;
    public static final int message_content_root = 2131231478;
    public static final int message_content_view = 2131231479;
    public static final int message_tv = 2131231480;
    public static final int middle = 2131231481;
    public static final int mini = 2131231482;
    public static final int money = 2131231483;
    public static final int month_grid = 2131231484;
    public static final int month_navigation_bar = 2131231485;
    public static final int month_navigation_fragment_toggle = 2131231486;
    public static final int month_navigation_next = 2131231487;
    public static final int month_navigation_previous = 2131231488;
    public static final int month_title = 2131231489;
    /**
     * The 21 mtrl_ entries run from 2131231490 to 2131231510. The first eight, mtrl_calendar_
     * names, take 2131231490 to 2131231497.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131231490;
    public static final int mtrl_calendar_days_of_week = 2131231491;
    public static final int mtrl_calendar_frame = 2131231492;
    public static final int mtrl_calendar_main_pane = 2131231493;
    public static final int mtrl_calendar_months = 2131231494;
    public static final int mtrl_calendar_selection_frame = 2131231495;
    public static final int mtrl_calendar_text_input_frame = 2131231496;
    public static final int mtrl_calendar_year_selector_frame = 2131231497;
    public static final int mtrl_card_checked_layer_id = 2131231498;
    public static final int mtrl_child_content_container = 2131231499;
    public static final int mtrl_internal_children_alpha_tag = 2131231500;
    public static final int mtrl_motion_snapshot_view = 2131231501;
    public static final int mtrl_picker_fullscreen = 2131231502;
    public static final int mtrl_picker_header = 2131231503;
    public static final int mtrl_picker_header_selection_text = 2131231504;
    public static final int mtrl_picker_header_title_and_selection = 2131231505;
    public static final int mtrl_picker_header_toggle = 2131231506;
    public static final int mtrl_picker_text_input_date = 2131231507;
    public static final int mtrl_picker_text_input_range_end = 2131231508;
    public static final int mtrl_picker_text_input_range_start = 2131231509;
    public static final int mtrl_picker_title_text = 2131231510;
    public static final int multiply = 2131231511;
    /**
     * mz_banner_item_tag (2131231512) sorts before mzbanner_vp (2131231513) because '_' is below
     * 'b'.
     */
    public static final int mz_banner_item_tag = 2131231512;
    public static final int mzbanner_vp = 2131231513;
    public static final int name_layout = 2131231514;
    public static final int name_textview = 2131231515;
    public static final int navigation_header_container = 2131231516;
    public static final int never = 2131231517;
    public static final int noScroll = 2131231518;
    public static final int no_dislike_description = 2131231519;
    public static final int no_dislike_icon = 2131231520;
    public static final int no_dislike_item = 2131231521;
    public static final int no_dislike_text = 2131231522;
    public static final int none = 2131231523;
    public static final int normal = 2131231524;
    public static final int notification_background = 2131231525;
    public static final int notification_main_column = 2131231526;
    public static final int notification_main_column_container = 2131231527;
    /**
     * num, numIndicator, numIndicatorInside, number and numberPassword take 2131231528 to
     * 2131231532. numIndicator precedes number because 'I' (code 73) sorts below 'b' (code 98).
     */
    public static final int num = 2131231528;
    public static final int numIndicator = 2131231529;
    public static final int numIndicatorInside = 2131231530;
    public static final int number = 2131231531;
    public static final int numberPassword = 2131231532;
    public static final int off = 2131231533;
    public static final int on = 2131231534;
    public static final int onTouch = 2131231535;
    /**
     * The six open_auth_ entries run from 2131231536 to 2131231541.
     */
    public static final int open_auth_btn_cancel = 2131231536;
    public static final int open_auth_btn_close = 2131231537;
    public static final int open_auth_btn_grant = 2131231538;
    public static final int open_auth_desc = 2131231539;
    public static final int open_auth_rl = 2131231540;
    public static final int open_auth_title = 2131231541;
    public static final int outline = 2131231542;
    public static final int packed = 2131231543;
    public static final int parallax = 2131231544;
    public static final int parent = 2131231545;
    public static final int parentPanel = 2131231546;
    public static final int parent_matrix = 2131231547;
    public static final int password_toggle = 2131231548;
    public static final int pb_progressbar = 2131231549;
    public static final int peekHeight = 2131231550;
    public static final int percent = 2131231551;
    public static final int permission_list = 2131231552;
    public static final int pin = 2131231553;
    public static final int play = 2131231554;
    /**
     * The five pns_ entries take 2131231555 to 2131231559.
     */
    public static final int pns_nav_return = 2131231555;
    public static final int pns_nav_title = 2131231556;
    public static final int pns_optional_layer_container = 2131231557;
    public static final int pns_protocol_checkbox = 2131231558;
    public static final int pns_protocol_textview = 2131231559;
    public static final int popLayoutId = 2131231560;
    public static final int price_Layout = 2131231561;
    public static final int privacy_webview = 2131231562;
    public static final int progressBarLayout = 2131231563;
    public static final int progress_circular = 2131231564;
    public static final int progress_horizontal = 2131231565;
    public static final int pushPrograssBar = 2131231566;
    /**
     * The 31 push_notification_ entries run from 2131231567 to 2131231597. The middle position of
     * the whole table, 864 of 0 to 1728, falls inside this run at push_notification_layout_time,
     * 2131231584.
     */
    public static final int push_notification_banner_icon = 2131231567;
    public static final int push_notification_banner_img = 2131231568;
    public static final int push_notification_banner_layout = 2131231569;
    public static final int push_notification_big_icon = 2131231570;
    public static final int push_notification_content = 2131231571;
    public static final int push_notification_content_one_line = 2131231572;
    public static final int push_notification_date = 2131231573;
    public static final int push_notification_dot = 2131231574;
    public static final int push_notification_fb_content = 2131231575;
    public static final int push_notification_fb_content_no_like1 = 2131231576;
    public static final int push_notification_fb_content_no_like2 = 2131231577;
    public static final int push_notification_fb_content_no_like3 = 2131231578;
    public static final int push_notification_fb_content_no_like4 = 2131231579;
    public static final int push_notification_for_bottom_margin = 2131231580;
    public static final int push_notification_header_expand = 2131231581;
    public static final int push_notification_header_neg_fb = 2131231582;
    public static final int push_notification_layout_lefttop = 2131231583;
    public static final int push_notification_layout_time = 2131231584;
    public static final int push_notification_main_layout = 2131231585;
    public static final int push_notification_null = 2131231586;
    public static final int push_notification_small_icon = 2131231587;
    /**
     * push_notification_style_1 (2131231588) is followed by its longer style_1_ names.
     * style_default (2131231595) comes after them because '1' sorts below 'd'.
     */
    public static final int push_notification_style_1 = 2131231588;
    public static final int push_notification_style_1_banner_icon = 2131231589;
    public static final int push_notification_style_1_big_icon = 2131231590;
    public static final int push_notification_style_1_content = 2131231591;
    public static final int push_notification_style_1_date = 2131231592;
    public static final int push_notification_style_1_main_layout = 2131231593;
    public static final int push_notification_style_1_title = 2131231594;
    public static final int push_notification_style_default = 2131231595;
    public static final int push_notification_sub_title = 2131231596;
    public static final int push_notification_title = 2131231597;
    public static final int push_root_view = 2131231598;
    public static final int radio = 2131231599;
    public static final int rb_details = 2131231600;
    public static final int rb_goods = 2131231601;
    public static final int rb_recommended = 2131231602;
    public static final int react_test_id = 2131231603;
    /**
     * recyclerView (2131231604) and recyclerview (2131231608) differ only in the case of one
     * letter. They are four positions apart.
     */
    public static final int recyclerView = 2131231604;
    public static final int recycler_grid = 2131231605;
    public static final int recycler_hot_list = 2131231606;
    public static final int recycler_shopping_list = 2131231607;
    public static final int recyclerview = 2131231608;
    public static final int recyclerview_linear = 2131231609;
    public static final int recyclerview_shoporder = 2131231610;
    public static final int refresh_header = 2131231611;
    public static final int refresh_layout = 2131231612;
    public static final int rg_sex = 2131231613;
    public static final int rg_top = 2131231614;
    /**
     * right through right_top run from 2131231615 to 2131231621. rightBottom (2131231616) and
     * right_bottom (2131231618) are separate constants.
     */
    public static final int right = 2131231615;
    public static final int rightBottom = 2131231616;
    public static final int rightTop = 2131231617;
    public static final int right_bottom = 2131231618;
    public static final int right_icon = 2131231619;
    public static final int right_side = 2131231620;
    public static final int right_top = 2131231621;
    public static final int rlRichpushTitleBar = 2131231622;
    public static final int rl_bg_top = 2131231623;
    public static final int rl_bottom = 2131231624;
    public static final int rl_fragment_pre_load = 2131231625;
    public static final int rl_kaitong = 2131231626;
    public static final int rl_open_last_page = 2131231627;
    public static final int rl_quan = 2131231628;
    public static final int rn_frame_file = 2131231629;
    public static final int rn_frame_method = 2131231630;
    public static final int rn_redbox_dismiss_button = 2131231631;
    public static final int rn_redbox_line_separator = 2131231632;
    public static final int rn_redbox_loading_indicator = 2131231633;
    public static final int rn_redbox_reload_button = 2131231634;
    public static final int rn_redbox_report_button = 2131231635;
    public static final int rn_redbox_report_label = 2131231636;
    public static final int rn_redbox_stack = 2131231637;
    /**
     * round_rect (2131231639) sorts before rounded (2131231640) because '_' is below 'e'.
     */
    public static final int root = 2131231638;
    public static final int round_rect = 2131231639;
    public static final int rounded = 2131231640;
    public static final int row_index_key = 2131231641;
    public static final int rv_detail = 2131231642;
    public static final int rv_icon = 2131231643;
    public static final int rv_main = 2131231644;
    public static final int rv_promotion_half = 2131231645;
    public static final int rv_promotion_quartered = 2131231646;
    public static final int save_non_transition_alpha = 2131231647;
    public static final int save_overlay_view = 2131231648;
    /**
     * scale (2131231649) is the lowercase twin of Scale (2131230737), 912 positions earlier. Each
     * name yields its own number.
     */
    public static final int scale = 2131231649;
    public static final int screen = 2131231650;
    public static final int scroll = 2131231651;
    public static final int scrollIndicatorDown = 2131231652;
    public static final int scrollIndicatorUp = 2131231653;
    /**
     * scrollView (2131231654), scroll_view (2131231656) and scrollview (2131231658) are three
     * nearly identical names with three different values.
     */
    public static final int scrollView = 2131231654;
    public static final int scroll_layout = 2131231655;
    public static final int scroll_view = 2131231656;
    public static final int scrollable = 2131231657;
    public static final int scrollview = 2131231658;
    /**
     * The ten search_ entries take 2131231659 to 2131231668.
     */
    public static final int search_badge = 2131231659;
    public static final int search_bar = 2131231660;
    public static final int search_button = 2131231661;
    public static final int search_close_btn = 2131231662;
    public static final int search_edit_frame = 2131231663;
    public static final int search_go_btn = 2131231664;
    public static final int search_mag_icon = 2131231665;
    public static final int search_plate = 2131231666;
    public static final int search_src_text = 2131231667;
    public static final int search_voice_btn = 2131231668;
    public static final int select_dialog_listview = 2131231669;
    public static final int selected = 2131231670;
    public static final int shipin_layout = 2131231671;
    public static final int shop_image = 2131231672;
    public static final int shortcut = 2131231673;
    public static final int showCustom = 2131231674;
    public static final int showHome = 2131231675;
    public static final int showTitle = 2131231676;
    public static final int size_layout = 2131231677;
    public static final int skipCollapsed = 2131231678;
    public static final int sl_ad_container = 2131231679;
    public static final int slide = 2131231680;
    public static final int smallLabel = 2131231681;
    public static final int snackbar_action = 2131231682;
    public static final int snackbar_text = 2131231683;
    public static final int snap = 2131231684;
    public static final int snapMargins = 2131231685;
    public static final int spacer = 2131231686;
    public static final int spinner = 2131231687;
    public static final int split_action_bar = 2131231688;
    public static final int split_line = 2131231689;
    public static final int spread = 2131231690;
    public static final int spread_inside = 2131231691;
    public static final int src_atop = 2131231692;
    public static final int src_in = 2131231693;
    public static final int src_over = 2131231694;
    /**
     * The five srl_classics_ entries occupy 2131231695 to 2131231699.
     */
    public static final int srl_classics_arrow = 2131231695;
    public static final int srl_classics_center = 2131231696;
    public static final int srl_classics_progress = 2131231697;
    public static final int srl_classics_title = 2131231698;
    public static final int srl_classics_update = 2131231699;
    public static final int ss = 2131231700;
    public static final int standard = 2131231701;
    public static final int start = 2131231702;
    public static final int status_bar_latest_event_content = 2131231703;
    public static final int store_sold_num = 2131231704;
    public static final int stretch = 2131231705;
    public static final int submenuarrow = 2131231706;
    public static final int submit_area = 2131231707;
    public static final int surface_container = 2131231708;
    /**
     * tabMode (2131231709) precedes the seven tab_ entries (2131231710 to 2131231716) because 'M'
     * sorts below '_'.
     */
    public static final int tabMode = 2131231709;
    public static final int tab_grid = 2131231710;
    public static final int tab_home = 2131231711;
    public static final int tab_layout = 2131231712;
    public static final int tab_me = 2131231713;
    public static final int tab_vip_center = 2131231714;
    public static final int tab_vip_right = 2131231715;
    public static final int tab_web_earn = 2131231716;
    /**
     * The eight lowercase tag_ entries run from 2131231717 to 2131231724.
     * tag_accessibility_pane_title, at 2131231720, is exactly 1000 positions past ALT.
     */
    public static final int tag_accessibility_actions = 2131231717;
    public static final int tag_accessibility_clickable_spans = 2131231718;
    public static final int tag_accessibility_heading = 2131231719;
    public static final int tag_accessibility_pane_title = 2131231720;
    public static final int tag_screen_reader_focusable = 2131231721;
    public static final int tag_transition_group = 2131231722;
    public static final int tag_unhandled_key_event_manager = 2131231723;
    public static final int tag_unhandled_key_listeners = 2131231724;
    /**
     * The four test_ entries take 2131231725 to 2131231728.
     */
    public static final int test_checkbox_android_button_tint = 2131231725;
    public static final int test_checkbox_app_button_tint = 2131231726;
    public static final int test_radiobutton_android_button_tint = 2131231727;
    public static final int test_radiobutton_app_button_tint = 2131231728;
    /**
     * text (2131231729) is followed by text2, textEnd, textPassword, textSpacer…, textStart and
     * textView, then text_goods_details. This matches the order '2' < 'E' < 'P' < 'S' < 'V' < '_'.
     * The six textinput_ names (2131231744 to 2131231749) come after all text_ names because '_'
     * sorts below 'i'.
     */
    public static final int text = 2131231729;
    public static final int text2 = 2131231730;
    public static final int textEnd = 2131231731;
    public static final int textPassword = 2131231732;
    public static final int textSpacerNoButtons = 2131231733;
    public static final int textSpacerNoTitle = 2131231734;
    public static final int textStart = 2131231735;
    public static final int textView = 2131231736;
    public static final int text_goods_details = 2131231737;
    public static final int text_input_end_icon = 2131231738;
    public static final int text_input_start_icon = 2131231739;
    public static final int text_related_recommended = 2131231740;
    public static final int text_shopName = 2131231741;
    public static final int text_tip = 2131231742;
    public static final int text_view_spinner = 2131231743;
    public static final int textinput_counter = 2131231744;
    public static final int textinput_error = 2131231745;
    public static final int textinput_helper_text = 2131231746;
    public static final int textinput_placeholder = 2131231747;
    public static final int textinput_prefix_text = 2131231748;
    public static final int textinput_suffix_text = 2131231749;
    public static final int third_app_dl_progress_text = 2131231750;
    public static final int third_app_dl_progressbar = 2131231751;
    public static final int third_app_warn_text = 2131231752;
    public static final int thumb = 2131231753;
    public static final int time = 2131231754;
    public static final int tips_loading_msg = 2131231755;
    public static final int title = 2131231756;
    public static final int titleDividerNoCustom = 2131231757;
    public static final int titleView = 2131231758;
    public static final int title_bar = 2131231759;
    public static final int title_container = 2131231760;
    public static final int title_layout = 2131231761;
    public static final int title_template = 2131231762;
    public static final int title_tv = 2131231763;
    public static final int top = 2131231764;
    public static final int topPanel = 2131231765;
    public static final int top_arrow = 2131231766;
    public static final int top_banner = 2131231767;
    public static final int total = 2131231768;
    public static final int touch_outside = 2131231769;
    public static final int transition_current_scene = 2131231770;
    public static final int transition_layout_save = 2131231771;
    public static final int transition_position = 2131231772;
    public static final int transition_scene_layoutid_cache = 2131231773;
    public static final int transition_transform = 2131231774;
    /**
     * The 239 tt_ entries run from 2131231775 to 2131232013. They all come before the ttdp_ block
     * because the '_' in tt_ sorts below the 'd' in ttdp.
     */
    public static final int tt_ad_container = 2131231775;
    public static final int tt_ad_content_layout = 2131231776;
    public static final int tt_ad_logo = 2131231777;
    public static final int tt_ad_logo_layout = 2131231778;
    public static final int tt_app_detail_back_tv = 2131231779;
    public static final int tt_app_developer_tv = 2131231780;
    public static final int tt_app_name_tv = 2131231781;
    public static final int tt_app_privacy_back_tv = 2131231782;
    public static final int tt_app_privacy_title = 2131231783;
    public static final int tt_app_privacy_tv = 2131231784;
    public static final int tt_app_privacy_url_tv = 2131231785;
    public static final int tt_app_version_tv = 2131231786;
    /**
     * The twelve tt_appdownloader_ entries take 2131231787 to 2131231798.
     */
    public static final int tt_appdownloader_action = 2131231787;
    public static final int tt_appdownloader_desc = 2131231788;
    public static final int tt_appdownloader_download_progress = 2131231789;
    public static final int tt_appdownloader_download_progress_new = 2131231790;
    public static final int tt_appdownloader_download_size = 2131231791;
    public static final int tt_appdownloader_download_status = 2131231792;
    public static final int tt_appdownloader_download_success = 2131231793;
    public static final int tt_appdownloader_download_success_size = 2131231794;
    public static final int tt_appdownloader_download_success_status = 2131231795;
    public static final int tt_appdownloader_download_text = 2131231796;
    public static final int tt_appdownloader_icon = 2131231797;
    public static final int tt_appdownloader_root = 2131231798;
    public static final int tt_backup_draw_bg = 2131231799;
    public static final int tt_battery_time_layout = 2131231800;
    public static final int tt_browser_download_btn = 2131231801;
    public static final int tt_browser_download_btn_stub = 2131231802;
    public static final int tt_browser_progress = 2131231803;
    public static final int tt_browser_titlebar_dark_view_stub = 2131231804;
    public static final int tt_browser_titlebar_view_stub = 2131231805;
    public static final int tt_browser_webview = 2131231806;
    public static final int tt_browser_webview_loading = 2131231807;
    /**
     * The 23 tt_bu_ entries occupy 2131231808 to 2131231830.
     */
    public static final int tt_bu_close = 2131231808;
    public static final int tt_bu_desc = 2131231809;
    public static final int tt_bu_dislike = 2131231810;
    public static final int tt_bu_download = 2131231811;
    public static final int tt_bu_icon = 2131231812;
    public static final int tt_bu_img = 2131231813;
    public static final int tt_bu_img_1 = 2131231814;
    public static final int tt_bu_img_2 = 2131231815;
    public static final int tt_bu_img_3 = 2131231816;
    public static final int tt_bu_img_container = 2131231817;
    public static final int tt_bu_img_content = 2131231818;
    public static final int tt_bu_name = 2131231819;
    public static final int tt_bu_score = 2131231820;
    public static final int tt_bu_score_bar = 2131231821;
    public static final int tt_bu_title = 2131231822;
    public static final int tt_bu_total_title = 2131231823;
    public static final int tt_bu_video_container = 2131231824;
    public static final int tt_bu_video_container_inner = 2131231825;
    public static final int tt_bu_video_icon = 2131231826;
    public static final int tt_bu_video_name1 = 2131231827;
    public static final int tt_bu_video_name2 = 2131231828;
    public static final int tt_bu_video_score = 2131231829;
    public static final int tt_bu_video_score_bar = 2131231830;
    public static final int tt_button_ok = 2131231831;
    public static final int tt_click_lower_non_content_layout = 2131231832;
    public static final int tt_click_upper_non_content_layout = 2131231833;
    public static final int tt_column_line = 2131231834;
    public static final int tt_comment_backup = 2131231835;
    public static final int tt_comment_close = 2131231836;
    public static final int tt_comment_commit = 2131231837;
    public static final int tt_comment_content = 2131231838;
    public static final int tt_comment_number = 2131231839;
    public static final int tt_comment_vertical = 2131231840;
    public static final int tt_dialog_content = 2131231841;
    public static final int tt_dislike_comment_layout = 2131231842;
    public static final int tt_dislike_layout = 2131231843;
    public static final int tt_dislike_line1 = 2131231844;
    public static final int tt_download_app_btn = 2131231845;
    public static final int tt_download_app_detail = 2131231846;
    public static final int tt_download_app_developer = 2131231847;
    public static final int tt_download_app_privacy = 2131231848;
    public static final int tt_download_app_version = 2131231849;
    public static final int tt_download_btn = 2131231850;
    public static final int tt_download_cancel = 2131231851;
    public static final int tt_download_icon = 2131231852;
    public static final int tt_download_layout = 2131231853;
    public static final int tt_download_title = 2131231854;
    public static final int tt_edit_suggestion = 2131231855;
    public static final int tt_endcard_ad_logo = 2131231856;
    public static final int tt_filer_words_lv = 2131231857;
    public static final int tt_full_ad_app_name = 2131231858;
    public static final int tt_full_ad_desc = 2131231859;
    public static final int tt_full_ad_download = 2131231860;
    public static final int tt_full_ad_icon = 2131231861;
    public static final int tt_full_comment = 2131231862;
    public static final int tt_full_desc = 2131231863;
    public static final int tt_full_image_full_bar = 2131231864;
    public static final int tt_full_image_layout = 2131231865;
    public static final int tt_full_img = 2131231866;
    public static final int tt_full_rb_score = 2131231867;
    public static final int tt_full_root = 2131231868;
    public static final int tt_full_splash_bar_layout = 2131231869;
    public static final int tt_image = 2131231870;
    public static final int tt_image_full_bar = 2131231871;
    public static final int tt_image_group_layout = 2131231872;
    public static final int tt_insert_ad_img = 2131231873;
    public static final int tt_insert_ad_logo = 2131231874;
    public static final int tt_insert_ad_text = 2131231875;
    public static final int tt_insert_dislike_icon_img = 2131231876;
    public static final int tt_insert_express_ad_fl = 2131231877;
    public static final int tt_install_btn_no = 2131231878;
    public static final int tt_install_btn_yes = 2131231879;
    public static final int tt_install_content = 2131231880;
    public static final int tt_install_title = 2131231881;
    public static final int tt_item_desc_tv = 2131231882;
    public static final int tt_item_select_img = 2131231883;
    public static final int tt_item_title_tv = 2131231884;
    public static final int tt_item_tv = 2131231885;
    public static final int tt_item_tv_son = 2131231886;
    public static final int tt_lite_web_back = 2131231887;
    public static final int tt_lite_web_title = 2131231888;
    public static final int tt_lite_web_view = 2131231889;
    /**
     * The six tt_mediation_ entries run from 2131231890 to 2131231895. Five of them end in
     * tag_key, and each still has its own value.
     */
    public static final int tt_mediation_admob_developer_view_root_tag_key = 2131231890;
    public static final int tt_mediation_admob_developer_view_tag_key = 2131231891;
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131231892;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131231893;
    public static final int tt_mediation_gdt_developer_view_tag_key = 2131231894;
    public static final int tt_mediation_mtg_ad_choice = 2131231895;
    public static final int tt_message = 2131231896;
    public static final int tt_middle_page_layout = 2131231897;
    public static final int tt_native_video_container = 2131231898;
    public static final int tt_native_video_frame = 2131231899;
    public static final int tt_native_video_img_cover = 2131231900;
    public static final int tt_native_video_img_cover_viewStub = 2131231901;
    public static final int tt_native_video_img_id = 2131231902;
    public static final int tt_native_video_layout = 2131231903;
    public static final int tt_native_video_play = 2131231904;
    public static final int tt_native_video_titlebar = 2131231905;
    public static final int tt_negtive = 2131231906;
    public static final int tt_open_app_detail_layout = 2131231907;
    public static final int tt_personalization_layout = 2131231908;
    public static final int tt_personalization_name = 2131231909;
    public static final int tt_playable_ad_close = 2131231910;
    public static final int tt_playable_ad_close_layout = 2131231911;
    public static final int tt_playable_ad_dislike = 2131231912;
    public static final int tt_playable_ad_mute = 2131231913;
    public static final int tt_playable_loading = 2131231914;
    public static final int tt_playable_pb_view = 2131231915;
    public static final int tt_playable_play = 2131231916;
    public static final int tt_playable_progress_tip = 2131231917;
    public static final int tt_positive = 2131231918;
    public static final int tt_privacy_layout = 2131231919;
    public static final int tt_privacy_list = 2131231920;
    public static final int tt_privacy_webview = 2131231921;
    public static final int tt_ratio_image_view = 2131231922;
    public static final int tt_rb_score = 2131231923;
    public static final int tt_rb_score_backup = 2131231924;
    public static final int tt_reward_ad_appname = 2131231925;
    public static final int tt_reward_ad_appname_backup = 2131231926;
    public static final int tt_reward_ad_download = 2131231927;
    public static final int tt_reward_ad_download_backup = 2131231928;
    public static final int tt_reward_ad_download_layout = 2131231929;
    public static final int tt_reward_ad_icon = 2131231930;
    public static final int tt_reward_ad_icon_backup = 2131231931;
    public static final int tt_reward_browser_webview = 2131231932;
    public static final int tt_reward_browser_webview_playable = 2131231933;
    public static final int tt_reward_full_endcard_backup = 2131231934;
    public static final int tt_reward_playable_loading = 2131231935;
    public static final int tt_reward_root = 2131231936;
    public static final int tt_rl_download = 2131231937;
    public static final int tt_root_view = 2131231938;
    public static final int tt_scroll_view = 2131231939;
    public static final int tt_splash_ad_gif = 2131231940;
    public static final int tt_splash_backup_desc = 2131231941;
    public static final int tt_splash_backup_img = 2131231942;
    public static final int tt_splash_backup_text = 2131231943;
    public static final int tt_splash_backup_video_container = 2131231944;
    public static final int tt_splash_bar_text = 2131231945;
    public static final int tt_splash_close_btn = 2131231946;
    public static final int tt_splash_express_container = 2131231947;
    public static final int tt_splash_icon_close = 2131231948;
    public static final int tt_splash_icon_image = 2131231949;
    public static final int tt_splash_icon_video_container = 2131231950;
    public static final int tt_splash_skip_btn = 2131231951;
    public static final int tt_splash_video_ad_mute = 2131231952;
    public static final int tt_splash_video_container = 2131231953;
    public static final int tt_title = 2131231954;
    public static final int tt_titlebar_app_detail = 2131231955;
    public static final int tt_titlebar_app_name = 2131231956;
    public static final int tt_titlebar_app_privacy = 2131231957;
    public static final int tt_titlebar_back = 2131231958;
    public static final int tt_titlebar_close = 2131231959;
    public static final int tt_titlebar_detail_layout = 2131231960;
    public static final int tt_titlebar_developer = 2131231961;
    public static final int tt_titlebar_dislike = 2131231962;
    public static final int tt_titlebar_title = 2131231963;
    public static final int tt_top_dislike = 2131231964;
    public static final int tt_top_layout_proxy = 2131231965;
    public static final int tt_top_mute = 2131231966;
    public static final int tt_top_skip = 2131231967;
    /**
     * The 46 tt_video_ entries run from 2131231968 to 2131232013 and close the tt_ block.
     * tt_video_ad_cover (2131231972) and tt_video_ad_covers (2131231975) are distinct values three
     * apart.
     */
    public static final int tt_video_ad_bottom_layout = 2131231968;
    public static final int tt_video_ad_button = 2131231969;
    public static final int tt_video_ad_button_draw = 2131231970;
    public static final int tt_video_ad_close_layout = 2131231971;
    public static final int tt_video_ad_cover = 2131231972;
    public static final int tt_video_ad_cover_center_layout = 2131231973;
    public static final int tt_video_ad_cover_center_layout_draw = 2131231974;
    public static final int tt_video_ad_covers = 2131231975;
    public static final int tt_video_ad_finish_cover_image = 2131231976;
    public static final int tt_video_ad_full_screen = 2131231977;
    public static final int tt_video_ad_logo = 2131231978;
    public static final int tt_video_ad_logo_image = 2131231979;
    public static final int tt_video_ad_name = 2131231980;
    public static final int tt_video_ad_replay = 2131231981;
    public static final int tt_video_app_detail = 2131231982;
    public static final int tt_video_app_detail_layout = 2131231983;
    public static final int tt_video_app_name = 2131231984;
    public static final int tt_video_app_privacy = 2131231985;
    public static final int tt_video_back = 2131231986;
    public static final int tt_video_btn_ad_image_tv = 2131231987;
    public static final int tt_video_close = 2131231988;
    public static final int tt_video_current_time = 2131231989;
    public static final int tt_video_developer = 2131231990;
    public static final int tt_video_draw_layout_viewStub = 2131231991;
    public static final int tt_video_fullscreen_back = 2131231992;
    public static final int tt_video_loading_cover_image = 2131231993;
    public static final int tt_video_loading_progress = 2131231994;
    public static final int tt_video_loading_retry = 2131231995;
    public static final int tt_video_loading_retry_layout = 2131231996;
    public static final int tt_video_play = 2131231997;
    public static final int tt_video_progress = 2131231998;
    public static final int tt_video_retry = 2131231999;
    /**
     * tt_video_retry_des takes 2131232000, which is position 1280 from ALT.
     */
    public static final int tt_video_retry_des = 2131232000;
    public static final int tt_video_reward_bar = 2131232001;
    public static final int tt_video_reward_container = 2131232002;
    public static final int tt_video_seekbar = 2131232003;
    public static final int tt_video_time_left_time = 2131232004;
    public static final int tt_video_time_play = 2131232005;
    public static final int tt_video_title = 2131232006;
    public static final int tt_video_top_layout = 2131232007;
    public static final int tt_video_top_title = 2131232008;
    public static final int tt_video_traffic_continue_play_btn = 2131232009;
    public static final int tt_video_traffic_continue_play_tv = 2131232010;
    public static final int tt_video_traffic_tip_layout = 2131232011;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131232012;
    public static final int tt_video_traffic_tip_tv = 2131232013;
    /**
     * The 237 ttdp_ entries run from 2131232014 to 2131232250, directly after the last tt_ value.
     */
    public static final int ttdp_author_browser = 2131232014;
    public static final int ttdp_author_close = 2131232015;
    public static final int ttdp_author_error_view = 2131232016;
    public static final int ttdp_browser_close = 2131232017;
    public static final int ttdp_browser_error_view = 2131232018;
    public static final int ttdp_browser_web = 2131232019;
    public static final int ttdp_btn_report_commit = 2131232020;
    public static final int ttdp_detail_text_ad1 = 2131232021;
    public static final int ttdp_detail_text_ad2 = 2131232022;
    public static final int ttdp_detail_text_close = 2131232023;
    public static final int ttdp_detail_text_container = 2131232024;
    public static final int ttdp_detail_text_related_view = 2131232025;
    public static final int ttdp_detail_text_scroller_layout = 2131232026;
    public static final int ttdp_detail_text_source = 2131232027;
    public static final int ttdp_detail_text_status = 2131232028;
    public static final int ttdp_detail_text_status_error = 2131232029;
    public static final int ttdp_detail_text_status_loading = 2131232030;
    public static final int ttdp_detail_text_title = 2131232031;
    public static final int ttdp_detail_text_web_comment = 2131232032;
    public static final int ttdp_detail_text_web_comment_error = 2131232033;
    public static final int ttdp_detail_text_web_news = 2131232034;
    public static final int ttdp_detail_video_ad1 = 2131232035;
    public static final int ttdp_detail_video_ad2 = 2131232036;
    public static final int ttdp_detail_video_ad_back = 2131232037;
    public static final int ttdp_detail_video_ad_close_btn = 2131232038;
    public static final int ttdp_detail_video_ad_layout = 2131232039;
    public static final int ttdp_detail_video_ad_logo = 2131232040;
    public static final int ttdp_detail_video_ad_title = 2131232041;
    public static final int ttdp_detail_video_avatar = 2131232042;
    public static final int ttdp_detail_video_close = 2131232043;
    public static final int ttdp_detail_video_container = 2131232044;
    public static final int ttdp_detail_video_layout = 2131232045;
    public static final int ttdp_detail_video_look_more = 2131232046;
    public static final int ttdp_detail_video_name = 2131232047;
    public static final int ttdp_detail_video_player = 2131232048;
    public static final int ttdp_detail_video_ptime = 2131232049;
    public static final int ttdp_detail_video_related_view = 2131232050;
    public static final int ttdp_detail_video_scroller_layout = 2131232051;
    public static final int ttdp_detail_video_title = 2131232052;
    public static final int ttdp_detail_video_web_comment = 2131232053;
    public static final int ttdp_detail_video_web_comment_error = 2131232054;
    public static final int ttdp_draw_close = 2131232055;
    public static final int ttdp_draw_comment_close = 2131232056;
    public static final int ttdp_draw_comment_container = 2131232057;
    public static final int ttdp_draw_comment_container_layout = 2131232058;
    public static final int ttdp_draw_comment_error_view = 2131232059;
    public static final int ttdp_draw_comment_frame = 2131232060;
    public static final int ttdp_draw_comment_line = 2131232061;
    public static final int ttdp_draw_comment_out = 2131232062;
    public static final int ttdp_draw_comment_swipeback = 2131232063;
    public static final int ttdp_draw_comment_title = 2131232064;
    public static final int ttdp_draw_comment_web = 2131232065;
    public static final int ttdp_draw_copy_link = 2131232066;
    public static final int ttdp_draw_error_view = 2131232067;
    public static final int ttdp_draw_item_ad_avatar = 2131232068;
    public static final int ttdp_draw_item_ad_comm_layout = 2131232069;
    public static final int ttdp_draw_item_ad_comment = 2131232070;
    public static final int ttdp_draw_item_ad_comment_icon = 2131232071;
    public static final int ttdp_draw_item_ad_control_layout = 2131232072;
    public static final int ttdp_draw_item_ad_frame = 2131232073;
    public static final int ttdp_draw_item_ad_l2 = 2131232074;
    public static final int ttdp_draw_item_ad_like = 2131232075;
    public static final int ttdp_draw_item_ad_like_button = 2131232076;
    public static final int ttdp_draw_item_ad_music_layout = 2131232077;
    public static final int ttdp_draw_item_ad_music_name = 2131232078;
    public static final int ttdp_draw_item_ad_music_name_layout = 2131232079;
    public static final int ttdp_draw_item_ad_player = 2131232080;
    public static final int ttdp_draw_item_ad_share = 2131232081;
    public static final int ttdp_draw_item_ad_share_icon = 2131232082;
    public static final int ttdp_draw_item_avatar = 2131232083;
    public static final int ttdp_draw_item_comment = 2131232084;
    public static final int ttdp_draw_item_comment_icon = 2131232085;
    public static final int ttdp_draw_item_control_layout = 2131232086;
    public static final int ttdp_draw_item_cover = 2131232087;
    public static final int ttdp_draw_item_desc = 2131232088;
    public static final int ttdp_draw_item_error = 2131232089;
    public static final int ttdp_draw_item_l11 = 2131232090;
    public static final int ttdp_draw_item_l2 = 2131232091;
    public static final int ttdp_draw_item_like = 2131232092;
    public static final int ttdp_draw_item_like_anim_layout = 2131232093;
    public static final int ttdp_draw_item_like_button = 2131232094;
    public static final int ttdp_draw_item_line_bar = 2131232095;
    public static final int ttdp_draw_item_music_layout = 2131232096;
    public static final int ttdp_draw_item_music_name = 2131232097;
    public static final int ttdp_draw_item_music_name_layout = 2131232098;
    public static final int ttdp_draw_item_name = 2131232099;
    public static final int ttdp_draw_item_play = 2131232100;
    public static final int ttdp_draw_item_player = 2131232101;
    public static final int ttdp_draw_item_ringtone = 2131232102;
    public static final int ttdp_draw_item_ringtone_icon = 2131232103;
    public static final int ttdp_draw_item_ringtone_title = 2131232104;
    public static final int ttdp_draw_item_seek_layout = 2131232105;
    public static final int ttdp_draw_item_share = 2131232106;
    public static final int ttdp_draw_item_share_icon = 2131232107;
    public static final int ttdp_draw_item_video_ad_big_card_layout = 2131232108;
    public static final int ttdp_draw_item_video_ad_btn = 2131232109;
    public static final int ttdp_draw_item_video_ad_btn_layout = 2131232110;
    public static final int ttdp_draw_item_video_ad_close = 2131232111;
    public static final int ttdp_draw_item_video_ad_content = 2131232112;
    public static final int ttdp_draw_item_video_ad_cover = 2131232113;
    public static final int ttdp_draw_item_video_ad_desc = 2131232114;
    public static final int ttdp_draw_item_video_ad_desc_tv = 2131232115;
    public static final int ttdp_draw_item_video_ad_icon = 2131232116;
    public static final int ttdp_draw_item_video_ad_logo = 2131232117;
    public static final int ttdp_draw_item_video_ad_over_layout = 2131232118;
    public static final int ttdp_draw_item_video_ad_play = 2131232119;
    public static final int ttdp_draw_item_video_ad_retry = 2131232120;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 2131232121;
    public static final int ttdp_draw_item_video_ad_source = 2131232122;
    public static final int ttdp_draw_item_video_ad_source_layout = 2131232123;
    public static final int ttdp_draw_item_video_ad_title = 2131232124;
    public static final int ttdp_draw_linebar_line_below = 2131232125;
    public static final int ttdp_draw_linebar_line_up = 2131232126;
    public static final int ttdp_draw_pager = 2131232127;
    public static final int ttdp_draw_play_frame = 2131232128;
    public static final int ttdp_draw_progress = 2131232129;
    public static final int ttdp_draw_refresh = 2131232130;
    public static final int ttdp_draw_report_frame = 2131232131;
    public static final int ttdp_draw_seekview_seekbar = 2131232132;
    public static final int ttdp_draw_seekview_seekcontainer = 2131232133;
    public static final int ttdp_draw_seekview_tip_current = 2131232134;
    public static final int ttdp_draw_seekview_tip_layout = 2131232135;
    public static final int ttdp_draw_seekview_tip_total = 2131232136;
    public static final int ttdp_error_btn = 2131232137;
    public static final int ttdp_error_tip = 2131232138;
    public static final int ttdp_grid_error_view = 2131232139;
    public static final int ttdp_grid_item_ad_frame = 2131232140;
    public static final int ttdp_grid_item_author = 2131232141;
    public static final int ttdp_grid_item_author_layout = 2131232142;
    public static final int ttdp_grid_item_avatar = 2131232143;
    public static final int ttdp_grid_item_close = 2131232144;
    public static final int ttdp_grid_item_cover = 2131232145;
    public static final int ttdp_grid_item_desc = 2131232146;
    public static final int ttdp_grid_item_layout = 2131232147;
    public static final int ttdp_grid_item_like = 2131232148;
    public static final int ttdp_grid_progress = 2131232149;
    public static final int ttdp_grid_recycler_view = 2131232150;
    public static final int ttdp_grid_refresh = 2131232151;
    public static final int ttdp_id_draw_video_music = 2131232152;
    public static final int ttdp_item_radio_btn = 2131232153;
    public static final int ttdp_layer_bottom_container = 2131232154;
    public static final int ttdp_layer_bottom_current = 2131232155;
    public static final int ttdp_layer_bottom_fullscreen = 2131232156;
    public static final int ttdp_layer_bottom_pg = 2131232157;
    public static final int ttdp_layer_bottom_play_btn = 2131232158;
    public static final int ttdp_layer_bottom_seekbar = 2131232159;
    public static final int ttdp_layer_bottom_total = 2131232160;
    public static final int ttdp_layer_error_error = 2131232161;
    public static final int ttdp_layer_error_replay_btn = 2131232162;
    public static final int ttdp_layer_error_replay_layout = 2131232163;
    public static final int ttdp_layer_error_replay_tip = 2131232164;
    public static final int ttdp_layer_fullscreen_title_back = 2131232165;
    public static final int ttdp_layer_fullscreen_title_title = 2131232166;
    public static final int ttdp_layout_report_commit = 2131232167;
    public static final int ttdp_like_btn_icon = 2131232168;
    public static final int ttdp_like_btn_line = 2131232169;
    public static final int ttdp_ll_report_original_link = 2131232170;
    public static final int ttdp_loading_view = 2131232171;
    /**
     * The 39 ttdp_news_ entries take 2131232172 to 2131232210.
     */
    public static final int ttdp_news_big_image = 2131232172;
    public static final int ttdp_news_bottom_divide_line = 2131232173;
    public static final int ttdp_news_bottom_layout = 2131232174;
    public static final int ttdp_news_comment_count = 2131232175;
    public static final int ttdp_news_comment_scroll_layout = 2131232176;
    public static final int ttdp_news_comment_text = 2131232177;
    public static final int ttdp_news_detail_close = 2131232178;
    public static final int ttdp_news_detail_frame = 2131232179;
    public static final int ttdp_news_detail_like_img = 2131232180;
    public static final int ttdp_news_detail_like_text = 2131232181;
    public static final int ttdp_news_detail_status_view = 2131232182;
    public static final int ttdp_news_error_iv = 2131232183;
    public static final int ttdp_news_error_layout = 2131232184;
    public static final int ttdp_news_error_toast_layout = 2131232185;
    public static final int ttdp_news_error_toast_text = 2131232186;
    public static final int ttdp_news_error_tv = 2131232187;
    public static final int ttdp_news_error_view = 2131232188;
    public static final int ttdp_news_full_ad_button_text = 2131232189;
    public static final int ttdp_news_item_ad_frame = 2131232190;
    public static final int ttdp_news_item_dislike = 2131232191;
    public static final int ttdp_news_item_view_layout = 2131232192;
    public static final int ttdp_news_ll_source = 2131232193;
    public static final int ttdp_news_ll_three_img = 2131232194;
    public static final int ttdp_news_loading_view = 2131232195;
    public static final int ttdp_news_refresh_layout = 2131232196;
    public static final int ttdp_news_refresh_view = 2131232197;
    public static final int ttdp_news_related_item_ad_frame = 2131232198;
    public static final int ttdp_news_rv = 2131232199;
    public static final int ttdp_news_small_image = 2131232200;
    public static final int ttdp_news_source = 2131232201;
    public static final int ttdp_news_tab_channel = 2131232202;
    public static final int ttdp_news_three_image1 = 2131232203;
    public static final int ttdp_news_three_image2 = 2131232204;
    public static final int ttdp_news_three_image3 = 2131232205;
    public static final int ttdp_news_title = 2131232206;
    public static final int ttdp_news_tv_video_duration = 2131232207;
    public static final int ttdp_news_video_image = 2131232208;
    public static final int ttdp_news_video_layout = 2131232209;
    public static final int ttdp_news_vp_content = 2131232210;
    public static final int ttdp_rbottom_progress = 2131232211;
    public static final int ttdp_report_complain_des = 2131232212;
    public static final int ttdp_report_des_count = 2131232213;
    public static final int ttdp_report_limit_sum = 2131232214;
    public static final int ttdp_report_list = 2131232215;
    public static final int ttdp_report_original_link = 2131232216;
    public static final int ttdp_report_original_link_layout = 2131232217;
    public static final int ttdp_report_scroll_container = 2131232218;
    public static final int ttdp_rheader_container = 2131232219;
    public static final int ttdp_rheader_image = 2131232220;
    public static final int ttdp_rheader_second = 2131232221;
    public static final int ttdp_share_layout_btn_copylink = 2131232222;
    public static final int ttdp_share_layout_btn_report = 2131232223;
    public static final int ttdp_share_layout_cancel1 = 2131232224;
    public static final int ttdp_share_layout_cancel2 = 2131232225;
    public static final int ttdp_title = 2131232226;
    public static final int ttdp_toast_tip = 2131232227;
    /**
     * The ten ttdp_video_card_ entries (2131232228 to 2131232237) come before the nine
     * ttdp_video_single_card_ entries (2131232238 to 2131232246), because 'c' sorts below 's'.
     */
    public static final int ttdp_video_card_dislike = 2131232228;
    public static final int ttdp_video_card_footer_load_view = 2131232229;
    public static final int ttdp_video_card_footer_text = 2131232230;
    public static final int ttdp_video_card_item_ad_frame = 2131232231;
    public static final int ttdp_video_card_item_iv = 2131232232;
    public static final int ttdp_video_card_item_tv = 2131232233;
    public static final int ttdp_video_card_layout = 2131232234;
    public static final int ttdp_video_card_rv = 2131232235;
    public static final int ttdp_video_card_title_layout = 2131232236;
    public static final int ttdp_video_card_title_tv = 2131232237;
    public static final int ttdp_video_single_card_iv = 2131232238;
    public static final int ttdp_video_single_card_news_cover = 2131232239;
    public static final int ttdp_video_single_card_news_duration = 2131232240;
    public static final int ttdp_video_single_card_news_other = 2131232241;
    public static final int ttdp_video_single_card_news_play = 2131232242;
    public static final int ttdp_video_single_card_news_title = 2131232243;
    public static final int ttdp_video_single_card_play = 2131232244;
    public static final int ttdp_video_single_card_tv = 2131232245;
    public static final int ttdp_video_single_card_tv_bg = 2131232246;
    public static final int ttdp_view_draw_guide_hand = 2131232247;
    public static final int ttdp_view_music_layout_box = 2131232248;
    public static final int ttdp_view_music_layout_icon = 2131232249;
    public static final int ttdp_view_music_layout_note = 2131232250;
    public static final int tuiguang_st = 2131232251;
    /**
     * tv1 (2131232252) and tvRichpushTitle (2131232253) come before tv_1 (2131232254). This
     * follows the order '1' (code 49) < 'R' (code 82) < '_' (code 95).
     */
    public static final int tv1 = 2131232252;
    public static final int tvRichpushTitle = 2131232253;
    /**
     * The 149 tv_ entries run from 2131232254 to 2131232402 and form the largest block outside the
     * ad-related prefixes.
     */
    public static final int tv_1 = 2131232254;
    public static final int tv_2 = 2131232255;
    public static final int tv_activate_vip = 2131232256;
    public static final int tv_agree = 2131232257;
    public static final int tv_answer = 2131232258;
    public static final int tv_app_detail = 2131232259;
    public static final int tv_app_developer = 2131232260;
    public static final int tv_app_name = 2131232261;
    public static final int tv_app_privacy = 2131232262;
    public static final int tv_app_version = 2131232263;
    public static final int tv_banner1 = 2131232264;
    public static final int tv_banner2 = 2131232265;
    public static final int tv_bindTb = 2131232266;
    public static final int tv_botom = 2131232267;
    public static final int tv_bottom_icon = 2131232268;
    public static final int tv_bottom_left = 2131232269;
    public static final int tv_bottom_right = 2131232270;
    public static final int tv_brightness = 2131232271;
    public static final int tv_center = 2131232272;
    public static final int tv_check_network = 2131232273;
    public static final int tv_coin = 2131232274;
    public static final int tv_coin_amount = 2131232275;
    public static final int tv_coin_money = 2131232276;
    public static final int tv_commission = 2131232277;
    public static final int tv_commission_no_coupon = 2131232278;
    public static final int tv_comprehensive = 2131232279;
    public static final int tv_confirm = 2131232280;
    public static final int tv_content = 2131232281;
    public static final int tv_copy = 2131232282;
    public static final int tv_corner_mark = 2131232283;
    public static final int tv_count_down = 2131232284;
    public static final int tv_coupon = 2131232285;
    public static final int tv_couprice = 2131232286;
    public static final int tv_couprice1 = 2131232287;
    public static final int tv_currency = 2131232288;
    public static final int tv_current = 2131232289;
    public static final int tv_daoshoujia_text = 2131232290;
    public static final int tv_desc = 2131232291;
    public static final int tv_detail_title = 2131232292;
    public static final int tv_disagree = 2131232293;
    public static final int tv_discount = 2131232294;
    public static final int tv_duration = 2131232295;
    public static final int tv_empty = 2131232296;
    public static final int tv_exit = 2131232297;
    public static final int tv_extra = 2131232298;
    public static final int tv_final_price = 2131232299;
    public static final int tv_finish = 2131232300;
    /**
     * tv_getCaptcha (2131232301) and tv_get_captcha (2131232302) are adjacent, separate constants.
     * Uppercase 'C' sorts below '_'.
     */
    public static final int tv_getCaptcha = 2131232301;
    public static final int tv_get_captcha = 2131232302;
    public static final int tv_give_up = 2131232303;
    public static final int tv_good = 2131232304;
    public static final int tv_goon = 2131232305;
    public static final int tv_guide_step1 = 2131232306;
    public static final int tv_guide_step2 = 2131232307;
    public static final int tv_guide_title = 2131232308;
    public static final int tv_guild_price = 2131232309;
    public static final int tv_guize = 2131232310;
    public static final int tv_guize1 = 2131232311;
    public static final int tv_guize2 = 2131232312;
    public static final int tv_guoqi_time = 2131232313;
    public static final int tv_hide = 2131232314;
    public static final int tv_home_kefu = 2131232315;
    public static final int tv_hot_rank = 2131232316;
    public static final int tv_hot_value = 2131232317;
    public static final int tv_item_my = 2131232318;
    public static final int tv_jump = 2131232319;
    public static final int tv_jump_app = 2131232320;
    public static final int tv_kaitong = 2131232321;
    public static final int tv_left = 2131232322;
    public static final int tv_list_3 = 2131232323;
    public static final int tv_login = 2131232324;
    public static final int tv_luck_person = 2131232325;
    public static final int tv_member_commission = 2131232326;
    public static final int tv_money_saving_course = 2131232327;
    public static final int tv_money_symbol = 2131232328;
    public static final int tv_msg = 2131232329;
    public static final int tv_name = 2131232330;
    public static final int tv_negative = 2131232331;
    public static final int tv_nick_limit_tips = 2131232332;
    public static final int tv_nickname = 2131232333;
    public static final int tv_no_shop = 2131232334;
    public static final int tv_normal = 2131232335;
    public static final int tv_not_data = 2131232336;
    public static final int tv_one_click_login = 2131232337;
    public static final int tv_order = 2131232338;
    public static final int tv_order_instruction = 2131232339;
    public static final int tv_origin_platform_price = 2131232340;
    public static final int tv_origin_price = 2131232341;
    public static final int tv_paid_time = 2131232342;
    public static final int tv_pay = 2131232343;
    public static final int tv_pay_amount = 2131232344;
    public static final int tv_permission_description = 2131232345;
    public static final int tv_permission_title = 2131232346;
    public static final int tv_phone = 2131232347;
    public static final int tv_phone_login = 2131232348;
    public static final int tv_positive = 2131232349;
    public static final int tv_price = 2131232350;
    public static final int tv_price_origin = 2131232351;
    public static final int tv_price_text = 2131232352;
    public static final int tv_probability = 2131232353;
    public static final int tv_prompt = 2131232354;
    public static final int tv_qiang = 2131232355;
    public static final int tv_question = 2131232356;
    public static final int tv_rebate = 2131232357;
    public static final int tv_recommended_for_you = 2131232358;
    public static final int tv_redbag_amount = 2131232359;
    public static final int tv_right = 2131232360;
    public static final int tv_right_icon = 2131232361;
    public static final int tv_rule = 2131232362;
    public static final int tv_sale = 2131232363;
    public static final int tv_sale_num = 2131232364;
    public static final int tv_save = 2131232365;
    public static final int tv_search = 2131232366;
    public static final int tv_select_jd = 2131232367;
    public static final int tv_select_pdd = 2131232368;
    public static final int tv_select_taobao = 2131232369;
    public static final int tv_settlement_time = 2131232370;
    public static final int tv_sex = 2131232371;
    public static final int tv_shop_name = 2131232372;
    public static final int tv_shop_title = 2131232373;
    public static final int tv_start = 2131232374;
    public static final int tv_status = 2131232375;
    public static final int tv_str_new_redbag = 2131232376;
    public static final int tv_sub_title = 2131232377;
    public static final int tv_submit = 2131232378;
    public static final int tv_success_qiangdao = 2131232379;
    public static final int tv_symbol = 2131232380;
    public static final int tv_tbNumber = 2131232381;
    public static final int tv_text_color_black = 2131232382;
    public static final int tv_text_color_red = 2131232383;
    public static final int tv_text_platform_price = 2131232384;
    public static final int tv_think = 2131232385;
    public static final int tv_timeout = 2131232386;
    public static final int tv_tips = 2131232387;
    public static final int tv_title = 2131232388;
    public static final int tv_to_look = 2131232389;
    public static final int tv_top = 2131232390;
    public static final int tv_try_search = 2131232391;
    public static final int tv_two = 2131232392;
    public static final int tv_userAgreement = 2131232393;
    public static final int tv_v2 = 2131232394;
    public static final int tv_volume = 2131232395;
    public static final int tv_write_off = 2131232396;
    public static final int tv_wx_login = 2131232397;
    public static final int tv_xiadan = 2131232398;
    public static final int tv_yuan = 2131232399;
    public static final int tv_zerobuy = 2131232400;
    public static final int tv_zerobuy_tag = 2131232401;
    public static final int tv_zeroprice = 2131232402;
    /**
     * The three txt_ entries take 2131232403 to 2131232405.
     */
    public static final int txt_close = 2131232403;
    public static final int txt_tip = 2131232404;
    public static final int txt_title = 2131232405;
    public static final int unchecked = 2131232406;
    public static final int uniform = 2131232407;
    public static final int unlabeled = 2131232408;
    public static final int up = 2131232409;
    public static final int useLogo = 2131232410;
    public static final int v21 = 2131232411;
    public static final int version_layout = 2131232412;
    public static final int version_textview = 2131232413;
    public static final int vertical = 2131232414;
    public static final int videoView = 2131232415;
    /**
     * view (2131232416) and viewPager (2131232417) precede the twelve view_ entries (2131232418 to
     * 2131232429) because 'P' sorts below '_'.
     */
    public static final int view = 2131232416;
    public static final int viewPager = 2131232417;
    public static final int view_bg = 2131232418;
    public static final int view_bottom_point = 2131232419;
    public static final int view_divider = 2131232420;
    public static final int view_guild_coin_center = 2131232421;
    public static final int view_offset_helper = 2131232422;
    public static final int view_point = 2131232423;
    public static final int view_point_bottom = 2131232424;
    public static final int view_point_top = 2131232425;
    public static final int view_positive = 2131232426;
    public static final int view_tag_instance_handle = 2131232427;
    public static final int view_tag_native_id = 2131232428;
    public static final int view_text_bg = 2131232429;
    public static final int visible = 2131232430;
    public static final int visible_removing_fragment_view_tag = 2131232431;
    public static final int volume_image_tip = 2131232432;
    public static final int volume_progressbar = 2131232433;
    public static final int vp_grid = 2131232434;
    public static final int vp_main = 2131232435;
    public static final int web_detail = 2131232436;
    public static final int web_frame = 2131232437;
    public static final int web_view_container = 2131232438;
    public static final int webviewload_monitor_cancel_point = 2131232439;
    public static final int winning_probability_layout = 2131232440;
    public static final int withText = 2131232441;
    public static final int withinBounds = 2131232442;
    /**
     * wrap (2131232443) and wrap_content (2131232444) are distinct; the shorter name sorts first.
     */
    public static final int wrap = 2131232443;
    public static final int wrap_content = 2131232444;
    public static final int wvPopwin = 2131232445;
    public static final int xiaoliang_st = 2131232446;
    public static final int yongjin_st = 2131232447;
    /**
     * zero_corner_chip holds the largest value, 2131232448. That is 16251199 below
     * Integer.MAX_VALUE (2147483647), so the one-per-name numbering stays within int range.
     */
    public static final int zero_corner_chip = 2131232448;
}
