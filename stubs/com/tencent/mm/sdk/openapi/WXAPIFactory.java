// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory and the IWXAPI it makes. There
// is no WeChat client: sendReq keeps the request for tests, then "WeChat" answers the way the client
// does, by starting the app's <package>.wxapi.WXEntryActivity with the answer in the Intent, which
// handleIntent reads back. A sign-in answers "user cancelled" unless a test sets authCode; a share always
// answers "user cancelled". An Intent WeChat starts the app with to ask for (3) or show (4) a message is
// handed to the handler's onReq.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;

public class WXAPIFactory {
	/** Test hook: the last request the app handed to WeChat. */
	public static BaseReq lastRequest;
	/** Test hook: the code WeChat answers a sign-in with; null means the user cancels. */
	public static String authCode;

	private static final String COMMAND = "_wxapi_command_type";
	private static final String ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String CODE = "_wxapi_sendauth_resp_token";
	private static final String STATE = "_wxapi_sendauth_resp_state";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	/**
	 * appId and checkSignature are ignored in this stub, unlike the SDK, where checkSignature
	 * makes the API verify the WeChat client's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(context);
	}

	private static class StandInApi implements IWXAPI {
		private final Context context;

		StandInApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			// Always true in this stub, whereas the SDK can return false, as when WeChat is not
			// installed.
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// This stub accepts any request, unlike the SDK, whose sendReq returns false for a
			// request that fails its argument check.
			lastRequest = req;
			Intent answer = new Intent();
			answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			answer.putExtra(COMMAND, req.getType());
			if (req instanceof SendAuth.Req) {
				answer.putExtra(ERR_CODE, authCode != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
				answer.putExtra(CODE, authCode);
				answer.putExtra(STATE, ((SendAuth.Req) req).state);
			} else {
				answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			}
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			BaseResp resp;
			switch (intent.getIntExtra(COMMAND, 0)) {
			case 1:
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(CODE);
				auth.state = intent.getStringExtra(STATE);
				resp = auth;
				break;
			case 2:
				resp = new SendMessageToWX.Resp();
				break;
			case 3:
				handler.onReq(new GetMessageFromWX.Req());
				return true;
			case 4:
				handler.onReq(new ShowMessageFromWX.Req());
				return true;
			default:
				// Not an Intent from WeChat.
				return false;
			}
			resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			handler.onResp(resp);
			return true;
		}
	}
}
