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
		TextView txe_mark = (TextView) convertView.findViewById(R.id.quiz_yours_text);
		// Acts when the answer label is missing, has no text, or reads the empty-answer string.
		boolean flag = txe_mark == null||txe_mark.getText() == null||txe_mark.getText()
				.equals(activity.getString(R.string.txe_marked));
		if(flag){
			if(imageView != null)
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_mark_color));
			if(activity.cachedList == null)
				activity.cachedList = new ArrayList<Integer>();
			// The current pager position is recorded only once in cachedList, then "1" is
			// recorded as the answer.
			int index = activity.viewPager != null?activity.viewPager.getCurrentItem():0;
			boolean contains = activity.cachedList.contains(index);
			if(!contains)
				activity.cachedList.add(index);
			activity.updateAnswer("1",quesId);
		}
	}
	
	final NQ09_ExamModeActivity activity;
	private final View convertView;
	private final ImageView imageView;
	private final long quesId;
}
