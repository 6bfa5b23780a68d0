/*
 * Assigns each dimension resource of the app an int ID in the 0x7F08xxxx range (package 0x7F,
 * dimension type 0x08), so code can look up sizes, margins and text sizes by name. The ints are
 * IDs, not pixel or dp amounts; an actual size comes only from resolving the ID against the app's
 * resources. As compile-time constants they are inlined into each reading class, which keeps the
 * old number until it is recompiled. Some names also occur in the color class, and the type byte
 * is what separates them.
 */
package com.example.examda;

public final class R$dimen {
    /**
     * activity_horizontal_margin is 2131230720 = 0x7F080000, entry 0, and activity_vertical_margin
     * entry 1; a field's entry is its value minus 2131230720.
     */
    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
    public static final int ask_edit_height = 2131230834;
    /**
     * audio_seekbar_height (entry 96) starts the run up to slide_view_text_size (102) that also
     * holds the head_ dimensions at 97 to 101.
     */
    public static final int audio_seekbar_height = 2131230816;
    /**
     * button_height (23) and button_width (24) are followed by picture_margin (25) and
     * button_height_z (26), so related names are not numbered together.
     */
    public static final int button_height = 2131230743;
    public static final int button_height_z = 2131230746;
    public static final int button_width = 2131230744;
    public static final int catalog_img_hight = 2131230828;
    public static final int catalog_img_width = 2131230829;
    public static final int catalog_text_size = 2131230827;
    /**
     * The seven loginview dimensions fill entries 2 to 8, starting with loginview_text_size at 2
     * and ending with this one at 8.
     */
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131230728;
    public static final int com_sina_weibo_sdk_loginview_padding = 2131230723;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131230727;
    public static final int com_sina_weibo_sdk_loginview_padding_left = 2131230724;
    public static final int com_sina_weibo_sdk_loginview_padding_right = 2131230725;
    public static final int com_sina_weibo_sdk_loginview_padding_top = 2131230726;
    public static final int com_sina_weibo_sdk_loginview_text_size = 2131230722;
    public static final int control_button_hight = 2131230832;
    public static final int control_button_width = 2131230833;
    public static final int control_hight = 2131230831;
    public static final int control_layout_hight = 2131230830;
    /**
     * dialog_width (77), pop_width (78), dialog_btn_height (79) and dialog_btn_text_size (80) are
     * contiguous, after viewpage_margin at 76.
     */
    public static final int dialog_btn_height = 2131230799;
    public static final int dialog_btn_text_size = 2131230800;
    public static final int dialog_width = 2131230797;
    public static final int edit_height = 2131230740;
    public static final int edit_height2 = 2131230741;
    public static final int edit_height3 = 2131230742;
    public static final int head_layout_padding = 2131230817;
    public static final int head_progress_maregin = 2131230819;
    public static final int head_progress_size = 2131230818;
    /**
     * 更新文字
     */
    public static final int head_prompt_text = 2131230820;
    /**
     * head_update_text here is 0x7F080065 (entry 101), while the color with the same name is
     * 0x7F050033.
     */
    public static final int head_update_text = 2131230821;
    public static final int icon_course_head_height = 2131230802;
    public static final int icon_course_head_width = 2131230801;
    /**
     * The icon_size_ IDs occupy entries 60 to 75 (icon_size_ttd at 60 through icon_size_ccx at
     * 75), except icon_size_mx, which is 89.
     */
    public static final int icon_size_cccd = 2131230783;
    public static final int icon_size_ccczd = 2131230782;
    public static final int icon_size_ccd = 2131230786;
    public static final int icon_size_ccx = 2131230795;
    public static final int icon_size_ccxd = 2131230784;
    public static final int icon_size_ccxxd = 2131230785;
    public static final int icon_size_cd = 2131230787;
    public static final int icon_size_cx = 2131230794;
    public static final int icon_size_cz = 2131230789;
    public static final int icon_size_d = 2131230788;
    public static final int icon_size_mx = 2131230809;
    public static final int icon_size_td = 2131230781;
    public static final int icon_size_ttd = 2131230780;
    public static final int icon_size_x = 2131230792;
    public static final int icon_size_xx = 2131230793;
    public static final int icon_size_xz = 2131230791;
    public static final int icon_size_z = 2131230790;
    /**
     * magin_10 is entry 104, between padding_small (103) and padding_medium (105).
     */
    public static final int magin_10 = 2131230824;
    /**
     * margin_ccc gives 2131230750 − 2131230720 = 30; the margin_ IDs cover entries 27 to 59, and
     * the listing follows names, not entries.
     */
    public static final int margin_ccc = 2131230750;
    public static final int margin_cccc = 2131230752;
    public static final int margin_cccd = 2131230751;
    public static final int margin_cccx = 2131230771;
    public static final int margin_ccd = 2131230749;
    public static final int margin_ccx = 2131230778;
    public static final int margin_cd = 2131230755;
    public static final int margin_cx = 2131230776;
    public static final int margin_d = 2131230757;
    public static final int margin_ld = 2131230775;
    public static final int margin_lld = 2131230777;
    public static final int margin_llld = 2131230779;
    public static final int margin_llx = 2131230774;
    public static final int margin_lx = 2131230773;
    public static final int margin_mc = 2131230759;
    public static final int margin_md = 2131230769;
    public static final int margin_mmc = 2131230758;
    public static final int margin_mmd = 2131230766;
    public static final int margin_sd = 2131230770;
    public static final int margin_x = 2131230772;
    public static final int margin_xccd = 2131230753;
    public static final int margin_xcd = 2131230754;
    public static final int margin_xd = 2131230756;
    public static final int margin_xld = 2131230761;
    public static final int margin_xxcd = 2131230747;
    public static final int margin_xxxd = 2131230748;
    public static final int margin_z = 2131230764;
    public static final int margin_zd = 2131230760;
    public static final int margin_zx = 2131230768;
    public static final int margin_zz = 2131230763;
    public static final int margin_zzx = 2131230767;
    public static final int margin_zzz = 2131230762;
    public static final int margin_zzzx = 2131230765;
    public static final int menu_button_text = 2131230859;
    public static final int menu_title_text = 2131230858;
    public static final int meun_margin = 2131230857;
    /**
     * The nq01, nq02 and nq03 groups share entries 83 to 95 and interleave: icon_size_mx (89)
     * falls between nq02_top_height (88) and nq02_popup_window_height (90), and
     * nq02_popup_bottomimg_height (95) comes after the nq03 entries.
     */
    public static final int nq01_margin_lx = 2131230805;
    public static final int nq01_margin_mx = 2131230804;
    public static final int nq01_module_icon_wh = 2131230806;
    public static final int nq01_module_layout_height = 2131230807;
    public static final int nq01_top_height = 2131230803;
    public static final int nq02_filter_layout_height = 2131230811;
    public static final int nq02_popup_bottomimg_height = 2131230815;
    public static final int nq02_popup_window_height = 2131230810;
    public static final int nq02_top_height = 2131230808;
    public static final int nq03_cancel_button_width = 2131230813;
    public static final int nq03_material_top_height = 2131230814;
    /**
     * nq03_option_layout_height is entry 92, below nq03_cancel_button_width (93) and
     * nq03_material_top_height (94).
     */
    public static final int nq03_option_layout_height = 2131230812;
    public static final int padding_large = 2131230826;
    public static final int padding_medium = 2131230825;
    public static final int padding_small = 2131230823;
    public static final int picture_margin = 2131230745;
    public static final int pop_width = 2131230798;
    public static final int slide_view_text_size = 2131230822;
    public static final int text_type_24 = 2131230835;
    public static final int time_img_padding = 2131230856;
    /**
     * Title button height
     */
    public static final int title_button_height = 2131230861;
    /**
     * title_button_leftmargin (145) is numbered after title_button_rightmargin (144), though it is
     * listed first.
     */
    public static final int title_button_leftmargin = 2131230865;
    public static final int title_button_rightmargin = 2131230864;
    public static final int title_button_text = 2131230866;
    public static final int title_button_width = 2131230862;
    public static final int title_button_width2 = 2131230863;
    /**
     * title_height, 2131230867 (entry 147), is the highest ID in this class.
     */
    public static final int title_height = 2131230867;
    public static final int title_text = 2131230860;
    /**
     * Text size
     */
    public static final int typeface_bbd = 2131230732;
    /**
     * The typeface_ sizes take entries 9 to 19 in an order unrelated to the listing; typeface_ccd
     * has the lowest (9) and typeface_cccx the highest (19).
     */
    public static final int typeface_bbx = 2131230734;
    public static final int typeface_bx = 2131230736;
    public static final int typeface_cccx = 2131230739;
    public static final int typeface_ccd = 2131230729;
    public static final int typeface_ccx = 2131230738;
    public static final int typeface_cd = 2131230730;
    public static final int typeface_cx = 2131230737;
    public static final int typeface_d = 2131230731;
    public static final int typeface_x = 2131230735;
    public static final int typeface_z = 2131230733;
    /**
     * The number in a view_ name is neither the ID nor encoded in it: view_10 is entry 133 and
     * view_210 is 116. The run 116 to 135 mostly falls as the named number grows, with view_149_5
     * (118) between view_195 (117) and view_160 (119).
     */
    public static final int view_10 = 2131230853;
    public static final int view_100 = 2131230842;
    public static final int view_12 = 2131230852;
    public static final int view_120 = 2131230841;
    public static final int view_149_5 = 2131230838;
    public static final int view_15 = 2131230851;
    public static final int view_150 = 2131230840;
    public static final int view_160 = 2131230839;
    public static final int view_17 = 2131230850;
    public static final int view_195 = 2131230837;
    public static final int view_2 = 2131230855;
    public static final int view_20 = 2131230849;
    public static final int view_210 = 2131230836;
    public static final int view_25 = 2131230848;
    public static final int view_4 = 2131230854;
    public static final int view_40 = 2131230847;
    public static final int view_55 = 2131230846;
    public static final int view_60 = 2131230845;
    public static final int view_75 = 2131230844;
    public static final int view_80 = 2131230843;
    public static final int viewpage_margin = 2131230796;
}
