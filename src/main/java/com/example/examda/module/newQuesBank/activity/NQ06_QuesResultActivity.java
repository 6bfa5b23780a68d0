/*
 * Shows the result of a finished question set. onCreate reads the question list, paper detail,
 * exam-mode flag, total count and exam flag from the extras, wires the two buttons and, when the
 * list is non-empty, calls populateResults. That method sorts answered questions into per-type
 * correct and wrong lists and adds one row per distinct type to the correct and wrong layouts. It
 * then fills in counts, accuracy, score, time spent and paper info. examMode decides which of the
 * two groups of summary layouts is visible. The time spent comes from formatRemainingTime, which
 * subtracts the remaining exam time from the allotted minutes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.util.QuestionTypeNames;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.util.TextHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NQ06_QuesResultActivity extends BaseActivity {

	private List questions;
	private PaperDetail paperDetail;
	private Bundle extras;
	boolean examMode;
	private int totalCount;

	/**
	 * Keyed by exam type (autoboxed int) with lists of Question as values. The row-building loops
	 * remove each key after reading it, so both maps end up empty after populateResults.
	 */
	private Map correctByType = new HashMap(); // Map<Integer, List<Question>>
	private Map wrongByType = new HashMap();

	int examFlag;

	View.OnClickListener clickListener = new ResultClickListener(this);

	/**
	 * Adds every question's user score, including unanswered padding questions, so the total is
	 * whatever those scores sum to.
	 */
	private int totalScore() {
		int sum = 0;
		for (final Object obj : questions) {
			Question question = (Question) obj;
			sum += question.getUserScore();
		}
		return sum;
	}

	private void populateResults() {
		for (final Object obj : questions) {
			Question question = (Question) obj;
			int type = question.getExamType();
			String userAnswer = question.getUserAnswer();
			String rightAnswer = question.getAnswer();

			// answers of types 7 and 8 are never counted as wrong
			boolean shouldIgnore = false;

			if (type == 7 || type == 8) {
				shouldIgnore = true;
			}

			// Each ", " in the right answer becomes "," before an exact, case-sensitive
			// comparison, so "A, B" matches a user answer "A,B" but not "B,A". Null or empty user
			// answers go into neither map. A type 7 or 8 answer that does not match also lands in
			// neither, so it counts as neither correct nor answered.
			if (userAnswer != null && userAnswer.length() > 0
					&& rightAnswer.replace(", ", ",").equals(userAnswer)) {
				if (correctByType.containsKey(type)) {
					((List) correctByType.get(type)).add(question);
				} else {
					List rightList = new ArrayList();
					rightList.add(question);
					correctByType.put(type, rightList);
				}
			} else if (userAnswer != null && userAnswer.length() > 0
					&& !rightAnswer.replace(", ", ",").equals(userAnswer) && !(shouldIgnore)) {
				if (wrongByType.containsKey(type)) {
					((List) wrongByType.get(type)).add(question);
				} else {
					List wrongList = new ArrayList();
					wrongList.add(question);
					wrongByType.put(type, wrongList);
				}
			}
		}

		LinearLayout rightLayout = (LinearLayout) findViewById(R.id.correct_layout);
		LinearLayout wrongLayout = (LinearLayout) findViewById(R.id.wrong_layout);

		List<Integer> types = new ArrayList<Integer>();

		int correctCount = 0;

		// A row is inflated for every question but added only the first time its type is seen,
		// tracked by types. Because a type's list is removed from correctByType on first read,
		// correctCount adds each type's size exactly once. Example: types [1,1,2] with two correct
		// type-1 answers and none for type 2 give rows "2" and "0", and correctCount 2.
		for (final Object obj : questions) {
			View view = View.inflate(activity, R.layout.question_result_item, null);
			TextView typeName = (TextView) view.findViewById(R.id.question_type_name);
			TextView typeCount = (TextView) view.findViewById(R.id.question_type_count);

			final Question question = (Question) obj;
			int type = question.getExamType();
			if (typeName != null) {
				typeName.setText(QuestionTypeNames.getTypeName(activity,
						type));
			}

			if (correctByType.containsKey(type)) {
				List list = (List) correctByType.get(type);
				correctCount += list.size();

				if (typeCount != null) {
					typeCount.setText(new StringBuilder(
							String.valueOf(list.size())).toString());
				}

				correctByType.remove(type);
			} else {
				if (typeCount != null) {
					typeCount.setText(new StringBuilder(String.valueOf("0"))
							.toString());
				}
			}

			if (rightLayout != null && !types.contains(type)) {
				types.add(type);
				rightLayout.addView(view);
			}
		}

		// Clearing types lets the wrong-answer loop add a row again for every type already shown
		// in the correct section.
		types.clear();

		int wrongCount = 0;

		// Same first-seen pattern as the correct loop, draining wrongByType into wrongCount.
		for (final Object obj : questions) {
			View view = View.inflate(activity, R.layout.question_result_item, null);
			TextView typeName = (TextView) view.findViewById(R.id.question_type_name);
			TextView typeCount = (TextView) view.findViewById(R.id.question_type_count);

			final Question question = (Question) obj;
			int type = question.getExamType();
			if (typeName != null) {
				typeName.setText(QuestionTypeNames.getTypeName(activity,
						type));
			}

			if (wrongByType.containsKey(type)) {
				List list = (List) wrongByType.get(type);
				wrongCount += list.size();

				if (typeCount != null) {
					typeCount.setText(new StringBuilder(
							String.valueOf(list.size())).toString());
				}

				wrongByType.remove(type);
			} else {
				if (typeCount != null) {
					typeCount.setText(new StringBuilder(String.valueOf("0"))
							.toString());
				}
			}

			if (wrongLayout != null && !types.contains(type)) {
				types.add(type);
				wrongLayout.addView(view);
			}
		}
		types.clear();

		// correct view count
		TextView correctView = (TextView) findViewById(R.id.correct_label);
		if (correctView != null) {
			correctView.setText(new StringBuilder(String
					.valueOf(correctCount)).toString());
		}

		TextView wrongView = (TextView) findViewById(R.id.wrong_label);
		if (wrongView != null) {
			wrongView.setText(new StringBuilder(String.valueOf(wrongCount))
					.toString());
		}

		// Blank questions and mismatched type 7 or 8 answers are left out, so this can be smaller
		// than totalCount.
		int answeredCount = correctCount + wrongCount;

		TextView accuracyView = (TextView) findViewById(R.id.accuracy_label);
		if (accuracyView != null) {
			// Example: 7 correct out of 9 answered gives 77.7…, truncated to 77 and shown as
			// "77%". With nothing answered, 0/0f is NaN, and the int cast turns it into 0, shown
			// as "0%".
			String accuracy = String
					.valueOf((int) ((correctCount / (float) (answeredCount)) * 100));
			String display = new StringBuilder(accuracy)
					.append("%").toString();
			accuracyView.setText(TextHelper.colorizeNumbers(activity,
					display, 3, R.color.total_question_number));
		}

		TextView answeredView = (TextView) findViewById(R.id.answerd_label);
		if (answeredView != null) {
			answeredView.setText(new StringBuilder(
					String.valueOf(answeredCount)).toString());
		}

		TextView totalCountView = (TextView) findViewById(R.id.total_count_label);
		if (totalCountView != null) {
			totalCountView.setText(new StringBuilder(String.valueOf(totalCount)).toString());
		}

		LinearLayout resultInfo = (LinearLayout) findViewById(R.id.result_info);
		if (resultInfo != null) {
			resultInfo.setVisibility(examMode ? View.GONE : View.VISIBLE);
		}

		LinearLayout examLayout = (LinearLayout) findViewById(R.id.result_info_2);
		if (examLayout != null) {
			examLayout.setVisibility(examMode ? View.GONE : View.VISIBLE);
		}

		LinearLayout examModeLayout = (LinearLayout) findViewById(R.id.exam_mode_layout);
		if (examModeLayout != null) {
			examModeLayout.setVisibility(examMode ? View.VISIBLE : View.GONE);
		}

		LinearLayout examModeLayout2 = (LinearLayout) findViewById(R.id.exam_mode_layout_2);
		if (examModeLayout2 != null) {
			examModeLayout2.setVisibility(examMode ? View.VISIBLE : View.GONE);
		}

		// Only the first paper summary is used. Without one, the exam time and pass score labels
		// keep their layout text.
		List papers = paperDetail != null ? paperDetail.getPapers() : null;
		PaperSummary paper = (papers != null && papers.size() > 0) ?
				(PaperSummary) papers.get(0)  : null;

		TextView examTimeLabel = (TextView) findViewById(R.id.exam_time_label);
		if (examTimeLabel != null && paper != null) {
			int time = paper.getExamTime();
			examTimeLabel.setText(String.format(getString(R.string.exam_time_is), time));
		}

		TextView passScoreLabel = (TextView) findViewById(R.id.pass_score_label);
		if (passScoreLabel != null && paper!= null) {
			passScoreLabel.setText(String.format(getString(R.string.pass_score_is), paper.getScore()));
		}

		int score = totalScore();

		TextView totalScoreLabel = (TextView) findViewById(R.id.total_score_label);
		if (totalScoreLabel != null) {
			totalScoreLabel.setText(TextHelper.colorizeNumbers(activity,
					new StringBuilder(String.valueOf(score)).append(" ").
					append(getString(R.string.score)).toString(),
					3, R.color.answer_correct_color));
		}

		TextView spentTimeLabel = (TextView) findViewById(R.id.spent_time_label);
		if (spentTimeLabel != null) {
			String formatted = formatRemainingTime();
			spentTimeLabel.setText(TextHelper.colorizeNumbers(activity, formatted, 3,
					R.color.spent_time_color));
		}

		TextView examTotalCountLabel = (TextView) findViewById(R.id.exam_total_count_label);
		if (examTotalCountLabel != null) {
			examTotalCountLabel.setText(
					String.format(getString(R.string.total_question_count_is), totalCount));
		}

		TextView examCorrectCountLabel = (TextView) findViewById(R.id.exam_correct_count_label);
		if (examCorrectCountLabel != null) {
			examCorrectCountLabel.setText(String.format(
					getString(R.string.correct_question_is), correctCount));
		}
	}

	private String formatRemainingTime() {
		// Both extras default to 0 when absent. Example: minute 90 and remainExamTime 1,500,000 ms
		// give 5,400,000 − 1,500,000 = 3,900,000 ms elapsed. That splits into 1 hour, 5 minutes
		// and 0 seconds, each padded to two digits.
		int allTime = (extras != null ? extras.getInt("minute") : 0) * 60 * 1000;
		long remainTime = (extras != null ? extras.getLong("remainExamTime") : 0);
		int total = allTime - (int) remainTime;

		long hours = total / 3600000;
		long minutes =(total - hours * 60 * 60 * 1000) / 60000;
		long seconds = (total - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;

		DecimalFormat df = new DecimalFormat("00");
		String hs = df.format(hours);
		String ms = df.format(minutes);
		String ss = df.format(seconds);

		String formatted = "";

		// Hours appear only when at least one full hour has passed, and minutes only when hours
		// are zero and at least a minute has passed. Anything shorter shows seconds alone.
		if (hours > 0) {
			formatted = new StringBuilder(hs)
					.append(" ").append(getString(R.string.hours))
					.append(" ").append(ms)
					.append(getString(R.string.minutes))
					.append(" ").append(ss)
					.append(getString(R.string.seconds)).toString();
		} else if (hours == 0 && minutes > 0) {
			formatted = new StringBuilder(ms)
					.append(getString(R.string.minutes))
					.append(" ").append(ss)
					.append(getString(R.string.seconds)).toString();
		} else {
			formatted = new StringBuilder(ss)
					.append(getString(R.string.seconds)).toString();
		}

		return formatted;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_result);
		showTitleText(getString(R.string.do_question_result),
				R.color.work_and_rest, R.color.no_point);
		enableGesture(R.drawable.cover_all_gesture_area);
		extras = getIntent().getExtras();
		questions = (extras != null ? (List) extras.getSerializable("quesnumList")
				: null);
		paperDetail = extras != null ? (PaperDetail) extras.getSerializable("paperDetail")
				: null;

		examMode = (extras != null ? extras.getBoolean("isExamMode") : false);
		totalCount = (extras != null ? extras.getInt("totalCount") : 0);
		examFlag = extras != null ? extras.getInt("examFlag") : 0;

		Button createPaperButton = (Button) findViewById(R.id.create_paper_button);
		if (createPaperButton != null) {
			createPaperButton.setOnClickListener(clickListener);
		}

		Button leaveButton = (Button) findViewById(R.id.leave_button);
		if (leaveButton != null) {
			// An examFlag of 2 selects the leave label, and any other value selects the
			// return-to-page label. The button shares clickListener with the create-paper button.
			if (examFlag == 2)
			   leaveButton.setText(getString(R.string.leave));
			else
				leaveButton.setText(getString(R.string.return_to_page));
			leaveButton.setOnClickListener(clickListener);
		}

		// With no questions, every result label keeps its layout default and populateResults is
		// never run, so the maps stay empty.
		if (questions == null || questions.size() == 0)
			return;

		populateResults();
	}
}
