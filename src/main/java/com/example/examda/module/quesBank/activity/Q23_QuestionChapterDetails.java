/*
 * Builds a result summary for a finished set of exam questions passed in the launching intent.
 * initViews reads the list, then makes six passes over it, one per question-type bucket in the
 * fixed order 0, 1, 3, 2, 4 and then any other type. Each pass adds a header to groups the first
 * time its type is seen and records right and wrong counts in correctCounts and wrongCounts under
 * the same group index. A final pass totals answered and correct questions for the summary text
 * views. The two grids are then sized to one column per question and given their adapters.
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
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Q23_QuestionChapterDetails extends BaseActivity {

    private GridView chapterGrid;
    private GridView statGrid;
    /**
     * Filled from the "questionList" extra. Every element is cast to ExamQuestion and its user
     * answer is compared with equals, so an element with a null user answer throws.
     */
    private List questionList;
    /**
     * Holds one single-entry map per question type that is present, keyed by that group's index
     * and holding its header string. The list position equals the key.
     */
    ArrayList groups;
    /**
     * Maps a group index to a one-entry inner map keyed by the same index and holding the number
     * of correctly answered questions. wrongCounts has the same shape for wrong answers.
     */
    HashMap correctCounts;
    HashMap wrongCounts;
    LoadingDialog loadingDialog;
    MessageHandler messageHandler = new ChapterDetailsTask(this);

    /**
     * Returns x as a whole-number percentage of y. The "0" pattern rounds with DecimalFormat's
     * default half-even mode, so percent(2, 3) gives 66.67, formatted as "67". A y of zero gives a
     * non-numeric result, which the caller avoids by checking rightTotal first.
     */
    private String percent(int x, int y) {
        DecimalFormat df = new DecimalFormat("0");
        double res = ((double) x / (double) y) * 100;
        return df.format(res).toString();
    }

    private void initViews() {
        // Reads the extras bundle without a null check, so the activity has to be started with
        // extras that include this list.
        questionList = (List) this.getIntent().getExtras()
                .getSerializable("questionList");

        findViewById(R.id.button_return).setOnClickListener(
                new ChapterDetailsButtonListener(this));
        findViewById(R.id.button_titleBar_again)
                .setOnClickListener(new RedoExciseListener(this));
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_ok);
        rl.setOnClickListener(new FinishClickListener3(this));
        chapterGrid = (GridView) findViewById(R.id.chapterlist);
        statGrid = (GridView) findViewById(R.id.statlist);
        groups = new ArrayList();
        correctCounts = new HashMap();
        wrongCounts = new HashMap();
        // true until the group header of that question type has been added
        boolean firstType0 = true;
        boolean firstType1 = true;
        boolean firstType3 = true;
        boolean firstType2 = true;
        boolean firstType4 = true;
        boolean firstOther = true;
        // Running right and wrong tallies per bucket. They live for the whole method so each
        // bucket's loop can publish its latest totals on every iteration.
        int right0 = 0;
        int wrong0 = 0;
        int right1 = 0;
        int wrong1 = 0;
        int right3 = 0;
        int wrong3 = 0;
        int right2 = 0;
        int wrong2 = 0;
        int right4 = 0;
        int wrong4 = 0;
        int rightOther = 0;
        int wrongOther = 0;
        // Next group index. A bucket with no questions never gets a header, so indices stay
        // contiguous. Example: a list holding only types 1 and 4 yields group 0 for type 1 and
        // group 1 for type 4.
        int groupCount = 0;
        // Inner count maps of the bucket currently being processed. A fresh pair is created when
        // each bucket's header is added, so earlier groups keep their own maps.
        HashMap cc = null;
        HashMap wc = null;

        // The first pass handles type 0. The header and its maps are created on the first matching
        // question, not on the first element of the list.
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() == 0
                    && firstType0 == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type0));
                groups.add(group);
                groupCount++;
                firstType0 = false;
            }
            // Questions with an empty user answer are skipped, so they count as neither right nor
            // wrong.
            if (((ExamQuestion) questionList.get(j)).getExamType() == 0) {
                if (!((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals("")) {
                    if (((ExamQuestion) questionList.get(j)).getUserAnswer()
                            .equals(((ExamQuestion) questionList.get(j))
                                    .getAnswer())) {
                        right0++;
                    } else {
                        wrong0++;
                    }
                }
            }
            // Once the header exists, every later iteration overwrites the same keys with the
            // running totals, so after the loop they hold the final counts. Example: types [0, 1,
            // 0], with the first answered right and the third answered wrong, leave group 0 at 1
            // right and 1 wrong.
            if (firstType0 == false) {
                cc.put(groupCount - 1, right0);
                wc.put(groupCount - 1, wrong0);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }
        }
        // Type 1 forms the second bucket. Loop order, not type number, fixes the group indices, so
        // type 3 is processed before type 2.
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() == 1
                    && firstType1 == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type1));
                groups.add(group);
                groupCount++;
                firstType1 = false;
            }
            if (((ExamQuestion) questionList.get(j)).getExamType() == 1) {
                if (!((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals("")) {
                    if (((ExamQuestion) questionList.get(j)).getUserAnswer()
                            .equals(((ExamQuestion) questionList.get(j))
                                    .getAnswer())) {
                        right1++;
                    } else {
                        wrong1++;
                    }
                }
            }

            if (firstType1 == false) {
                cc.put(groupCount - 1, right1);
                wc.put(groupCount - 1, wrong1);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }
        }
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() == 3
                    && firstType3 == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type3));
                groups.add(group);
                groupCount++;
                firstType3 = false;
            }
            if (((ExamQuestion) questionList.get(j)).getExamType() == 3) {
                if (!((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals("")) {
                    if (((ExamQuestion) questionList.get(j)).getUserAnswer()
                            .equals(((ExamQuestion) questionList.get(j))
                                    .getAnswer())) {
                        right3++;
                    } else {
                        wrong3++;
                    }
                }
            }

            if (firstType3 == false) {
                cc.put(groupCount - 1, right3);
                wc.put(groupCount - 1, wrong3);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }
        }
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() == 2
                    && firstType2 == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type2));
                groups.add(group);
                groupCount++;
                firstType2 = false;
            }
            if (((ExamQuestion) questionList.get(j)).getExamType() == 2) {
                if (!((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals("")) {
                    if (((ExamQuestion) questionList.get(j)).getUserAnswer()
                            .equals(((ExamQuestion) questionList.get(j))
                                    .getAnswer())) {
                        right2++;
                    } else {
                        wrong2++;
                    }
                }
            }

            if (firstType2 == false) {
                cc.put(groupCount - 1, right2);
                wc.put(groupCount - 1, wrong2);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }
        }
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() == 4
                    && firstType4 == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type4));
                groups.add(group);
                groupCount++;
                firstType4 = false;
            }
            // Unlike the other buckets, a type-4 question with an empty user answer falls to the
            // else branch and is counted as wrong. Only a non-empty answer equal to the key counts
            // as right.
            if (((ExamQuestion) questionList.get(j)).getExamType() == 4) {
                if (((ExamQuestion) questionList.get(j)).getUserAnswer().equals(
                        ((ExamQuestion) questionList.get(j)).getAnswer())
                        && !((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals(""))
                    right4++;
                else
                    wrong4++;
            }
            if (firstType4 == false) {
                cc.put(groupCount - 1, right4);
                wc.put(groupCount - 1, wrong4);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }
        }
        // Every type outside 0 to 4 shares this one bucket and its single header string.
        for (int j = 0; j < questionList.size(); j++) {
            if (((ExamQuestion) questionList.get(j)).getExamType() != 0
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 4)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 3)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 2)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 1)
                    && firstOther == true) {
                HashMap<Integer, String> group = new HashMap<Integer, String>();
                cc = new HashMap();
                wc = new HashMap();
                group.put(groupCount,
                        this.getString(R.string.ques_chapterdetail_type5));
                groups.add(group);
                groupCount++;
                firstOther = false;
            }
            if (((ExamQuestion) questionList.get(j)).getExamType() != 0
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 4)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 3)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 2)
                    && (((ExamQuestion) questionList.get(j)).getExamType() != 1)) {
                if (!((ExamQuestion) questionList.get(j)).getUserAnswer()
                        .equals("")) {
                    if (((ExamQuestion) questionList.get(j)).getUserAnswer()
                            .equals(((ExamQuestion) questionList.get(j))
                                    .getAnswer())) {
                        rightOther++;
                    } else {
                        wrongOther++;
                    }
                }
            }
            if (firstOther == false) {
                cc.put(groupCount - 1, rightOther);
                wc.put(groupCount - 1, wrongOther);
                correctCounts.put(groupCount - 1, cc);
                wrongCounts.put(groupCount - 1, wc);
            }

        }
        // Correct answers for types 0–4 are counted in the loop below and those of other types are
        // added from rightOther, while answered counts every type. The wrong figure shown below is
        // answered minus rightTotal.
        int rightTotal = 0;// 总正确数
        int answered = 0;// 做答数
        for (int i = 0; i < questionList.size(); i++) {
            if (!((ExamQuestion) questionList.get(i)).getUserAnswer()
                    .equals("")) {
                answered++;
            }
            if ((((ExamQuestion) questionList.get(i)).getExamType() == 0
                    || ((ExamQuestion) questionList.get(i)).getExamType() == 3
                    || ((ExamQuestion) questionList.get(i)).getExamType() == 2
                    || ((ExamQuestion) questionList.get(i)).getExamType() == 1 || ((ExamQuestion) questionList
                    .get(i)).getExamType() == 4)
                    && ((ExamQuestion) questionList.get(i)).getUserAnswer()
                    .equals(((ExamQuestion) questionList.get(i)).getAnswer())
                    && !((ExamQuestion) questionList.get(i)).getUserAnswer()
                    .equals("")) {

                rightTotal++;
            }
        }
        // Example: 3 correct questions of types 0 to 4 plus 2 correct questions of another type
        // give rightTotal 5. With 8 answered, the wrong field shows 3.
        rightTotal += rightOther;
        ((TextView) findViewById(R.id.tv_donetouser)).setText(answered + "");
        ((TextView) findViewById(R.id.tv_alltouser)).setText(questionList
                .size() + "");
        ((TextView) findViewById(R.id.tv_alltocompute)).setText(rightTotal + "");
        ((TextView) findViewById(R.id.tv_cuotocompute)).setText(answered - rightTotal + "");
        ((TextView) findViewById(R.id.tv_donetocompute)).setText(getString(R.string.ques_chapterdetail_cuo) + " " + answered + " " +getString(R.string.ques_chapterdetail_ti));
        ((TextView) findViewById(R.id.tv_toalltocompute)).setText(getString(R.string.ques_chapterdetail_zong) + " " + rightTotal + " " +getString(R.string.ques_chapterdetail_ti));

        // A non-zero rightTotal means at least one question was answered, so percent never divides
        // by zero here. With rightTotal 5 and answered 8, 62.5 rounds half-even and the label
        // shows "62".
        if (rightTotal!= 0){
            ((TextView) findViewById(R.id.tv_rightpercentcompute)).setText(percent(rightTotal, answered));
        }else {
            ((TextView) findViewById(R.id.tv_rightpercentcompute)).setText("0");
        }
        setupChapterGrid();
        setupStatGrid();
    }

    /**
     * Lays the grid out as one horizontal row: the number of columns equals the number of
     * questions, and the layout width is 103 dp per question converted to pixels. Example: 10
     * questions at density 2.0 give a 2060 px wide grid with 200 px columns.
     */
    private void setupChapterGrid() {// 上面的集合-章节信息
        int length = questionList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        int width = 103 * length;
        int itemWidth = 100;
        int gridviewWidth = (int) (width * density);
        int allWidth = (int) (itemWidth * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        chapterGrid.setLayoutParams(params);
        chapterGrid.setColumnWidth(allWidth);
        // Spacing is passed in raw pixels, while the widths above are scaled by density.
        chapterGrid.setHorizontalSpacing(5); // 间距
        chapterGrid.setStretchMode(GridView.NO_STRETCH);
        chapterGrid.setNumColumns(length);
        ChapterListAdapter adapter = new ChapterListAdapter(
                Q23_QuestionChapterDetails.this, activity);
        chapterGrid.setAdapter(adapter);
    }

    /**
     * Uses the same single-row layout as setupChapterGrid, but sized at 104 dp per question
     * instead of 103. With 10 questions at density 2.0 the grid is 2080 px wide.
     */
    private void setupStatGrid() {// 下面的集合-大题信息
        int length = questionList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int width = 104 * length;
        int itemWidth = 100;
        int gridviewWidth = (int) (width * density);
        int allWidth = (int) (itemWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        statGrid.setLayoutParams(params);
        statGrid.setColumnWidth(allWidth);
        statGrid.setHorizontalSpacing(5); // 间距
        statGrid.setStretchMode(GridView.NO_STRETCH);
        statGrid.setNumColumns(length);
        ChapterStatAdapter adapter1 = new ChapterStatAdapter(
                Q23_QuestionChapterDetails.this, activity);
        statGrid.setAdapter(adapter1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view by ID.
        setContentView(R.layout.activity_question_chapter_details);

        initViews();

    }

}
