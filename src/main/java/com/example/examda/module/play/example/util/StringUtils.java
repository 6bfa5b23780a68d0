/*
 * Treats null, empty and whitespace-only strings as blank.
 */
package com.example.examda.module.play.example.util;

/**
 * 字符串操作工具类
 */
public class StringUtils {

	/**
	 * 判断字符串是否为空
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
