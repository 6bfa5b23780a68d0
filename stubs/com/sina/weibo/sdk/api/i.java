// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.i (WeiboMultiMessage, obfuscated name): c the
// media object. No Weibo client here; see api.a.r.
package com.sina.weibo.sdk.api;

public class i {
	public WebpageObject c;
}
