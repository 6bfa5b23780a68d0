/*
 * Routes a tap by session state. When dataManager.isUserMissing returns false it opens
 * DialogActivity with request code 0, so the result comes back to the owner's onActivityResult;
 * otherwise it opens the login screen and expects no result.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 跳转来自新闻的登陆页面
 *
 */
class NewsDetailLoginListener implements View.OnClickListener {
	final C03_NewsDetail owner;

	NewsDetailLoginListener(C03_NewsDetail newsDetail) {owner = newsDetail;}

	@Override
	public void onClick(View v) {
		if (!owner.dataManager.isUserMissing(owner.activity)) {
			owner.startActivityForResult(new Intent(owner.activity, DialogActivity.class), 0);
		} else {
			owner.startActivity(new Intent(owner.activity, O01_UserLoginActivity.class));
		}
	}
}
