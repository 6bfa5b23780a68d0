package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;

/**
 * Syncs the arrows, submit button, answer panel, question id and restored answers with the page
 * that just became current.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
	final NQ04_ExerciseModeActivity activity;
	
	public PageChangeListener(NQ04_ExerciseModeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Callback when a new page is selected
	 */
	@Override
	public void onPageSelected(int position) {
		// Local variables
		Button btnSubmit = null;
		ImageView ivRight = (ImageView) activity.findViewById(R.id.right_ques_iv);
		ImageView ivLeft = (ImageView) activity.findViewById(R.id.left_ques_iv);

		// Disable left arrow if at the beginning of the quiz
		if (position == 0) {
			ivLeft.setEnabled(false);
			ivLeft.setImageDrawable(activity.getResources().getDrawable(2130837871));
		}
		// Enable left arrow
		else {
			ivLeft.setEnabled(true);
			ivLeft.setImageDrawable(activity.getResources().getDrawable(2130837870));
		}

		// If at the end of the quiz
		if ((activity.pageViews != null) && (position == activity.pageViews.size() - 1)) {
			// In exercise mode, remove the right arrow and reveal the submit button
			if (!activity.displayAnalyze) {
				ivRight.setVisibility(View.GONE);
				btnSubmit = (Button) activity.findViewById(R.id.right_ques_btn);
				btnSubmit.setVisibility(View.VISIBLE);
			}
			// In review mode, hide the submit button and keep the right arrow
			else {
				btnSubmit = (Button) activity.findViewById(R.id.right_ques_btn);
				btnSubmit.setVisibility(View.GONE);
				ivRight.setVisibility(View.VISIBLE);
				ivRight.setEnabled(true);
				ivRight.setImageDrawable(activity.getResources().getDrawable(2130837864));
			}
		}
		// If not at the end of the quiz
		else {
			// Remove submit button if present on screen
			btnSubmit = (Button) activity.findViewById(R.id.right_ques_btn);
			btnSubmit.setVisibility(View.GONE);
			// Enable right arrow
			ivRight.setVisibility(View.VISIBLE);
			ivRight.setEnabled(true);
			ivRight.setImageDrawable(activity.getResources().getDrawable(2130837863));
		}

		// Get page to update
		View pageView = null;
		// position + 1 <= size is the same bound as position < size. It guards the get below.
		if ((activity.pageViews != null) && (position + 1 <= activity.pageViews.size()))
			pageView = (View) activity.pageViews.get(position);

		if (pageView != null) {
			// Update question number
			TextView tvQuestionNumber = (TextView) pageView.findViewById(R.id.txt_seq);
			if (tvQuestionNumber != null)
				tvQuestionNumber.setText(new StringBuilder().append(position + 1).toString());

			// Display answer details panel if in review mode or if chosen as
			// answer
			RelativeLayout rlRA = (RelativeLayout) pageView.findViewById(R.id.nq03_answer_analyze_rl);
			if (rlRA != null)
				rlRA.setVisibility(!activity.displayAnalyze && (activity.wrongPages == null || !activity.wrongPages.contains(position)) ? View.GONE : View.VISIBLE);

			// If current selection is as chosen
			String tag = "";
			if (pageView.getTag() != null)
				tag = pageView.getTag().toString();

			// Get question id
			Question question = (Question) pageView.getTag(R.id.tag_ques);
			// 0 is used as the id when the page carries no Question tag.
			activity.firstQuestionId = (question == null ? 0 : question.getExamId());

			// Update choose answer displays
			if (activity.markView != null) {
				Drawable icon = activity.getResources().getDrawable(2130837865);
				String text = activity.getString(2131100051);
				// If current selection is as chosen
				if (tag.equals("true") || activity.tempList.contains(activity.firstQuestionId)) {
					text = activity.getString(2131100053);
					icon = activity.getResources().getDrawable(2130837881);
				}
				// If not chosen, but the answer details panel is shown
				else if (rlRA.getVisibility() == View.VISIBLE) {
					text = activity.getString(2131100052);
					icon = activity.getResources().getDrawable(2130837880);
				}

				activity.markView.setText(text);
				activity.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
			}

			// Restore answer from previous selection
			TextView tvAnswer = null;
			if (pageView != null)
				tvAnswer = (TextView) pageView.findViewById(R.id.nq03_answer_user);

			if (tvAnswer != null) {
				String answer = null;
				if (tvAnswer.getText() != null)
					answer = tvAnswer.getText().toString();

				String userChoice = null;
				if (tvAnswer.getTag() != null)
					userChoice = tvAnswer.getTag().toString();

				long currentId = (question == null ? 0 : question.getExamId());
				int type = (question == null ? 0 : question.getExamType());

				// hasAnswer is false when the answer text equals one fixed string resource.
				boolean hasAnswer = answer != null && !answer.equals(activity.getString(2131100395));

				// Restore current selected answer, if a single-answer type
				String sd = activity.joinSelected(currentId);
				// Type 1 passes answer + currentId as the second argument, e.g. answer "A" on id
				// 42 gives "A42".
				if (type == 1) {
					if (answer.equals(userChoice))// If the selected is same as
													// answer
						activity.highlightButtons(currentId, answer + currentId, userChoice);
					else if (hasAnswer && !answer.equals(userChoice) || activity.displayAnalyze) {
						// If selected answer is not same as choice (include
						// hasn't choose) or is in the results page
						activity.highlightButtons(currentId, answer + currentId, userChoice);
						activity.updateAnswerView(pageView, answer, userChoice);
					}
				}

				// Restore choice answers.
				if (type == 2 || type == 3) {
					if (sd.equals(userChoice))
						activity.highlightOptions(currentId, sd, userChoice);
					else if (sd.length() > 0 && !sd.equals(userChoice) || activity.displayAnalyze) {
						// If selected answer is not same as choice (include
						// hasn't choose) or is in the results page
						activity.highlightOptions(currentId, sd, userChoice);
						activity.updateAnswerView(pageView, sd, userChoice);
					}
				}
			}

			// Update exam panel
			activity.checkPreviousAnswer(position);
		}

		// Refresh the options
		activity.updateAudioState();
	}
}
