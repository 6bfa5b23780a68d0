/*
 * Maps 23 style names to int IDs as compile-time constants, covering 2131165184 through 2131165206
 * with each value used once.
 */
package com.example.examda;

/**
 * Unlike the layout table, values do not follow the listed name order: AppBaseTheme holds the
 * lowest, 2131165184, AppTheme the next, and AlertDialog 2131165186, so no value can be worked out
 * from a name's position.
 */
public final class R$style {
  public static final int AlertDialog = 2131165186;
  public static final int AnimationActivity = 2131165195;
  public static final int AppBaseTheme = 2131165184;
  public static final int AppTheme = 2131165185;
  public static final int CommDialogStyle = 2131165199;
  public static final int DialogStyleBottom = 2131165204;
  public static final int ProgressBar_Mini = 2131165196;
  public static final int QroomRatingBar = 2131165200;
  public static final int ThemeActivity = 2131165194;
  public static final int bottom_bgcost_style = 2131165203;
  public static final int bottom_textcost_style = 2131165202;
  public static final int com_sina_weibo_sdk_loginview_default_style = 2131165187;
  public static final int com_sina_weibo_sdk_loginview_silver_style = 2131165188;
  public static final int dialog = 2131165197;
  public static final int popuStyle = 2131165206;
  public static final int roomRatingBar = 2131165201;
  public static final int style_q25_style0 = 2131165190;
  public static final int style_q25_style1 = 2131165191;
  public static final int style_q26_style0 = 2131165192;
  public static final int style_q26_style1 = 2131165193;
  public static final int transcutestyle = 2131165205;
  public static final int view_dialog = 2131165198;
  public static final int width_height_fw = 2131165189;
}
