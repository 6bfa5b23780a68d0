// Stand-in for the Weibo SDK's com.sina.weibo.sdk.a.a.a (SsoHandler, obfuscated name). There is no
// Weibo client: a(d) answers the listener at once, "cancelled" unless a test sets signedIn (a Bundle
// with "uid" and "access_token"); a(int, int, Intent) has nothing left to hand on.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

public class a {
	/** Test hook: the token values a sign-in answers with; null means the user cancels. */
	public static Bundle signedIn;

	/**
	 * Both arguments are ignored; no Weibo or web sign-in screen ever opens.
	 */
	public a(Activity activity, b authInfo) {
	}

	/** authorize */
	public void a(d listener) {
		if (signedIn != null)
			listener.a(signedIn);
		else
			listener.a();
	}

	/** authorizeCallBack */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
