/*
 * Returns the display width in raw pixels, not dp, from the context's resource display metrics.
 */
package com.bravoza.library.methods.util;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

	/**
	 * 获取屏幕宽度
	 * 
	 * @return 屏幕宽度（像素）
	 */
	public int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
