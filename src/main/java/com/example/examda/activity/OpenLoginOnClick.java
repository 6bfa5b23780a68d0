/*
 * Launches O01_UserLoginActivity on each click with no state check and no extras, using the host's
 * activity field as the Intent context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

/**
 * 打开登录页面 。
 */
class OpenLoginOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenLoginOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
    }
}
