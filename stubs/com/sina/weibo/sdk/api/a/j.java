// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.j (SendMessageToWeiboRequest, obfuscated
// name): a transaction, b message. No Weibo client here; see r.
package com.sina.weibo.sdk.api.a;

public class j {
	public String a;
	public com.sina.weibo.sdk.api.h b;
}
