/*
 * Static text helpers: number styling with spans, weekday lookup from a string array resource,
 * date parsing and formatting, literal substring replacement, and extraction of mp3 paths from
 * markup.
 */
package com.example.examda.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本控件相关辅助
 */
public class TextHelper {

	/**
	 * 对指定字符串中的数字进行处理,包括缩小和颜色处理.
	 * @param context 当前应用程序上下文
	 * @param source 源字符串
	 * @param proportion 小数字比例，大于1表示放大文字，小于1表示缩小文字。
	 * @param res 要修改成的颜色资源。
	 * @return 经过处理的SpannableString
	 */
	public static SpannableString colorizeNumbers(Context context,String source,float proportion,int res){
		// Both groups are optional, so the pattern also matches the empty string, and the spans
		// set at those positions are zero-length. In "a12.5b" the only non-empty match is "12.5".
		Pattern p = Pattern.compile("(-?\\d*)(\\.\\d+)?");
		SpannableString s = new SpannableString(source);
		Matcher matcher = p.matcher(s);
		while (matcher.find()) {
			int start, end;
			start = matcher.start();
			end = matcher.end();
			// A new pair of spans is made per match, because setting the same span object again
			// would only move it.
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(res));
			s.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			RelativeSizeSpan sizeSpan=new RelativeSizeSpan(proportion);
			s.setSpan(sizeSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}
	
	/**
	 * 获取星期名称
	 * @param context 上下文
	 * @param date 日期对象
	 * @return 星期名称
	 */
	public static String getWeekdayName(Context context,Date date){
		String[] DAY_OF_WEEK = context.getResources().getStringArray(2131361793);
		Calendar today = Calendar.getInstance();
		today.setTime(date);
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so the array needs seven entries starting
		// with Sunday. Wednesday (4) maps to index 3.
		int dayOfWeek=today.get(Calendar.DAY_OF_WEEK)-1;//计算中日历对象从星期天开始
		if(dayOfWeek<0){
			dayOfWeek=0;//避免出现-1索引
		}
		return DAY_OF_WEEK[dayOfWeek];
	}
	
	/**
	 * 将“yyyy-MM-dd HH:mm:ss”格式的时间格式化为“yyyy-MM-dd”格式。
	 * @param strSource 要进行格式化的时间字符串
	 * @return 解析后的字符串
	 */
	public static String formatTimestamp(String strSource){
		return formatDate(parseDate(strSource,"yyyy-MM-dd HH:mm:ss"));
	}
	
	/**
	 * 把传入的字符串source中的形如find格式的字符串用replace来替换.仅支持直接的字符串.
	 * @param source 要操作的字符串。
	 * @param find 要查找的字符串。
	 * @param replace 要替换成的字符串。
	 * @return 经过处理的字符串。
	 */
	public static String replaceAllLiteral(String source,String find,String replace){
		// find must be non-empty: an empty find is found at index 0 each time without shortening
		// source, so the loop never ends. Replaced text is not rescanned, so "a-b-c" with "-" to
		// "+" gives "a+b+c".
		StringBuffer buffer = new StringBuffer();
		int index;
		while((index=source.indexOf(find))>=0){
			buffer.append(source.substring(0, index)).append(replace);
			source=source.substring(index+find.length());
		}
		buffer.append(source);
		return buffer.toString();
	}
	
	/**
	 * 获取yyyy-MM-dd格式的文字。
	 */
	public static String formatDate(Date date) {
		if(date==null)
		{
			return "";
		}
		else
		{
			// A fresh formatter per call avoids sharing SimpleDateFormat between threads. It uses
			// the default locale and time zone.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			return sdf.format(date);
		}
	}
	
	/**
	 * 获取指定格式的时间对象，如果时间格式错误，则返回null。
	 */
	public static Date parseDate(String strTime,String format)
	{
		SimpleDateFormat sdf=new SimpleDateFormat(format);
		try {
			// Parsing is lenient and ignores trailing text. Any failure, including a null string,
			// returns null.
			return sdf.parse(strTime);
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * 针对给出的时间对象，向前减少days天。
	 */
	public static Date minusDays(Date date,int days)
	{
		Calendar instance=Calendar.getInstance();
		instance.setTime(date);
		// Calendar is lenient, so a day below 1 rolls into the previous month: day 3 minus 5 gives
		// -2, which resolves to that month's third-to-last day.
		instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH)- days);
		return instance.getTime();
	}
	
	public static String extractMp3Url(String html)
	{
		// All matches are concatenated with no separator, so "{MP3:a.mp3}{mp3:b.MP3}" gives
		// "a.mp3b.MP3". No match gives "".
		Pattern pattern = Pattern.compile("\\{MP3:([^\\}]+\\.mp3)\\}",Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		Matcher matcher = pattern.matcher(html);
		String match = "";
		while (matcher.find())
		{
			match = match + matcher.group(1);
		}
		return match;
	}
	
	public static String extractEmbedMp3Url(String html)
	{
		// The greedy .+ and .* can cross lines because of DOTALL, so one match runs from the first
		// "<embed" to the last ">" and captures only the last quoted .mp3 src in between.
		Pattern pattern = Pattern.compile("<embed.+src=\"([^\"]+\\.mp3)\".*>",Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		Matcher matcher = pattern.matcher(html);
		String match = "";
		while (matcher.find())
		{
			match = match + matcher.group(1);
		}
		return match;
	}
}
