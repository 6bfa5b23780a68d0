// Stand-in for the Weibo SDK's com.sina.weibo.sdk.a.b (AuthInfo, obfuscated name): the app key,
// redirect URL and scope of a Weibo sign-in. No Weibo client here; see a.a.a.
package com.sina.weibo.sdk.a;

import android.content.Context;

public class b {
	public b(Context context, String appKey, String redirectUrl, String scope) {
	}
}
