/*
 * Records a single-choice answer, but only when the tapped button's tag matches this option's id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

class OptionButtonClickListener2 implements View.OnClickListener {
	
	OptionButtonClickListener2(NQ09_ExamModeActivity activity,Button button,long optionId,long quesId){
		this.activity = activity;
		this.button = button;
		this.optionId = optionId;
		this.quesId = quesId;
	}

	@Override
	public void onClick(View v) {
		// The tag is parsed as a long. With a button but no tag, id is 0, so an optionId of 0
		// still matches.
		long id =  button != null&&button.getTag()!=null?Long.parseLong(button.getTag()
				.toString()):0L;
		boolean flag = button!=null&&id == optionId;
		if(flag){
			String text = button.getText().toString();
			// The state key is the button text followed by the option id, e.g. "A" and 17 give
			// "A17". updateAnswer stores only the plain text "A".
			activity.updateButtonStates(optionId, text+optionId);
			activity.updateAnswer(text,quesId);
		}
	}
	final NQ09_ExamModeActivity activity;
	private final Button button;
	private final long optionId;
	private final long quesId;
}
