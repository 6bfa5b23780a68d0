// Stand-in for the Weibo SDK's com.sina.weibo.sdk.a.d (WeiboAuthListener, obfuscated name): a() cancel,
// a(Bundle) complete with the token values, a(c) error.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface d {
	void a();

	void a(Bundle values);

	void a(com.sina.weibo.sdk.b.c e);
}
