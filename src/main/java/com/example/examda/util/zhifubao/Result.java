/*
 * Turns the Alipay client's raw answer, held in the static rawResult, into an android Message plus
 * a status text. parse pulls the resultStatus, result and memo fields out by plain string search
 * and checks the RSA signature of a claimed success. It then records the status text in static
 * state that getResultStatus reads back. All state is static, so getResultStatus always reflects
 * the latest parse, and callers must set rawResult before calling parse.
 */
package com.example.examda.util.zhifubao;

import android.os.Message;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付宝支付结果解析。rawResult 是支付宝客户端返回的原始文字：
 * resultStatus={9000};memo={...};result={...}
 */
public class Result {

	/**
	 * The last raw answer of the Alipay client; set before parse is called.
	 */
	public static String rawResult;

	/**
	 * Starts empty and is overwritten by every parse, including one that cannot read a status.
	 */
	private static String resultStatus = "";

	/**
	 * Reads rawResult into a Message: what is the status code (9000 paid), obj the memo or, when
	 * there is none, the status text. A result that carries a signature must verify with the
	 * given RSA public key, otherwise the payment counts as failed (4000). Returns null when
	 * rawResult has no readable status; getResultStatus then tells why.
	 */
	public static Message parse(String publicKey) {
		String status = field(rawResult, "resultStatus");
		int code;
		try {
			// A missing field gives null, and parseInt throws for null as well as for non-numeric
			// text, so both cases end in the catch.
			code = Integer.parseInt(status);
		} catch (Exception e) {
			resultStatus = "支付结果无法识别";
			return null;
		}
		String result = field(rawResult, "result");
		// Only a claimed success that carries a sign field is verified. A 9000 with no signature
		// at all keeps its code.
		if (code == 9000 && result != null && result.contains("&sign=\"")
				&& !checkSign(result, publicKey)) {
			// For example, resultStatus={9000} with a signature that fails to verify yields what
			// 4000, and statusText falls to its default failure text.
			code = 4000;
		}
		resultStatus = statusText(code);
		String memo = field(rawResult, "memo");
		Message message = new Message();
		message.what = code;
		// An empty memo counts as absent, so obj then holds the status text.
		message.obj = memo != null && memo.length() > 0 ? memo : resultStatus;
		return message;
	}

	/**
	 * The text of the last parsed status, e.g. "用户中途取消".
	 */
	public static String getResultStatus() {
		return resultStatus;
	}

	// The value between the braces after "name=", or null when absent.
	private static String field(String raw, String name) {
		if (raw == null)
			return null;
		// The match needs name directly followed by "={". So "result" does not match inside
		// "resultStatus={", where "S" follows.
		int start = raw.indexOf(name + "={");
		if (start < 0)
			return null;
		// Skips the name plus the two characters "={". For memo={abc}, start lands on "a".
		start += name.length() + 2;
		// With no closing brace after the value, end is -1, which is below start, so the method
		// returns null.
		int end = raw.indexOf("}", start);
		// The result part may itself hold braces, so it runs to the last closing brace.
		if (name.equals("result"))
			end = raw.lastIndexOf("}");
		// An empty value such as memo={} has end equal to start and gives "", not null.
		return end < start ? null : raw.substring(start, end);
	}

	// result is "<content>&sign_type=\"RSA\"&sign=\"<base64>\""; the signature covers <content>.
	private static boolean checkSign(String result, String publicKey) {
		try {
			// The marker &sign=" is 7 characters long, which is why 7 is added below.
			int signAt = result.indexOf("&sign=\"");
			int typeAt = result.indexOf("&sign_type=");
			// The signed content ends before &sign_type= when that is present, otherwise before
			// &sign=.
			String content = result.substring(0, typeAt >= 0 ? typeAt : signAt);
			// The signature runs from just after the opening quote to the next quote.
			String sign = result.substring(signAt + 7, result.indexOf("\"", signAt + 7));
			// publicKey is Base64 text of an X.509-encoded RSA key.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Codes without their own case, including the 4000 set by parse, share the failure text.
	 */
	private static String statusText(int code) {
		switch (code) {
		case 9000:
			return "订单支付成功";
		case 8000:
			return "正在处理中";
		case 6001:
			return "用户中途取消";
		case 6002:
			return "网络连接出错";
		default:
			return "订单支付失败";
		}
	}
}
