/*
 * Handler that leaves the question screen on request. Message 2 opens Q19_ModelSheet for a result,
 * passing the total and paper id; message 3 opens Q20_QuestionModelDetails with the score data and
 * finishes. Other values are ignored.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

class QuesNavigationHandler extends Handler {
	final Q13_ModelDo activity;

	QuesNavigationHandler(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent;
		Bundle bundle;
		switch (msg.what) {
		case 2:
			bundle = new Bundle();
			// Request code 1 lets the activity recognise this sheet's result when it returns.
			intent = new Intent(activity.activity, Q19_ModelSheet.class);
			bundle.putInt("total", activity.questionCount);
			bundle.putString("lixian", activity.getIntent().getExtras().getString("lixian"));
			bundle.putString("paperId", activity.getIntent().getExtras().getString("paperId"));
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
			break;
		case 3:
			bundle = new Bundle();
			intent = new Intent(activity.activity, Q20_QuestionModelDetails.class);
			// Only the presence of "lixian" is passed on, as "-".
			if (activity.getIntent().getExtras().getString("lixian") != null) {
				bundle.putString("lixian", "-");
			}
			bundle.putString("paperId", activity.getIntent().getExtras().getString("paperId"));
			// rulesScoreList is cast to Serializable, so it must hold a serializable list such as
			// ArrayList.
			bundle.putSerializable("rulesScoreArr", (Serializable) activity.rulesScoreList);
			bundle.putString("type", activity.getIntent().getExtras().getString("type"));
			bundle.putString("Score", activity.score);
			bundle.putInt("counted", activity.counter);
			bundle.putInt("questionNum", activity.questionCount);
			bundle.putInt("count", activity.getIntent().getExtras().getInt("Time"));
			intent.putExtras(bundle);
			activity.startActivity(intent);
			// finish removes the exam screen, so Back from the details does not return to it.
			activity.finish();
			break;
		default:
			break;
		}
	}
}
