/*
 * Declares the Android resource IDs of the app's custom view attributes, each a compile-time int
 * constant that identifies one attribute when attribute values are resolved by ID.
 */
package com.example.examda;

public final class R$attr {
    /**
     * IDs follow Android's 0xPPTTEEEE layout of package, type and entry: 2130771971 is 0x7F010003,
     * so package 0x7F, type 0x01 and entry 3.
     */
    public static final int background = 2130771971;
    public static final int max = 2130771972;
    public static final int style = 2130771973;
    public static final int entries = 2130771974;
    public static final int gravity = 2130771975;
    public static final int galleryStyle = 2130771976;
    public static final int animationDuration = 2130771977;
    public static final int spacing = 2130771978;
    public static final int unselectedAlpha = 2130771979;
    public static final int progress_unreached_color = 2130771980;
    public static final int progress_reached_color = 2130771981;
    public static final int progress_reached_bar_height = 2130771982;
    public static final int progress_unreached_bar_height = 2130771983;
    public static final int progress_text_size = 2130771984;
    public static final int progress_text_color = 2130771985;
    public static final int progress_text_offset = 2130771986;
    public static final int progress_text_visibility = 2130771987;
    public static final int radius = 2130771988;
    /**
     * roundColor, roundProgressColor and roundWidth take entries 0 to 2 (0x7F010000 to 0x7F010002)
     * although they are declared last, so declaration order says nothing about ID order.
     */
    public static final int roundColor = 2130771968;
    public static final int roundProgressColor = 2130771969;
    public static final int roundWidth = 2130771970;
}
