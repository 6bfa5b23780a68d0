/*
 * Click listener bound to one Dialog at construction; any click on the view it is attached to
 * dismisses that dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    private final Dialog        dialog;
    final NQ09_ExamModeActivity activity;
    
    DismissDialogListener(NQ09_ExamModeActivity paramActivity, Dialog dialog) {
        this.activity = paramActivity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
    
}
