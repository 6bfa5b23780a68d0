package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

/**
 * Finish button of the submit dialog. It ends the exam, then opens the result screen with the same
 * extras the answer sheet receives.
 */
class SubmitConfirmClickListener implements View.OnClickListener {
	
	SubmitConfirmClickListener(ExamModeToolbarClickListener host){
		this.host = host;
	}
	
	@Override
	public void onClick(View v) {
		// stopTimer runs before the extras are read, so they carry the values it leaves behind.
		host.activity.stopTimer();
		Intent intent = new Intent(host.activity.activity, NQ06_QuesResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("quesnumList", (Serializable) host.activity.questionList);
    	bundle.putBoolean("isExamMode", true);
    	if(host.activity.paperDetail != null)
    		bundle.putSerializable("paperDetail", host.activity.paperDetail);
    	bundle.putLong("remainExamTime", host.activity.remainTime);
    	bundle.putInt("minute", host.activity.minute);
    	bundle.putInt("totalCount", host.activity.totalCount);
    	intent.putExtras(bundle);
    	// The result comes back under NQ04_ExerciseModeActivity.requestCode, not the
    	// NQ09 code used for the answer sheet.
    	host.activity.startActivityForResult(intent, NQ04_ExerciseModeActivity.requestCode);
	}
	final ExamModeToolbarClickListener host;
}
