/*
 * Holds the Android resource IDs of the app's array resources as compile-time int constants under
 * the 0x7F0Axxxx range.
 */
package com.example.examda;

public final class R$array {
    public static final int uppercase_order = 2131361792;
    public static final int week_string = 2131361793;
}
