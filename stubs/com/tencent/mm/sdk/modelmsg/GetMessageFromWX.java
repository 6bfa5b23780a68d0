// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.GetMessageFromWX (WeChat asks the app for a
// message to send; no WeChat client here, see openapi.WXAPIFactory).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class GetMessageFromWX {

	public static class Req extends BaseReq {
		@Override
		public int getType() {
			return 3;
		}
	}
}
