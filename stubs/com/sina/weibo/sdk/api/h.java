// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.h (WeiboMessage, obfuscated name): a_3 the media
// object. No Weibo client here; see api.a.r.
package com.sina.weibo.sdk.api;

public class h {
	public WebpageObject a_3;
}
