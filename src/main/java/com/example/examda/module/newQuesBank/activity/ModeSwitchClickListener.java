/*
 * Starts practice (mode 1) or the exam (mode 2) from the paper detail screen. Both buttons share
 * one flow. With no user, the login screen opens. Otherwise a local paper starts at once, and a
 * remote paper starts a network load through loadListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class ModeSwitchClickListener implements View.OnClickListener {
	
	ModeSwitchClickListener(NQ08_ExamPaperDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nq04_exerciseBtn:
			// mode is set before the login check, so it is kept even when the user is sent to log
			// in first.
			activity.mode = 1;
			if(activity.dataManager.isUserMissing(activity.activity)){
				Intent intent = new Intent(activity.activity,O01_UserLoginActivity.class);
				activity.startActivity(intent);
			}else{
				if(activity.isLocal){
					// Local papers skip the network step entirely.
					activity.startExam(false);
				}else{
					activity.networkTask.startPolling(2, activity.loadListener);
				}
			}
			break;
		case R.id.nq04_examBtn:
			activity.mode = 2;
			if(activity.dataManager.isUserMissing(activity.activity)){
				Intent intent = new Intent(activity.activity,O01_UserLoginActivity.class);
				activity.startActivity(intent);
			}else{
				if(activity.isLocal){
					activity.startExam(false);
				}else{
					activity.networkTask.startPolling(2, activity.loadListener);
				}
			}
			break;
		default:
			break;
		}
	}
	final NQ08_ExamPaperDetailActivity activity;
}
