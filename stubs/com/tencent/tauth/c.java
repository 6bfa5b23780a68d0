// Stand-in for the QQ SDK's com.tencent.tauth.c (Tencent, obfuscated name). There is no QQ client: a
// sign-in answers "cancelled" unless a test sets signedIn, a share answers "cancelled" unless a test
// sets shareDone. The listener is answered at once, on the calling thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class c {
	/** Test hook: the answer to a sign-in (openid, access_token ...); null means the user cancels. */
	public static JSONObject signedIn;
	/** Test hook: whether QQ reports a share as done; false means the user cancels. */
	public static boolean shareDone;

	public static c a(String appId, Context context) {
		return new c();
	}

	/** Sign-in with the given scope. */
	public void a(Activity activity, String scope, b listener) {
		if (signedIn != null)
			listener.a(signedIn);
		else
			listener.a();
	}

	/** Share to Qzone. */
	public void a(Activity activity, Bundle params, b listener) {
		share(listener);
	}

	/** Share to a QQ friend. */
	public void b(Activity activity, Bundle params, b listener) {
		share(listener);
	}

	private void share(b listener) {
		if (shareDone)
			listener.a(new JSONObject());
		else
			listener.a();
	}
}
