/*
 * Static helpers for exam reminders: they map preset reminder strings to negative day offsets,
 * compare two date strings with a given format, and shift a yyyy-MM-dd date by a number of days.
 */
package com.example.examda.module.examinationRemind.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * 该工具类所有方法为静态方法，方便使用
 */
public class ExamDateUtil {

	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static DateFormat chineseDateFormat = new SimpleDateFormat("MM月dd日");

	/*
	 * 把预定义的提醒字符串转换为天数偏移，其他字符串返回0。
	 */
	public static int daysBefore(String s) {
		// A null s throws NullPointerException, because equals is called on it.
		if (s.equals("提前一天"))
			return -1;
		if (s.equals("提前三天"))
			return -3;
		if (s.equals("提前一周"))
			return -7;
		return 0;
	}

	/**
	 * Description:比较两个日期的大小
	 * 
	 * @param firstDate
	 * @param secondDate
	 * @param dFormat
	 * @return int 若第一个日期大就返回1，第二个大就返回-1，相等返回0
	 */
	public static int compareDates(String firstDate, String secondDate,
			DateFormat dFormat) {
		// A parse failure prints the stack trace and returns 0, the same result as for equal
		// dates.
		int after = 0;
		Date dt1;
		try {
			dt1 = dFormat.parse(firstDate);
			Date dt2 = dFormat.parse(secondDate);
			if (dt1.getTime() > dt2.getTime()) {
				after = 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				after = -1;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return after;
	}

	/**
	 * days may be negative, as returned by daysBefore, to move backwards; Calendar carries the
	 * change across month and year ends. Unparseable input leaves newDate null.
	 */
	public static String addDays(String date, int days) {
		String newDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar gc = Calendar.getInstance();
		try {
			gc.setTime(sdf.parse(date));
			gc.add(Calendar.DATE, days);
			newDate = sdf.format(gc.getTime());
		} catch (Exception e) {
		}
		return newDate;
	}

}
