/*
 * Launches O09_PersonalCenterActivity on each click without checking login state, using the host's
 * activity field as the Intent context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O09_PersonalCenterActivity;

/**
 * 打开个人中心 。
 */
class OpenPersonalCenterOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenPersonalCenterOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, O09_PersonalCenterActivity.class));
    }
}
