/*
 * Flips the list's selection mode and relabels the button to match the new mode.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.Button;

import com.example.examda.R;

/** 切换选择模式并更新按钮文字 */
class ToggleTextClickListener implements View.OnClickListener {
    final Q03_ModelExam exam;
    private final Button button;

    ToggleTextClickListener(Q03_ModelExam exam, Button button) {
        this.exam = exam;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        exam.adapter.toggleSelectMode();
        // This is read after toggleSelectMode, so it holds the new value: on shows the banishangdu
        // text, off shows autoPause.
        if (exam.lixianMode) {
            button.setText(exam.getString(R.string.banishangdu));
        } else {
            button.setText(exam.getString(R.string.autoPause));
        }
    }
}
