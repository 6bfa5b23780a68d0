/*
 * Routes clicks from the exercise screen's navigation controls to NQ04_ExerciseModeActivity,
 * reading and changing its viewPager, pageViews, markView and wrongPages fields directly. The left
 * and right ids move the pager one page within 0..viewCount-1, and the right one also saves the
 * page being left. The answer-card id saves and then opens NQ05_AnswerSheetActivity for a result.
 * The answer id reveals the current page's analysis, restores the favorite label and records the
 * page in wrongPages.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;

import java.io.Serializable;
import java.util.ArrayList;

class ExerciseNavClickListener implements View.OnClickListener{

	final NQ04_ExerciseModeActivity activity;
	
	ExerciseNavClickListener(NQ04_ExerciseModeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// Position and page count are captured before any page change, so saveAnswer receives
		// the page being left.
		int position = 0;
		
		if(activity.viewPager != null){
			position = activity.viewPager.getCurrentItem();
		}
		
		int viewCount = 0;
		
		if(activity.pageViews != null){
			viewCount = activity.pageViews.size();
		}
		
		switch (v.getId()) {
		case R.id.nq03_choice_left_ques:
			if(activity.viewPager != null){
				// From page 0 the index is -1, so the pager does not move and nothing is saved on
				// this path.
				int index = activity.viewPager.getCurrentItem()-1;
				if(index > -1){
					activity.viewPager.setCurrentItem(index);
				}	
			}
			break;
		case R.id.nq03_choice_right_ques:
			if(activity.viewPager != null){
				int index = activity.viewPager.getCurrentItem()+1;
				// On the last page the index equals viewCount, so the pager stays put but the
				// answer is still saved. Example: page 4 of 5 gives index 5, which is not less
				// than 5.
				if(index < viewCount)
					activity.viewPager.setCurrentItem(index);
				
				activity.saveAnswer(position, viewCount, false);
				
			}
			break;
		case R.id.nq03_choice_answercard:
			int count = 0;
			
			if(activity.pageViews != null){
				count = activity.pageViews.size();
			}
			
			// Status is refreshed before the answer sheet opens. Its result returns under
			// requestCode.
			activity.saveAnswer(position, count, false);
			
			// The bundle carries the question list, isExamMode false, totalCount, examFlag and
			// typeList under these keys, as the extras of the started activity.
			Intent intent = new Intent(activity.activity, NQ05_AnswerSheetActivity.class);
			Bundle b2 = new Bundle();
			// questionList has to be Serializable for this cast.
			b2.putSerializable("quesnumList", (Serializable) activity.questionList);
			b2.putBoolean("isExamMode", false);
			b2.putInt("totalCount", activity.totalCount);
			b2.putInt("examFlag", activity.examFlag);
			b2.putIntegerArrayList("typeList", activity.typeList);
			intent.putExtras(b2);
			activity.startActivityForResult(intent, NQ04_ExerciseModeActivity.requestCode);
			
			break;
		case R.id.nq03_choice_answerll:
			View page = null;
			if(activity.pageViews != null){
				// The page view is looked up by the position captured before the switch, so it is
				// the page on screen.
				page = (View) activity.pageViews.get(position);
			}
			RelativeLayout explain = null;
			if(page != null){
				explain = (RelativeLayout) page.findViewById(R.id.nq03_answer_analyze_rl);
			}
			if(explain != null){
				explain.setVisibility(View.VISIBLE);
			}
			
			Question tquestion = null;
			if(page != null){
				tquestion = (Question) page.getTag(R.id.tag_ques);
			}
			
			// The favorite request is picked by markView's current label: request 5 when it reads
			// favorite_add, 6 when it reads favorite_added, and none for any other text.
			if(activity.markView != null){
				if(activity.markView.getText().toString().equals(activity.getString(R.string.favorite_add)))
					activity.networkTask.startPolling(5, activity.dataHandler);
				else if(activity.markView.getText().toString().equals(activity.getString(R.string.favorite_added)))
					activity.networkTask.startPolling(6, activity.dataHandler);
			}
			
			// The page's default tag holds the favorite flag as text; only the exact string "true"
			// counts as marked, and a missing tag leaves it empty.
			String radioFlag = "";
			if(page != null && page.getTag() != null)
				radioFlag = page.getTag().toString();
			
			
			TextView temp = null;
			
			if(page != null)
				temp = (TextView) page.findViewById(R.id.nq03_answer_user);
			
			if(temp != null){
				// Questions with examType 2, or currentType 3, only refresh status, with no answer
				// saved.
				if(tquestion != null && (tquestion.getExamType() == 2 ||  activity.currentType == 3)){
					activity.saveAnswer(position, viewCount, true);
				}
				else{
					String number = null;
					String index = null;
					if(temp.getText() != null){
						number = temp.getText().toString();
					}
					if(temp.getTag() != null){
						index = temp.getTag().toString();
					}
					
					if(number != null && tquestion != null){
						long quesId = tquestion.getExamId();
						// The key joins the shown answer text with the question id. Example: "A"
						// and 1023 give "A1023".
						String key = number+quesId;
						activity.highlightButtons(quesId, key, index);
					}
					
					if(activity.markView != null){
						// The label and icon follow radioFlag from the page tag, not the result of
						// the request sent above.
						if(radioFlag.equals("true")){
							activity.markView.setText(activity.getString(R.string.favorite_added));
							activity.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jj_img_answer_sc2), null, null);
						}
						else{
							activity.markView.setText(activity.getString(R.string.favorite_add));
							activity.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.jj_img_answer_sc1), null, null);
						}
					}
				}	
			}
			// Each position is stored at most once. When wrongPages is null a new list is made
			// holding only this position.
			if(activity.wrongPages != null && !activity.wrongPages.contains(position)){
				activity.wrongPages.add(position);
			}
			else{
				if(activity.wrongPages == null){
					activity.wrongPages = new ArrayList();
					activity.wrongPages.add(position);
				}
			}
			
			break;
		}
	}

}
