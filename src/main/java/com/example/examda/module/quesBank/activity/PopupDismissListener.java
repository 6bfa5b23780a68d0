/*
 * When the popup it is registered on closes, it calls check(-1) on exam.filterGroup so that no
 * filter tab stays checked.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.PopupWindow;

/** 弹窗关闭时重置筛选栏选中状态为"无选中" */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final Q03_ModelExam exam;

    PopupDismissListener(Q03_ModelExam exam) {
        this.exam = exam;
    }

    @Override
    public void onDismiss() {
        exam.filterGroup.check(-1);// 将组合控件不设置选中项
    }
}
