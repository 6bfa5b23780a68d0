// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.ShowMessageFromWX (WeChat asks the app to
// show a message; no WeChat client here, see openapi.WXAPIFactory).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class ShowMessageFromWX {

	public static class Req extends BaseReq {
		@Override
		public int getType() {
			return 4;
		}
	}
}
