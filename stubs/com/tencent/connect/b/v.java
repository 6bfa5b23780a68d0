// Stand-in for the QQ SDK's com.tencent.connect.b.v (QQAuth, obfuscated name): holds the app id and
// gives the token object com.tencent.open.e.a authorises with. No QQ client here.
package com.tencent.connect.b;

import android.content.Context;

public class v {
	private final Token token;

	private v(String appId) {
		token = new Token(appId);
	}

	/**
	 * The context is ignored here.
	 */
	public static v a(String appId, Context context) {
		return new v(appId);
	}

	public Token a() {
		return token;
	}

	/** The QQ token of the app (QQToken); only its app id is known before a sign-in. */
	public static class Token {
		public final String appId;

		Token(String appId) {
			this.appId = appId;
		}
	}
}
