// Stand-in for the Weibo SDK's com.sina.weibo.sdk.a.a_2 (Oauth2AccessToken, obfuscated name):
// a(Bundle) parseAccessToken, b() uid, c() token.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public class a_2 {
	private String uid;
	private String token;

	/**
	 * Only uid and access_token are read; the SDK's token also parses expires_in and the refresh
	 * token.
	 */
	public static a_2 a(Bundle values) {
		a_2 accessToken = new a_2();
		accessToken.uid = values.getString("uid");
		accessToken.token = values.getString("access_token");
		return accessToken;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}
}
