/*
 * Builds a per-type breakdown of an answered daily exercise and its totals. The Q18_DoExcise
 * question list is scanned once per type in the fixed order 0, 1, 3, 2, 4, then once for every
 * other type. Each type found opens a section with the next index: its label goes into groups, and
 * its correct and wrong counts go into correctCounts and wrongCounts under that index. After that,
 * answered, correct and wrong totals and a percentage are shown, and two grids are sized to the
 * question count. Each grid is given an adapter constructed with this activity.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ExamQuestion;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Q22_QuestionDailyDetails extends BaseActivity {
	/**
	 * Rounds to a whole percent with half-even rounding: 3 of 4 gives "75", and 1 of 8 gives 12.5
	 * and shows "12".
	 */
	private String formatPercent(int hitCount, int totalCount) {
		double percent = ((double) hitCount) / ((double) totalCount) * 100;
		DecimalFormat df = new DecimalFormat("0");
		String s = df.format(percent);
		return s;
	}

	private List questions;
	private GridView firstGridView, secondGridView;
	/**
	 * Each entry is a one-entry map from section index to label, for example {0: single-question
	 * label}.
	 */
	ArrayList groups;
	/**
	 * Keyed by section index; each value is itself a one-entry map from the same index to the
	 * count.
	 */
	HashMap correctCounts, wrongCounts;

	private void initData() {
		findViewById(R.id.Q20_jiexi).setOnClickListener(new DailyRedoClickListener(this));
		findViewById(R.id.Q20_chongzhi).setOnClickListener(new DailyRetryClickListener(this));
		((RelativeLayout) findViewById(R.id.Q20_fanhui)).setOnClickListener(new DailyCloseClickListener(this));

		firstGridView = (GridView) findViewById(R.id.Q22_gridview);
		secondGridView = (GridView) findViewById(R.id.Q22_gridview1);
		groups = new ArrayList();
		correctCounts = new HashMap();
		wrongCounts = new HashMap();
		// Counts sections opened so far; a type with no questions takes no index. With question
		// types [1, 1, 3], multiple choice gets index 0 and type 3 gets index 1.
		int index = 0;
		// Each flag stays true until the first question of its type is seen, so each type opens at
		// most one section.
		boolean find0 = true, find1 = true, find2 = true, find3 = true, find4 = true, find5 = true;
		int correct0 = 0, wrong0 = 0, correct1 = 0, wrong1 = 0, correct2 = 0, wrong2 = 0, correct3 = 0, wrong3 = 0, correct4 = 0, wrong4 = 0, correct5 = 0, wrong5 = 0;
		// Reused across sections; fresh maps are created when a section opens so earlier sections
		// keep their own map objects.
		HashMap HashMap = null;
		HashMap HashMap1 = null;
		for (int i = 0; i < questions.size(); i++) {
			if (((ExamQuestion) questions.get(i)).getExamType() == 0) {
				if (find0) {
					HashMap Map0 = new HashMap();
					HashMap = new HashMap();
					HashMap1 = new HashMap();
					Map0.put(index, getString(R.string.single_question));
					groups.add(Map0);
					index++;
					find0 = false;
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() == 0) {
				// An empty user answer counts as neither correct nor wrong.
				if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
					if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
						correct0++;
					} else {
						wrong0++;

					}
				}

			}
			// Once the section is open, every later iteration rewrites the running counts into the
			// same map objects, so the stored values end up covering the whole list.
			if (!find0) {
				HashMap.put(index - 1, correct0);
				HashMap1.put(index - 1, wrong0);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}
		for (int i = 0; i < questions.size(); i++) {
			if (((ExamQuestion) questions.get(i)).getExamType() == 1) {
				if (find1) {
					HashMap Map1 = new HashMap();
					HashMap = new HashMap();
					HashMap1 = new HashMap();
					Map1.put(index, getString(R.string.multiple_choice));
					groups.add(Map1);
					index++;
					find1 = false;
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() == 1) {
				if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
					if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
						correct1++;
					} else {
						wrong1++;

					}
				}

			}
			if (!find1) {
				HashMap.put(index - 1, correct1);
				HashMap1.put(index - 1, wrong1);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}
		// Type 3 is scanned before type 2, so when both are present type 3 gets the lower index.
		for (int i = 0; i < questions.size(); i++) {
			if (((ExamQuestion) questions.get(i)).getExamType() == 3) {
				if (find3) {
					HashMap Map3 = new HashMap();
					HashMap = new HashMap();
					HashMap1 = new HashMap();
					Map3.put(index, getString(R.string.return_questions));
					groups.add(Map3);
					index++;
					find3 = false;
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() == 3) {
				if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
					if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
						correct3++;
					} else {
						wrong3++;

					}
				}

			}
			if (!find3) {
				HashMap.put(index - 1, correct3);
				HashMap1.put(index - 1, wrong3);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}
		for (int i = 0; i < questions.size(); i++) {
			if (((ExamQuestion) questions.get(i)).getExamType() == 2) {
				if (find2) {
					HashMap Map2 = new HashMap();
					HashMap = new HashMap();
					HashMap1 = new HashMap();
					Map2.put(index, getString(R.string.judge_questions));
					groups.add(Map2);
					index++;
					find2 = false;
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() == 2) {
				if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
					if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
						correct2++;
					} else {
						wrong2++;

					}
				}

			}
			if (!find2) {
				HashMap.put(index - 1, correct2);
				HashMap1.put(index - 1, wrong2);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}
		for (int i = 0; i < questions.size(); i++) {
			if (((ExamQuestion) questions.get(i)).getExamType() == 4) {
				if (find4) {
					HashMap Map4 = new HashMap();
					HashMap = new HashMap();
					HashMap1 = new HashMap();
					Map4.put(index, getString(R.string.short_questions));
					groups.add(Map4);
					index++;
					find4 = false;
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() == 4) {
				if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
					if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
						correct4++;
					} else {
						wrong4++;

					}
				}

			}
			if (!find4) {
				HashMap.put(index - 1, correct4);
				HashMap1.put(index - 1, wrong4);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}
		for (int i = 0; i < questions.size(); i++) {
			// Catches every type other than 0 through 4, so types 5 and 7 land together in one
			// shared section.
			if (((ExamQuestion) questions.get(i)).getExamType() != 0 && ((ExamQuestion) questions.get(i)).getExamType() != 4) {
				if (((ExamQuestion) questions.get(i)).getExamType() != 3) {
					if (((ExamQuestion) questions.get(i)).getExamType() != 2) {
						if (((ExamQuestion) questions.get(i)).getExamType() != 1) {
							if (find5) {
								HashMap Map5 = new HashMap();
								HashMap = new HashMap();
								HashMap1 = new HashMap();
								Map5.put(index, getString(R.string.op));
								groups.add(Map5);
								index++;
								find5 = false;
							}

						}
					}
				}
			}
			if (((ExamQuestion) questions.get(i)).getExamType() != 0 && ((ExamQuestion) questions.get(i)).getExamType() != 4) {
				if (((ExamQuestion) questions.get(i)).getExamType() != 3) {
					if (((ExamQuestion) questions.get(i)).getExamType() != 2) {
						if (((ExamQuestion) questions.get(i)).getExamType() != 1) {

							if (!((ExamQuestion) questions.get(i)).getUserAnswer().equals("")) {
								if (((ExamQuestion) questions.get(i)).getUserAnswer().equals(((ExamQuestion) questions.get(i)).getAnswer())) {
									correct5++;
								} else {
									wrong5++;

								}
							}

						}
					}
				}
			}
			if (!find5) {
				HashMap.put(index - 1, correct5);
				HashMap1.put(index - 1, wrong5);
				correctCounts.put(index - 1, HashMap);
				wrongCounts.put(index - 1, HashMap1);
			}
		}

		int totalCount = 0;
		int wrongCount = 0;
		int correctCount = 0;
		// Counts answered questions, that is, those with a non-empty user answer.
		for (int k = 0; k < questions.size(); k++) {
			if (!((ExamQuestion) questions.get(k)).getUserAnswer().equals("")) {
				totalCount++;
			}
		}
		for (int k = 0; k < questions.size(); k++) {
			// Only types 0 through 4 count here, so a correct answer in the catch-all section
			// shows in its section count but not in this total.
			if (((ExamQuestion) questions.get(k)).getExamType() == 0 || ((ExamQuestion) questions.get(k)).getExamType() == 3 || ((ExamQuestion) questions.get(k)).getExamType() == 2 || ((ExamQuestion) questions.get(k)).getExamType() == 1 || ((ExamQuestion) questions.get(k)).getExamType() == 4) {
				if (((ExamQuestion) questions.get(k)).getUserAnswer().equals(((ExamQuestion) questions.get(k)).getAnswer()) && !((ExamQuestion) questions.get(k)).getUserAnswer().equals("")) {
					correctCount++;
				}
			}
		}
		((TextView) findViewById(R.id.Q21_title)).setText(totalCount + "");// 已做题
		((TextView) findViewById(R.id.Q22_shuju2)).setText(questions.size() + "");
		((TextView) findViewById(R.id.Q22_shuju3)).setText(correctCount + "");// 做对题
		((TextView) findViewById(R.id.Q22_shuju4)).setText((totalCount - correctCount) + "");// 做错题

		((TextView) findViewById(R.id.Q22_yizuo)).setText("已做 " + totalCount + " 道");
		((TextView) findViewById(R.id.Q22_zuo_dui)).setText("做对 " + correctCount + " 道");
		// Shows "0" without dividing when nothing is correct. This also covers the case where
		// nothing was answered, since correctCount never exceeds totalCount.
		if (correctCount != 0)
			((TextView) findViewById(R.id.Q20_tv8)).setText(formatPercent(correctCount, totalCount));
		else
			((TextView) findViewById(R.id.Q20_tv8)).setText("0");

		setupFirstGrid();
		setupSecondGrid();

	}

	private void setupFirstGrid() {
		// Width is 103 dp per question, converted by density; the compound assignment truncates to
		// int. For 10 questions at density 2.0 this gives 2060 px.
		int gridWidth = 103 * questions.size();
		// 设置列宽（Item宽度）

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float peedensity = metrics.density;

		gridWidth *= peedensity;
		// 计算GridView组件的参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		firstGridView.setLayoutParams(params);
		int item = 100;
		// Columns are 100 dp scaled to pixels, and the 5 spacing is passed unscaled. There is one
		// column per question rather than one per section.
		firstGridView.setColumnWidth((int) (item * peedensity));
		firstGridView.setHorizontalSpacing(5);
		// 设置列的数量=列表 的长度
		firstGridView.setStretchMode(GridView.NO_STRETCH);
		firstGridView.setNumColumns(questions.size());

		DailyDetailsAdapter adapter = new DailyDetailsAdapter(this, activity);
		firstGridView.setAdapter(adapter);
	}

	private void setupSecondGrid() {
		// Same layout as the first grid, but with 104 dp per question.
		int gridWidth = 104 * questions.size();
		// 设置列宽（Item宽度）

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float peedensity = metrics.density;

		gridWidth *= peedensity;
		// 计算GridView组件的参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		secondGridView.setLayoutParams(params);
		int item = 100;
		secondGridView.setColumnWidth((int) (item * peedensity));
		secondGridView.setHorizontalSpacing(5);
		// 设置列的数量=列表 的长度
		secondGridView.setStretchMode(GridView.NO_STRETCH);
		secondGridView.setNumColumns(questions.size());

		DailyStatsAdapter adapter = new DailyStatsAdapter(this, activity);
		secondGridView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q22);
		// Questions come only from Q18_DoExcise's adapter, and initData relies on the list being
		// set here first.
		if (Q18_DoExcise.getPageAdapter() != null) {
			questions = Q18_DoExcise.getPageAdapter().getQuestionList();
		}
		initData();
	}

}
