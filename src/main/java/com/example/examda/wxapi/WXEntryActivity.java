/*
 * Callback activity shared by the WeChat and Weibo SDKs: onCreate and onNewIntent hand each
 * incoming intent to both APIs, which call back into onReq, onResp or a. A successful WeChat login
 * stores the returned code as the session token when the state matches, and other results clear
 * it. Responses show a toast by resource id and then finish the activity.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.util.ToastUtil;
import com.sina.weibo.sdk.api.a.r;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements com.sina.weibo.sdk.api.a.h, IWXAPIEventHandler
{
	private IWXAPI wxApi;
	private com.sina.weibo.sdk.api.a.i weiboApi;
	/**
	 * Both helpers open the access screen and close this one.
	 */
	private void returnToAccess()
	{
		startActivity(new Intent(this, E01_AccessActivity.class));
		this.finish();
	}
	private void handleShowMessage(ShowMessageFromWX.Req req) 
	{
		startActivity(new Intent(this, E01_AccessActivity.class));
		this.finish();
	}
	@Override
	public void a(com.sina.weibo.sdk.api.a.e resp) 
	{
		// Weibo result codes 0, 1 and 2 each show a toast; any other code only finishes.
		switch (resp.b)
		{
			case 0:
			{
				ToastUtil.show(this, 2131100284);
				break;
			}
			case 1:
			{
				ToastUtil.show(this, 2131100286);
				break;
			}
			case 2:
			{
				ToastUtil.show(this, getString(2131100285));
				break;
			}
		}
		this.finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.handleIntent(getIntent(), this);
		weiboApi = r.a(this, "YOUR_WEIBO_APP_KEY");
		weiboApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		// setIntent keeps getIntent current before both SDKs parse the new intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		weiboApi.a(intent, this);
	}
	@Override
	public void onReq(BaseReq req)
	{
		// Types 3 and 4 both lead to the access screen; other request types leave this activity
		// open.
		switch (req.getType()) 
		{
			case 3: 
			{
				returnToAccess();
				break;
			}
			case 4: 
			{
				handleShowMessage((ShowMessageFromWX.Req) req);
				break;
			}
		}
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		switch (resp.errCode) 
		{
			case BaseResp.ErrCode.ERR_OK:
			{
				try 
				{
					// The cast fails for a non-login response and a null state fails the equals
					// call; the catch then shows the error toast and leaves the token as it was.
					SendAuth.Resp responseInfo=(SendAuth.Resp)resp;
					if(responseInfo.state.equals("app_auth_state"))
					{
						String token=responseInfo.code;
						UserSession.getInstance().setToken(token);
					}
					else
					{
						// state 不匹配
						ToastUtil.show(this,2131100293);
						UserSession.getInstance().setToken(null);
					}
				} 
				catch (Exception ex)
				{
					ToastUtil.show(this,2131100293);
				}
				break;
			}
			case BaseResp.ErrCode.ERR_USER_CANCEL://用户在登录界面取消  、用户点击取消并返回   不返回token
			{
				ToastUtil.show(this,2131100294);
				UserSession.getInstance().setToken(null);
				break;
			}
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
			{
				ToastUtil.show(this,2131100295);
				UserSession.getInstance().setToken(null);
				break;
			}
			// Any other error code also clears the token.
			default:
			{
				ToastUtil.show(this,2131100296);
				UserSession.getInstance().setToken(null);
			}
		}
		finish();
	}


}
