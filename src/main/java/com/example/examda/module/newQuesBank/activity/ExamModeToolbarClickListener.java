package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.view.dialog.ButtonDialog;
import com.example.examda.view.dialog.DetailDialog;

import java.io.Serializable;

/**
 * Toolbar for exam mode: back, forward, answer sheet, submit and pause.
 */
class ExamModeToolbarClickListener implements View.OnClickListener {

	ExamModeToolbarClickListener(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Answered is total minus unanswered, e.g. 50 questions with 12 unanswered gives 38. With
		// no unanswered list, every question counts as answered.
		int answeredCount = activity.unansweredList != null?activity.totalCount-activity.unansweredList.size():activity.totalCount;
		int curIndex = activity.viewPager != null?activity.viewPager.getCurrentItem():0;
		switch (v.getId()) {
		case R.id.tv_exercise_back:
			//页面向前切换
			if(activity.viewPager != null){
				// The pre-decrement keeps page 0 in place: going back from it gives -1, which is
				// skipped.
				if(--curIndex>-1)
					activity.viewPager.setCurrentItem(curIndex);
			}
			break;

		case R.id.tv_exercise_forward:
			//页面向后切换，并提交当前页的答案
			if(activity.viewPager != null){
				// The page moves first, but the answer is submitted for curIndex, the page being
				// left. Only exam types 2 and 3 are submitted here.
				int nextIndex = curIndex + 1;
				if(nextIndex < activity.viewPager.getChildCount())
					activity.viewPager.setCurrentItem(nextIndex);
				View questionView = activity.questionViews!=null&&curIndex<activity.questionViews.size()?
						activity.questionViews.get(curIndex):null;
				Question question = (Question) (questionView!=null?
						questionView.getTag(R.id.TAG_VIEW_HOLDER):null);
				if(question!=null&&(question.getExamType()==2||
						question.getExamType()==3)){
					String answer = activity.formatPaperKey(question.getExamId());
					activity.submitAnswer(answer,question.getExamId());
				}
			}
			break;
		case R.id.tv_exercise_answersheet:
			//显示答题卡
			Intent intent = new Intent(activity.activity, NQ05_AnswerSheetActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("quesnumList", (Serializable) activity.quesnumList);
			bundle.putBoolean("isExamMode", true);
			if(activity.paperDetail != null)
				bundle.putSerializable("paperDetail", activity.paperDetail);
			bundle.putInt("totalCount", activity.totalCount);
			bundle.putLong("remainExamTime", activity.remainExamTime);
			bundle.putInt("minute", activity.minute);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, NQ09_ExamModeActivity.resultRequestCode);
			break;
		case R.id.tv_exercise_submit:
			//显示考试结果
			activity.prepareSubmit();
			activity.isPaused = true;
			activity.pauseTimer();
			ButtonDialog.createButtonDialog(activity.activity, String.valueOf(answeredCount),
		    		String.valueOf(activity.totalQuestions), activity.getString(R.string.title_exam_result),
		    		"#ffffff", "#fb634b",activity.getString(R.string.title_finish),
		    		activity.getString(R.string.continue_examination), "#333333",
		    		"#ffffff",new SubmitConfirmClickListener(ExamModeToolbarClickListener.this),new ResumeExamClickListener(ExamModeToolbarClickListener.this), 
		    		true);
			break;
		case R.id.tv_exercise_pause:
			//暂停或继续答题
			if(activity.pagerAdapter != null&&activity.pagerAdapter.getCount() != 0){
				DetailDialog.createDetailDialog(activity.activity, String.valueOf(answeredCount),
						String.valueOf(activity.remainExamTime/60000), new PauseToggleClickListener(ExamModeToolbarClickListener.this));
			}
			break;
		default:
			break;
		}
	}
	final NQ09_ExamModeActivity activity;
}
