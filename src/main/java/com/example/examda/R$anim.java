/*
 * Maps each animation resource name to its Android resource ID (0x7F04xxxx) so code can refer to
 * animations by name rather than by raw number.
 */
package com.example.examda;

public final class R$anim {
    public static final int popup_anim_in = 2130968576;
    public static final int popup_anim_out = 2130968577;
    public static final int praise = 2130968578;
    public static final int push_left_in = 2130968579;
    public static final int push_left_out = 2130968580;
    public static final int push_right_in = 2130968581;
    public static final int push_right_out = 2130968582;
    public static final int web_animation = 2130968583;
}
