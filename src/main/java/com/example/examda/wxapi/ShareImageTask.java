/*
 * Downloads the image for Weibo and WeChat shares, then calls the matching ShareHelper method.
 * onStart puts a LoadingDialog into the shared progressDialog field and onFinish dismisses it, so
 * onStart must run before onFinish. createMessage puts the downloaded bitmap, or null, into
 * msg.obj. handleSuccess and handleError both end in onProgress, so the share goes ahead whether
 * or not the download worked.
 */
package com.example.examda.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.utils.BitmapUtils;

import java.io.IOException;

class ShareImageTask extends MessageHandler {
	final ShareHelper shareHelper;
	private final String description;
	private final String title;
	private final int shareType;
	private final String imageUrl;
	private final String webpageUrl;
	private final Context context;

	ShareImageTask(ShareHelper shareHelper, Context context, int shareType, String title, String description, String webpageUrl, String imageUrl) {
		this.shareHelper = shareHelper;
		this.context = context;
		this.shareType = shareType;
		this.title = title;
		this.description = description;
		this.webpageUrl = webpageUrl;
		this.imageUrl = imageUrl;
	}

	@Override
	public Message createMessage() {
		Message msg = new Message();
		msg.what = 0x01;
		try {
			// Any failure, such as a bad URL, leaves obj null. The share then proceeds, and the
			// ShareHelper method falls back to the placeholder thumbnail.
			msg.obj = new BitmapUtils().download(imageUrl);
		} catch (IOException e1) {
			msg.obj = null;
		} catch (Exception e) {
			msg.obj = null;
		}
		return msg;
	}

	@Override
	public void onFinish() {
		// Throws if onStart has not set the dialog first.
		shareHelper.progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		shareHelper.progressDialog = new LoadingDialog(context, R.string.getting_image, false);
	}

	@Override
	public void handleSuccess(Message msg) {
		handleError(msg);
	}

	@Override
	public void handleError(Message msg) {
		onProgress(msg);
	}

	@Override
	public void onProgress(Message msg) {
		Bitmap bmp = null;
		if (msg.obj != null) {
			bmp = (Bitmap) msg.obj;
			if (bmp != null) {
				// An image wider than 120 px is scaled to width 120 keeping its aspect, so 480x360
				// becomes 120x90. Narrower images go through scale at their own size.
				if (bmp.getWidth() > 120) {
					bmp = new BitmapUtils().scale(bmp, 120, (int) (120.0 * bmp.getHeight() / bmp.getWidth()));
				} else {
					bmp = new BitmapUtils().scale(bmp, bmp.getWidth(), bmp.getHeight());
				}
			}
		}
		// Any shareType other than these three ends here without sharing, even after a successful
		// download.
		switch (shareType) {
		case 1179649: // Sina Weibo
			shareHelper.shareToWeibo(context, title, description, webpageUrl, bmp);
			break;
		case 1179650: // WeChat timeline
			shareHelper.shareToWechatTimeline(context, title, description, webpageUrl, bmp);
			break;
		case 1179651: // WeChat session
			shareHelper.shareToWechatSession(context, title, description, webpageUrl, bmp);
			break;
		default:
			break;
		}
	}

}
