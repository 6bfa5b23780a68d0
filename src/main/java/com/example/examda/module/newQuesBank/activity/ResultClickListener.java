/*
 * Closes the result screen with a RESULT_OK reply that tells the answer sheet what to do next. One
 * button asks for the analysis view; the other returns to the sheet with redo flags unless
 * examFlag is 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class ResultClickListener implements View.OnClickListener {
	final NQ06_QuesResultActivity activity;
	
	ResultClickListener(NQ06_QuesResultActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
    	Intent intent = new Intent();
    	
        switch (v.getId()) {
	        case R.id.create_paper_button:
	        	// 答案及解析
	        	intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
	        	intent.putExtra("isDisplayAnalyze", true);
	        	activity.setResult(Activity.RESULT_OK, intent);
        		activity.finish();
	        	break;
	        case R.id.leave_button:
	        	// 返回答题卡
	        	intent.setClass(activity.activity, NQ05_AnswerSheetActivity.class);
	        	intent.putExtra("isDisplayAnalyze", false);
	        	// With examFlag 2 the reply carries isRedo false and no restartDo, so no restart
	        	// is requested; any other value asks for both.
	        	if(activity.examFlag == 2) {
	        		intent.putExtra("isRedo", false);
	        	} else {
	        		intent.putExtra("isRedo", true);
		    		intent.putExtra("restartDo", true);
	        	}
	        	activity.setResult(Activity.RESULT_OK, intent);
        		activity.finish();
	        	break;
        }
    }
}
