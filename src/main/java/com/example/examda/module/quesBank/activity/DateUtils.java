/*
 * Formats the current time, counts whole days until a "yyyy-MM-dd HH:mm:ss" time, and orders two
 * such strings by fixed character positions.
 */
package com.example.examda.module.quesBank.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentTime = sdf.format(new Date());
		return currentTime;
	}

	/**
	 * 计算距指定时间的天数（整天数加一），已到或已过则返回空字符串
	 */
	public static String getDaysUntil(String registTime) {
		// The current time is formatted and parsed back to drop its milliseconds; a parse failure
		// leaves both values at 0 and yields an empty string.
		SimpleDateFormat simFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		Date date_now = new Date(calendar.getTimeInMillis());
		String currenttime = simFormat.format(date_now);

		long registTimeLong = 0;
		long currenttimeLong = 0;
		try {
			registTimeLong = simFormat.parse(registTime).getTime();
			currenttimeLong = simFormat.parse(currenttime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// A time 36 hours ahead gives days 1 and returns "2"; a time one hour ahead returns "1".
		long days = (registTimeLong - currenttimeLong) / (1000 * 60 * 60 * 24);
		if (registTimeLong - currenttimeLong > 0) {
			return days + 1 + "";
		} else {
			return "";
		}
	}

	public static boolean isAfter(String time1, String time2) {
		String a = time1.trim();
		String b = time2.trim();

		// Keeps the fourth year digit, month, day, hour and minute, so "2023-05-07 14:30:00"
		// becomes 305071430; seconds are ignored and both strings need at least 16 characters.
		a = a.substring(3, 4).toString() + a.substring(5, 7)
				+ a.substring(8, 10) + a.substring(11, 13)
				+ a.substring(14, 16);
		b = b.substring(3, 4).toString() + b.substring(5, 7)
				+ b.substring(8, 10) + b.substring(11, 13)
				+ b.substring(14, 16);

		int a1 = Integer.parseInt(a);
		int b1 = Integer.parseInt(b);
		if (a1 > b1) {
			return true;
		} else {
			return false;
		}
	}
}
