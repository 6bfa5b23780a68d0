/*
 * When the class popup closes, clears the radio group's checked button; check(-1) is RadioGroup's
 * way of clearing.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final Q24_QuestionLx activity;

    PopupDismissListener2(Q24_QuestionLx q24_QuestionLx) {
        this.activity = q24_QuestionLx;
    }

    @Override
    public void onDismiss() {
        this.activity.radioGroup.check(-1);
    }
}
