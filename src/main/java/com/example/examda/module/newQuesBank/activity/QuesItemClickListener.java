/*
 * Forwards a tap on an option button to NQ04_ExerciseModeActivity.selectOption with the question
 * id, option id, the button's label and flag. It does so only while neither the activity's
 * displayAnalyze flag nor a visible analysis panel in the page view blocks it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.examda.R;

class QuesItemClickListener implements View.OnClickListener{

	final NQ04_ExerciseModeActivity activity;
	@Override
	public void onClick(View v) {
		
		// Taps are ignored while the analysis is on display.
		if(!activity.displayAnalyze){
			long tid = 0;
			// The tag must be a decimal long, or Long.parseLong throws NumberFormatException; a
			// missing tag leaves tid at 0.
			if(button != null && button.getTag() != null)
				tid = Long.parseLong(button.getTag().toString());
			
			RelativeLayout ex3 = (RelativeLayout) view.findViewById(R.id.nq03_answer_analyze_rl);
			if(ex3 == null || ex3.getVisibility() != View.VISIBLE){
				// The tap counts only if the button's tag still names this listener's option id.
				if(button != null && tid == itemId){
					String index = button.getText().toString();
					activity.selectOption(qid, itemId, index, flag, view);
				}
			}
			
		}
		
	}
	
	private final Button button;
	private final View view;
	private final long itemId;
	private final long qid;
	private final String flag;

	QuesItemClickListener(NQ04_ExerciseModeActivity activity, final Button button, final View view, final long itemId, final long qid, final String flag){
		this.activity = activity;
		this.button = button;
		this.view = view;
		this.itemId = itemId;
		this.qid = qid;
		this.flag = flag;
	}
}
