/*
 * Stateless checks for network connectivity through ConnectivityManager and external storage
 * through Environment, a dip-to-pixel conversion, and regular-expression format tests for phone,
 * email and QQ strings; every text test returns false for null.
 */
package com.bravoza.library.methods.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.util.regex.Pattern;

/**
 * 网络、存储与输入格式的检查
 */
public class NetworkChecker {

	/**
	 * 手机号：1开头的11位数字
	 */
	private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 邮箱地址
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * QQ号：非0开头的5到11位数字
	 */
	private static final Pattern QQ_PATTERN = Pattern.compile("^[1-9]\\d{4,10}$");

	/**
	 * 当前是否有可用的网络连接
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network and a network that is not yet connected both count as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 获取SD卡根目录
	 * 
	 * @return SD卡根目录的路径；SD卡不可用时返回null
	 */
	public String getStoragePath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// BitmapUtils builds its file paths on this root and treats null as no storage.
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}

	/**
	 * dip转换为px
	 */
	public int dipToPx(Context context, int dip) {
		// Adding 0.5 before the int cast rounds half up: 3 dip at density 1.5 is 4.5, giving 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 是否为手机号
	 */
	public boolean isPhoneNumber(String text) {
		// Only 11 digits starting with 1 and then 3 to 9 match; spaces, dashes or a country prefix
		// fail.
		return text != null && PHONE_PATTERN.matcher(text).matches();
	}

	/**
	 * 是否为邮箱地址
	 */
	public boolean isEmail(String text) {
		return text != null && EMAIL_PATTERN.matcher(text).matches();
	}

	/**
	 * 是否为QQ号
	 */
	public boolean isQq(String text) {
		return text != null && QQ_PATTERN.matcher(text).matches();
	}
}
