// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp (no WeChat client here; see
// openapi.WXAPIFactory). Only the members the app uses; the codes have the SDK's values.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}
}
