package com.example.examda.module.quesBank.activity;

import android.view.View;

class DismissPopupListener2 implements View.OnClickListener {
    final Q24_QuestionLx activity;

    DismissPopupListener2(Q24_QuestionLx q24_QuestionLx) {
        this.activity = q24_QuestionLx;
    }

    @Override
    public void onClick(View view) {
        // Requires popupWindow to have been created already by showClassPopup.
        this.activity.popupWindow.dismiss();
    }
}
