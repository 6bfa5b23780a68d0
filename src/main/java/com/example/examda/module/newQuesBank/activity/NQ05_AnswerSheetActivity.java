/*
 * Builds an answer-sheet screen from intent extras. onCreate reads the question list, exam type,
 * exam-mode flag and total count. It copies the list into questions, pads it with blank Question
 * objects up to the total, and passes it to addSection, which inflates one titled grid section.
 * Grid items and the commit and refresh buttons are wired to listener classes that receive this
 * activity. When the exercise screen returns RESULT_OK for its request code, onActivityResult
 * passes its three flags back to the caller and finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.util.QuestionTypeNames;
import com.example.examda.module.newQuesBank.model.Question;

import java.util.LinkedList;
import java.util.List;

public class NQ05_AnswerSheetActivity extends BaseActivity {
	private final String logTag = "NQ05_AnswerSheetActivity";

	private List quesNumList;
	private LinkedList questions = new LinkedList();
	boolean examMode;

	View.OnClickListener clickListener = new AnswerSheetClickListener(this);

	/**
	 * A null section hides both the title and the divider, so the grid appears without a heading.
	 * The section view is added to parent only when the layout contains the grid; otherwise
	 * nothing is added.
	 */
	private void addSection(String section, List questions,
			LinearLayout parent) {
		View sectionView = View.inflate(activity, R.layout.answet_sheet_section, null);

		TextView sectionName = (TextView) sectionView.findViewById(R.id.section_name);
		if (sectionName != null) {
			if (section != null)
				sectionName.setText(section);
			sectionName.setVisibility(section == null ? View.GONE : View.VISIBLE);
		}

		View sectionDivider = sectionView.findViewById(R.id.section_divider);
		if (sectionDivider != null)
			sectionDivider.setVisibility(section != null ? View.VISIBLE : View.GONE);

		GridView grid = (GridView) sectionView.findViewById(R.id.answer_sheet_grid);
		if (grid != null) {
			AnswerSheetAdapter adapter = new AnswerSheetAdapter(this, activity, R.layout.nq05_answersheet_subitem, 0, questions);
			grid.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			grid.setOnItemClickListener(new AnswerSheetItemClickListener(this));
			parent.addView(sectionView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v(logTag, "resultCode====" + resultCode);
		if (resultCode == RESULT_OK) {
			// Flags missing from the returned intent default to false. The super call is reached
			// only for RESULT_OK results, whatever the request code.
			if (requestCode == NQ04_ExerciseModeActivity.requestCode) {
				Intent it = new Intent(activity, NQ04_ExerciseModeActivity.class);
				it.putExtra("isDisplayAnalyze", data.getBooleanExtra("isDisplayAnalyze", false));
				it.putExtra("isRedo", data.getBooleanExtra("isRedo", false));
				it.putExtra("restartDo", data.getBooleanExtra("restartDo", false));
				setResult(RESULT_OK, it);
				finish();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.answer_sheet);
		showTextStatus(R.string.select_question_no,
				R.color.work_and_rest, R.color.no_point);
		enableGesture(R.drawable.cover_all_gesture_area);
		LinearLayout layout = (LinearLayout) findViewById(R.id.main);

		Bundle extras = getIntent().getExtras();
		// Without extras, quesNumList stays null and no section is built, while the count, type
		// and mode fall back to 0 and false.
		quesNumList = (extras != null ? (List) extras.getSerializable("quesnumList")
				: null);

		int examType = (extras != null ? extras.getInt("examType") : 0);

		examMode = (extras != null ? extras.getBoolean("isExamMode") : false);

		int questionCount = (extras != null ? extras.getInt("totalCount") : 0);

		String sectionName = QuestionTypeNames.getTypeName(activity, examType);

		if (quesNumList != null) {
			for (final Object obj : quesNumList) {
				questions.add(obj);
			}

			// pad the sheet with unanswered questions up to the total count
			int delta = questionCount - quesNumList.size();
			// Example: a totalCount of 20 with 15 listed questions gives a delta of 5, so five
			// blank Questions are appended, making 20 cells. A list already at or above the total
			// is left unchanged.
			if (delta > 0) {
				for (int i = 0; i < delta; i++) {
					Question question = new Question();
					question.setUserAnswer(null);
					questions.add(question);
				}
			}

			addSection(sectionName, questions, layout);
		}

		// Both buttons share one listener instance, so it has to tell them apart by the clicked
		// view.
		Button commitButton = (Button) findViewById(R.id.commit_button);
		if (commitButton != null) {
			commitButton.setOnClickListener(clickListener);
		}

		Button refreshButton = (Button) findViewById(R.id.refresh_button);
		if (refreshButton != null) {
			refreshButton.setOnClickListener(clickListener);
		}
	}
}
