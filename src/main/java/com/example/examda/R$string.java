/*
 * Holds one int constant per named string resource, and nothing else: no methods, no instances and
 * no mutable state. Each value follows Android's resource ID layout 0xPPTTEEEE. The top byte is
 * 0x7f for the app's own package, the next byte is 0x06 for every field here, and the low 16 bits
 * are the entry index. Code passes one of these ints to a platform call that takes a string
 * resource ID, such as Context.getString(int), which reads the text from the packaged resources at
 * run time. Because each field is a compile-time constant, javac copies its value into every class
 * that references it.
 */
package com.example.examda;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one that nothing here needs. Fields are listed by name in character-code
 * order, so uppercase letters and digits sort ahead of lowercase (QQ comes before acquire, and
 * c01_ before cancel). Reading down the list therefore does not walk the entry indexes in order.
 * Since callers hold inlined copies of these values, changing a number here only takes effect in
 * classes that are recompiled against it.
 */
public final class R$string {
	/**
	 * Worked split: 0x7f0600b6 is package 0x7f, type 0x06 and entry 0x00b6, which is 182 in
	 * decimal. That entry sits between app_name (0xb4) and exit_process_message (0xb7), with
	 * number at 0xb5. A lookup returns the text stored under this entry for the device's current
	 * configuration, so a locale-specific resource can change what is shown without changing this
	 * int.
	 */
	public static final int QQ = 0x7f0600b6;
	/**
	 * The field name matches the resource name. Resources.getIdentifier("acquire", "string",
	 * packageName) therefore finds the same entry (0xbd) by name at run time, at the cost of a
	 * string search that the constant avoids.
	 */
	public static final int acquire = 0x7f0600bd;
	public static final int already_Questions = 0x7f06006b;
	public static final int app_name = 0x7f0600b4;
	/**
	 *    提问
	 */
	public static final int ask_content_is_null = 0x7f0600ac;
	/**
	 * The six ask_ entries fill the consecutive indexes 0xa8 through 0xad. ask_title is lowest at
	 * 0xa8 and ask_post highest at 0xad, even though ask_post is listed first among those with
	 * numbered lines. Their listed order comes from their names, not from these numbers.
	 */
	public static final int ask_post = 0x7f0600ad;
	/**
	 * ask_post_failure (0xa9), ask_post_ing (0xaa) and ask_post_success (0xab) are adjacent. Each
	 * can be told apart from the others only by its exact value, so two of these fields must never
	 * be given the same number.
	 */
	public static final int ask_post_failure = 0x7f0600a9;
	public static final int ask_post_ing = 0x7f0600aa;
	public static final int ask_post_success = 0x7f0600ab;
	public static final int ask_title = 0x7f0600a8;
	/**
	 * 评估报告
	 */
	public static final int assess_Prediction_score = 0x7f060072;
	/**
	 * The assess_ entries span 0x63 (assess_title) to 0x80 (assess_share_title). Five other names
	 * occupy the middle of that span at 0x69 through 0x6d: share_encourage, collecting_Questions,
	 * already_Questions, recently_accuracy and prediction_score. A range test from 0x63 to 0x80
	 * would therefore also match those five.
	 */
	public static final int assess_accuracy = 0x7f06006e;
	public static final int assess_advice = 0x7f06007c;
	/**
	 * assess_chapter_practice (0x65), assess_simulate (0x66), assess_past_exam_paper (0x67) and
	 * assess_help (0x68) run in that value order, directly after assess_suggest at 0x64. Their
	 * order in this listing is alphabetical instead.
	 */
	public static final int assess_chapter_practice = 0x7f060065;
	public static final int assess_collect = 0x7f060071;
	/**
	 * assess_defeat (0x74) and assess_defeat_user (0x75) are adjacent. They come just after
	 * assess_score_text (0x73) and before the q26 pair at 0x76 and 0x77.
	 */
	public static final int assess_defeat = 0x7f060074;
	public static final int assess_defeat_user = 0x7f060075;
	public static final int assess_finish = 0x7f060070;
	public static final int assess_help = 0x7f060068;
	public static final int assess_past_exam_paper = 0x7f060067;
	/**
	 * assess_q26_Prediction_score is 0x76 and assess_q26_Prediction_rate is 0x77, so the rate is
	 * listed first but has the higher value. The t1 and t2 entries follow them at 0x78 and 0x79.
	 */
	public static final int assess_q26_Prediction_rate = 0x7f060077;
	public static final int assess_q26_Prediction_score = 0x7f060076;
	public static final int assess_q26_t1 = 0x7f060078;
	public static final int assess_q26_t2 = 0x7f060079;
	/**
	 * assess_rate_text1 (0x7a) and assess_rate_text2 (0x7b) are consecutive. assess_advice follows
	 * at 0x7c.
	 */
	public static final int assess_rate_text1 = 0x7f06007a;
	public static final int assess_rate_text2 = 0x7f06007b;
	public static final int assess_score_rate = 0x7f06006f;
	public static final int assess_score_text = 0x7f060073;
	/**
	 * assess_share_title is 0x80, one above assess_share_type3 (0x7f). The three share_type
	 * entries run 0x7d, 0x7e, 0x7f, so type N equals 0x7c + N; for example, type2 is 0x7c + 2 =
	 * 0x7e.
	 */
	public static final int assess_share_title = 0x7f060080;
	public static final int assess_share_type1 = 0x7f06007d;
	public static final int assess_share_type2 = 0x7f06007e;
	public static final int assess_share_type3 = 0x7f06007f;
	public static final int assess_simulate = 0x7f060066;
	public static final int assess_suggest = 0x7f060064;
	public static final int assess_title = 0x7f060063;
		public static final int buy = 0x7f0600a5;
		/**
		 * The 62 c01_string_ fields spread over 63 indexes, from 0x23d (c01_string_01) to 0x27b
		 * (c01_string_62). That is 0x27b − 0x23d + 1 = 63 slots. The one slot not theirs, 0x245,
		 * belongs to r16_string_01.
		 */
		public static final int c01_string_01 = 0x7f06023d;
		public static final int c01_string_02 = 0x7f06023e;
		public static final int c01_string_03 = 0x7f06023f;
		public static final int c01_string_04 = 0x7f060240;
		public static final int c01_string_05 = 0x7f060241;
		public static final int c01_string_06 = 0x7f060242;
		public static final int c01_string_07 = 0x7f060243;
		public static final int c01_string_08 = 0x7f060244;
		/**
		 * c01_string_09 is 0x246, not 0x245. Adding an offset to c01_string_01 breaks from here
		 * on: 0x23d + 8 = 0x245 lands on r16_string_01. Each c01 entry from _09 up equals
		 * c01_string_01 + (suffix), not + (suffix − 1).
		 */
		public static final int c01_string_09 = 0x7f060246;
		public static final int c01_string_10 = 0x7f060247;
		public static final int c01_string_11 = 0x7f060248;
		public static final int c01_string_12 = 0x7f060249;
		public static final int c01_string_13 = 0x7f06024a;
		public static final int c01_string_14 = 0x7f06024b;
		public static final int c01_string_15 = 0x7f06024c;
		public static final int c01_string_16 = 0x7f06024d;
		public static final int c01_string_17 = 0x7f06024e;
		public static final int c01_string_18 = 0x7f06024f;
		public static final int c01_string_19 = 0x7f060250;
		public static final int c01_string_20 = 0x7f060251;
		public static final int c01_string_21 = 0x7f060252;
		public static final int c01_string_22 = 0x7f060253;
		public static final int c01_string_23 = 0x7f060254;
		public static final int c01_string_24 = 0x7f060255;
		public static final int c01_string_25 = 0x7f060256;
		public static final int c01_string_26 = 0x7f060257;
		public static final int c01_string_27 = 0x7f060258;
		public static final int c01_string_28 = 0x7f060259;
		public static final int c01_string_29 = 0x7f06025a;
		public static final int c01_string_30 = 0x7f06025b;
		public static final int c01_string_31 = 0x7f06025c;
		public static final int c01_string_32 = 0x7f06025d;
		public static final int c01_string_33 = 0x7f06025e;
		public static final int c01_string_34 = 0x7f06025f;
		public static final int c01_string_35 = 0x7f060260;
		public static final int c01_string_36 = 0x7f060261;
		public static final int c01_string_37 = 0x7f060262;
		public static final int c01_string_38 = 0x7f060263;
		public static final int c01_string_39 = 0x7f060264;
		public static final int c01_string_40 = 0x7f060265;
		public static final int c01_string_41 = 0x7f060266;
		public static final int c01_string_42 = 0x7f060267;
		public static final int c01_string_43 = 0x7f060268;
		public static final int c01_string_44 = 0x7f060269;
		public static final int c01_string_45 = 0x7f06026a;
		public static final int c01_string_46 = 0x7f06026b;
		public static final int c01_string_47 = 0x7f06026c;
		public static final int c01_string_48 = 0x7f06026d;
		public static final int c01_string_49 = 0x7f06026e;
		public static final int c01_string_50 = 0x7f06026f;
		public static final int c01_string_51 = 0x7f060270;
		public static final int c01_string_52 = 0x7f060271;
		public static final int c01_string_53 = 0x7f060272;
		public static final int c01_string_54 = 0x7f060273;
		public static final int c01_string_55 = 0x7f060274;
		public static final int c01_string_56 = 0x7f060275;
		public static final int c01_string_57 = 0x7f060276;
		public static final int c01_string_58 = 0x7f060277;
		public static final int c01_string_59 = 0x7f060278;
		public static final int c01_string_60 = 0x7f060279;
		public static final int c01_string_61 = 0x7f06027a;
		public static final int c01_string_62 = 0x7f06027b;
		/**
		 * cancel (0x002) is a separate entry from examination_cancel (0x060), errcode_cancel
		 * (0x286) and r24_string_cancel_order (0x2af). Each name resolves only to its own stored
		 * text.
		 */
		public static final int cancel = 0x7f060002;
		/**
		 * cancel_install_msp is 0x8 and cancel_install_alipay is 0x9, while install_msp and
		 * install_alipay are 0xb and 0xc. redo (0xa) sits between the two pairs.
		 */
		public static final int cancel_install_alipay = 0x7f060009;
		public static final int cancel_install_msp = 0x7f060008;
		public static final int collecting_Questions = 0x7f06006a;
		public static final int collection_title = 0x7f060081;
		public static final int com_sina_weibo_sdk_login = 0x7f06000e;
		public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f06000d;
		public static final int com_sina_weibo_sdk_logout = 0x7f06000f;
		/**
		 * confirm (0xc1) and confirm_title (0x000) are unrelated entries. confirm_title holds the
		 * lowest index in this class, followed by ensure at 0x001 and cancel at 0x002.
		 */
		public static final int confirm = 0x7f0600c1;
		public static final int confirm_title = 0x7f060000;
		public static final int content_description_icon = 0x7f060003;
		/**
		 * d01_string_01..06 (0xf6–0xfb) and d03_string_01..07 (0xfc–0x102) form one unbroken run
		 * of 13 entries. The next index, 0x103, is o01_string_01.
		 */
		public static final int d01_string_01 = 0x7f0600f6;
		public static final int d01_string_02 = 0x7f0600f7;
		public static final int d01_string_03 = 0x7f0600f8;
		public static final int d01_string_04 = 0x7f0600f9;
		public static final int d01_string_05 = 0x7f0600fa;
		public static final int d01_string_06 = 0x7f0600fb;
		public static final int d03_string_01 = 0x7f0600fc;
		public static final int d03_string_02 = 0x7f0600fd;
		public static final int d03_string_03 = 0x7f0600fe;
		public static final int d03_string_04 = 0x7f0600ff;
		public static final int d03_string_05 = 0x7f060100;
		public static final int d03_string_06 = 0x7f060101;
		public static final int d03_string_07 = 0x7f060102;
		/**
		 * d04_string_01 and _02 are 0x298 and 0x299, far from the other d groups. They sit between
		 * log12_string_06 (0x297) and q18_string_01 (0x29a).
		 */
		public static final int d04_string_01 = 0x7f060298;
		public static final int d04_string_02 = 0x7f060299;
		public static final int delete = 0x7f060017;
		public static final int dialog_exit = 0x7f0600a2;
		public static final int download = 0x7f060006;
		public static final int download_fail = 0x7f060007;
		/**
		 * e02 through e10, except e05, occupy 0xce to 0xf5 without a break. e02_string_01 at 0xce
		 * follows fx at 0xcd. The e04 names start at suffix 04 (0xdb, 0xdc), directly after
		 * e03_string_12 at 0xda.
		 */
		public static final int e02_string_01 = 0x7f0600ce;
		public static final int e03_string_01 = 0x7f0600cf;
		public static final int e03_string_02 = 0x7f0600d0;
		public static final int e03_string_03 = 0x7f0600d1;
		public static final int e03_string_04 = 0x7f0600d2;
		public static final int e03_string_05 = 0x7f0600d3;
		public static final int e03_string_06 = 0x7f0600d4;
		public static final int e03_string_07 = 0x7f0600d5;
		public static final int e03_string_08 = 0x7f0600d6;
		public static final int e03_string_09 = 0x7f0600d7;
		public static final int e03_string_10 = 0x7f0600d8;
		public static final int e03_string_11 = 0x7f0600d9;
		public static final int e03_string_12 = 0x7f0600da;
		public static final int e04_string_04 = 0x7f0600db;
		public static final int e04_string_05 = 0x7f0600dc;
		/**
		 * The ten e05_string_ entries lie at 0x1de–0x1e7, away from the other e groups. They
		 * follow q_down (0x1dd) and are followed by r02_string_01 (0x1e8).
		 */
		public static final int e05_string_01 = 0x7f0601de;
		public static final int e05_string_02 = 0x7f0601df;
		public static final int e05_string_03 = 0x7f0601e0;
		public static final int e05_string_04 = 0x7f0601e1;
		public static final int e05_string_05 = 0x7f0601e2;
		public static final int e05_string_06 = 0x7f0601e3;
		public static final int e05_string_07 = 0x7f0601e4;
		public static final int e05_string_08 = 0x7f0601e5;
		public static final int e05_string_09 = 0x7f0601e6;
		public static final int e05_string_10 = 0x7f0601e7;
		/**
		 * e07_string_01..13 run from 0xdd to 0xe9, so e07 suffix N is 0xdc + N. For example, _13
		 * is 0xdc + 13 = 0xe9.
		 */
		public static final int e07_string_01 = 0x7f0600dd;
		public static final int e07_string_02 = 0x7f0600de;
		public static final int e07_string_03 = 0x7f0600df;
		public static final int e07_string_04 = 0x7f0600e0;
		public static final int e07_string_05 = 0x7f0600e1;
		public static final int e07_string_06 = 0x7f0600e2;
		public static final int e07_string_07 = 0x7f0600e3;
		public static final int e07_string_08 = 0x7f0600e4;
		public static final int e07_string_09 = 0x7f0600e5;
		public static final int e07_string_10 = 0x7f0600e6;
		public static final int e07_string_11 = 0x7f0600e7;
		public static final int e07_string_12 = 0x7f0600e8;
		public static final int e07_string_13 = 0x7f0600e9;
		public static final int e08_string_01 = 0x7f0600ea;
		public static final int e08_string_02 = 0x7f0600eb;
		public static final int e08_string_03 = 0x7f0600ec;
		public static final int e08_string_04 = 0x7f0600ed;
		public static final int e08_string_05 = 0x7f0600ee;
		/**
		 * The e09 suffixes are 01, 02, 03 and 08, at 0xef, 0xf0, 0xf1 and 0xf2. The suffix does
		 * not track the value past _03, and e10_string_01 follows at 0xf3.
		 */
		public static final int e09_string_01 = 0x7f0600ef;
		public static final int e09_string_02 = 0x7f0600f0;
		public static final int e09_string_03 = 0x7f0600f1;
		public static final int e09_string_08 = 0x7f0600f2;
		public static final int e10_string_01 = 0x7f0600f3;
		public static final int e10_string_02 = 0x7f0600f4;
		public static final int e10_string_03 = 0x7f0600f5;
		/**
		 * e11_string_01..04 are 0x29c–0x29f. They follow q18_string_02 (0x29b) and precede the r24
		 * block starting at 0x2a0.
		 */
		public static final int e11_string_01 = 0x7f06029c;
		public static final int e11_string_02 = 0x7f06029d;
		public static final int e11_string_03 = 0x7f06029e;
		public static final int e11_string_04 = 0x7f06029f;
		public static final int ensure = 0x7f060001;
		/**
		 * The errcode_ entries run by value as success 0x285, cancel 0x286, deny 0x287, unknown
		 * 0x288, then app01–app03 at 0x289–0x28b. errcode_success is the lowest of them even
		 * though it is listed last.
		 */
		public static final int errcode_app01 = 0x7f060289;
		public static final int errcode_app02 = 0x7f06028a;
		public static final int errcode_app03 = 0x7f06028b;
		public static final int errcode_cancel = 0x7f060286;
		public static final int errcode_deny = 0x7f060287;
		public static final int errcode_success = 0x7f060285;
		public static final int errcode_unknown = 0x7f060288;
		/**
		 * erro_examination_remind_no_select_date is 0x3d. Its name sorts it apart from the
		 * examination_ fields, but its value sits inside their 0x1b–0x62 range, between
		 * examination_remind_hint1_sign_up (0x3a) and examination_no_sign_up_time (0x3e).
		 */
		public static final int erro_examination_remind_no_select_date = 0x7f06003d;
		/**
		 * The twelve exam_ entries fill 0x18f through 0x19a with no gaps, from exam_history to
		 * exam_day. For example, exam_history + 11 = 0x18f + 0xb = 0x19a, which is exam_day.
		 */
		public static final int exam_answer = 0x7f060193;
		public static final int exam_collect = 0x7f060197;
		public static final int exam_day = 0x7f06019a;
		public static final int exam_delfav = 0x7f060195;
		public static final int exam_details = 0x7f060198;
		public static final int exam_fav = 0x7f060194;
		public static final int exam_history = 0x7f06018f;
		public static final int exam_my = 0x7f060190;
		public static final int exam_record = 0x7f060191;
		public static final int exam_sheet = 0x7f060192;
		public static final int exam_time = 0x7f060199;
		public static final int exam_wrongfolder = 0x7f060196;
		/**
		 * The examination_ names spread from examination_remind_text (0x1b) to examination_remarks
		 * (0x62). time_remind_text_title (0x18), time_remind_text_ (0x19) and time_save (0x1a)
		 * lead directly into that range.
		 */
		public static final int examination_Onekey_add_to_remind = 0x7f06005c;
		public static final int examination_add_to_remind = 0x7f06005b;
		public static final int examination_bm_time_isover = 0x7f060042;
		public static final int examination_bu_sign_up_time = 0x7f060044;
		public static final int examination_cancel = 0x7f060060;
		public static final int examination_delete_isnull = 0x7f060058;
		public static final int examination_failed_to_get_data = 0x7f060061;
		public static final int examination_ks_time_isover = 0x7f060043;
		public static final int examination_no_bu_ks_time = 0x7f060040;
		public static final int examination_no_bu_sign_up_time = 0x7f06003f;
		public static final int examination_no_cj_time = 0x7f060041;
		public static final int examination_no_select_item = 0x7f06005a;
		public static final int examination_no_sign_up_time = 0x7f06003e;
		public static final int examination_offical = 0x7f060052;
		public static final int examination_plan = 0x7f060053;
		public static final int examination_remarks = 0x7f060062;
		public static final int examination_remind = 0x7f06005e;
		public static final int examination_remind_233 = 0x7f060054;
		public static final int examination_remind_233_1 = 0x7f060055;
		/**
		 * examination_remind_area (0x23) and examination_remind_area_1 (0x24) are adjacent. The
		 * select_time_type entry follows at 0x25.
		 */
		public static final int examination_remind_area = 0x7f060023;
		public static final int examination_remind_area_1 = 0x7f060024;
		public static final int examination_remind_bm = 0x7f06002d;
		public static final int examination_remind_cj = 0x7f06002f;
		public static final int examination_remind_click = 0x7f06001d;
		public static final int examination_remind_click_add = 0x7f060033;
		public static final int examination_remind_colon = 0x7f060057;
		public static final int examination_remind_content = 0x7f06001c;
		public static final int examination_remind_continue_add = 0x7f060032;
		public static final int examination_remind_delayed = 0x7f060034;
		public static final int examination_remind_exam_type = 0x7f060021;
		public static final int examination_remind_exam_type_content = 0x7f060022;
		public static final int examination_remind_hint = 0x7f060036;
		public static final int examination_remind_hint1_sign_up = 0x7f06003a;
		public static final int examination_remind_hint_offical_notime = 0x7f060039;
		public static final int examination_remind_hint_sign_up = 0x7f060038;
		public static final int examination_remind_i_know = 0x7f060035;
		public static final int examination_remind_is = 0x7f060056;
		public static final int examination_remind_item_content = 0x7f060031;
		public static final int examination_remind_item_remind = 0x7f060030;
		public static final int examination_remind_ks = 0x7f06002e;
		public static final int examination_remind_official_time = 0x7f06002b;
		public static final int examination_remind_ok = 0x7f06003c;
		public static final int examination_remind_q25_title = 0x7f06003b;
		public static final int examination_remind_q26_title = 0x7f060037;
		public static final int examination_remind_query_bu_bm = 0x7f06002c;
		/**
		 * By value, the order is time_type1 (0x27), set_time_type1 (0x28), time_type2 (0x29),
		 * time_type3 (0x2a). So examination_remind_time_type1 + 1 gives set_time_type1, not
		 * time_type2.
		 */
		public static final int examination_remind_select_time_set = 0x7f060026;
		public static final int examination_remind_select_time_type = 0x7f060025;
		public static final int examination_remind_set_time_type1 = 0x7f060028;
		public static final int examination_remind_text = 0x7f06001b;
		public static final int examination_remind_time_type1 = 0x7f060027;
		public static final int examination_remind_time_type2 = 0x7f060029;
		public static final int examination_remind_time_type3 = 0x7f06002a;
		/**
		 * examination_remind_type1..3 are 0x1e, 0x1f and 0x20, so type N equals 0x1d + N.
		 * examination_remind_exam_type follows at 0x21.
		 */
		public static final int examination_remind_type1 = 0x7f06001e;
		public static final int examination_remind_type2 = 0x7f06001f;
		public static final int examination_remind_type3 = 0x7f060020;
		public static final int examination_requirements = 0x7f06005f;
		/**
		 * Field and resource names are case sensitive and used exactly as spelled.
		 * examination_sava_Failure (0x59) and examination_save_sussess (0x5d) are distinct entries
		 * with their own values.
		 */
		public static final int examination_sava_Failure = 0x7f060059;
		public static final int examination_save_sussess = 0x7f06005d;
		/**
		 * examination_select_all_cancel_text is 0x4f, one above examination_select_all_text
		 * (0x4e), even though the name order lists the cancel entry first.
		 */
		public static final int examination_select_all_cancel_text = 0x7f06004f;
		public static final int examination_select_all_text = 0x7f06004e;
		/**
		 * The examination_set_remind entries cover 0x45 through 0x4d. The base name is 0x45 and
		 * inquire_ok is 0x46; then come is_over 0x47, is_now 0x48, today 0x49, is_exist 0x4a,
		 * is_exist1 0x4b, is_df 0x4c and official 0x4d.
		 */
		public static final int examination_set_remind = 0x7f060045;
		public static final int examination_set_remind_inquire_ok = 0x7f060046;
		public static final int examination_set_remind_is_df = 0x7f06004c;
		public static final int examination_set_remind_is_exist = 0x7f06004a;
		public static final int examination_set_remind_is_exist1 = 0x7f06004b;
		public static final int examination_set_remind_is_now = 0x7f060048;
		public static final int examination_set_remind_is_over = 0x7f060047;
		public static final int examination_set_remind_official = 0x7f06004d;
		public static final int examination_set_remind_today = 0x7f060049;
		public static final int examination_time_fomat = 0x7f060050;
		public static final int examination_year = 0x7f060051;
		/**
		 * exit_process_message is 0xb7, between QQ (0xb6) and load (0xb8).
		 */
		public static final int exit_process_message = 0x7f0600b7;
		/**
		 * failview界面
		 */
		public static final int failview_str = 0x7f0600c3;
		/**
		 * failview_str1 is 0xc4. The ten failview entries run from failview_str at 0xc3 to
		 * failview_str9 at 0xcc, so failview_strN equals 0xc3 + N. fx follows at 0xcd.
		 */
		public static final int failview_str1 = 0x7f0600c4;
		public static final int failview_str2 = 0x7f0600c5;
		public static final int failview_str3 = 0x7f0600c6;
		public static final int failview_str4 = 0x7f0600c7;
		public static final int failview_str5 = 0x7f0600c8;
		public static final int failview_str6 = 0x7f0600c9;
		public static final int failview_str7 = 0x7f0600ca;
		public static final int failview_str8 = 0x7f0600cb;
		public static final int failview_str9 = 0x7f0600cc;
		/**
		 * The nine fenxiang_string_ entries, 0x336 through 0x33e, hold the highest indexes in this
		 * class. fenxiang_string_09 at 0x7f06033e is the largest value here.
		 */
		public static final int fenxiang_string_01 = 0x7f060336;
		public static final int fenxiang_string_02 = 0x7f060337;
		public static final int fenxiang_string_03 = 0x7f060338;
		public static final int fenxiang_string_04 = 0x7f060339;
		public static final int fenxiang_string_05 = 0x7f06033a;
		public static final int fenxiang_string_06 = 0x7f06033b;
		public static final int fenxiang_string_07 = 0x7f06033c;
		public static final int fenxiang_string_08 = 0x7f06033d;
		public static final int fenxiang_string_09 = 0x7f06033e;
		/**
		 * The seven weekday names are listed alphabetically, so friday comes first. By value they
		 * run Sunday to Saturday; see sunday.
		 */
		public static final int friday = 0x7f060314;
		public static final int fx = 0x7f0600cd;
		/**
		 * icon_lnzt through icon_pgbg fill 0x188–0x18e. icon_lnzt at 0x188 follows log09_string_02
		 * (0x187), and exam_history at 0x18f follows the last of these.
		 */
		public static final int icon_lnzt = 0x7f060188;
		public static final int icon_lxtk = 0x7f06018d;
		public static final int icon_mlst = 0x7f06018b;
		public static final int icon_mryl = 0x7f060189;
		public static final int icon_pgbg = 0x7f06018e;
		public static final int icon_xyzx = 0x7f06018c;
		public static final int icon_zjlx = 0x7f06018a;
		/**
		 * icon_zjxz is 0x1b3, apart from the other icon_ entries. It sits between q3_done (0x1b2)
		 * and q2_done (0x1b4).
		 */
		public static final int icon_zjxz = 0x7f0601b3;
		public static final int install_alipay = 0x7f06000c;
		public static final int install_msp = 0x7f06000b;
		/**
		 * load (0xb8) and load2 (0xb9) are separate consecutive entries. submit follows at 0xba.
		 */
		public static final int load = 0x7f0600b8;
		public static final int load2 = 0x7f0600b9;
		/**
		 * log04_string_01..05 are 0x16c–0x170, but _06 is 0x28e, _07 is 0x172 and _08 is 0x171. So
		 * neither the suffix nor the listed order matches the value order past _05.
		 */
		public static final int log04_string_01 = 0x7f06016c;
		public static final int log04_string_02 = 0x7f06016d;
		public static final int log04_string_03 = 0x7f06016e;
		public static final int log04_string_04 = 0x7f06016f;
		public static final int log04_string_05 = 0x7f060170;
		public static final int log04_string_06 = 0x7f06028e;
		public static final int log04_string_07 = 0x7f060172;
		public static final int log04_string_08 = 0x7f060171;
		/**
		 * log05 (0x173–0x179), log06_01..05 (0x17a–0x17e), log07 (0x17f–0x181), log08
		 * (0x182–0x185) and log09_01..02 (0x186–0x187) form one contiguous run.
		 */
		public static final int log05_string_01 = 0x7f060173;
		public static final int log05_string_02 = 0x7f060174;
		public static final int log05_string_03 = 0x7f060175;
		public static final int log05_string_04 = 0x7f060176;
		public static final int log05_string_05 = 0x7f060177;
		public static final int log05_string_06 = 0x7f060178;
		public static final int log05_string_07 = 0x7f060179;
		public static final int log06_string_01 = 0x7f06017a;
		public static final int log06_string_02 = 0x7f06017b;
		public static final int log06_string_03 = 0x7f06017c;
		public static final int log06_string_04 = 0x7f06017d;
		public static final int log06_string_05 = 0x7f06017e;
		/**
		 * log06_string_06 is 0x220, outside the 0x17a–0x17e range of its group. It sits between
		 * poup03_string_04 (0x21f) and r15_string_04 (0x221).
		 */
		public static final int log06_string_06 = 0x7f060220;
		public static final int log07_string_01 = 0x7f06017f;
		public static final int log07_string_02 = 0x7f060180;
		public static final int log07_string_03 = 0x7f060181;
		public static final int log08_string_01 = 0x7f060182;
		public static final int log08_string_02 = 0x7f060183;
		public static final int log08_string_03 = 0x7f060184;
		public static final int log08_string_04 = 0x7f060185;
		public static final int log09_string_01 = 0x7f060186;
		public static final int log09_string_02 = 0x7f060187;
		/**
		 * log09_string_03 is 0x211, between r05_string_04 (0x210) and r13_string_01 (0x212), not
		 * next to log09_string_02 at 0x187.
		 */
		public static final int log09_string_03 = 0x7f060211;
		/**
		 * log12_string_01..06 occupy 0x292–0x297, so suffix N is 0x291 + N. They directly follow
		 * o06_string_19 at 0x291.
		 */
		public static final int log12_string_01 = 0x7f060292;
		public static final int log12_string_02 = 0x7f060293;
		public static final int log12_string_03 = 0x7f060294;
		public static final int log12_string_04 = 0x7f060295;
		public static final int log12_string_05 = 0x7f060296;
		public static final int log12_string_06 = 0x7f060297;
		/**
		 * long_clik_diss (0xa1) and dialog_exit (0xa2) fall between video_parpreing (0xa0) and
		 * set_network_1 (0xa3).
		 */
		public static final int long_clik_diss = 0x7f0600a1;
		public static final int monday = 0x7f060310;
		/**
		 * mycomments, mycomments_reply and mycomments_souce are 0x82, 0x83 and 0x84.
		 * collection_title at 0x81 comes just before them.
		 */
		public static final int mycomments = 0x7f060082;
		public static final int mycomments_reply = 0x7f060083;
		public static final int mycomments_souce = 0x7f060084;
		/**
		 * no_ask (0xa6) and no_note (0xa7) lead into the ask_ block at 0xa8. no_network is 0xa4,
		 * with buy (0xa5) between them.
		 */
		public static final int no_ask = 0x7f0600a6;
		public static final int no_network = 0x7f0600a4;
		public static final int no_note = 0x7f0600a7;
		/**
		 *   笔记
		 */
		public static final int note_content_is_null = 0x7f0600b2;
		/**
		 * Five note_ entries sit exactly 6 above their ask_ counterparts. For example,
		 * note_post_success 0xb1 − ask_post_success 0xab = 6, and note_title 0xae − ask_title 0xa8
		 * = 6. The pairing stops at ask_post: 0xad + 6 = 0xb3 is note_getvideo_error.
		 */
		public static final int note_getvideo_error = 0x7f0600b3;
		public static final int note_post_failure = 0x7f0600af;
		public static final int note_post_ing = 0x7f0600b0;
		public static final int note_post_success = 0x7f0600b1;
		public static final int note_title = 0x7f0600ae;
		/**
		 * The nq02 entries fill 0x2d8–0x2dd. By value: rightrate_desc, finishrate_desc,
		 * filter_title, filter_questype, filter_year, filter_quesnum.
		 */
		public static final int nq02_string_filter_quesnum = 0x7f0602dd;
		public static final int nq02_string_filter_questype = 0x7f0602db;
		public static final int nq02_string_filter_title = 0x7f0602da;
		public static final int nq02_string_filter_year = 0x7f0602dc;
		public static final int nq02_string_finishrate_desc = 0x7f0602d9;
		public static final int nq02_string_rightrate_desc = 0x7f0602d8;
		/**
		 * The nq03 names span 0x2de–0x2ed, but two others sit inside that span:
		 * string_none_orient_choiceq at 0x2e5 and string_no_str at 0x2eb. So the nq03 values are
		 * not one unbroken run.
		 */
		public static final int nq03_answersheet_edit = 0x7f0602e9;
		public static final int nq03_answersheet_right = 0x7f0602e6;
		public static final int nq03_answersheet_unfinish = 0x7f0602e8;
		public static final int nq03_answersheet_wrong = 0x7f0602e7;
		public static final int nq03_string_analyze_tag = 0x7f0602de;
		public static final int nq03_string_answer_hardness = 0x7f0602e1;
		public static final int nq03_string_answer_refer_analyze = 0x7f0602e4;
		public static final int nq03_string_answer_stat_result = 0x7f0602e3;
		public static final int nq03_string_answer_statistics = 0x7f0602e2;
		public static final int nq03_string_declarecustom_code = 0x7f0602ed;
		public static final int nq03_string_no_analyze = 0x7f0602ea;
		public static final int nq03_string_right_answer = 0x7f0602df;
		public static final int nq03_string_right_user_answer = 0x7f0602e0;
		public static final int nq03_string_start_towrite = 0x7f0602ec;
		/**
		 * nq04_string_finish_exercise (0x316), backtolist (0x317) and exercise (0x318) follow
		 * saturday. nq04_string_finish_doexercise is far off at 0x335, just below
		 * fenxiang_string_01.
		 */
		public static final int nq04_string_backtolist = 0x7f060317;
		public static final int nq04_string_exercise = 0x7f060318;
		public static final int nq04_string_finish_doexercise = 0x7f060335;
		public static final int nq04_string_finish_exercise = 0x7f060316;
		public static final int nq05_string_redo_btn = 0x7f06030b;
		/**
		 * nq06 entries are split. havedone_ques through slash take 0x2ee–0x2fa, dorightques and
		 * didques take 0x30c–0x30d, testresult is 0x30e, and the hour, minute and second strings
		 * sit at 0x319–0x31b.
		 */
		public static final int nq06_string_accuracy_str = 0x7f0602f8;
		public static final int nq06_string_accuracy_str_1 = 0x7f0602f9;
		public static final int nq06_string_didques_str = 0x7f06030d;
		public static final int nq06_string_doright_num = 0x7f0602f0;
		public static final int nq06_string_dorightques_str = 0x7f06030c;
		public static final int nq06_string_dowrong_num = 0x7f0602f1;
		public static final int nq06_string_handin_score = 0x7f0602f2;
		public static final int nq06_string_havedone_ques = 0x7f0602ee;
		/**
		 * nq06_string_hourstr, minutestr and secondstr are consecutive at 0x319, 0x31a and 0x31b.
		 * string_minute_str (0x305) is a separate entry from nq06_string_minutestr.
		 */
		public static final int nq06_string_hourstr = 0x7f060319;
		public static final int nq06_string_minutestr = 0x7f06031a;
		public static final int nq06_string_ques_total = 0x7f0602ef;
		public static final int nq06_string_replytime = 0x7f0602f4;
		public static final int nq06_string_right_num = 0x7f0602f7;
		public static final int nq06_string_secondstr = 0x7f06031b;
		public static final int nq06_string_slash = 0x7f0602fa;
		public static final int nq06_string_testresult = 0x7f06030e;
		public static final int nq06_string_total_num = 0x7f0602f6;
		public static final int nq06_string_total_score = 0x7f0602f3;
		public static final int nq06_string_totaltime = 0x7f0602f5;
		/**
		 * nq07_string_title is a single entry at 0x2fb, between nq06_string_slash (0x2fa) and
		 * nq08_string_type (0x2fc).
		 */
		public static final int nq07_string_title = 0x7f0602fb;
		/**
		 * nq08 runs from type at 0x2fc through examtype_intro at 0x302; then the
		 * string_year/score/minute/colon/paper_supply entries take 0x303–0x307, and
		 * nq08_string_exercise_title resumes at 0x308.
		 */
		public static final int nq08_string_comment_postfix = 0x7f0602ff;
		public static final int nq08_string_examtype_intro = 0x7f060302;
		public static final int nq08_string_exercise_title = 0x7f060308;
		public static final int nq08_string_qualifiedscore = 0x7f0602fd;
		public static final int nq08_string_replystr = 0x7f060300;
		public static final int nq08_string_supplyorg = 0x7f060301;
		public static final int nq08_string_totalscore = 0x7f0602fe;
		public static final int nq08_string_type = 0x7f0602fc;
		public static final int nq09_string_reply_continue = 0x7f060309;
		public static final int nq14_string_studentenjoy_desc = 0x7f06031d;
		public static final int nq14_string_studentenjoy_intro = 0x7f06031c;
		public static final int nq14_string_tosee_rightcourse = 0x7f06031e;
		public static final int nq16_string_favques = 0x7f06031f;
		public static final int number = 0x7f0600b5;
		/**
		 * The o groups, o01 through o13, run from 0x103 to 0x168 with no gaps in value. The
		 * suffixes have gaps instead (o09 lacks 11–12, o10 lacks 02), and o06_string_19 lives
		 * elsewhere.
		 */
		public static final int o01_string_01 = 0x7f060103;
		public static final int o01_string_02 = 0x7f060104;
		public static final int o01_string_03 = 0x7f060105;
		public static final int o01_string_04 = 0x7f060106;
		public static final int o01_string_05 = 0x7f060107;
		public static final int o01_string_06 = 0x7f060108;
		public static final int o01_string_07 = 0x7f060109;
		public static final int o01_string_08 = 0x7f06010a;
		public static final int o01_string_09 = 0x7f06010b;
		public static final int o02_string_01 = 0x7f06010c;
		public static final int o02_string_02 = 0x7f06010d;
		public static final int o02_string_03 = 0x7f06010e;
		public static final int o02_string_04 = 0x7f06010f;
		public static final int o02_string_05 = 0x7f060110;
		public static final int o02_string_06 = 0x7f060111;
		public static final int o02_string_07 = 0x7f060112;
		public static final int o02_string_08 = 0x7f060113;
		public static final int o02_string_09 = 0x7f060114;
		public static final int o03_string_01 = 0x7f060115;
		public static final int o03_string_02 = 0x7f060116;
		public static final int o03_string_03 = 0x7f060117;
		public static final int o03_string_04 = 0x7f060118;
		public static final int o03_string_05 = 0x7f060119;
		public static final int o03_string_06 = 0x7f06011a;
		public static final int o03_string_07 = 0x7f06011b;
		public static final int o03_string_08 = 0x7f06011c;
		public static final int o03_string_09 = 0x7f06011d;
		public static final int o03_string_10 = 0x7f06011e;
		public static final int o04_string_01 = 0x7f06011f;
		public static final int o05_string_01 = 0x7f060120;
		public static final int o05_string_02 = 0x7f060121;
		public static final int o05_string_03 = 0x7f060122;
		public static final int o05_string_04 = 0x7f060123;
		public static final int o05_string_05 = 0x7f060124;
		public static final int o05_string_06 = 0x7f060125;
		public static final int o05_string_07 = 0x7f060126;
		public static final int o05_string_08 = 0x7f060127;
		public static final int o05_string_09 = 0x7f060128;
		public static final int o05_string_10 = 0x7f060129;
		public static final int o06_string_01 = 0x7f06012a;
		public static final int o06_string_02 = 0x7f06012b;
		public static final int o06_string_03 = 0x7f06012c;
		public static final int o06_string_04 = 0x7f06012d;
		public static final int o06_string_05 = 0x7f06012e;
		public static final int o06_string_06 = 0x7f06012f;
		public static final int o06_string_07 = 0x7f060130;
		public static final int o06_string_08 = 0x7f060131;
		public static final int o06_string_09 = 0x7f060132;
		public static final int o06_string_10 = 0x7f060133;
		public static final int o06_string_11 = 0x7f060134;
		public static final int o06_string_12 = 0x7f060135;
		public static final int o06_string_13 = 0x7f060136;
		public static final int o06_string_14 = 0x7f060137;
		public static final int o06_string_15 = 0x7f060138;
		public static final int o06_string_16 = 0x7f060139;
		public static final int o06_string_17 = 0x7f06013a;
		public static final int o06_string_18 = 0x7f06013b;
		/**
		 * o06_string_19 is 0x291, while o06_string_01..18 are 0x12a–0x13b. It sits between
		 * r17_string_02 (0x290) and log12_string_01 (0x292).
		 */
		public static final int o06_string_19 = 0x7f060291;
		public static final int o07_string_01 = 0x7f06013c;
		public static final int o07_string_02 = 0x7f06013d;
		public static final int o07_string_03 = 0x7f06013e;
		public static final int o07_string_04 = 0x7f06013f;
		public static final int o07_string_05 = 0x7f060140;
		public static final int o07_string_06 = 0x7f060141;
		public static final int o07_string_07 = 0x7f060142;
		public static final int o07_string_08 = 0x7f060143;
		public static final int o07_string_09 = 0x7f060144;
		public static final int o08_string_01 = 0x7f060145;
		public static final int o08_string_02 = 0x7f060146;
		public static final int o08_string_03 = 0x7f060147;
		public static final int o08_string_04 = 0x7f060148;
		public static final int o08_string_05 = 0x7f060149;
		public static final int o08_string_06 = 0x7f06014a;
		public static final int o09_string_01 = 0x7f06014b;
		public static final int o09_string_02 = 0x7f06014c;
		public static final int o09_string_03 = 0x7f06014d;
		public static final int o09_string_04 = 0x7f06014e;
		public static final int o09_string_05 = 0x7f06014f;
		public static final int o09_string_06 = 0x7f060150;
		public static final int o09_string_07 = 0x7f060151;
		public static final int o09_string_08 = 0x7f060152;
		public static final int o09_string_09 = 0x7f060153;
		public static final int o09_string_10 = 0x7f060154;
		/**
		 * o09_string_13 is 0x155, directly after o09_string_10 at 0x154. No o09 suffixes 11 or 12
		 * exist here, so the suffix jumps while the value does not.
		 */
		public static final int o09_string_13 = 0x7f060155;
		public static final int o09_string_14 = 0x7f060156;
		public static final int o09_string_15 = 0x7f060157;
		public static final int o09_string_16 = 0x7f060158;
		public static final int o09_string_17 = 0x7f060159;
		public static final int o10_string_01 = 0x7f06015a;
		/**
		 * o10_string_03 is 0x15b, directly after o10_string_01 at 0x15a. No o10_string_02 is
		 * declared.
		 */
		public static final int o10_string_03 = 0x7f06015b;
		public static final int o10_string_04 = 0x7f06015c;
		public static final int o10_string_05 = 0x7f06015d;
		public static final int o10_string_06 = 0x7f06015e;
		public static final int o10_string_07 = 0x7f06015f;
		public static final int o11_string_01 = 0x7f060160;
		public static final int o11_string_02 = 0x7f060161;
		public static final int o11_string_03 = 0x7f060162;
		public static final int o12_string_01 = 0x7f060163;
		public static final int o12_string_02 = 0x7f060164;
		public static final int o12_string_03 = 0x7f060165;
		public static final int o12_string_04 = 0x7f060166;
		public static final int o12_string_05 = 0x7f060167;
		public static final int o13_string_01 = 0x7f060168;
		/**
		 * poup03_string_01..03 are 0x169–0x16b and lead straight into log04_string_01 at 0x16c.
		 */
		public static final int poup03_string_01 = 0x7f060169;
		public static final int poup03_string_02 = 0x7f06016a;
		public static final int poup03_string_03 = 0x7f06016b;
		/**
		 * poup03_string_04 is 0x21f, away from its group. It sits between r15_string_03 (0x21e)
		 * and log06_string_06 (0x220).
		 */
		public static final int poup03_string_04 = 0x7f06021f;
		/**
		 * prediction_score (0x6d) and assess_Prediction_score (0x72) differ in prefix and letter
		 * case. Each resolves only to its own entry.
		 */
		public static final int prediction_score = 0x7f06006d;
		public static final int processing = 0x7f060005;
		public static final int prompt_message = 0x7f0600c0;
		/**
		 * By value the pull_to_refresh_ entries are pull 0x10, release 0x11 and refreshing 0x12,
		 * so the listed order is not the value order. xlistview_footer_hint_normal follows at
		 * 0x13.
		 */
		public static final int pull_to_refresh_pull_label = 0x7f060010;
		public static final int pull_to_refresh_refreshing_label = 0x7f060012;
		public static final int pull_to_refresh_release_label = 0x7f060011;
		/**
		 * q01_day (0x19e) and q1_day (0x19d) are distinct names for adjacent entries. Because of
		 * character-code sorting they are listed far apart, with q18_ and q24_ fields between
		 * them.
		 */
		public static final int q01_day = 0x7f06019e;
		public static final int q01_true = 0x7f06019f;
		public static final int q02_title = 0x7f0601a0;
		public static final int q03_downed = 0x7f0601aa;
		public static final int q03_downing = 0x7f0601ab;
		/**
		 * q03_string_material_prefix is 0x32a, placed between q13_string_audio_completion (0x329)
		 * and q13_string_listening_ques (0x32b). q13_string_audio_path_error follows at 0x32c.
		 */
		public static final int q03_string_material_prefix = 0x7f06032a;
		public static final int q06_dailypratice_nodata = 0x7f0602d5;
		public static final int q07_isanasiy = 0x7f0601be;
		public static final int q07_m = 0x7f0601bf;
		public static final int q07_noreturn = 0x7f0601bd;
		public static final int q07_r = 0x7f0601c1;
		public static final int q07_z = 0x7f0601c0;
		public static final int q08_chapter = 0x7f0601c3;
		public static final int q08_done = 0x7f0601c4;
		public static final int q08_error = 0x7f0601c5;
		public static final int q08_type = 0x7f0601c2;
		public static final int q09_dao = 0x7f0601c6;
		public static final int q11_content = 0x7f0601a6;
		/**
		 * q11_examdetails_download_finish is 0x2d6, far from q11_content (0x1a6), q11_remind
		 * (0x1a7), q11_leftBtnString (0x1a8) and q11_rightBtnString (0x1a9).
		 */
		public static final int q11_examdetails_download_finish = 0x7f0602d6;
		public static final int q11_leftBtnString = 0x7f0601a8;
		public static final int q11_remind = 0x7f0601a7;
		public static final int q11_rightBtnString = 0x7f0601a9;
		public static final int q13_agin = 0x7f0601c8;
		public static final int q13_exam = 0x7f0601c7;
		public static final int q13_string_audio_completion = 0x7f060329;
		public static final int q13_string_audio_path_error = 0x7f06032c;
		public static final int q13_string_listening_ques = 0x7f06032b;
		public static final int q16_error = 0x7f0601ca;
		public static final int q16_right = 0x7f0601c9;
		public static final int q18_string_01 = 0x7f06029a;
		public static final int q18_string_02 = 0x7f06029b;
		public static final int q18_string_listening_tips = 0x7f0602d7;
		public static final int q1_day = 0x7f06019d;
		public static final int q1_day_one = 0x7f0601a3;
		public static final int q1_day_wancheng = 0x7f0601a4;
		/**
		 * q24_01 and q24_02 are 0x1db and 0x1dc, while q24_lixian, q24_lishua, q24_mnst and
		 * q24_lnzt are 0x1cb to 0x1ce.
		 */
		public static final int q24_01 = 0x7f0601db;
		public static final int q24_02 = 0x7f0601dc;
		public static final int q24_lishua = 0x7f0601cc;
		public static final int q24_lixian = 0x7f0601cb;
		public static final int q24_lnzt = 0x7f0601ce;
		public static final int q24_mnst = 0x7f0601cd;
		public static final int q2_done = 0x7f0601b4;
		public static final int q3_agin = 0x7f0601af;
		public static final int q3_are = 0x7f0601ad;
		public static final int q3_done = 0x7f0601b2;
		public static final int q3_jixu = 0x7f0601b0;
		public static final int q3_jixut = 0x7f0601b1;
		public static final int q3_subject = 0x7f0601a5;
		public static final int q3_test = 0x7f0601ae;
		public static final int q3_year = 0x7f0601ac;
		/**
		 * q_01model..q_07model are consecutive from 0x1b6 to 0x1bc, so q_0Nmodel equals 0x1b5 + N.
		 * For example, q_05model is 0x1b5 + 5 = 0x1ba.
		 */
		public static final int q_01model = 0x7f0601b6;
		public static final int q_02model = 0x7f0601b7;
		public static final int q_03model = 0x7f0601b8;
		public static final int q_04model = 0x7f0601b9;
		public static final int q_05model = 0x7f0601ba;
		public static final int q_06model = 0x7f0601bb;
		public static final int q_07model = 0x7f0601bc;
		/**
		 * q_all (0x19b) and q_tongbu (0x19c) directly follow exam_day (0x19a). The other q_
		 * single-word names are spread across 0x1a1 to 0x1dd.
		 */
		public static final int q_all = 0x7f06019b;
		public static final int q_bdingx = 0x7f0601d5;
		public static final int q_cocre = 0x7f0601d1;
		public static final int q_danx = 0x7f0601d3;
		public static final int q_down = 0x7f0601dd;
		public static final int q_duox = 0x7f0601d4;
		public static final int q_jiand = 0x7f0601d9;
		public static final int q_login = 0x7f0601a1;
		public static final int q_logn = 0x7f0601b5;
		public static final int q_lood = 0x7f0601a2;
		public static final int q_lunshu = 0x7f0601da;
		public static final int q_min = 0x7f0601d0;
		public static final int q_pduan = 0x7f0601d6;
		public static final int q_pguan = 0x7f0601d7;
		public static final int q_tkong = 0x7f0601d8;
		public static final int q_tongbu = 0x7f06019c;
		public static final int q_xiaodx = 0x7f0601d2;
		public static final int q_year = 0x7f0601cf;
		/**
		 * r02_string_01..04 are 0x1e8–0x1eb. r10_string_01 comes next at 0x1ec, so by value r02 is
		 * followed by r10, r11 and r12, with r04 starting at 0x200.
		 */
		public static final int r02_string_01 = 0x7f0601e8;
		public static final int r02_string_02 = 0x7f0601e9;
		public static final int r02_string_03 = 0x7f0601ea;
		public static final int r02_string_04 = 0x7f0601eb;
		/**
		 * r04_string_01..13 fill 0x200–0x20c, so suffix N is 0x1ff + N. r05 continues at 0x20d.
		 */
		public static final int r04_string_01 = 0x7f060200;
		public static final int r04_string_02 = 0x7f060201;
		public static final int r04_string_03 = 0x7f060202;
		public static final int r04_string_04 = 0x7f060203;
		public static final int r04_string_05 = 0x7f060204;
		public static final int r04_string_06 = 0x7f060205;
		public static final int r04_string_07 = 0x7f060206;
		public static final int r04_string_08 = 0x7f060207;
		public static final int r04_string_09 = 0x7f060208;
		public static final int r04_string_10 = 0x7f060209;
		public static final int r04_string_11 = 0x7f06020a;
		public static final int r04_string_12 = 0x7f06020b;
		public static final int r04_string_13 = 0x7f06020c;
		/**
		 * r05_string_01..04 are 0x20d–0x210. log09_string_03 takes 0x211 before r13_string_01 at
		 * 0x212.
		 */
		public static final int r05_string_01 = 0x7f06020d;
		public static final int r05_string_02 = 0x7f06020e;
		public static final int r05_string_03 = 0x7f06020f;
		public static final int r05_string_04 = 0x7f060210;
		/**
		 * r06_string_01..04 are 0x222–0x225, directly after r15_string_04 (0x221) and before
		 * r18_string_01 (0x226).
		 */
		public static final int r06_string_01 = 0x7f060222;
		public static final int r06_string_02 = 0x7f060223;
		public static final int r06_string_03 = 0x7f060224;
		public static final int r06_string_04 = 0x7f060225;
		/**
		 * r10 (0x1ec–0x1f4), r11 (0x1f5–0x1fa) and r12 (0x1fb–0x1ff) form one unbroken run of 20
		 * entries ending just below r04_string_01.
		 */
		public static final int r10_string_01 = 0x7f0601ec;
		public static final int r10_string_02 = 0x7f0601ed;
		public static final int r10_string_03 = 0x7f0601ee;
		public static final int r10_string_04 = 0x7f0601ef;
		public static final int r10_string_05 = 0x7f0601f0;
		public static final int r10_string_06 = 0x7f0601f1;
		public static final int r10_string_07 = 0x7f0601f2;
		public static final int r10_string_08 = 0x7f0601f3;
		public static final int r10_string_09 = 0x7f0601f4;
		public static final int r11_string_01 = 0x7f0601f5;
		public static final int r11_string_02 = 0x7f0601f6;
		public static final int r11_string_03 = 0x7f0601f7;
		public static final int r11_string_04 = 0x7f0601f8;
		public static final int r11_string_05 = 0x7f0601f9;
		public static final int r11_string_06 = 0x7f0601fa;
		public static final int r12_string_01 = 0x7f0601fb;
		public static final int r12_string_02 = 0x7f0601fc;
		public static final int r12_string_03 = 0x7f0601fd;
		public static final int r12_string_04 = 0x7f0601fe;
		public static final int r12_string_05 = 0x7f0601ff;
		/**
		 * r13 (0x212–0x217), r14 (0x218–0x21b) and r15_string_01..03 (0x21c–0x21e) are contiguous.
		 */
		public static final int r13_string_01 = 0x7f060212;
		public static final int r13_string_02 = 0x7f060213;
		public static final int r13_string_03 = 0x7f060214;
		public static final int r13_string_04 = 0x7f060215;
		public static final int r13_string_05 = 0x7f060216;
		public static final int r13_string_06 = 0x7f060217;
		public static final int r14_string_01 = 0x7f060218;
		public static final int r14_string_02 = 0x7f060219;
		public static final int r14_string_03 = 0x7f06021a;
		public static final int r14_string_04 = 0x7f06021b;
		/**
		 * r15 values are split three ways: _01.._03 at 0x21c–0x21e, _04 at 0x221, and _05/_06 at
		 * 0x28c–0x28d, which follow errcode_app03 (0x28b).
		 */
		public static final int r15_string_01 = 0x7f06021c;
		public static final int r15_string_02 = 0x7f06021d;
		public static final int r15_string_03 = 0x7f06021e;
		public static final int r15_string_04 = 0x7f060221;
		public static final int r15_string_05 = 0x7f06028c;
		public static final int r15_string_06 = 0x7f06028d;
		/**
		 * r16_string_01 is 0x245, the single index inside the c01_string_ run that no c01 field
		 * uses.
		 */
		public static final int r16_string_01 = 0x7f060245;
		/**
		 * r17_string_01 and _02 are 0x28f and 0x290, right after log04_string_06 (0x28e).
		 */
		public static final int r17_string_01 = 0x7f06028f;
		public static final int r17_string_02 = 0x7f060290;
		/**
		 * r18_string_01..11 fill 0x226–0x230. r21_string_01..12 continue from 0x231 to 0x23c,
		 * ending just below c01_string_01 at 0x23d.
		 */
		public static final int r18_string_01 = 0x7f060226;
		public static final int r18_string_02 = 0x7f060227;
		public static final int r18_string_03 = 0x7f060228;
		public static final int r18_string_04 = 0x7f060229;
		public static final int r18_string_05 = 0x7f06022a;
		public static final int r18_string_06 = 0x7f06022b;
		public static final int r18_string_07 = 0x7f06022c;
		public static final int r18_string_08 = 0x7f06022d;
		public static final int r18_string_09 = 0x7f06022e;
		public static final int r18_string_10 = 0x7f06022f;
		public static final int r18_string_11 = 0x7f060230;
		public static final int r21_string_01 = 0x7f060231;
		public static final int r21_string_02 = 0x7f060232;
		public static final int r21_string_03 = 0x7f060233;
		public static final int r21_string_04 = 0x7f060234;
		public static final int r21_string_05 = 0x7f060235;
		public static final int r21_string_06 = 0x7f060236;
		public static final int r21_string_07 = 0x7f060237;
		public static final int r21_string_08 = 0x7f060238;
		public static final int r21_string_09 = 0x7f060239;
		public static final int r21_string_10 = 0x7f06023a;
		public static final int r21_string_11 = 0x7f06023b;
		public static final int r21_string_12 = 0x7f06023c;
		/**
		 * r23_string_01..09 are 0x2c9–0x2d1. That places them after r25 (0x2c0–0x2c8) and before
		 * r26 (0x2d2–0x2d4) by value, despite their names.
		 */
		public static final int r23_string_01 = 0x7f0602c9;
		public static final int r23_string_02 = 0x7f0602ca;
		public static final int r23_string_03 = 0x7f0602cb;
		public static final int r23_string_04 = 0x7f0602cc;
		public static final int r23_string_05 = 0x7f0602cd;
		public static final int r23_string_06 = 0x7f0602ce;
		public static final int r23_string_07 = 0x7f0602cf;
		public static final int r23_string_08 = 0x7f0602d0;
		public static final int r23_string_09 = 0x7f0602d1;
		/**
		 * 订单相关
		 */
		public static final int r24_string_annicele_desc = 0x7f0602ba;
		/**
		 * The 32 r24_string_ fields fill 0x2a0 through 0x2bf exactly: 0x2bf − 0x2a0 + 1 = 32.
		 * r24_string_orderdetail is lowest at 0x2a0 and r24_string_skewline highest at 0x2bf.
		 */
		public static final int r24_string_cancel_order = 0x7f0602af;
		public static final int r24_string_course_item_01 = 0x7f0602b4;
		public static final int r24_string_course_item_02 = 0x7f0602b5;
		public static final int r24_string_course_item_03 = 0x7f0602b6;
		public static final int r24_string_discount_desc = 0x7f0602b8;
		/**
		 * r24_string_favdetail is 0x2a6, favdetail_tel is 0x2a7 and favdetail_qq is 0x2a8, so tel
		 * is one below qq even though qq is listed first.
		 */
		public static final int r24_string_favdetail = 0x7f0602a6;
		public static final int r24_string_favdetail_qq = 0x7f0602a8;
		public static final int r24_string_favdetail_tel = 0x7f0602a7;
		/**
		 * 优惠金额
		 */
		public static final int r24_string_favorable_money = 0x7f0602b2;
		/**
		 * r24_string_favorabledetail (0x2a5) and r24_string_favorable_money (0x2b2) are unrelated
		 * by position despite their similar names.
		 */
		public static final int r24_string_favorabledetail = 0x7f0602a5;
		public static final int r24_string_loading_tips = 0x7f0602bb;
		public static final int r24_string_mobilepay_desc = 0x7f0602b9;
		public static final int r24_string_order_canceled = 0x7f0602bd;
		public static final int r24_string_order_pay_leave = 0x7f0602b0;
		public static final int r24_string_order_payed = 0x7f0602b1;
		public static final int r24_string_orderdetail = 0x7f0602a0;
		public static final int r24_string_orderinfo_no = 0x7f0602ad;
		public static final int r24_string_orderinfo_time = 0x7f0602ae;
		public static final int r24_string_orderstatus = 0x7f0602a1;
		public static final int r24_string_orderstatus_01 = 0x7f0602a2;
		public static final int r24_string_pay_order = 0x7f0602b3;
		public static final int r24_string_perinfo_address = 0x7f0602ac;
		public static final int r24_string_perinfo_realname = 0x7f0602aa;
		public static final int r24_string_perinfo_telno = 0x7f0602ab;
		public static final int r24_string_personalinfo = 0x7f0602a9;
		public static final int r24_string_qqauth_error = 0x7f0602be;
		public static final int r24_string_sendbook_01 = 0x7f0602a3;
		public static final int r24_string_sendbook_02 = 0x7f0602a4;
		public static final int r24_string_skewline = 0x7f0602bf;
		public static final int r24_string_wifi_openerror_tips = 0x7f0602bc;
		public static final int r24_string_yuanprefix = 0x7f0602b7;
		/**
		 * r25_string_01..09 are 0x2c0–0x2c8, directly after r24_string_skewline at 0x2bf.
		 */
		public static final int r25_string_01 = 0x7f0602c0;
		public static final int r25_string_02 = 0x7f0602c1;
		public static final int r25_string_03 = 0x7f0602c2;
		public static final int r25_string_04 = 0x7f0602c3;
		public static final int r25_string_05 = 0x7f0602c4;
		public static final int r25_string_06 = 0x7f0602c5;
		public static final int r25_string_07 = 0x7f0602c6;
		public static final int r25_string_08 = 0x7f0602c7;
		public static final int r25_string_09 = 0x7f0602c8;
		/**
		 * r26_string_01..03 are 0x2d2–0x2d4. q06_dailypratice_nodata follows at 0x2d5.
		 */
		public static final int r26_string_01 = 0x7f0602d2;
		public static final int r26_string_02 = 0x7f0602d3;
		public static final int r26_string_03 = 0x7f0602d4;
		/**
		 * r27_string_01..09 are 0x320–0x328, right after nq16_string_favques (0x31f). The q13 and
		 * q03 audio and material entries follow at 0x329.
		 */
		public static final int r27_string_01 = 0x7f060320;
		public static final int r27_string_02 = 0x7f060321;
		public static final int r27_string_03 = 0x7f060322;
		public static final int r27_string_04 = 0x7f060323;
		public static final int r27_string_05 = 0x7f060324;
		public static final int r27_string_06 = 0x7f060325;
		public static final int r27_string_07 = 0x7f060326;
		public static final int r27_string_08 = 0x7f060327;
		public static final int r27_string_09 = 0x7f060328;
		/**
		 * r29_string_01..08 are 0x32d–0x334, between q13_string_audio_path_error (0x32c) and
		 * nq04_string_finish_doexercise (0x335).
		 */
		public static final int r29_string_01 = 0x7f06032d;
		public static final int r29_string_02 = 0x7f06032e;
		public static final int r29_string_03 = 0x7f06032f;
		public static final int r29_string_04 = 0x7f060330;
		public static final int r29_string_05 = 0x7f060331;
		public static final int r29_string_06 = 0x7f060332;
		public static final int r29_string_07 = 0x7f060333;
		public static final int r29_string_08 = 0x7f060334;
		/**
		 * recently_accuracy is 0x6c, one of the five non-assess_ entries that sit inside the
		 * assess_ value span.
		 */
		public static final int recently_accuracy = 0x7f06006c;
		public static final int recompose = 0x7f0600bc;
		public static final int redo = 0x7f06000a;
		public static final int refresh = 0x7f060004;
		public static final int register = 0x7f0600be;
		public static final int remove = 0x7f0600bb;
		public static final int revert = 0x7f0600c2;
		public static final int saturday = 0x7f060315;
		public static final int set_network = 0x7f06009f;
		public static final int set_network_1 = 0x7f0600a3;
		/**
		 * share (0x016) is a separate entry from share_encourage (0x69) and from the assess_share_
		 * entries at 0x7d–0x80.
		 */
		public static final int share = 0x7f060016;
		public static final int share_encourage = 0x7f060069;
		/**
		 * The string_ prefixed names do not form one run. string_year_str, string_score_str,
		 * string_minute_str, string_colon_str and string_paper_supply_organization are
		 * 0x303–0x307, while string_realques_exercise, string_no_str and
		 * string_none_orient_choiceq lie elsewhere.
		 */
		public static final int string_colon_str = 0x7f060306;
		public static final int string_minute_str = 0x7f060305;
		public static final int string_no_str = 0x7f0602eb;
		public static final int string_none_orient_choiceq = 0x7f0602e5;
		public static final int string_paper_supply_organization = 0x7f060307;
		public static final int string_realques_exercise = 0x7f06030a;
		public static final int string_score_str = 0x7f060304;
		public static final int string_year_str = 0x7f060303;
		public static final int submit = 0x7f0600ba;
		/**
		 * The weekday entries run consecutively from sunday at 0x30f to saturday at 0x315. An
		 * offset of 0 through 6 from sunday gives Sunday through Saturday. With
		 * java.util.Calendar's DAY_OF_WEEK, which counts Sunday as 1, the offset is that value
		 * minus one: Wednesday is 4, so 0x30f + 3 = 0x312.
		 */
		public static final int sunday = 0x7f06030f;
		/**
		 * By value the text_ entries are text_catalog 0x86, text_ask 0x87, text_down 0x88 and
		 * text_note 0x89. title_activity_play_video (0x85) comes just before them and video_time
		 * (0x8a) just after.
		 */
		public static final int text_ask = 0x7f060087;
		public static final int text_catalog = 0x7f060086;
		public static final int text_down = 0x7f060088;
		public static final int text_note = 0x7f060089;
		public static final int thursday = 0x7f060313;
		/**
		 * time_remind_text_title (0x18) is one below time_remind_text_ (0x19), and time_save
		 * (0x1a) follows. Together they lead into the examination_ range at 0x1b.
		 */
		public static final int time_remind_text_ = 0x7f060019;
		public static final int time_remind_text_title = 0x7f060018;
		public static final int time_save = 0x7f06001a;
		/**
		 * title_activity_play_video is 0x85, between mycomments_souce (0x84) and text_catalog
		 * (0x86).
		 */
		public static final int title_activity_play_video = 0x7f060085;
		public static final int tuesday = 0x7f060311;
		public static final int verify = 0x7f0600bf;
		/**
		 * The video_error_ entries span 0x8d–0x96. In value order: path_null, io, malformed,
		 * time_out, unsported, unkown, nothing, path_is_null, path_is_error,
		 * path_is_error_or_undecode.
		 */
		public static final int video_error_io = 0x7f06008e;
		public static final int video_error_malformed = 0x7f06008f;
		public static final int video_error_nothing = 0x7f060093;
		/**
		 * video_error_path_null (0x8d), video_error_path_is_null (0x94), video_error_path_is_error
		 * (0x95) and video_error_path_is_error_or_undecode (0x96) are four distinct entries.
		 * Picking the wrong name shows a different stored text.
		 */
		public static final int video_error_path_is_error = 0x7f060095;
		public static final int video_error_path_is_error_or_undecode = 0x7f060096;
		public static final int video_error_path_is_null = 0x7f060094;
		public static final int video_error_path_null = 0x7f06008d;
		public static final int video_error_time_out = 0x7f060090;
		public static final int video_error_unkown = 0x7f060092;
		public static final int video_error_unsported = 0x7f060091;
		/**
		 * video_info_unknow (0x97), video_info_bad_inteleaving (0x98) and
		 * video_info_video_track_lagging (0x99) follow the error block directly.
		 */
		public static final int video_info_bad_inteleaving = 0x7f060098;
		public static final int video_info_unknow = 0x7f060097;
		public static final int video_info_video_track_lagging = 0x7f060099;
		/**
		 * video_is_down (0x9c), video_is_down_success (0x9d) and video_is_downing (0x9e) are
		 * consecutive and precede set_network at 0x9f.
		 */
		public static final int video_is_down = 0x7f06009c;
		public static final int video_is_down_success = 0x7f06009d;
		public static final int video_is_downing = 0x7f06009e;
		/**
		 * video_list_the_last_one is 0x9a and video_list_the_first is 0x9b, so "last" has the
		 * lower value.
		 */
		public static final int video_list_the_first = 0x7f06009b;
		public static final int video_list_the_last_one = 0x7f06009a;
		public static final int video_loading = 0x7f06008c;
		public static final int video_name_postion = 0x7f06008b;
		public static final int video_parpreing = 0x7f0600a0;
		public static final int video_time = 0x7f06008a;
		public static final int wednesday = 0x7f060312;
		/**
		 * The nine fields sharing this prefix occupy 0x27c–0x284, between c01_string_62 (0x27b)
		 * and errcode_success (0x285). By value, the three share results come first (success
		 * 0x27c, failed 0x27d, canceled 0x27e), then not_support_api_hint (0x27f), cancel_download
		 * (0x280), and the code and token pairs (0x281–0x284).
		 */
		public static final int weibosdk_demo_cancel_download_weibo = 0x7f060280;
		public static final int weibosdk_demo_not_support_api_hint = 0x7f06027f;
		public static final int weibosdk_demo_toast_obtain_code_failed = 0x7f060282;
		public static final int weibosdk_demo_toast_obtain_code_success = 0x7f060281;
		public static final int weibosdk_demo_toast_obtain_token_failed = 0x7f060284;
		public static final int weibosdk_demo_toast_obtain_token_success = 0x7f060283;
		public static final int weibosdk_demo_toast_share_canceled = 0x7f06027e;
		public static final int weibosdk_demo_toast_share_failed = 0x7f06027d;
		public static final int weibosdk_demo_toast_share_success = 0x7f06027c;
		/**
		 * By value the xlistview footer entries are hint_normal 0x13, hint_ready 0x14 and
		 * hint_load 0x15, the reverse of their listed order. share (0x16) and delete (0x17)
		 * follow.
		 */
		public static final int xlistview_footer_hint_load = 0x7f060015;
		public static final int xlistview_footer_hint_normal = 0x7f060013;
		public static final int xlistview_footer_hint_ready = 0x7f060014;
	}
