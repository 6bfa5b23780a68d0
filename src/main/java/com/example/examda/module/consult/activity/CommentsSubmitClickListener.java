/*
 * Copies the keyword field, set by the last tapped comment or reply, to the system clipboard
 * through android.content.ClipboardManager. It then shows a fixed toast and closes the menu popup
 * it was created for.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bravoza.library.methods.util.ToastUtil;

/**
 * The menu's copy entry: puts the selected comment's text on the clipboard.
 */
class CommentsSubmitClickListener implements View.OnClickListener {
	final C05_NewsComments comments;
	private final PopupWindow popup;

	CommentsSubmitClickListener(C05_NewsComments comments, PopupWindow popup) {
		this.comments = comments;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		((ClipboardManager) comments.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(comments.keyword);
		ToastUtil.show(comments.activity, "已经复制到您的剪切板");
		popup.dismiss();
	}
}
