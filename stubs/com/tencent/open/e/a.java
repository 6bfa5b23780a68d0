// Stand-in for the QQ SDK's com.tencent.open.e.a (Qzone authorisation, obfuscated name). There is no
// QQ client to authorise with, so a(...) returns the error code -1
// ("not signed in"); 0 would mean the authorisation started.
package com.tencent.open.e;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.b.v;

public class a {
	public a(Context context, v.Token token) {
	}

	public int a(Activity activity, String scope, String extra) {
		return -1;
	}
}
