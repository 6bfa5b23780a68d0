// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.h (IWeiboHandler.Response, obfuscated name):
// receives Weibo's answer to a share through i.a(Intent, h).
package com.sina.weibo.sdk.api.a;

public interface h {
	void a(e response);
}
