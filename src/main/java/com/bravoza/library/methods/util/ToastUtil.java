/*
 * Static helpers that show a short Toast either from text or from a string resource id.
 */
package com.bravoza.library.methods.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息工具类
 */
public class ToastUtil {

	/**
	 * 显示一条短提示
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            提示内容
	 */
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示一条短提示
	 * 
	 * @param context
	 *            上下文
	 * @param resId
	 *            提示内容的字符串资源ID
	 */
	public static void show(Context context, int resId) {
		// An int argument selects this overload, so a number meant as text must be passed as a
		// String.
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
