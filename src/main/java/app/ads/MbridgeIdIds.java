/*
 * Holds int view-id constants: 184 mbridge_ values that rise by exactly one per line from
 * 2131362500 to 2131362683, then eight idEntry values. Each is a static final int set from a
 * literal, so it is a compile-time constant that javac copies into every class reading it; after a
 * value is edited here, those readers need recompiling too. The class is abstract only to block
 * direct instantiation, and it declares no abstract members.
 */
package app.ads;

public abstract class MbridgeIdIds {
    /**
     * The block has no gaps, so any value can be checked by its offset from here. mbridge_progress
     * is 86 entries below this one and equals 2131362500 + 86 = 2131362586. The whole run lies
     * between idEntry059 (2131361881) and idEntry4b1 (2131362993).
     */
    public static final int mbridge_alertview_close_button = 2131362500;
    public static final int mbridge_alertview_contentview = 2131362501;
    public static final int mbridge_alertview_continue_button = 2131362502;
    public static final int mbridge_alertview_titleview = 2131362503;
    /**
     * Values follow the listed name order, which sorts by character code. For example,
     * mbridge_layout_bottomLayout precedes mbridge_ll_loading because 'a' comes before 'l'.
     */
    public static final int mbridge_animation_click_view = 2131362504;
    public static final int mbridge_bottom_finger_bg = 2131362505;
    public static final int mbridge_bottom_icon_iv = 2131362506;
    public static final int mbridge_bottom_item_rl = 2131362507;
    public static final int mbridge_bottom_iv = 2131362508;
    public static final int mbridge_bottom_play_bg = 2131362509;
    public static final int mbridge_bottom_ration = 2131362510;
    public static final int mbridge_bottom_title_tv = 2131362511;
    public static final int mbridge_bt_container = 2131362512;
    public static final int mbridge_bt_container_root = 2131362513;
    public static final int mbridge_center_view = 2131362514;
    public static final int mbridge_choice_frl = 2131362515;
    public static final int mbridge_choice_one_countdown_tv = 2131362516;
    public static final int mbridge_cta_layout = 2131362517;
    public static final int mbridge_ec_layout_center = 2131362518;
    public static final int mbridge_ec_layout_top = 2131362519;
    /**
     * The mbridge_full_ entries take thirteen consecutive values, 2131362520 through 2131362532.
     */
    public static final int mbridge_full_animation_content = 2131362520;
    public static final int mbridge_full_animation_player = 2131362521;
    public static final int mbridge_full_iv_close = 2131362522;
    public static final int mbridge_full_pb_loading = 2131362523;
    public static final int mbridge_full_player_parent = 2131362524;
    public static final int mbridge_full_rl_close = 2131362525;
    public static final int mbridge_full_rl_playcontainer = 2131362526;
    public static final int mbridge_full_tv_display_content = 2131362527;
    public static final int mbridge_full_tv_display_description = 2131362528;
    public static final int mbridge_full_tv_display_icon = 2131362529;
    public static final int mbridge_full_tv_display_title = 2131362530;
    public static final int mbridge_full_tv_feeds_star = 2131362531;
    public static final int mbridge_full_tv_install = 2131362532;
    /**
     * The interstitial entries, 2131362533 to 2131362535, follow the full_ run with no gap.
     */
    public static final int mbridge_interstitial_iv_close = 2131362533;
    public static final int mbridge_interstitial_pb = 2131362534;
    public static final int mbridge_interstitial_wv = 2131362535;
    /**
     * The sixteen mbridge_iv_ entries run from 2131362536 to 2131362551.
     */
    public static final int mbridge_iv_adbanner = 2131362536;
    public static final int mbridge_iv_adbanner_bg = 2131362537;
    public static final int mbridge_iv_appicon = 2131362538;
    public static final int mbridge_iv_close = 2131362539;
    public static final int mbridge_iv_flag = 2131362540;
    public static final int mbridge_iv_icon = 2131362541;
    public static final int mbridge_iv_iconbg = 2131362542;
    public static final int mbridge_iv_link = 2131362543;
    public static final int mbridge_iv_logo = 2131362544;
    public static final int mbridge_iv_pause = 2131362545;
    public static final int mbridge_iv_play = 2131362546;
    public static final int mbridge_iv_playend_pic = 2131362547;
    public static final int mbridge_iv_sound = 2131362548;
    public static final int mbridge_iv_sound_animation = 2131362549;
    public static final int mbridge_iv_vastclose = 2131362550;
    public static final int mbridge_iv_vastok = 2131362551;
    /**
     * The mixed-case name must be matched exactly wherever it is referenced, because Java
     * identifiers are case-sensitive.
     */
    public static final int mbridge_layout_bottomLayout = 2131362552;
    public static final int mbridge_ll_loading = 2131362553;
    public static final int mbridge_ll_playerview_container = 2131362554;
    /**
     * The ten mbridge_lv_ entries span 2131362555 to 2131362564.
     */
    public static final int mbridge_lv_desc_tv = 2131362555;
    public static final int mbridge_lv_icon_iv = 2131362556;
    public static final int mbridge_lv_item_rl = 2131362557;
    public static final int mbridge_lv_iv = 2131362558;
    public static final int mbridge_lv_iv_bg = 2131362559;
    public static final int mbridge_lv_iv_burl = 2131362560;
    public static final int mbridge_lv_iv_cover = 2131362561;
    public static final int mbridge_lv_sv_starlevel = 2131362562;
    public static final int mbridge_lv_title_tv = 2131362563;
    public static final int mbridge_lv_tv_install = 2131362564;
    public static final int mbridge_more_offer_ll_item = 2131362565;
    public static final int mbridge_moreoffer_hls = 2131362566;
    public static final int mbridge_my_big_img = 2131362567;
    /**
     * The nine mbridge_native_ entries run from 2131362568 to 2131362576.
     */
    public static final int mbridge_native_ec_controller = 2131362568;
    public static final int mbridge_native_ec_layer_layout = 2131362569;
    public static final int mbridge_native_ec_layout = 2131362570;
    public static final int mbridge_native_ec_rl = 2131362571;
    public static final int mbridge_native_endcard_feed_btn = 2131362572;
    public static final int mbridge_native_order_camp_controller = 2131362573;
    public static final int mbridge_native_order_camp_feed_btn = 2131362574;
    public static final int mbridge_native_pb = 2131362575;
    public static final int mbridge_native_rl_root = 2131362576;
    public static final int mbridge_nativex_webview_layout = 2131362577;
    public static final int mbridge_nativex_webview_layout_webview = 2131362578;
    public static final int mbridge_order_view_h_lv = 2131362579;
    public static final int mbridge_order_view_iv_close = 2131362580;
    public static final int mbridge_order_view_lv = 2131362581;
    public static final int mbridge_order_viewed_tv = 2131362582;
    public static final int mbridge_playercommon_ll_loading = 2131362583;
    public static final int mbridge_playercommon_ll_sur_container = 2131362584;
    public static final int mbridge_playercommon_rl_root = 2131362585;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct constants
     * with the consecutive values 2131362586 to 2131362588. Their names differ only by suffix, so
     * the intended one must be chosen by its exact name.
     */
    public static final int mbridge_progress = 2131362586;
    public static final int mbridge_progressBar = 2131362587;
    public static final int mbridge_progressBar1 = 2131362588;
    /**
     * The twenty mbridge_reward_ entries run from 2131362589 to 2131362608: 2131362589 + 19 =
     * 2131362608.
     */
    public static final int mbridge_reward_bottom_layout = 2131362589;
    public static final int mbridge_reward_bottom_widget = 2131362590;
    public static final int mbridge_reward_choice_one_like_iv = 2131362591;
    public static final int mbridge_reward_click_tv = 2131362592;
    public static final int mbridge_reward_cta_layout = 2131362593;
    public static final int mbridge_reward_desc_tv = 2131362594;
    public static final int mbridge_reward_end_card_item_iv = 2131362595;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362596;
    public static final int mbridge_reward_end_card_like_tv = 2131362597;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362598;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362599;
    public static final int mbridge_reward_header_layout = 2131362600;
    public static final int mbridge_reward_icon_riv = 2131362601;
    public static final int mbridge_reward_logo_iv = 2131362602;
    public static final int mbridge_reward_popview = 2131362603;
    public static final int mbridge_reward_root_container = 2131362604;
    public static final int mbridge_reward_scale_webview_layout = 2131362605;
    public static final int mbridge_reward_segment_progressbar = 2131362606;
    public static final int mbridge_reward_stars_mllv = 2131362607;
    public static final int mbridge_reward_title_tv = 2131362608;
    public static final int mbridge_rl_content = 2131362609;
    public static final int mbridge_rl_mediaview_root = 2131362610;
    public static final int mbridge_rl_playing_close = 2131362611;
    public static final int mbridge_sound_switch = 2131362612;
    /**
     * The nineteen mbridge_splash_ entries span 2131362613 to 2131362631.
     */
    public static final int mbridge_splash_feedback = 2131362613;
    public static final int mbridge_splash_iv_foregroundimage = 2131362614;
    public static final int mbridge_splash_iv_icon = 2131362615;
    public static final int mbridge_splash_iv_image = 2131362616;
    public static final int mbridge_splash_iv_image_bg = 2131362617;
    public static final int mbridge_splash_iv_link = 2131362618;
    public static final int mbridge_splash_landscape_foreground = 2131362619;
    public static final int mbridge_splash_layout_appinfo = 2131362620;
    public static final int mbridge_splash_layout_foreground = 2131362621;
    public static final int mbridge_splash_topcontroller = 2131362622;
    public static final int mbridge_splash_tv_adcircle = 2131362623;
    public static final int mbridge_splash_tv_adrect = 2131362624;
    public static final int mbridge_splash_tv_app_desc = 2131362625;
    public static final int mbridge_splash_tv_appinfo = 2131362626;
    public static final int mbridge_splash_tv_click = 2131362627;
    public static final int mbridge_splash_tv_permission = 2131362628;
    public static final int mbridge_splash_tv_privacy = 2131362629;
    public static final int mbridge_splash_tv_skip = 2131362630;
    public static final int mbridge_splash_tv_title = 2131362631;
    public static final int mbridge_sv_starlevel = 2131362632;
    public static final int mbridge_tag_icon = 2131362633;
    public static final int mbridge_tag_title = 2131362634;
    public static final int mbridge_temp_container = 2131362635;
    /**
     * mbridge_textView (2131362636) sorts before mbridge_text_layout (2131362637) because 'V' is
     * character 86 and '_' is 95.
     */
    public static final int mbridge_textView = 2131362636;
    public static final int mbridge_text_layout = 2131362637;
    public static final int mbridge_textureview = 2131362638;
    public static final int mbridge_title_layout = 2131362639;
    public static final int mbridge_top_control = 2131362640;
    public static final int mbridge_top_finger_bg = 2131362641;
    public static final int mbridge_top_icon_iv = 2131362642;
    public static final int mbridge_top_item_rl = 2131362643;
    public static final int mbridge_top_iv = 2131362644;
    public static final int mbridge_top_play_bg = 2131362645;
    public static final int mbridge_top_ration = 2131362646;
    public static final int mbridge_top_title_tv = 2131362647;
    /**
     * The thirteen mbridge_tv_ entries run from 2131362648 to 2131362660.
     */
    public static final int mbridge_tv_appdesc = 2131362648;
    public static final int mbridge_tv_apptitle = 2131362649;
    public static final int mbridge_tv_count = 2131362650;
    public static final int mbridge_tv_cta = 2131362651;
    public static final int mbridge_tv_desc = 2131362652;
    public static final int mbridge_tv_flag = 2131362653;
    public static final int mbridge_tv_install = 2131362654;
    public static final int mbridge_tv_number = 2131362655;
    public static final int mbridge_tv_number_layout = 2131362656;
    public static final int mbridge_tv_reward_status = 2131362657;
    public static final int mbridge_tv_title = 2131362658;
    public static final int mbridge_tv_vasttag = 2131362659;
    public static final int mbridge_tv_vasttitle = 2131362660;
    /**
     * The five mbridge_vec_ entries take 2131362661 to 2131362665.
     */
    public static final int mbridge_vec_btn = 2131362661;
    public static final int mbridge_vec_iv_close = 2131362662;
    public static final int mbridge_vec_iv_icon = 2131362663;
    public static final int mbridge_vec_tv_desc = 2131362664;
    public static final int mbridge_vec_tv_title = 2131362665;
    public static final int mbridge_vfpv = 2131362666;
    public static final int mbridge_vfpv_fl = 2131362667;
    /**
     * These six alert-view ids (2131362668 to 2131362673) share a prefix with the dimension
     * constants in MbridgeDimenIds. Those run from 2131165608 to 2131165618, so the two sets never
     * share a value.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362668;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362669;
    public static final int mbridge_video_common_alertview_contentview = 2131362670;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362671;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362672;
    public static final int mbridge_video_common_alertview_titleview = 2131362673;
    public static final int mbridge_video_progress_bar = 2131362674;
    /**
     * The four mbridge_video_templete_ entries run from 2131362675 to 2131362678.
     */
    public static final int mbridge_video_templete_container = 2131362675;
    public static final int mbridge_video_templete_progressbar = 2131362676;
    public static final int mbridge_video_templete_videoview = 2131362677;
    public static final int mbridge_video_templete_webview_parent = 2131362678;
    public static final int mbridge_videoview_bg = 2131362679;
    public static final int mbridge_view_cover = 2131362680;
    public static final int mbridge_viewgroup_ctaroot = 2131362681;
    public static final int mbridge_windwv_close = 2131362682;
    /**
     * This is the end of the contiguous run: 2131362500 + 183 = 2131362683, which accounts for all
     * 184 entries.
     */
    public static final int mbridge_windwv_content_rl = 2131362683;
    // Named after the entry index of each id within the app's id resource table
    public static final int idEntry049 = 2131361865;
    /**
     * Each hex suffix matches its offset from idEntry049. For example, idEntry04a is 2131361865 +
     * (0x4a − 0x49) = 2131361866.
     */
    public static final int idEntry04a = 2131361866;
    /**
     * The suffix 04b is skipped: idEntry04c is 2131361865 + 3 = 2131361868, and no constant holds
     * 2131361867.
     */
    public static final int idEntry04c = 2131361868;
    public static final int idEntry04d = 2131361869;
    /**
     * The same rule holds across a wider step: 0x54 − 0x49 = 11, and 2131361865 + 11 = 2131361876.
     */
    public static final int idEntry054 = 2131361876;
    public static final int idEntry055 = 2131361877;
    /**
     * 0x59 − 0x49 = 16, so the value is 2131361865 + 16 = 2131361881.
     */
    public static final int idEntry059 = 2131361881;
    /**
     * 0x4b1 − 0x49 = 1201 − 73 = 1128, which gives 2131361865 + 1128 = 2131362993. That is above
     * every mbridge_ value, the highest of which is 2131362683.
     */
    public static final int idEntry4b1 = 2131362993;
}
