// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.f (IWeiboDownloadListener, obfuscated name):
// a() is called when the user declines to install the Weibo client.
package com.sina.weibo.sdk.api.a;

public interface f {
	void a();
}
