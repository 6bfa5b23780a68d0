/*
 * Routes taps on the question-bank home screen to the matching screen by view id, adding the
 * extras each target needs. Both mock-exam entries open NQ07_MockExamActivity with the current
 * class id and differ only in the flag, 0 or 1. The estimate-report entry checks for a user first
 * and opens login instead when none is present.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E06_QuestionBankActivity;
import com.example.examda.activity.E11_SelectCityActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.activity.Q25_QuestionPGActivity;

class QuestionBankClickListener implements View.OnClickListener {
	final NQ01_QuestionBankActivity activity;
	
	QuestionBankClickListener(NQ01_QuestionBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    case R.id.but_menu:
	    	Intent selectCity = new Intent(activity.activity, E11_SelectCityActivity.class);
	    	selectCity.putExtra("type", 1);
			activity.startActivity(selectCity);
	    	break;
		case R.id.icon_chapter_exercise:
			// 章节练习
			Intent chapterExercise = new Intent(activity.activity, NQ02_ChapterExerciseActivity.class);
			activity.startActivity(chapterExercise);
			break;
		case R.id.icon_history_exam:
			// 模拟考试
			Intent intent = new Intent(activity.activity, NQ07_MockExamActivity.class);
			intent.putExtra("flag", 0);
			// The class id is read from dataManager on each tap and is not cached in this
			// listener.
			intent.putExtra("classId", activity.dataManager.getClassMarks(activity.activity).getClassId());
			activity.startActivity(intent);
			break;
		case R.id.icon_mock_exam:
			Intent exam = new Intent(activity.activity, NQ07_MockExamActivity.class);
			exam.putExtra("classId", activity.dataManager.getClassMarks(activity.activity).getClassId());
			exam.putExtra("flag", 1);
			activity.startActivity(exam);
			break;
		case R.id.icon_estimate_report:
			// When the user is missing, only the login screen is started here; the report is not
			// opened by this tap.
			if(activity.dataManager.isUserMissing(activity.activity)) {
				Intent loginIntent = new Intent(activity.activity, O01_UserLoginActivity.class);
				activity.startActivity(loginIntent);
			}else{
				Intent question = new Intent(activity.activity, Q25_QuestionPGActivity.class);
				// The whole class-marks object goes in as the "data" extra, so its type must be
				// one that Intent.putExtra accepts.
				question.putExtra("data", activity.dataManager.getClassMarks(activity.activity));
				activity.startActivity(question);
			}
			break;
		case R.id.icon_daily_exercise:
			// 每日一练
			Intent practice = new Intent(activity.activity, NQ10_DailyExerciseActivity.class);
			activity.startActivity(practice);
			break;
		case R.id.icon_student_personal:
			Intent knowledge = new Intent(activity.activity, NQ14_StudentSpecialActivity.class);
			activity.startActivity(knowledge);
			break;
		case R.id.icon_offline_subjectdb:
			// 线下课程
			Intent download = new Intent(activity.activity, NQ12_OfflineSubjectActivity.class);
			activity.startActivity(download);
			break;
		case R.id.icon_offline:
			// Ids not listed in the switch do nothing.
			Intent myquestions = new Intent(activity.activity, E06_QuestionBankActivity.class);
			activity.startActivity(myquestions);
			break;
		}
	}

}
