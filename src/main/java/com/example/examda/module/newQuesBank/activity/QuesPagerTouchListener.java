/*
 * Loads more questions when the finger lifts on the last loaded page. Example: with 20 page views,
 * 50 questions in total and no load running, lifting on index 19 increments pageNumber and starts
 * a load. Returning false leaves the touch to the pager.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;

class QuesPagerTouchListener implements View.OnTouchListener {
	
	QuesPagerTouchListener(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int index = activity.viewPager.getCurrentItem();
		switch(event.getAction()){
		case MotionEvent.ACTION_UP:
			//滑到最后一页且还有未加载的题目时加载下一页
			int count = activity.pageViews!=null?activity.pageViews.size():0;
			if(index == count-1&&count<activity.totalCount&&!activity.populating){
				activity.pageNumber++;
				activity.networkTask.startPolling(1, activity.loadListener);
			}
			break;

		default:
			break;
		}
		return false;
	}

	final NQ09_ExamModeActivity activity;
}
