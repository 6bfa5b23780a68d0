/*
 * Clears a question's mark on tap. When the label check passes, it swaps in the unmark icon and
 * stores "0" through updateAnswer for this question id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;

/**
 * Uses the same label check as marking, but sets the unmark icon and records "0". No position is
 * removed from cachedList.
 */
class UnmarkQuesClickListener implements View.OnClickListener {
	
	UnmarkQuesClickListener(NQ09_ExamModeActivity activity,View convertView,ImageView imageView,long quesId){
		this.activity = activity;
		this.convertView = convertView;
		this.imageView = imageView;
		this.quesId = quesId;
	}

	@Override
	public void onClick(View v) {
		TextView txe_mark = (TextView) convertView.findViewById(R.id.quiz_yours_text);
		// The label is fetched from convertView on each tap. A missing label or missing text also
		// lets the unmark go ahead.
		boolean flag = txe_mark == null||txe_mark.getText() == null||txe_mark.getText()
				.equals(activity.getString(R.string.txe_marked));
		if(flag){
			if(imageView != null)
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unmark));
			// Creates an empty cachedList if none exists yet, as marking does.
			if(activity.cachedList == null)
				activity.cachedList = new ArrayList<Integer>();
			activity.updateAnswer("0",quesId);
		}
	}
	final NQ09_ExamModeActivity activity;
	private final View convertView;
	private final ImageView imageView;
	private final long quesId;
}
