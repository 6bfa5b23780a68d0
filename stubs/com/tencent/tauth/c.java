// Stand-in for the QQ SDK's com.tencent.tauth.c (Tencent, obfuscated name). There is no QQ client: a
// sign-in answers "cancelled" unless a test sets signedIn, a share always answers "cancelled". The
// listener is answered at once, on the calling thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class c {
	/** Test hook: the answer to a sign-in (openid, access_token ...); null means the user cancels. */
	public static JSONObject signedIn;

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
		listener.a();
	}
}
