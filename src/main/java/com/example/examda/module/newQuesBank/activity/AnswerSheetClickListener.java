/*
 * Handles the two buttons of the answer sheet. One closes the sheet with a result asking the
 * exercise screen to start over; the other opens the result report and passes on the sheet's own
 * extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

class AnswerSheetClickListener implements View.OnClickListener {
	final NQ05_AnswerSheetActivity activity;
	
	AnswerSheetClickListener(NQ05_AnswerSheetActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
    	Intent intent = new Intent();
    	
        // refresh_button returns to the caller through setResult with redo flags. The class set on the
        // intent starts nothing here.
        switch (v.getId()) {
	        case R.id.refresh_button:
	        	// 继续答题
	        	intent.setClass(activity.activity, NQ04_ExerciseModeActivity.class);
	        	intent.putExtra("isDisplayAnalyze", false);
	    		intent.putExtra("isRedo", true);
	    		intent.putExtra("restartDo", true);
        		// The three flags travel back in the result intent, for the caller to read when it
        		// restarts.
        		activity.setResult(Activity.RESULT_OK, intent);
        		activity.finish();
	        	break;
	        case R.id.commit_button:
	        	// 答题报告
	        	intent.setClass(activity.activity, NQ06_QuesResultActivity.class);
	        	// Copies every extra the sheet was started with, so the report sees the same
	        	// inputs; a null bundle is skipped.
	        	Bundle bundle = activity.getIntent().getExtras();
				if (bundle != null) {
					intent.putExtras(bundle);
				}
	        	// Started for a result with the exercise screen's request code, so the report's
	        	// reply returns to this sheet.
	        	activity.startActivityForResult(intent, NQ04_ExerciseModeActivity.requestCode);
	        	break;
        }
    }
}
