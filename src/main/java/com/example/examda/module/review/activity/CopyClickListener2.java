/*
 * Copies the text last stored in R22_MoreComments.keyword to the system clipboard, confirms with a
 * toast and closes the popup.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.bravoza.library.methods.util.ToastUtil;

class CopyClickListener2 implements View.OnClickListener {
	final R22_MoreComments comments;
	private final PopupWindow popup;

	CopyClickListener2(R22_MoreComments comments,
			PopupWindow popupWindow) {
		this.comments = comments;
		this.popup = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// On API levels below 11 the click does nothing and the popup stays open.
		if (Build.VERSION.SDK_INT >= 11) {
			((ClipboardManager) this.comments.activity
					.getSystemService(Context.CLIPBOARD_SERVICE))
					.setText(this.comments.keyword);
			ToastUtil.show(this.comments.activity, "已经复制到您的剪切板");
			this.popup.dismiss();
		}
	}
}
