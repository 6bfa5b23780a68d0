/*
 * Option button click in which the button's tag holds a question id. Only a tag equal to value
 * leads to the label being saved as the answer and the option button states being updated.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

class OptionButtonClickListener3 implements View.OnClickListener {
    private final long          value;
    final NQ09_ExamModeActivity activity;
    
    OptionButtonClickListener3(NQ09_ExamModeActivity paramActivity, long value) {
        this.activity = paramActivity;
        this.value = value;
    }
    
    @Override
    public void onClick(View paramView) {
        Button button = (Button) paramView;
        
        long examId = 0;
        if (button.getTag() != null) {
            examId = Long.parseLong(button.getTag().toString());
        }
        if ((button != null) && (examId == value)) {
            String label = button.getText().toString();
            // The key joins label and id; for example, "B" and 42 give "B42".
            String selectionKey = label + value;
            activity.updateButtonStates(value, selectionKey);
            activity.updateAnswer(label, value);
        }
    }
    
}
