/*
 * Closes the exam screen when clicked, reaching the screen through the host listener's exam field.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

/** 点击时直接关闭当前考试页面 */
class FinishClickListener implements View.OnClickListener {
    final ExitClickListener host;

    FinishClickListener(ExitClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.exam.finish();
    }
}
