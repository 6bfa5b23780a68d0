/*
 * Shows the result of a finished exam or exercise session. It takes the score, time and question
 * count from the launching intent's extras, and the question list from whichever of the two static
 * page adapters is non-null. It then counts the correct answers and adds up a score from the
 * per-type rules. Click listeners are attached before any data is read, so the buttons are wired
 * even while the values are still being filled in.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ExamQuestion;
import com.example.examda.model.ExamScore;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.text.DecimalFormat;
import java.util.List;

public class Q20_QuestionModelDetails extends BaseActivity {

	private int usedTime = 0, totalTime = 0, correctCount = 0, questionNum = 0;
	private double totalScore = 0.0;
	private List ruleScores;
	private String score;

	/**
	 * Divides, scales to a percentage and formats with pattern "0", so no decimals are kept and
	 * DecimalFormat's default half-even rounding applies: 2 of 3 gives 66.67 and shows "67", while
	 * 1 of 8 gives 12.5 and shows "12".
	 */
	private String formatPercent(int hitCount, int totalCount) {
		double percent = ((double) hitCount) / ((double) totalCount) * 100;
		DecimalFormat df = new DecimalFormat("0");
		String s = df.format(percent);
		return s;
	}

	private void initListeners() {
		findViewById(R.id.Q20_chongzhi).setOnClickListener(new DetailsExamClickListener(this));
		findViewById(R.id.Q20_jiexi).setOnClickListener(new DetailsAnalysisClickListener(this));
		((RelativeLayout) findViewById(R.id.Q20_fanhui)).setOnClickListener(new DetailsCloseClickListener(this));
	}

	List questions;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q20);

		initListeners();

		ruleScores = (List) getIntent().getExtras().getSerializable("rulesScoreArr");
		score = getIntent().getExtras().getString("Score");

		usedTime = getIntent().getExtras().getInt("counted");
		totalTime = getIntent().getExtras().getInt("count");
		questionNum = getIntent().getExtras().getInt("questionNum");
		// Q13_ModelDo's adapter is checked first, so if both adapters are set its questions win.
		// Only that branch has real timing; the Q18_DoExcise branch shows the not-available text
		// in all three time fields.
		if (Q13_ModelDo.getPageAdapter() != null) {
			questions = Q13_ModelDo.getPageAdapter().getQuestions();

			((TextView) findViewById(R.id.Q20_tv2)).setText("总时间： " + totalTime);
			// The split into quotient and remainder happens only above 60, so 125 shows 2 and 5.
			// Exactly 60 takes the else branch and shows 0 and 60.
			if (usedTime > 60) {
				int shi = usedTime / 60;
				((TextView) findViewById(R.id.Q20_tv4)).setText(shi + "");
				int fen = usedTime % 60;
				((TextView) findViewById(R.id.Q20_tv6)).setText(fen + "");
			} else {
				((TextView) findViewById(R.id.Q20_tv4)).setText("0");
				((TextView) findViewById(R.id.Q20_tv6)).setText(usedTime + "");

			}

		} else if (Q18_DoExcise.getPageAdapter() != null) {
			questions = Q18_DoExcise.getPageAdapter().getQuestionList();
			((TextView) findViewById(R.id.Q20_tv2)).setText("总时间：" + getString(R.string.not_available));

			((TextView) findViewById(R.id.Q20_tv4)).setText(getString(R.string.not_available));
			((TextView) findViewById(R.id.Q20_tv6)).setText(getString(R.string.not_available));
		}
		((TextView) findViewById(R.id.Q20_tv1)).setText("总分数： " + score);

		for (int i = 0; i < questions.size(); i++) {

			// A question counts only when the user answer equals the key and the key is not empty,
			// so a question with an empty key never counts even if left unanswered.
			if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer()) && !((ExamQuestion) questions.get(i)).getAnswer().equals("")) {
				correctCount++;
				boolean find = false;
				int j;
				// Linear search over the rules, comparing exam types as strings. The break leaves
				// j on the first matching rule, which the scoring step below reads.
				for (j = 0; j < ruleScores.size(); j++) {
					if (new StringBuilder(String.valueOf(((ExamScore) ruleScores.get(j)).getExamType())).toString().equals(new StringBuilder(String.valueOf(((ExamQuestion) questions.get(i)).getExamType())).toString())) {
						find = true;
						break;
					}
				}

				if (find) {
					// Only the part before the first "|" is parsed as the score, so "2|1" adds
					// 2.0. A correct answer whose type has no rule still raises correctCount but
					// adds nothing here.
					totalScore += Double.valueOf(((ExamScore) ruleScores.get(j)).getScore().split("\\|", 2)[0]);
				}

			}
		}
		((TextView) findViewById(R.id.Q20_tv7)).setText("答对： " + correctCount + " 道");
		((TextView) findViewById(R.id.Q20_tv5)).setText("总题数: " + questionNum);
		((TextView) findViewById(R.id.Q20_tv3)).setText(formatPercent(correctCount, questionNum));

		((TextView) findViewById(R.id.Q20_tv8)).setText(totalScore + "");

	}

	MessageHandler callback = new DetailsSubmitTask(this);

}
