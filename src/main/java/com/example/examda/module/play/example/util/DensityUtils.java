/*
 * Converts dp to whole pixels. It multiplies by the display density and adds 0.5 before
 * truncating, so 3 dp at density 1.5 gives 5 px.
 */
package com.example.examda.module.play.example.util;

import android.content.Context;

public class DensityUtils {

	/**
	 * dp 转 px，四舍五入。 At density 3, 2 dp is 6 px.
	 */
	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
