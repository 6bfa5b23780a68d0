/*
 * Launches ER01_ExaminationRemind on each click with no login check and no extras, using the
 * host's activity field as the Intent context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER01_ExaminationRemind;

/**
 * 打开考试提醒 。
 */
class OpenExaminationRemindOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenExaminationRemindOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, ER01_ExaminationRemind.class));
    }
}
