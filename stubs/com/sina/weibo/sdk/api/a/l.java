// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.l (SendMultiMessageToWeiboRequest, obfuscated
// name): a transaction, b message. No Weibo client here; see r.
package com.sina.weibo.sdk.api.a;

public class l {
	public String a;
	public com.sina.weibo.sdk.api.i b;
}
