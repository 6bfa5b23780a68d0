package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Confirms a typed answer. The text is copied into textView and passed to updateAnswer with time as
 * the second argument, then the dialog closes.
 */
class EditTextConfirmListener implements View.OnClickListener {
    private final Dialog        dialog;
    private final EditText      editText;
    private final TextView      textView;
    private final long          time;
    final NQ09_ExamModeActivity activity;
    
    EditTextConfirmListener(NQ09_ExamModeActivity paramActivity,
            EditText editText, TextView textView, long time, Dialog dialog) {
        this.activity = paramActivity;
        this.editText = editText;
        this.textView = textView;
        this.time = time;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View paramView) {
        // When editText is null the click does nothing and the dialog stays open.
        if (this.editText != null) {
            String numStr = null;
            if (this.editText.getText() != null) {
                numStr = this.editText.getText().toString();
            }
            if (numStr != null) {
                this.textView.setText(numStr);
            }
            
            // updateAnswer is called even when numStr is null.
            activity.updateAnswer(numStr, time);
            this.dialog.dismiss();
        }
    }
    
}
