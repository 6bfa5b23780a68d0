/*
 * Gives each color resource of the app a fixed int ID so Java code can name colors, with every
 * value in the 0x7F05xxxx range (package 0x7F, color type 0x05). The values are resource IDs, not
 * ARGB colors, so they must be resolved through the app's resources before drawing. Each field is
 * a static final int set from a literal, so javac copies the number into every class that reads
 * it, and a changed ID reaches only classes recompiled against it. Names are sorted, while IDs
 * follow their own numbering, and some names recur in the dimension class with other IDs.
 */
package com.example.examda;

public final class R$color {
    /**
     * TextColorBlack is 2131034112 = 0x7F050000, entry 0 of the color type; TextColorWhite is
     * entry 1 and TextColorGray entry 2, so the listing order differs from ID order.
     */
    public static final int TextColorBlack = 2131034112;
    public static final int TextColorGray = 2131034114;
    public static final int TextColorWhite = 2131034113;
    public static final int ToastBgColor = 2131034115;
    /**
     * aliceblue is entry 134 (2131034246 − 2131034112) and lies in the run of entries 90 to 235
     * that starts at white and ends at black; app-specific names such as back_color (entry 17)
     * fall outside that run.
     */
    public static final int aliceblue = 2131034246;
    public static final int all_time_color = 2131034172;
    public static final int all_time_text_color = 2131034184;
    public static final int antiquewhite = 2131034236;
    public static final int aqua = 2131034332;
    public static final int aquamarine = 2131034301;
    public static final int azure = 2131034244;
    public static final int back_color = 2131034129;
    public static final int bblack = 2131034170;
    public static final int beige = 2131034241;
    public static final int bgColor = 2131034120;
    public static final int bg_milk_white = 2131034157;
    public static final int bisque = 2131034215;
    /**
     * black is 0x7F0500EB, a resource ID; used directly as an ARGB value it would give a
     * half-transparent blue tone, not black.
     */
    public static final int black = 2131034347;
    public static final int blanchedalmond = 2131034213;
    public static final int blue = 2131034343;
    public static final int blueviolet = 2131034293;
    /**
     * bottom_bgcost through question_modelexam_item_color_seletor hold the last entries, 236 to
     * 243 (0x7F0500EC to 0x7F0500F3), numbered after black at 235.
     */
    public static final int bottom_bgcost = 2131034348;
    public static final int bottom_textcost = 2131034349;
    public static final int brown = 2131034282;
    public static final int btnColor = 2131034116;
    public static final int burlywood = 2131034254;
    public static final int c01_item_select = 2131034350;
    public static final int cadetblue = 2131034315;
    public static final int cataglog_corlor = 2131034182;
    public static final int chartreuse = 2131034302;
    public static final int chocolate = 2131034265;
    public static final int choose = 2131034142;
    public static final int color_radiobutton = 2131034351;
    public static final int com_sina_weibo_sdk_blue = 2131034127;
    public static final int com_sina_weibo_sdk_loginview_text_color = 2131034128;
    public static final int contorl_back_color = 2131034173;
    public static final int contorl_color_ec = 2131034174;
    public static final int coral = 2131034225;
    public static final int cornflowerblue = 2131034314;
    public static final int cornsilk = 2131034209;
    public static final int course_myorder_switch = 2131034352;
    public static final int course_popuwindow_color = 2131034353;
    public static final int crimson = 2131034257;
    public static final int cyan = 2131034333;
    public static final int darkblue = 2131034345;
    public static final int darkcyan = 2131034339;
    public static final int darkgoldenrod = 2131034273;
    /**
     * darkgray and darkgrey have distinct consecutive IDs (entries 168 and 169), so they are two
     * separate resources, and code that compares IDs must not treat them as one; the same holds
     * for the other gray and grey pairs.
     */
    public static final int darkgray = 2131034280;
    public static final int darkgreen = 2131034342;
    public static final int darkgrey = 2131034281;
    public static final int darkkhaki = 2131034270;
    public static final int darkmagenta = 2131034291;
    public static final int darkolivegreen = 2131034316;
    public static final int darkorange = 2131034224;
    public static final int darkorchid = 2131034284;
    public static final int darkred = 2131034292;
    public static final int darksalmon = 2131034251;
    public static final int darkseagreen = 2131034289;
    public static final int darkslateblue = 2131034319;
    public static final int darkslategray = 2131034325;
    public static final int darkslategrey = 2131034326;
    public static final int darkturquoise = 2131034337;
    public static final int darkviolet = 2131034286;
    public static final int deeppink = 2131034229;
    public static final int deepskyblue = 2131034338;
    public static final int default_typeface_gray = 2131034156;
    public static final int dialog_tiltle_blue = 2131034126;
    public static final int dimgray = 2131034311;
    public static final int dimgrey = 2131034312;
    public static final int divider_color = 2131034181;
    public static final int dodgerblue = 2131034330;
    /**
     * The five downLoad colors form the run 9 to 13, which starts with downLoadTextNomal at 9;
     * downLoadBackFocus is 12, between BackNomal (11) and BackPressed (13).
     */
    public static final int downLoadBackFocus = 2131034124;
    public static final int downLoadBackNomal = 2131034123;
    public static final int downLoadBackPressed = 2131034125;
    public static final int downLoadTextNomal = 2131034121;
    public static final int downLoadTextPressed = 2131034122;
    public static final int error_bg = 2131034187;
    public static final int finish_time_text_color = 2131034183;
    public static final int firebrick = 2131034274;
    public static final int floralwhite = 2131034207;
    public static final int forestgreen = 2131034328;
    public static final int fuchsia = 2131034230;
    public static final int gainsboro = 2131034256;
    public static final int ghostwhite = 2131034238;
    public static final int gold = 2131034219;
    public static final int goldenrod = 2131034259;
    public static final int gray = 2131034296;
    public static final int gray_button = 2131034151;
    public static final int gray_stroke_button = 2131034155;
    public static final int green = 2131034341;
    public static final int green_button = 2131034152;
    public static final int greenyellow = 2131034278;
    public static final int grey = 2131034297;
    /**
     * text颜色和更新提示
     */
    public static final int head_prompt_text = 2131034162;
    /**
     * head_update_text here is 0x7F050033 (entry 51); the dimension class reuses the name with
     * 0x7F080065, and only the type byte keeps the two apart.
     */
    public static final int head_update_text = 2131034163;
    public static final int honeydew = 2131034245;
    public static final int hotpink = 2131034226;
    public static final int indianred = 2131034267;
    public static final int indigo = 2131034317;
    public static final int ivory = 2131034203;
    public static final int khaki = 2131034247;
    public static final int lavender = 2131034252;
    public static final int lavenderblush = 2131034211;
    public static final int lawngreen = 2131034303;
    public static final int lemonchiffon = 2131034208;
    public static final int lightblue = 2131034279;
    public static final int lightcoral = 2131034248;
    public static final int lightcyan = 2131034253;
    public static final int lightgoldenrodyellow = 2131034234;
    public static final int lightgray = 2131034262;
    public static final int lightgreen = 2131034288;
    public static final int lightgrey = 2131034263;
    public static final int lightpink = 2131034221;
    public static final int lightsalmon = 2131034223;
    public static final int lightseagreen = 2131034329;
    public static final int lightskyblue = 2131034294;
    public static final int lightslategray = 2131034305;
    public static final int lightslategrey = 2131034306;
    public static final int lightsteelblue = 2131034276;
    public static final int lightyellow = 2131034204;
    public static final int lime = 2131034335;
    public static final int limegreen = 2131034324;
    public static final int linen = 2131034235;
    public static final int list_address_color = 2131034354;
    /**
     * list_corlor is entry 64; the list-related colors take the run 63 to 70 (list_item_back
     * through cataglog_corlor), though their names are scattered across the sorted listing.
     */
    public static final int list_corlor = 2131034176;
    public static final int list_item_back = 2131034175;
    public static final int list_item_text_color = 2131034180;
    public static final int listview_colorhint = 2131034164;
    public static final int listview_divider = 2131034165;
    public static final int magenta = 2131034231;
    public static final int maroon = 2131034300;
    public static final int mediumaquamarine = 2131034313;
    public static final int mediumblue = 2131034344;
    public static final int mediumorchid = 2131034272;
    public static final int mediumpurple = 2131034287;
    public static final int mediumseagreen = 2131034323;
    public static final int mediumslateblue = 2131034304;
    public static final int mediumspringgreen = 2131034336;
    public static final int mediumturquoise = 2131034318;
    public static final int mediumvioletred = 2131034268;
    public static final int midnightblue = 2131034331;
    public static final int mintcream = 2131034239;
    public static final int mistyrose = 2131034214;
    public static final int moccasin = 2131034216;
    public static final int navajowhite = 2131034217;
    public static final int navy = 2131034346;
    public static final int normal_bg = 2131034186;
    public static final int oldlace = 2131034233;
    public static final int olive = 2131034298;
    public static final int olivedrab = 2131034309;
    public static final int orange = 2131034222;
    public static final int orange_button = 2131034150;
    public static final int orangered = 2131034228;
    public static final int orchid = 2131034260;
    public static final int palegoldenrod = 2131034249;
    public static final int palegreen = 2131034285;
    public static final int paleturquoise = 2131034277;
    public static final int palevioletred = 2131034258;
    public static final int papayawhip = 2131034212;
    public static final int peachpuff = 2131034218;
    public static final int peru = 2131034266;
    public static final int pink = 2131034220;
    public static final int plum = 2131034255;
    public static final int powderblue = 2131034275;
    public static final int public_xian = 2131034130;
    public static final int purple = 2131034299;
    /**
     * modelexam option
     */
    public static final int question_modelexam_item_color_seletor = 2131034355;
    public static final int red = 2131034232;
    public static final int red_button = 2131034153;
    /**
     * A field's entry is its value minus 2131034112 (0x7F050000): red_l gives 2131034171 −
     * 2131034112 = 59.
     */
    public static final int red_l = 2131034171;
    public static final int rosybrown = 2131034271;
    public static final int royalblue = 2131034321;
    public static final int saddlebrown = 2131034290;
    public static final int salmon = 2131034237;
    public static final int sandybrown = 2131034243;
    public static final int seagreen = 2131034327;
    public static final int seashell = 2131034210;
    public static final int secondbtntextColor = 2131034118;
    public static final int seekbar_background = 2131034160;
    /**
     * seekbar_progress (entry 47) comes before seekbar_background (48) and seekbar_progress_second
     * (49) in ID order, the reverse of the listing, so these colors must be referenced by name
     * rather than by neighbouring values.
     */
    public static final int seekbar_progress = 2131034159;
    public static final int seekbar_progress_second = 2131034161;
    public static final int select_list_item_back = 2131034177;
    public static final int select_list_item_path_isnull = 2131034178;
    public static final int select_list_item_path_isnull_text = 2131034179;
    public static final int selector_bg = 2131034185;
    public static final int sienna = 2131034283;
    public static final int silver = 2131034269;
    public static final int skyblue = 2131034295;
    public static final int slateblue = 2131034310;
    public static final int slategray = 2131034307;
    public static final int slategrey = 2131034308;
    public static final int snow = 2131034206;
    public static final int springgreen = 2131034334;
    public static final int steelblue = 2131034320;
    public static final int tan = 2131034264;
    public static final int teal = 2131034340;
    public static final int textColorforCheckBox = 2131034119;
    public static final int textColorforItemTitle = 2131034117;
    /**
     * text_color_e1 has the lowest of the three text_color_ IDs (entry 76), then b2 (77) and b8
     * (78).
     */
    public static final int text_color_b2 = 2131034189;
    public static final int text_color_b8 = 2131034190;
    public static final int text_color_e1 = 2131034188;
    public static final int thistle = 2131034261;
    public static final int time_text_color = 2131034167;
    public static final int time_text_color_a0 = 2131034166;
    public static final int title_bar_bg_e = 2131034201;
    /**
     * title_bar_bg_s (entry 88) is one below title_bar_bg_e (89), although it is listed after it.
     */
    public static final int title_bar_bg_s = 2131034200;
    public static final int title_bottombg_end = 2131034196;
    /**
     * For both the top and the bottom title backgrounds the _end ID is one below the _start ID:
     * topbg 82 and 83, bottombg 84 and 85.
     */
    public static final int title_bottombg_start = 2131034197;
    public static final int title_button_text = 2131034199;
    public static final int title_head = 2131034148;
    public static final int title_red = 2131034146;
    public static final int title_text = 2131034198;
    public static final int title_text_black = 2131034147;
    public static final int title_text_white = 2131034149;
    public static final int title_topbg_end = 2131034194;
    public static final int title_topbg_start = 2131034195;
    public static final int tomato = 2131034227;
    public static final int trans_black_gray = 2131034158;
    public static final int turquoise = 2131034322;
    public static final int typeface_47 = 2131034192;
    /**
     * typeface_black is entry 24 and typeface_white 19; typeface_ff, typeface_47 and typeface_f6
     * sit apart at 79, 80 and 81, so a typeface_ prefix implies no shared range.
     */
    public static final int typeface_black = 2131034136;
    /**
     * 黑灰
     */
    public static final int typeface_black_grey = 2131034137;
    public static final int typeface_black_m = 2131034143;
    public static final int typeface_black_x = 2131034144;
    public static final int typeface_dark_grey = 2131034138;
    public static final int typeface_f6 = 2131034193;
    /**
     * The suffix is only part of the name; the field's value is the ID 0x7F05004F (entry 79), not
     * a color.
     */
    public static final int typeface_ff = 2131034191;
    public static final int typeface_french_grey = 2131034139;
    public static final int typeface_green = 2131034140;
    public static final int typeface_kafei = 2131034141;
    public static final int typeface_orange = 2131034134;
    public static final int typeface_orange_2 = 2131034135;
    public static final int typeface_red = 2131034132;
    public static final int typeface_red_m = 2131034133;
    public static final int typeface_red_orderstatus = 2131034145;
    /**
     * 白
     */
    public static final int typeface_white = 2131034131;
    public static final int video_corlor = 2131034169;
    public static final int video_title_corlor = 2131034168;
    public static final int violet = 2131034250;
    public static final int wheat = 2131034242;
    /**
     * white (entry 90, 0x7F05005A) opens the block of plain color names that runs up to black at
     * entry 235.
     */
    public static final int white = 2131034202;
    public static final int white_button = 2131034154;
    public static final int whitesmoke = 2131034240;
    /**
     * yellow is entry 93, right after white, ivory and lightyellow at 90 to 92.
     */
    public static final int yellow = 2131034205;
}
