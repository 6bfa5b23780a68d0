/*
 * Dials a phone number, starts a payment, logs in, and shares a web page to Weibo, WeChat chat or
 * timeline, QQ friends or Qzone. shareByPlatform chooses the route. QQ tags go straight to their
 * share methods, while Weibo, WeChat and unknown tags first download the thumbnail through a
 * Poller and ShareImageTask, which then calls shareToWeibo or a WeChat method. The progressDialog
 * field is shared with ShareImageTask, which creates it when starting and dismisses it when
 * finishing. Payment runs on AlipayPayThread and reports through PayResultHandler to a
 * PayResultCallback.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.example.examda.R;
import com.example.examda.util.BitmapCompressor;
import com.example.examda.util.InstalledAppChecker;
import com.example.examda.util.zhifubao.Result;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.utils.BitmapUtils;
import com.bravoza.library.methods.util.ToastUtil;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.j;
import com.sina.weibo.sdk.api.a.r;
import com.tencent.connect.b.v;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.e.a;
import com.tencent.tauth.c;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShareHelper {
	/**
	 * Null until ShareImageTask.onStart assigns a LoadingDialog; ShareImageTask.onFinish dismisses
	 * it.
	 */
	LoadingDialog progressDialog;

	/**
	 * ACTION_DIAL opens the dialer with the number from R.string.dial_phone filled in; the user
	 * still has to press call.
	 */
	public void dial(Context context) {
		Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + context.getString(R.string.dial_phone)));
		context.startActivity(phoneIntent);
	}

	public void payWithAlipay(Context context, PayResultCallback callback, String orderInfo) {
		try {
			// Reset before the thread starts, so a value left by an earlier payment is not read as
			// this one's.
			Result.rawResult = null;
			// Built on the calling thread through Handler's implicit no-argument constructor, so
			// it binds to that thread's looper. The caller must be on a looper thread, and results
			// are delivered there.
			PayResultHandler payResultHandler = new PayResultHandler(this, context, callback);
			new AlipayPayThread(this, context, payResultHandler, orderInfo).start();
		} catch (Exception e) {
			// Only exceptions thrown while creating or starting the thread land here; failures
			// inside the thread's run do not.
			ToastUtil.show(context, "Failure calling remote service");
		}
	}

	/**
	 * When a() is false, this registers a WeiboRegisterCallback and returns without sharing, so
	 * the share is not retried here. Otherwise it builds a web page object with the thumbnail and
	 * sends the request type chosen by c().
	 */
	public void shareToWeibo(Context context, String title, String summary, String targentUrl, Bitmap watermark) {
		com.sina.weibo.sdk.api.a.i weiboAPI = r.a(context, "YOUR_WEIBO_APP_KEY", false);
		weiboAPI.d();
		if (!weiboAPI.a()) {
			weiboAPI.a(new WeiboRegisterCallback(this, context));
			return;
		}
		final WebpageObject weibo = new WebpageObject();
		weibo.c = com.sina.weibo.sdk.d.g.a();
		weibo.d = title;
		weibo.e = summary;
		// The watermark is used as given; ShareImageTask has already scaled downloaded images to
		// at most 120 px wide.
		if (watermark != null) {
			weibo.a(watermark);
		} else {
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.place_holder2);
			// Keeps the aspect ratio at width 120: a 300x200 placeholder gives height
			// 120.0*200/300 = 80.
			int height = (int) (120.0 * bmp.getHeight() / bmp.getWidth());
			weibo.a(new BitmapUtils().scale(bmp, 120, height));
		}
		weibo.a_3 = targentUrl;
		weibo.g = title;
		// When b() is false, the weibo_not_install toast is shown and no request is sent.
		if (weiboAPI.b()) {
			// Clients at or above this API level take the multi-message request
			if (weiboAPI.c() >= 10351) {
				com.sina.weibo.sdk.api.i message = new com.sina.weibo.sdk.api.i();
				message.c = weibo;
				com.sina.weibo.sdk.api.a.l request = new com.sina.weibo.sdk.api.a.l();
				// The transaction field is the millisecond clock as text, so two requests made in
				// the same millisecond share a value.
				request.a = String.valueOf(System.currentTimeMillis());
				request.b = message;
				weiboAPI.a(request);
			} else {
				com.sina.weibo.sdk.api.h message = new com.sina.weibo.sdk.api.h();
				message.a_3 = weibo;
				j request = new j();
				request.a = String.valueOf(System.currentTimeMillis());
				request.b = message;
				weiboAPI.a(request);
			}
			return;
		} else {
			ToastUtil.show(context, R.string.weibo_not_install);
			return;
		}
	}

	/**
	 * With tag 1, this writes the bundled drawable tp to external storage and shares that local
	 * path; any other tag passes imageUrl through unchanged. shareByPlatform passes tag 0. The
	 * call runs on a new thread through QqShareRunnable, so this method returns before the share
	 * starts.
	 */
	public void shareToQzone(Context context, String title, String summary, String targentUrl, String imageUrl, final int tag) {
		final c tencent = c.a("YOUR_QQ_APP_ID", context);
		final Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targentUrl);
		if (tag == 1) {
			Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tp);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Compressed as JPEG at quality 100, and these bytes are what the file holds.
			tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] fits = baos.toByteArray();
			// writeBytesToFile does not create directories. It returns the File even if the write
			// failed, so the path is shared either way.
			File fileName = writeBytesToFile(fits, Environment.getExternalStorageDirectory() + "/.sampleschool/sampleschool/USERIMAGE/logo.png");
			params.putString("imageUrl", fileName.getAbsolutePath());
		} else {
			params.putString("imageUrl", imageUrl);
		}
		params.putInt("req_type", 1);
		params.putInt("cflag", 0x00);
		params.putString("appName", context.getString(R.string.app_name));
		// Unlike shareToQqFriend, this call is handed to a separate thread that has its own
		// looper.
		new Thread(new QqShareRunnable(this, tencent, context, params)).start();
	}

	/**
	 * The context must be an Activity. A nonzero code from the a call is shown appended as
	 * ".error:" plus the code, and zero shows nothing.
	 */
	public void qqAuthorize(Context context) {
		v mTencent = v.a("YOUR_QQ_APP_ID", context);
		a qzoneAuth = new a(context, mTencent.a());
		final String v = context.getString(R.string.expect_scope);
		int code = qzoneAuth.a((Activity) context, v, "");
		if (code != 0) {
			ToastUtil.show(context, context.getString(R.string.qq_error) + ".error:" + code);
		}
	}

	/**
	 * Sends a web page message to a WeChat chat. The thumbnail is the given bitmap as PNG, or the
	 * placeholder scaled to 120 px wide. Any exception in the block ends the method with no
	 * message to the user.
	 */
	public void shareToWechatSession(Context context, String title, String summary, String targentUrl, Bitmap watermark) {
		try {
			IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			api.registerApp("YOUR_WECHAT_APP_ID");
			final WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = targentUrl;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = title;
			message.description = summary;
			if (watermark != null) {
				byte[] content = new BitmapCompressor().compressToPngBytes(watermark, false);
				message.thumbData = content;
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.place_holder2);
				// Same aspect-keeping scale as in shareToWeibo, for example 240x180 becomes
				// 120x90.
				int height = (int) (120.0 * bmp.getHeight() / bmp.getWidth());
				Bitmap bmp2 = new BitmapUtils().scale(bmp, 120, height);
				byte[] content = new BitmapCompressor().compressToPngBytes(bmp2, false);
				message.thumbData = content;
			}
			final SendMessageToWX.Req message2 = new SendMessageToWX.Req();
			// The transaction is "webpage" followed by the millisecond clock value, built by
			// createTransactionId.
			message2.transaction = createTransactionId("webpage");
			message2.message = message;
			// The scene is the only difference from shareToWechatTimeline, which uses
			// WXSceneTimeline.
			message2.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(message2);
		} catch (Exception e) {
		}
	}

	/**
	 * Both branches put imageLocalUrl, targetUrl and a one-element imageUrl list. Tag 1 uses the
	 * bundled drawable written to logo2.png, and any other tag uses imageUrl as given. The target
	 * URL is also stored as audio_url.
	 */
	public void shareToQqFriend(Context context, String title, String summary, String targentUrl, String imageUrl, final int tag) {
		final c tencent = c.a("YOUR_QQ_APP_ID", context);
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		if (tag == 1) {
			Bitmap tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tp);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] fits = baos.toByteArray();
			File fileName = writeBytesToFile(fits, Environment.getExternalStorageDirectory() + "/.sampleschool/sampleschool/USERIMAGE/logo2.png");
			params.putString("imageLocalUrl", fileName.getAbsolutePath());
			params.putString("targetUrl", targentUrl);
			ArrayList<String> urls = new ArrayList<String>();
			urls.add(fileName.getAbsolutePath());
			params.putStringArrayList("imageUrl", urls);
		} else {
			params.putString("imageLocalUrl", imageUrl);
			params.putString("targetUrl", targentUrl);
			ArrayList<String> urls = new ArrayList<String>();
			urls.add(imageUrl);
			params.putStringArrayList("imageUrl", urls);
		}
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("audio_url", targentUrl);
		// Called directly on the caller's thread, unlike shareToQzone, and the context must be an
		// Activity.
		tencent.b((Activity) context, params, new QqShareCallback(this, context));
	}

	/**
	 * Sends an auth request with scope snsapi_userinfo and the fixed state app_auth_state; no
	 * response is read in this method.
	 */
	public void loginWechat(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "app_auth_state";
		api.sendReq(req);
	}

	/**
	 * Identical to shareToWechatSession except that the scene is WXSceneTimeline.
	 */
	public void shareToWechatTimeline(Context context, String title, String summary, String targentUrl, Bitmap watermark) {
		try {
			IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			api.registerApp("YOUR_WECHAT_APP_ID");
			final WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = targentUrl;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = title;
			message.description = summary;
			if (watermark != null) {
				byte[] content = new BitmapCompressor().compressToPngBytes(watermark, false);
				message.thumbData = content;
			} else {
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.place_holder2);
				int height = (int) (120.0 * bmp.getHeight() / bmp.getWidth());
				Bitmap bmp2 = new BitmapUtils().scale(bmp, 120, height);
				byte[] content = new BitmapCompressor().compressToPngBytes(bmp2, false);
				message.thumbData = content;
			}
			final SendMessageToWX.Req message2 = new SendMessageToWX.Req();
			message2.transaction = createTransactionId("webpage");
			message2.message = message;
			message2.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(message2);
		} catch (Exception e) {
		}
	}

	/**
	 * Tags 1179649 to 1179653 pick the platform as the case comments say. If the platform's app is
	 * missing, a dialog is shown and the method returns. Unknown tags skip the check and reach the
	 * download path, where ShareImageTask ignores them. For example, tag 1179650 passes the WeChat
	 * check, the image is downloaded, and shareToWechatTimeline runs with the scaled bitmap.
	 */
	public void shareByPlatform(Context context, String title, String summary, String targeturl, String watermarkUrl, final int tag) {
		switch (tag) {
		case 1179649: // Sina Weibo
			if (!new InstalledAppChecker().isSinaWeiboInstalled(context)) {
				ConfirmDialog2.show(context, R.string.dialog, context.getString(R.string.weibo_not_installed), R.string.confirm, null);
				return;
			}
			break;
		case 1179650: // WeChat timeline
		case 1179651: // WeChat session
			if (!new InstalledAppChecker().isWeChatInstalled(context)) {
				ConfirmDialog2.show(context, R.string.dialog, context.getString(R.string.wechat_not_installed), R.string.confirm, null);
				return;
			}
			break;
		case 1179652: // QQ friend
		case 1179653: // Qzone
			if (!new InstalledAppChecker().isQqInstalled(context)) {
				ConfirmDialog2.show(context, R.string.dialog, context.getString(R.string.qq_not_installed), R.string.confirm, null);
				return;
			}
			break;
		default:
			break;
		}
		// QQ targets use watermarkUrl itself as the image URL with tag 0, so nothing is downloaded
		// for them.
		if (tag == 1179652) {
			shareToQqFriend(context, title, summary, targeturl, watermarkUrl, 0);
			return;
		} else if (tag == 1179653) {
			shareToQzone(context, title, summary, targeturl, watermarkUrl, 0);
			return;
		}
		// Only Weibo, WeChat and unknown tags get here; ShareImageTask downloads watermarkUrl and
		// then calls the matching share method.
		new Poller().startPolling(1, new ShareImageTask(this, context, tag, title, summary, targeturl, watermarkUrl));
	}

	/**
	 * A null type gives only the millisecond value; otherwise the type is the prefix.
	 */
	private String createTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Returns the File for filepath whether or not the write succeeded, and errors are printed
	 * rather than thrown. A null path makes the File constructor throw, which is caught, so null
	 * is returned.
	 */
	public static File writeBytesToFile(byte[] bfile, String filepath) {
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		File file = null;

		try {
			file = new File(filepath);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(bfile);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the buffered stream flushes it and also closes the FileOutputStream it
			// wraps.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

		return file;
	}
}
