package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;

class ExerciseTouchListener implements View.OnTouchListener{

	final NQ04_ExerciseModeActivity activity;
	
	ExerciseTouchListener(NQ04_ExerciseModeActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		int currentItem = activity.viewPager.getCurrentItem();
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:{
			int count = 0;
			
			if(activity.pageViews != null){
				count = activity.pageViews.size();
			}
			
			// on the last loaded page, load the next page of questions
			if(currentItem == count - 1 && count < activity.totalCount && !activity.loading){
				// pageNumber is raised before the request, so the loader asks for the next page.
				// The loading flag stops duplicate requests.
				activity.pageNumber = activity.pageNumber+1;
				activity.networkTask.startPolling(1, activity.dataHandler);
			}
			break;
		}
		}
		
		// Returns false so the pager still handles the swipe.
		return false;
	}
	
	
}
