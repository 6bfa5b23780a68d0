/*
 * Offers three personal question lists: exercise records, mistakes and favorites. Each entry first
 * asks dataManager whether the user is missing. If so, it shows a ConfirmDialog2 login prompt with
 * "not now" and "go login" buttons; otherwise it opens Q07_Record, Q08_Wrongfolder or Q09_Collect.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.ConfirmDialog2;

public class Q05_MyQuestion extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d05_activity);
		showTextStatus(R.string.entrance_myQuestions, R.color.blue, R.color.white);
		enableGesture(R.drawable.back_blue);
		initViews();

	}

	private void initViews() {
		((RelativeLayout) findViewById(R.id.exerciseRecord)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.myMistakes)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.myFavorites)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Only the three rows registered in initViews send clicks here, so these cases cover every
		// source.
		switch (v.getId()) {
		case R.id.exerciseRecord:
			// Each branch passes its own pair of listener classes to the dialog, so a change to
			// the login handling has to be repeated in all three pairs.
			if (dataManager.isUserMissing(activity)) {
				ConfirmDialog2.show(activity, R.string.dialog_title, getString(R.string.login_tips), R.string.notnow, R.string.gologin, new NoOpClickListenerOne(this), new LoginRedirectListenerOne(this));
			} else {
				startActivity(new Intent(activity, Q07_Record.class));
			}
			break;
		case R.id.myMistakes:
			if (dataManager.isUserMissing(activity)) {
				ConfirmDialog2.show(activity, R.string.dialog_title, getString(R.string.login_tips), R.string.notnow, R.string.gologin, new NoOpClickListenerTwo(this), new LoginRedirectListenerTwo(this));
			} else {
				startActivity(new Intent(activity, Q08_Wrongfolder.class));
			}
			break;
		case R.id.myFavorites:
			if (dataManager.isUserMissing(activity)) {
				ConfirmDialog2.show(activity, R.string.dialog_title, getString(R.string.login_tips), R.string.notnow, R.string.gologin, new NoOpClickListenerThree(this), new LoginRedirectListenerThree(this));
			} else {
				startActivity(new Intent(activity, Q09_Collect.class));
			}
			break;

		}

	}
}
