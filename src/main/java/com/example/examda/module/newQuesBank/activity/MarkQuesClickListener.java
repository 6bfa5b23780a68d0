package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

import java.util.ArrayList;

class MarkQuesClickListener implements View.OnClickListener {
	
	MarkQuesClickListener(NQ09_ExamModeActivity activity,View convertView,ImageView imageView,long quesId){
		this.activity = activity;
		this.convertView = convertView;
		this.imageView = imageView;
		this.quesId = quesId;
	}
	
	@Override
	public void onClick(View v) {
		TextView txe_mark = (TextView) convertView.findViewById(R.id.txe_mark);
		// Acts when the mark label is missing, has no text, or reads the txe_marked string.
		boolean flag = txe_mark == null||txe_mark.getText() == null||txe_mark.getText()
				.equals(activity.getString(R.string.txe_marked));
		if(flag){
			if(imageView != null)
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mark_color));
			if(activity.markedPositions == null)
				activity.markedPositions = new ArrayList<Integer>();
			// The current pager position is recorded only once in markedPositions, then "1" is
			// submitted for the question.
			int index = activity.viewPager != null?activity.viewPager.getCurrentItem():0;
			boolean contains = activity.markedPositions.contains(index);
			if(!contains)
				activity.markedPositions.add(index);
			activity.submitAnswer("1",quesId);
		}
	}
	
	final NQ09_ExamModeActivity activity;
	private final View convertView;
	private final ImageView imageView;
	private final long quesId;
}
