/*
 * Login action for ExamDownloadClickListener's prompt: starts O01_UserLoginActivity from the
 * details screen, which it reaches through owner.owner.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ExamDownloadLoginListener implements View.OnClickListener {

    final ExamDownloadClickListener owner;

    ExamDownloadLoginListener(ExamDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.startActivity(new Intent(this.owner.owner.activity, O01_UserLoginActivity.class));
    }
}
