/*
 * Maps each layout resource name to a fixed int ID, one public static final field per layout, with
 * no behaviour and no mutable state. The 329 values are consecutive from 2130903040 to 2130903368
 * and rise by one in ASCII order of the names, so each value equals 2130903040 plus that entry's
 * position in the list.
 */
package com.example.examda;

/**
 * Final so no subclass can add or hide constants; it declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every member is static.
 */
public final class R$layout {
  /**
   * Each initializer is a compile-time constant, so javac copies the number into every class that
   * reads the field, and a change made here reaches already-compiled callers only after they are
   * recompiled; the same rule lets these fields serve as switch case labels.
   */
  public static final int alipay = 2130903040;
  /**
   * Worked example of the numbering: alipay is position 0 at 2130903040, so alipay_title at
   * position 1 is 2130903040 + 1 = 2130903041.
   */
  public static final int alipay_title = 2130903041;
  /**
   * Names beginning with c run from here, 2130903042, to c24_list_item at 2130903093, which is 52
   * consecutive values.
   */
  public static final int c01_fragment_listviewitem = 2130903042;
  public static final int c01_hotfragment = 2130903043;
  public static final int c01_hotfragment_imageround = 2130903044;
  public static final int c01_hotfragment_viewpage = 2130903045;
  public static final int c02_otherfragment = 2130903046;
  /**
   * c03_news_details (2130903047) and c20_news_details (2130903085) share a suffix but are
   * distinct layouts, so only the full field name selects the right one.
   */
  public static final int c03_news_details = 2130903047;
  public static final int c04_news_html = 2130903048;
  public static final int c05_comments_listviewitem = 2130903049;
  public static final int c05_news_comments = 2130903050;
  public static final int c06_comtens_listviewitem = 2130903051;
  /**
   * c06_more_choice, c06_more_comments and c06_more_listhead (2130903052 to 2130903054) differ
   * only after more_, where ch, then co, then li fix their order.
   */
  public static final int c06_more_choice = 2130903052;
  public static final int c06_more_comments = 2130903053;
  public static final int c06_more_listhead = 2130903054;
  public static final int c07_exam_faq = 2130903055;
  public static final int c07_faq_listview_item = 2130903056;
  public static final int c07_more_listitem = 2130903057;
  public static final int c08_draggrid_item = 2130903058;
  public static final int c08_faq_details = 2130903059;
  public static final int c09_addview_item = 2130903060;
  public static final int c09_chanel_title = 2130903061;
  public static final int c09_exam_calend = 2130903062;
  public static final int c10_exam_check = 2130903063;
  public static final int c11_addview_item = 2130903064;
  public static final int c11_exam_result = 2130903065;
  public static final int c12_addview_item = 2130903066;
  public static final int c12_weekly = 2130903067;
  public static final int c12_weekly_listview_item = 2130903068;
  public static final int c13_beginguide = 2130903069;
  public static final int c13_listitem = 2130903070;
  public static final int c14_corepoint = 2130903071;
  public static final int c15_core_point = 2130903072;
  public static final int c15_listitem = 2130903073;
  public static final int c16_footview = 2130903074;
  public static final int c16_listitem = 2130903075;
  public static final int c16_serch = 2130903076;
  public static final int c17_listen_item = 2130903077;
  public static final int c17_listview_item = 2130903078;
  public static final int c17_real_exam = 2130903079;
  public static final int c18_addview_item = 2130903080;
  public static final int c18_faq_special = 2130903081;
  public static final int c18_recommend_item = 2130903082;
  public static final int c18_special_item = 2130903083;
  public static final int c19_search_details = 2130903084;
  public static final int c20_news_details = 2130903085;
  public static final int c21_information_collection = 2130903086;
  public static final int c21_list_item = 2130903087;
  public static final int c22_examcheck = 2130903088;
  public static final int c22_list_item = 2130903089;
  public static final int c23_comments = 2130903090;
  public static final int c23_list_item = 2130903091;
  public static final int c24_exampoint = 2130903092;
  public static final int c24_list_item = 2130903093;
  /**
   * Names beginning with d occupy 2130903094 through 2130903101, and each longer name sits
   * directly after the name it extends, because a name sorts before any longer name that starts
   * with it.
   */
  public static final int d01_offlinecachingactivity = 2130903094;
  public static final int d01_offlinecachingactivity_itmeview = 2130903095;
  public static final int d02_towofflinecachingactivity = 2130903096;
  public static final int d02_towofflinecachingactivity_itmeview01 = 2130903097;
  public static final int d02_towofflinecachingactivity_itmeview02 = 2130903098;
  public static final int d03_downloadactivity = 2130903099;
  public static final int d03_downloadactivity_itmview = 2130903100;
  public static final int d04_cachepublicactivity = 2130903101;
  /**
   * dialog_alert (2130903102) falls between d04 and e01 because the digit 0 sorts before the
   * letter i, so numbering follows character order, not any grouping by prefix.
   */
  public static final int dialog_alert = 2130903102;
  /**
   * Names beginning with e and two digits occupy 2130903103 through 2130903124.
   */
  public static final int e01_accessactivity = 2130903103;
  public static final int e02_welcomeactivity = 2130903104;
  public static final int e03_homeactivity = 2130903105;
  /**
   * The three e04_imformation names (2130903106 to 2130903108) come before e04_informationactivity
   * (2130903109) because m sorts before n.
   */
  public static final int e04_imformation_activity_item = 2130903106;
  public static final int e04_imformation_activity_right = 2130903107;
  public static final int e04_imformation_horiz = 2130903108;
  /**
   * e04_informationactivity (2130903109), e12_informationactivity (2130903122) and
   * r11_informationactivity (2130903319) are three separate layouts with the same suffix.
   */
  public static final int e04_informationactivity = 2130903109;
  public static final int e05_courseactivity = 2130903110;
  public static final int e05_courseactivity_itemview01 = 2130903111;
  public static final int e05_courseactivity_itemview02 = 2130903112;
  public static final int e05_courseactivity_itemview03 = 2130903113;
  /**
   * e06_questionbankactivity (2130903114) and nq01_questionbankactivity (2130903154) are different
   * layouts, so swapping the two names selects the other screen's layout.
   */
  public static final int e06_questionbankactivity = 2130903114;
  public static final int e07_mypronatwoctivity = 2130903115;
  public static final int e10_selectclustersactivity = 2130903116;
  public static final int e10_selectclustersactivity_itemview01 = 2130903117;
  public static final int e10_selectclustersactivity_itemview02 = 2130903118;
  public static final int e11_selectcityactivity = 2130903119;
  public static final int e12_add_head = 2130903120;
  public static final int e12_infomation_viewpage = 2130903121;
  public static final int e12_informationactivity = 2130903122;
  public static final int e12_listen_item = 2130903123;
  public static final int e12_sepcialview_item = 2130903124;
  /**
   * The er names span 2130903125 to 2130903135, and er01, er02 and er03 come before er_01 and
   * er_02 because the digit 0 (0x30) sorts before the underscore (0x5F).
   */
  public static final int er01_add_remind_to_list = 2130903125;
  public static final int er01_remind_isnull = 2130903126;
  public static final int er01_remind_list_item = 2130903127;
  public static final int er02_dateselectorpopupwindow = 2130903128;
  public static final int er02_select_layout = 2130903129;
  public static final int er02_select_time_tepy = 2130903130;
  /**
   * er02_time_select_layout (2130903131) precedes er02_timepick (2130903132) because the
   * underscore sorts before p.
   */
  public static final int er02_time_select_layout = 2130903131;
  public static final int er02_timepick = 2130903132;
  public static final int er03_remind_activity = 2130903133;
  public static final int er_01_access_mark_man = 2130903134;
  public static final int er_02_add_examinationremind = 2130903135;
  /**
   * explist_group_item, failview and listviewfooter take the single values 2130903136, 2130903137
   * and 2130903138, between the er and log names.
   */
  public static final int explist_group_item = 2130903136;
  public static final int failview = 2130903137;
  public static final int listviewfooter = 2130903138;
  /**
   * The log names run from 2130903139 through 2130903151, 13 values, one for each two-digit prefix
   * from log01 to log13.
   */
  public static final int log01_loadinglayout = 2130903139;
  /**
   * log02_commondialogtowbutton (2130903140) and log13_commondialogtowbutton (2130903151) have
   * identical suffixes, and each number names its own layout.
   */
  public static final int log02_commondialogtowbutton = 2130903140;
  public static final int log03_commondialogonebutton = 2130903141;
  public static final int log04_shareddialog = 2130903142;
  public static final int log05_modelexamstopdialog = 2130903143;
  public static final int log06_modelexamsubmit = 2130903144;
  public static final int log07_zixunchoicedialog = 2130903145;
  public static final int log08_newfiledialog = 2130903146;
  public static final int log09_fankuidialog = 2130903147;
  public static final int log10_commentsdialog = 2130903148;
  public static final int log11_progress = 2130903149;
  public static final int log12_wrongfolderdialog = 2130903150;
  public static final int log13_commondialogtowbutton = 2130903151;
  /**
   * lsitviewhead sorts after every log name, at 2130903152, because s follows o.
   */
  public static final int lsitviewhead = 2130903152;
  public static final int mygridview_item = 2130903153;
  /**
   * The nq names span 2130903154 to 2130903203, which is 50 values.
   */
  public static final int nq01_questionbankactivity = 2130903154;
  public static final int nq02_chapterexercise = 2130903155;
  public static final int nq02_chapterexercise_lvitem = 2130903156;
  public static final int nq02_chapterexercise_lvsubitem = 2130903157;
  public static final int nq02_chapterexercise_pop_item = 2130903158;
  public static final int nq02_chapterexercise_pop_subitem = 2130903159;
  /**
   * nq02_chapterexercise_pop_item and nq02_chapterexercise_pop_subitem (2130903158, 2130903159)
   * precede nq02_chapterexercise_popwindow (2130903160) because the underscore sorts before w.
   */
  public static final int nq02_chapterexercise_popwindow = 2130903160;
  public static final int nq03_answer_analyze = 2130903161;
  public static final int nq03_chapterfilter = 2130903162;
  public static final int nq03_chapterfilter_layoutitem = 2130903163;
  public static final int nq04_exercisemode_button = 2130903164;
  public static final int nq04_exercisemode_code_item = 2130903165;
  public static final int nq04_exercisemode_decustcode = 2130903166;
  public static final int nq04_exercisemode_fillblank = 2130903167;
  public static final int nq04_exercisemode_inputdialog = 2130903168;
  public static final int nq04_exercisemode_judgeitem = 2130903169;
  public static final int nq04_exercisemode_multiitem = 2130903170;
  /**
   * nq04_exercisemode_nor_subitem (2130903171), nq04_exercisemode_noritem (2130903172) and
   * nq04_exercisemode_normal (2130903173) differ only after nor, where underscore, then i, then m
   * set their order.
   */
  public static final int nq04_exercisemode_nor_subitem = 2130903171;
  public static final int nq04_exercisemode_noritem = 2130903172;
  public static final int nq04_exercisemode_normal = 2130903173;
  public static final int nq04_exercisemode_simplereply = 2130903174;
  public static final int nq04_multiplechoice_checkbox = 2130903175;
  public static final int nq05_answersheet = 2130903176;
  public static final int nq05_answersheet_item = 2130903177;
  public static final int nq05_answersheet_subitem = 2130903178;
  public static final int nq06_exercise_result = 2130903179;
  public static final int nq06_exercise_result_examtype = 2130903180;
  public static final int nq07_mockexam_dropdown = 2130903181;
  public static final int nq07_mockexam_page = 2130903182;
  public static final int nq07_mockexam_page_item = 2130903183;
  public static final int nq08_exampaper_detail = 2130903184;
  public static final int nq08_exampaper_rules_item = 2130903185;
  public static final int nq09_exammode_main = 2130903186;
  public static final int nq10_dailyexercise = 2130903187;
  public static final int nq10_dailyexercise_item02 = 2130903188;
  public static final int nq10_dailyexercise_listview = 2130903189;
  public static final int nq10_dailyexercise_radio_date = 2130903190;
  public static final int nq10_dailyexercise_radio_week = 2130903191;
  /**
   * nq11_offlinesub_item01 and nq11_offlinesub_item02 (2130903192, 2130903193) come before
   * nq11_offlinesubjdb (2130903194), and nq11_offlinesubjdb and nq12_offlinesubjdb (2130903195)
   * are separate layouts.
   */
  public static final int nq11_offlinesub_item01 = 2130903192;
  public static final int nq11_offlinesub_item02 = 2130903193;
  public static final int nq11_offlinesubjdb = 2130903194;
  public static final int nq12_offlinesubjdb = 2130903195;
  public static final int nq13_offlinesubjectfragment = 2130903196;
  public static final int nq13_onlinesubjectfragment = 2130903197;
  public static final int nq13_pagerlist_item = 2130903198;
  public static final int nq14_studentenjoy = 2130903199;
  public static final int nq14_studentenjoy_item = 2130903200;
  public static final int nq15_speciallist = 2130903201;
  public static final int nq16_myquesdb_page = 2130903202;
  public static final int nq17_doquesrecord = 2130903203;
  /**
   * The o names take 2130903204 through 2130903217, and o08 holds two consecutive values, one for
   * the base name and one for its _item variant.
   */
  public static final int o01_userloginactivity = 2130903204;
  public static final int o02_userregisteractivity = 2130903205;
  public static final int o03_retrievepasswordactivity = 2130903206;
  public static final int o04_publicwebview = 2130903207;
  public static final int o05_settingsactivity = 2130903208;
  public static final int o06_feedbackactivity = 2130903209;
  public static final int o07_aboutactivity = 2130903210;
  public static final int o08_downloadwaypointactivity = 2130903211;
  public static final int o08_downloadwaypointactivity_item = 2130903212;
  public static final int o09_personalcenteractivity = 2130903213;
  public static final int o10_changenicknameactivity = 2130903214;
  public static final int o11_setgenderactivity = 2130903215;
  public static final int o12_setareaactivity = 2130903216;
  public static final int o13_cutpictureactivity = 2130903217;
  /**
   * The play names occupy 2130903218 to 2130903229, and play_lin_layout_sound (2130903225)
   * precedes play_list_item (2130903226) because n sorts before s.
   */
  public static final int play_adjust_progress = 2130903218;
  public static final int play_adjust_sound = 2130903219;
  public static final int play_ask_activity = 2130903220;
  public static final int play_centel_progress = 2130903221;
  public static final int play_fr_layout_video_main = 2130903222;
  public static final int play_layout_right_catalog = 2130903223;
  public static final int play_lin_layout_control = 2130903224;
  public static final int play_lin_layout_sound = 2130903225;
  public static final int play_list_item = 2130903226;
  public static final int play_note_activity = 2130903227;
  public static final int play_re_layout_titile = 2130903228;
  public static final int play_view_dialog_cateing = 2130903229;
  /**
   * The poup names take 2130903230 to 2130903234, and poup02_poupwindowtitlebar (2130903231) and
   * poup04_poupwindowtitlebar (2130903234) are distinct layouts.
   */
  public static final int poup01_poupwindow = 2130903230;
  public static final int poup02_poupwindowtitlebar = 2130903231;
  public static final int poup02_poupwindowtitlebar_item = 2130903232;
  public static final int poup03_poupwindowpicture = 2130903233;
  public static final int poup04_poupwindowtitlebar = 2130903234;
  /**
   * Names beginning with q start here at 2130903235 and, together with the q_ and question_ names,
   * run to 2130903299; order is by character, so q10 through q19 come before q1_.
   */
  public static final int q10_viplistpaper = 2130903235;
  public static final int q11_examload = 2130903236;
  public static final int q11_modelexam_de_addview = 2130903237;
  public static final int q11_modelexamdetails = 2130903238;
  public static final int q12_chapter_cho_option = 2130903239;
  public static final int q12_chapterchiose = 2130903240;
  public static final int q13_modeldo = 2130903241;
  /**
   * q14_do_radio_but (2130903243) and q16_do_radio_but (2130903251) share a suffix, and only the
   * prefix digits decide which one is meant.
   */
  public static final int q14_do_radio = 2130903242;
  public static final int q14_do_radio_but = 2130903243;
  public static final int q14_do_radio_lin = 2130903244;
  /**
   * q14_doexamfragmentradio sorts after the q14_do_ names, at 2130903245, because the underscore
   * sorts before e.
   */
  public static final int q14_doexamfragmentradio = 2130903245;
  public static final int q15_do_check = 2130903246;
  public static final int q15_do_check_but = 2130903247;
  public static final int q15_doexamfragmentcheckbox = 2130903248;
  public static final int q16_do_judge = 2130903249;
  public static final int q16_do_judge_true = 2130903250;
  public static final int q16_do_radio_but = 2130903251;
  public static final int q16_doexamfragmentjudge = 2130903252;
  public static final int q17_doexamfragmentshortanswer = 2130903253;
  public static final int q18_dailydo = 2130903254;
  public static final int q19_doexam_list_option = 2130903255;
  public static final int q19_modelsheet = 2130903256;
  /**
   * q1_dailypractice_item_practices at 2130903257 follows q19_modelsheet (2130903256) because,
   * comparing q1_ with q19, the digit 9 sorts before the underscore.
   */
  public static final int q1_dailypractice_item_practices = 2130903257;
  public static final int q1_dailypracticeactivity = 2130903258;
  /**
   * q1_question_nav_radiogroup_item_top (2130903260) and q25_question_nav_radiogroup_item_top
   * (2130903273) are separate layouts with the same suffix.
   */
  public static final int q1_question_nav_radiogroup_item = 2130903259;
  public static final int q1_question_nav_radiogroup_item_top = 2130903260;
  /**
   * q20_questionmodeldetails at 2130903261 follows the q1_ names because 1 sorts before 2 at the
   * second character.
   */
  public static final int q20_questionmodeldetails = 2130903261;
  public static final int q21_excisesheet = 2130903262;
  public static final int q22_daily_grid = 2130903263;
  public static final int q22_dailydetails_layout = 2130903264;
  public static final int q23_chapterdetails_layout = 2130903265;
  public static final int q24_modelexam_item_practices = 2130903266;
  public static final int q24_questionlx = 2130903267;
  public static final int q24_viewgone = 2130903268;
  public static final int q25_activity_ov = 2130903269;
  public static final int q25_assess_view_01 = 2130903270;
  public static final int q25_assessment_activity = 2130903271;
  public static final int q25_hlist_item = 2130903272;
  public static final int q25_question_nav_radiogroup_item_top = 2130903273;
  public static final int q26_assess = 2130903274;
  /**
   * q2_chapter_list_child at 2130903275 comes after q26_assess (2130903274) because 6 sorts before
   * the underscore.
   */
  public static final int q2_chapter_list_child = 2130903275;
  public static final int q2_chapter_list_grop = 2130903276;
  public static final int q2_chapterpracticefragmentactivity = 2130903277;
  public static final int q3_modelexam_item_practices = 2130903278;
  public static final int q3_modelexamactivity = 2130903279;
  public static final int q4_vip_list = 2130903280;
  public static final int q4_vip_paper_list = 2130903281;
  public static final int q4_vipstudentactivity = 2130903282;
  public static final int q5_myquestionactivity = 2130903283;
  public static final int q6_dailypracticefragment = 2130903284;
  public static final int q7_record = 2130903285;
  public static final int q7_record_item_practices = 2130903286;
  public static final int q8_wrong_list_child = 2130903287;
  public static final int q8_wrong_list_grop = 2130903288;
  public static final int q8_wrongfolder = 2130903289;
  public static final int q8_wrongfolder_item_practices = 2130903290;
  public static final int q9_collect = 2130903291;
  public static final int q9_collect_item_practices = 2130903292;
  /**
   * q_answer_anasys (2130903293) follows q9_collect_item_practices (2130903292) because every
   * digit sorts before the underscore.
   */
  public static final int q_answer_anasys = 2130903293;
  public static final int q_answer_short = 2130903294;
  public static final int q_image_layout = 2130903295;
  /**
   * The question_ names (2130903296 to 2130903299) follow q_image_layout because u sorts after the
   * underscore.
   */
  public static final int question_popupinit_layout = 2130903296;
  public static final int question_view_modelexam_popupwindow = 2130903297;
  public static final int question_view_modelexam_popupwindow_item_left = 2130903298;
  public static final int question_view_modelexam_popupwindow_item_right = 2130903299;
  /**
   * The r names run from 2130903300 to 2130903364, which is 65 values, and several share a suffix
   * under a different number, such as r04_coursedetailsactivity (2130903305) and
   * r27_coursedetailsactivity (2130903352).
   */
  public static final int r01_courseactivity = 2130903300;
  public static final int r02_applyactivity = 2130903301;
  public static final int r02_applyactivity_itemview = 2130903302;
  public static final int r03_selectactivity = 2130903303;
  public static final int r03_selectactivity_itemview = 2130903304;
  public static final int r04_coursedetailsactivity = 2130903305;
  public static final int r05_coursecategoriesactivity = 2130903306;
  public static final int r05_coursecategoriesactivity_itemview01 = 2130903307;
  public static final int r05_coursecategoriesactivity_itemview02 = 2130903308;
  /**
   * r06_courseintroductionactivity (2130903309) and r28_courseintroductionactivity (2130903356)
   * are separate layouts.
   */
  public static final int r06_courseintroductionactivity = 2130903309;
  public static final int r07_comments_listviewitem = 2130903310;
  public static final int r07_courseevaluationactivity = 2130903311;
  public static final int r08_curriculu_listviewitem = 2130903312;
  public static final int r08_curriculumansweringactivity = 2130903313;
  public static final int r09_switchactivity = 2130903314;
  public static final int r09_switchactivity_itemview01 = 2130903315;
  public static final int r09_switchactivity_itemview02 = 2130903316;
  public static final int r10_purchaseordersactivity = 2130903317;
  public static final int r10_purchaseordersactivity_itemview = 2130903318;
  public static final int r11_informationactivity = 2130903319;
  /**
   * r13_mycourseactivity (2130903320) and r30_mycourseactivity (2130903364) differ only in prefix,
   * so the prefix is what selects the layout.
   */
  public static final int r13_mycourseactivity = 2130903320;
  public static final int r14__myordersactivity = 2130903321;
  public static final int r15_myrecordactivity = 2130903322;
  public static final int r15_myrecordactivity_item = 2130903323;
  /**
   * r16__mynotesactivity (2130903324) sorts before r16_mynotexactivity_item (2130903325) because
   * its second underscore sorts before m.
   */
  public static final int r16__mynotesactivity = 2130903324;
  public static final int r16_mynotexactivity_item = 2130903325;
  public static final int r17_my_commentsactivity = 2130903326;
  public static final int r17_my_commentsactivity_itemview = 2130903327;
  public static final int r18_dlgtriggereditactivity = 2130903328;
  public static final int r18_dlgtriggereditactivity_itemview01 = 2130903329;
  public static final int r18_dlgtriggereditactivity_itemview02 = 2130903330;
  /**
   * r19_myrecordrightactivity (2130903332) and r20_myrecordrightactivity (2130903333) are adjacent
   * but distinct layouts.
   */
  public static final int r19_myrecordleftactivity = 2130903331;
  public static final int r19_myrecordrightactivity = 2130903332;
  public static final int r20_myrecordrightactivity = 2130903333;
  public static final int r21_curriculu_addview = 2130903334;
  public static final int r21_curriculu_listviewhead = 2130903335;
  public static final int r21_curriculu_listviewitem = 2130903336;
  /**
   * r21_cuurianswer_details (2130903337) follows the r21_curriculu_ names because r sorts before u
   * at the third character after r21_.
   */
  public static final int r21_cuurianswer_details = 2130903337;
  public static final int r21_head_addview = 2130903338;
  /**
   * r22_comtens_listviewitem and r22_more_comments match c06_comtens_listviewitem (2130903051) and
   * c06_more_comments (2130903053) in suffix only, and their values 2130903339 and 2130903340
   * select different layouts.
   */
  public static final int r22_comtens_listviewitem = 2130903339;
  public static final int r22_more_comments = 2130903340;
  public static final int r23_myorderslistactivity = 2130903341;
  public static final int r23_myorderslistactivity_itemview01 = 2130903342;
  public static final int r23_myorderslistactivity_itemview02 = 2130903343;
  public static final int r23_myorderslistactivity_itemview03 = 2130903344;
  public static final int r24_myorderdetailactivity = 2130903345;
  public static final int r24_myorderdetailactivity_item01 = 2130903346;
  public static final int r24_myorderdetailactivity_item02 = 2130903347;
  public static final int r24_myorderdetailactivity_item03 = 2130903348;
  public static final int r25_paymentactivity = 2130903349;
  public static final int r25_paymentactivity_itemview = 2130903350;
  public static final int r26_paythecallbackactivity = 2130903351;
  public static final int r27_coursedetailsactivity = 2130903352;
  public static final int r27_coursedetailsactivity_itemview01 = 2130903353;
  public static final int r27_coursedetailsactivity_itemview02 = 2130903354;
  public static final int r27_coursedetailsactivity_itemview03 = 2130903355;
  public static final int r28_courseintroductionactivity = 2130903356;
  public static final int r28_courseintroductionactivity_itemview = 2130903357;
  public static final int r29_coursehomeactivity = 2130903358;
  public static final int r29_coursehomeactivity_itemview01 = 2130903359;
  public static final int r29_coursehomeactivity_itemview02 = 2130903360;
  public static final int r29_coursehomeactivity_itemview03 = 2130903361;
  public static final int r29_coursehomeactivity_itemview04 = 2130903362;
  public static final int r29_coursehomeactivity_itemview05 = 2130903363;
  public static final int r30_mycourseactivity = 2130903364;
  /**
   * The last four names belong to no prefix group and take 2130903365 to 2130903368.
   */
  public static final int slide_view_merge = 2130903365;
  public static final int titleview = 2130903366;
  public static final int uploadview = 2130903367;
  /**
   * This is the highest layout value, 2130903368 = 2130903040 + 328, which leaves 2147483647 −
   * 2130903368 = 16580279 before int overflow; it is also below the lowest style value,
   * 2131165184, so no layout value equals a style value.
   */
  public static final int view_loading_dialog = 2130903368;
}
