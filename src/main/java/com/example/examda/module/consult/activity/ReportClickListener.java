/*
 * Handles the report entry of a comment menu. No request is made here; the menu closes and a toast
 * shows.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.bravoza.library.methods.util.ToastUtil;

/**
 * The menu's report entry: closes the menu and confirms the report.
 */
class ReportClickListener implements View.OnClickListener {
	final C06_MoreComments host;
	private final PopupWindow popup;

	ReportClickListener(C06_MoreComments host, PopupWindow popup) {
		this.host = host;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// The menu is dismissed first, so it is already gone when the toast appears.
		popup.dismiss();
		ToastUtil.show(host.activity, "举报成功");
	}
}
