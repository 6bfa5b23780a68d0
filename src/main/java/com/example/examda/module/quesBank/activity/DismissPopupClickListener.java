/*
 * Closes the exam screen's shared popup window when clicked, leaving all of exam's filter fields
 * unchanged.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

/** 弹窗关闭按钮点击事件，关闭弹出窗口 */
class DismissPopupClickListener implements View.OnClickListener {
    final Q03_ModelExam exam;

    DismissPopupClickListener(Q03_ModelExam exam) {
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        exam.popupWindow.dismiss();
    }
}
