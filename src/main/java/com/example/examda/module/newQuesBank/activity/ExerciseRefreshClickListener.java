package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExerciseRefreshClickListener implements View.OnClickListener{

	final NQ04_ExerciseModeActivity activity;
	
	ExerciseRefreshClickListener(NQ04_ExerciseModeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Hands the exercise in through activity.goToResult(); the clicked view is ignored.
		activity.goToResult();
	}
	
}
