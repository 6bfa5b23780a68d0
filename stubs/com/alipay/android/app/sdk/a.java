// Stand-in for the old Alipay SDK's com.alipay.android.app.sdk.a (AliPay, obfuscated name). There is no
// Alipay client: a(orderInfo) keeps the order for tests and answers at once, in the SDK's result format
// resultStatus={..};memo={..};result={..}: unpaid (6001, the user left the payment) unless a test's own
// call sets paid. Paid, it first posts Alipay's payment notice (out_trade_no, trade_status) to the order
// string's notify_url, through the JVM's proxy setting (http.proxyHost/http.proxyPort), as Alipay's server
// would; then it answers 9000 with the order echoed back and success="true".
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class a {
	/** Test hook: whether the next payment succeeds. Only a test sets it. */
	public static boolean paid;
	/** Test hook: the order info of the last payment asked for. */
	public static String lastOrderInfo;

	/**
	 * Both arguments are ignored here; the SDK uses them to show its payment screen and post back,
	 * and no screen opens.
	 */
	public a(Activity activity, Handler handler) {
	}

	/** pay: blocks until Alipay answers, so the app calls it off the main thread. */
	public String a(String orderInfo) {
		lastOrderInfo = orderInfo;
		if (!paid)
			return "resultStatus={6001};memo={用户中途取消};result={}";
		notifyPaid(orderInfo);
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	/** Posts the payment notice of the order to its notify_url (the default proxy selector reads http.proxyHost/Port). */
	private static void notifyPaid(String orderInfo) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(("out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
						+ "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
			}
			connection.getInputStream().close();
		} catch (IOException e) {
			throw new IllegalStateException("payment notice: " + e, e);
		}
	}

	/** The value of name="..." in the order string. */
	private static String field(String orderInfo, String name) {
		int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
		return orderInfo.substring(start, orderInfo.indexOf('"', start));
	}
}
