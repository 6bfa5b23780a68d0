/*
 * Shows the summary and rules of one exam paper, then opens the exercise or exam screen for it.
 * onCreate reads paperId and starts a poll of type 1 when the id is positive and has no stored
 * details, or of type 3 otherwise, recording the choice in isLocal. showDetail fills the header
 * and the rule list from a PaperDetail. startExam forwards the incoming extras plus examTime,
 * paperDetail, isloc and isRedo to the chosen activity and closes this one.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;

import java.text.DecimalFormat;
import java.util.List;

public class NQ08_ExamPaperDetailActivity extends BaseActivity {

    /***** start: model process ******/
    long paperId;
    /**
     * Added to the extras in startExam only when it is not null.
     */
    PaperDetail paperDetail;
    boolean isLocal;
    /***** end:   model process ******/

    int mode;
    /**
     * Taken from the first paper summary in showDetail; stays 0 if there is none.
     */
    private int examTime;


    /**
     * Only the first PaperSummary fills the header. With none, the header views are left
     * untouched, but the rules are still listed.
     */
    void showDetail(PaperDetail paperDetail) {
        List papers = paperDetail.getPapers();
        PaperSummary paperSummary = papers != null && !papers.isEmpty() && papers.get(0) != null ? (PaperSummary) papers.get(0) : null;
        if (paperSummary != null) {
            examTime = paperSummary.getExamTime();
            TextView titleTextView = (TextView) findViewById(R.id.nq04_title);
            if (titleTextView != null) titleTextView.setText(paperSummary.getPaperName());
            TextView yearTextView = (TextView) findViewById(R.id.nq04_year);
            if (yearTextView != null) yearTextView.setText(paperSummary.getYear() + getString(R.string.nq03_12));
            TextView typeTextView = (TextView) findViewById(R.id.nq04_type);
            if (typeTextView != null) typeTextView.setText(paperSummary.getExamType());
            TextView passScoreTextView = (TextView) findViewById(R.id.nq04_passScore);
            if (passScoreTextView != null) {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                // The pass mark is 60 percent of the full score with two decimals: 150 gives
                // 90.00, and 0.5 gives .30, since #.00 has no leading zero.
                double passScore = paperSummary.getScore() * 0.6d;
                String passScoreText = decimalFormat.format(passScore);
                passScoreTextView.setText(passScoreText + getString(R.string.nq03_13));
            }

            TextView scoreTextView = (TextView) findViewById(R.id.nq04_score);
            if (scoreTextView != null)
                scoreTextView.setText(paperSummary.getScore() + getString(R.string.nq03_13));
            TextView examTimeTextView = (TextView) findViewById(R.id.nq04_time);
            if (examTimeTextView != null)
                examTimeTextView.setText(examTime + getString(R.string.nq03_14));
            TextView clickNumTextView = (TextView) findViewById(R.id.nq04_click);
            if (clickNumTextView != null)
                clickNumTextView.setText(paperSummary.getClickNum() + "");
            TextView commentNumTextView = (TextView) findViewById(R.id.nq04_commnet);
            if (commentNumTextView != null)
                commentNumTextView.setText(paperSummary.getCommentNum() + "");
        }
        LinearLayout hintContainer = (LinearLayout) findViewById(R.id.nq04_hint);
        if (hintContainer != null) {
            List rules = paperDetail.getRules();
            // Each rule is split on |. Field 0 is the hint text and field 3 is read as HTML; a
            // rule with fewer than four fields leaves that second view empty.
            for (String rule : (List<String>) rules) {
                View contentView = View.inflate(activity, R.layout.nq04_hintitem, null);
                String[] strings = rule.split("\\|");
                TextView hintTextView = (TextView) contentView.findViewById(R.id.nq04_hintText);
                if (hintTextView != null)
                    hintTextView.setText(strings != null && strings.length > 0 ? strings[0] : "");
                TextView docTextView = (TextView) contentView.findViewById(R.id.nq04_hintDoc);
                if (docTextView != null)
                    docTextView.setText(Html.fromHtml(strings != null && strings.length > 3 ? strings[3] : ""));
                View view = contentView.findViewById(R.id.nq04_hintLine);
                // The divider is hidden for a rule equal to the last one, so the list ends without
                // a trailing line.
                view.setVisibility(rule.equals(rules.get(rules.size() - 1)) ? View.GONE : View.VISIBLE);
                hintContainer.addView(contentView);
            }
        }
    }

    /**
     * The incoming extras are reused, so paperId and the rest travel on; with no extras, the new
     * activity receives none of the added values. finish() removes this screen from the back
     * stack.
     */
    protected void startExam(boolean isRedo) {
        Intent intent = new Intent();
        if (mode == 1) {
            intent.setClass(activity, NQ04_ExerciseModeActivity.class);
        } else {
            intent.setClass(activity, NQ09_ExamModeActivity.class);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.putInt("examTime", examTime);
            if (paperDetail != null) bundle.putSerializable("paperDetail", paperDetail);
            bundle.putBoolean("isloc", isLocal);
            bundle.putBoolean("isRedo", isRedo);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    /***** start: networking process ******/
    MessageHandler loadListener = new PaperDetailLoader(this);
    /***** end:   networking process ******/

    View.OnClickListener clickListener = new ModeSwitchClickListener(this);

    public NQ08_ExamPaperDetailActivity() {
        // Default before onCreate decides between stored and network loading.
        isLocal = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq04_screen);
        showTextStatus(R.string.textTitle03, Integer.valueOf(2131034148), Integer.valueOf(2131034147));
        enableGesture(Integer.valueOf(R.drawable.exam_show_bg));
        Bundle bundle = getIntent().getExtras();
        paperId = bundle != null ? bundle.getLong("paperId") : 0L;
        // Loads over the network only when a real id has no stored details. A missing or zero
        // paperId also takes the type 3 branch with isLocal true.
        if (paperId > 0 && QuestionDatabase.getInstance(activity).listDetailsByPaper(String.valueOf(paperId)).size() == 0) {
            isLocal = false;
            networkTask.startPolling(1, loadListener);
        } else {
            isLocal = true;
            networkTask.startPolling(3, loadListener);
        }
        AnimationButton exerciseButton = (AnimationButton) findViewById(R.id.nq04_exerciseBtn);
        if (exerciseButton != null) exerciseButton.setOnClickListener(clickListener);
        AnimationButton examButton = (AnimationButton) findViewById(R.id.nq04_examBtn);
        if (examButton != null) examButton.setOnClickListener(clickListener);
    }

}
