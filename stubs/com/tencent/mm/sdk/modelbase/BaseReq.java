// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (no WeChat client here; see
// openapi.WXAPIFactory). Only the members the app uses.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	/** Set by the app so it can match the answer to the request. */
	public String transaction;

	/** 1 sign-in, 2 send a message, 3 WeChat asks the app for a message, 4 WeChat shows a message of the app. */
	public abstract int getType();
}
