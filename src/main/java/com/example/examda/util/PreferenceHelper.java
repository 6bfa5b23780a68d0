/*
 * Stores and reads string values in one shared preferences file named by prefsName, opened in
 * private mode (0). Reads return null, or the given default, when a key is absent.
 */
package com.example.examda.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper
{
	/**
	 * The field is public and not final, so reassigning it sends all later reads and writes to a
	 * different file.
	 */
	public static String prefsName = "TrineaAndroidCommon";
	
	/**
	 * 获取值
	 */
	public static String getPreference(Context context, String key)
	{
		return getPreferenceWithDefault(context, key, null);
	}
	
	/**
	 * 设置值
	 */
	public static boolean setPreference(Context context, String key, String value)
	{
		SharedPreferences settings = context.getSharedPreferences(prefsName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}
	
	/**
	 * 带默认值获取配置，无数据时返回默认值
	 */
	public static String getPreferenceWithDefault(Context context, String key, String defaultValue)
	{
		SharedPreferences settings = context.getSharedPreferences(prefsName, 0);
		return settings.getString(key, defaultValue);
	}
}
