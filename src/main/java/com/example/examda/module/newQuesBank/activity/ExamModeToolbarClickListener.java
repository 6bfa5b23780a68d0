/*
 * Dispatches taps on the exam screen's toolbar by view id: stepping the pager back or forward,
 * opening the answer sheet, submitting, or pausing. A forward step also saves the page being left
 * when its exam type is 2 or 3, reading the answer with selectedText and storing it with
 * updateAnswer. Submit saves answers, sets pendingLoad and stops the timer before showing a dialog
 * whose two buttons go to SubmitConfirmClickListener and ResumeExamClickListener. The pause dialog
 * goes to PauseToggleClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.view.dialog.ButtonDialog;
import com.example.examda.view.dialog.DetailDialog;

import java.io.Serializable;

class ExamModeToolbarClickListener implements View.OnClickListener {

	ExamModeToolbarClickListener(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Unanswered is total minus answered, e.g. 50 questions with 38 answered gives 12. With
		// no answer map, every question counts as unanswered.
		int unansweredCount = activity.answerMap != null?activity.totalCount-activity.answerMap.size():activity.totalCount;
		// curIndex is read before any page change, so later branches work on the page that was
		// showing when tapped.
		int curIndex = activity.viewPager != null?activity.viewPager.getCurrentItem():0;
		switch (v.getId()) {
		case R.id.listtextLL:
			//页面向前切换
			if(activity.viewPager != null){
				// Pre-decrement: on page 0 the index becomes -1 and no move happens.
				if(--curIndex>-1)
					activity.viewPager.setCurrentItem(curIndex);
			}
			break;

		case R.id.listmarkLL:
			//页面向后切换，并提交当前页的答案
			if(activity.viewPager != null){
				int nextIndex = curIndex + 1;
				// On the last page nothing moves, but that page's answer is still saved below.
				if(nextIndex < activity.pageViews.size())
					activity.viewPager.setCurrentItem(nextIndex);
				// curIndex still holds the old position, so the answer saved is for the page just
				// left.
				View questionView = activity.pageViews!=null&&curIndex<activity.pageViews.size()?
						(View) activity.pageViews.get(curIndex):null;
				Question question = (Question) (questionView!=null?
						questionView.getTag(R.id.question_entity):null);
				if(question!=null&&(question.getExamType()==2||
						question.getExamType()==3)){
					String answer = activity.selectedText(question.getExamId());
					activity.updateAnswer(answer,question.getExamId());
				}
			}
			break;
		case R.id.myanswerLL:
			//显示答题卡
			Intent intent = new Intent(activity.activity, NQ05_AnswerSheetActivity.class);
			Bundle bundle = new Bundle();
			// questionList is cast to Serializable, so at runtime it must be a serializable list
			// type.
			bundle.putSerializable("quesnumList", (Serializable) activity.questionList);
			bundle.putBoolean("isExamMode", true);
			if(activity.paperDetail != null)
				bundle.putSerializable("paperDetail", activity.paperDetail);
			bundle.putInt("totalCount", activity.totalCount);
			bundle.putLong("remainExamTime", activity.remainTime);
			bundle.putInt("minute", activity.minute);
			intent.putExtras(bundle);
			// The answer sheet's result returns under NQ09_ExamModeActivity.requestCode.
			activity.startActivityForResult(intent, NQ09_ExamModeActivity.requestCode);
			break;
		case R.id.test_begion_submit:
			//显示考试结果
			activity.saveAnswers();
			activity.pendingLoad = true;
			activity.stopTimer();
			// The unanswered count and minute are passed as strings for the result dialog to
			// display.
			ButtonDialog.createButtonDialog(activity.activity, String.valueOf(unansweredCount),
		    		String.valueOf(activity.minute), activity.getString(R.string.title_exam_result),
		    		"#ffffff", "#fb634b",activity.getString(R.string.title_finish),
		    		activity.getString(R.string.continue_examination), "#333333",
		    		"#ffffff",new SubmitConfirmClickListener(ExamModeToolbarClickListener.this),new ResumeExamClickListener(ExamModeToolbarClickListener.this), 
		    		true);
			break;
		case R.id.listchartLL:
			//暂停或继续答题
			if(activity.pagerAdapter != null&&activity.pagerAdapter.getCount() != 0){
				// Offered only once the pager adapter has pages. Remaining time is shown in whole
				// minutes, e.g. remainTime 125000 ms gives 125000/60000 = 2.
				DetailDialog.createDetailDialog(activity.activity, String.valueOf(unansweredCount),
						String.valueOf(activity.remainTime/60000), new PauseToggleClickListener(ExamModeToolbarClickListener.this));
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Host activity; the dialog listeners reach it through this field.
	 */
	final NQ09_ExamModeActivity activity;
}
