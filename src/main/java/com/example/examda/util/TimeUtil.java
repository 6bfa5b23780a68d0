/*
 * Gives the current moment as text. getCurrentDate delegates to TextHelper.formatDate, and
 * formatNow applies whatever DateFormat the caller passes.
 */
package com.example.examda.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 当前日期和时间的文字形式。
 */
public class TimeUtil {

	/**
	 * The day format of getCurrentDate, "yyyy-MM-dd".
	 */
	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Today as "yyyy-MM-dd".
	 */
	public static String getCurrentDate() {
		return TextHelper.formatDate(new Date());
	}

	/**
	 * The current moment in the given format, e.g. "08:30:00" for "HH:mm:ss".
	 */
	public static String formatNow(DateFormat format) {
		// A SimpleDateFormat is not thread-safe, so a shared instance such as DATE_FORMAT passed
		// here must not be used by two threads at once.
		return format.format(new Date());
	}
}
