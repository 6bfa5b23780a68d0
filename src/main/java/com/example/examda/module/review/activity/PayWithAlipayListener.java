/*
 * On click, calls ShareHelper.qqAuthorize with the order-detail activity's activity field; no
 * order data is passed.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class PayWithAlipayListener implements View.OnClickListener {
	final R24_MyOrderdetailActivity	activity;

	PayWithAlipayListener(R24_MyOrderdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().qqAuthorize(activity.activity);
	}
}
