/*
 * Pairs each int array of attribute IDs with index constants that name 0-based positions inside
 * it, and every index stays below its array's length. For example, Gallery_spacing is 2, so its
 * attribute ID is Gallery[2] = 0x7f01000a. The same index reads the matching value from a
 * TypedArray obtained with that array.
 */
package com.example.examda;

/**
 * The array fields are final references only, so their elements can still be written, and because
 * every reader shares the same array, a write would change lookups everywhere.
 */
public final class R$styleable {
  public static final int AbsSpinner_entries = 0;
  public static final int Gallery_animationDuration = 1;
  public static final int Gallery_gravity = 0;
  public static final int Gallery_spacing = 2;
  public static final int Gallery_unselectedAlpha = 3;
  public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 2;
  public static final int HorizontalProgressBarWithNumber_progress_reached_color = 1;
  public static final int HorizontalProgressBarWithNumber_progress_text_color = 5;
  public static final int HorizontalProgressBarWithNumber_progress_text_offset = 6;
  public static final int HorizontalProgressBarWithNumber_progress_text_size = 4;
  public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 7;
  public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 3;
  /**
   * Worked example: progress_unreached_color is index 0, selecting 0x7f01000c, and
   * progress_text_visibility is 7, the last slot of the eight-element
   * HorizontalProgressBarWithNumber array.
   */
  public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 0;
  public static final int RoundProgressBarWidthNumber_radius = 0;
  public static final int RoundProgressBar_background = 3;
  public static final int RoundProgressBar_max = 4;
  public static final int RoundProgressBar_roundColor = 0;
  public static final int RoundProgressBar_roundProgressColor = 1;
  public static final int RoundProgressBar_roundWidth = 2;
  public static final int RoundProgressBar_style = 5;
  public static final int[] AbsSpinner = { 0x7f010006 };
  public static final int[] Gallery = { 0x7f010007, 0x7f010009, 0x7f01000a, 0x7f01000b };
  public static final int[] HorizontalProgressBarWithNumber = { 0x7f01000c, 0x7f01000d,
      0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };
  public static final int[] RoundProgressBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
      0x7f010004, 0x7f010005 };
  public static final int[] RoundProgressBarWidthNumber = { 0x7f010014 };
}
