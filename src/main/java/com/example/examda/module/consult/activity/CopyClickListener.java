/*
 * Copies the content of the reply at host.position to the clipboard, reading it from the host's
 * comments list at tap time. It then shows a fixed toast and closes the menu popup.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.model.Comment2;
import com.bravoza.library.methods.util.ToastUtil;

/**
 * The menu's copy entry: puts the selected reply's text on the clipboard.
 */
class CopyClickListener implements View.OnClickListener {
	final C06_MoreComments host;
	private final PopupWindow popup;

	CopyClickListener(C06_MoreComments host, PopupWindow popup) {
		this.host = host;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		((ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.setText(((Comment2) host.comments.get(host.position)).getContent());
		ToastUtil.show(host.activity, "已经复制到您的剪切板");
		popup.dismiss();
	}
}
