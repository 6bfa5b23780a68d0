// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendAuth (sign-in request and answer; no
// WeChat client here, see openapi.WXAPIFactory). Only the members the app uses.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		/** WeChat hands this back unchanged in Resp.state. */
		public String state;

		@Override
		public int getType() {
			return 1;
		}
	}

	public static class Resp extends BaseResp {
		/** The auth code, set only when errCode is ERR_OK. */
		public String code;
		public String state;
	}
}
