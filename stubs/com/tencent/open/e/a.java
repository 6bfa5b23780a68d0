// Stand-in for the QQ SDK's com.tencent.open.e.a (Qzone authorisation, obfuscated name). There is no
// QQ client to authorise with, so a(...) keeps the scope for tests and returns the error code -1
// ("not signed in"); 0 would mean the authorisation started.
package com.tencent.open.e;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.b.v;

public class a {
	/** Test hook: the scope of the last authorisation asked for. */
	public static String lastScope;

	public a(Context context, v.Token token) {
	}

	public int a(Activity activity, String scope, String extra) {
		lastScope = scope;
		return -1;
	}
}
