/*
 * Opens the class popup below the radio group, but only when classNodes has at least one entry.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ShowDropDownListener implements View.OnClickListener {
    final Q24_QuestionLx activity;

    ShowDropDownListener(Q24_QuestionLx q24_QuestionLx) {
        this.activity = q24_QuestionLx;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.classNodes != null && this.activity.classNodes.size() > 0) {
            // showClassPopup runs first, and popupWindow must be non-null by the time
            // showAsDropDown is called.
            this.activity.showClassPopup(this.activity.classButton);
            this.activity.popupWindow.showAsDropDown(this.activity.radioGroup);
        }
    }
}
