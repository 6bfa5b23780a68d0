/*
 * Holds two fixed arrays of drawable ids: three tab icons and a pair of button icons. Callers pick
 * them by index.
 */
package com.example.examda.store;

import com.example.examda.R;

public final class IconIds {
	public static final int[] tabIcons = { R.drawable.tab_interactive, R.drawable.tab_homework, R.drawable.tab_consult };
	public static final int[] buttonIcons = { R.drawable.firework, R.drawable.firework_off };
}
