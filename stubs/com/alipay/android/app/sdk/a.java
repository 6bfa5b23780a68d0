// Stand-in for the old Alipay SDK's com.alipay.android.app.sdk.a (AliPay, obfuscated name). There is no
// Alipay client: a(orderInfo) keeps the order for tests and answers at once, in the SDK's result format
// resultStatus={..};memo={..};result={..}: unpaid (6001, the user left the payment) unless a test's own
// call sets paid, then 9000 with the order echoed back and success="true".
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class a {
	/** Test hook: whether the next payment succeeds. Only a test sets it. */
	public static boolean paid;
	/** Test hook: the order info of the last payment asked for. */
	public static String lastOrderInfo;

	public a(Activity activity, Handler handler) {
	}

	/** pay: blocks until Alipay answers, so the app calls it off the main thread. */
	public String a(String orderInfo) {
		lastOrderInfo = orderInfo;
		if (paid)
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
