// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.e (BaseResponse, obfuscated name): b the error
// code, 0 ok, 1 cancelled, 2 failed. No Weibo client here; see r.
package com.sina.weibo.sdk.api.a;

public class e {
	public int b;
}
