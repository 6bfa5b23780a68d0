// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.i (IWeiboShareAPI, obfuscated name); the one
// implementation is in r. Only the members the app uses.
package com.sina.weibo.sdk.api.a;

import android.content.Intent;

public interface i {
	/** registerApp */
	boolean d();

	/** isWeiboAppInstalled */
	boolean a();

	/** registerWeiboDownloadListener */
	void a(f listener);

	/** isWeiboAppSupportAPI */
	boolean b();

	/** getWeiboAppSupportAPI */
	int c();

	/** sendRequest with a multi-message */
	boolean a(l request);

	/** sendRequest with a single message */
	boolean a(j request);

	/** handleWeiboResponse */
	boolean a(Intent intent, h handler);
}
