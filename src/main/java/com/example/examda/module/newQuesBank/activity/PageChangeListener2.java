/*
 * Keeps the exam screen in step with the ViewPager; the scroll callbacks do nothing, and all work
 * happens in onPageSelected. It reads the activity's pageViews, displayAnalyze flag, cachedList
 * and stored selections. For choice questions it replays the stored selection into the option
 * styles and, outside analysis mode, saves it again as the answer.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;

public class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    final NQ09_ExamModeActivity activity;
    
    public PageChangeListener2(NQ09_ExamModeActivity paramActivity) {
        this.activity = paramActivity;
    }
    
    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }
    
    @Override
    public void onPageScrolled(int paramInt1, float paramFloat,
            int paramInt2) {
    }
    
    /**
     * Refreshes the navigation buttons, position label, answer mask and the typed answer each time
     * a page becomes current, then calls updateAudioPanel.
     */
    @Override
    public void onPageSelected(int paramInt) {
        ImageView topBtn = (ImageView) activity.findViewById(R.id.first_action_imagebtn);
        ImageView nextBtn = (ImageView) this.activity.findViewById(R.id.second_action_imagebtn);
        Button openSubmit = (Button) this.activity.findViewById(R.id.open_submit);
        
        // 更改上一题上一页按钮的图标
        if (paramInt == 0) {
            // Only the first page disables the previous button and swaps its icon.
            topBtn.setEnabled(false);
            topBtn.setImageDrawable(activity.getResources().getDrawable(2130837871));
        } else {
            topBtn.setEnabled(true);
            topBtn.setImageDrawable(activity.getResources().getDrawable(2130837870));
        }
        
        // On the last page the next button stays visible but disabled; openSubmit is hidden in
        // both branches.
        if ((activity.pageViews != null)
                && (paramInt == activity.pageViews.size() - 1)) {
            openSubmit.setVisibility(View.GONE);
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn.setEnabled(false);
            nextBtn.setImageDrawable(activity.getResources().getDrawable(2130837864));
        } else {
            openSubmit.setVisibility(View.GONE);
            nextBtn.setVisibility(View.VISIBLE);
            
            nextBtn.setEnabled(true);
            nextBtn.setImageDrawable(activity.getResources().getDrawable(2130837863));
        }
        
        View curView = null;
        // paramInt + 1 <= size means paramInt < size. An out-of-range index leaves curView null,
        // which skips the per-page updates but not updateAudioPanel.
        if ((activity.pageViews != null)
                && (paramInt + 1 <= activity.pageViews.size())) {
            curView = (View) activity.pageViews.get(paramInt);
        }
        
        if (curView != null) {
            TextView posTxt = (TextView) curView
                    .findViewById(R.id.exam_current_position);
            if (posTxt != null) {
                // The label is 1-based, so index 0 shows "1".
                posTxt.setText((paramInt + 1) + "");
            }
            
            RelativeLayout mask = (RelativeLayout) curView
                    .findViewById(R.id.quiz_analysis_lay);
            if (mask != null) {
                // The analysis layout is shown on every page in analysis mode, or on pages listed
                // in cachedList. contains gets a boxed Integer, so only Integer page indexes there
                // match.
                if ((this.activity.displayAnalyze)
                        || ((this.activity.cachedList != null) && (this.activity.cachedList.contains(paramInt)))) {
                    mask.setVisibility(View.VISIBLE);
                } else {
                    mask.setVisibility(View.GONE);
                }
            }
            
            // Without a Question tag, id and type stay 0, and type 0 skips the option styling.
            Question curQues = (Question) curView.getTag(R.id.question_entity);
            TextView answerView = null;
            if (curView != null) {
                answerView = (TextView) curView.findViewById(R.id.quiz_yours_text);
            }
            if (answerView != null) {
                long quesId = 0;
                int quesType = 0;
                // quesAnswer stays empty unless displayAnalyze is set, so updateOptionStyles gets no
                // correct answer while answering.
                String quesAnswer = "";
                if (curQues != null) {
                    quesId = curQues.getExamId();
                }
                if (curQues != null) {
                    quesType = curQues.getExamType();
                }
                if ((curQues != null)
                        && (this.activity.displayAnalyze)) {
                    quesAnswer = curQues.getAnswer();
                }
                // selectedText must return non-null, since length() is called on its result.
                String userAnswer = activity.selectedText(quesId);
                // Only types 2 and 3 with a non-empty stored selection s are replayed:
                // updateOptionStyles(id, s, answer) is called, then updateAnswer(s, id) unless in
                // analysis mode.
                if (((quesType == 2) || (quesType == 3))
                        && (userAnswer.length() > 0)) {
                    activity.updateOptionStyles(quesId, userAnswer,
                            quesAnswer);
                    if (!this.activity.displayAnalyze) {
                        this.activity.updateAnswer(
                                userAnswer, quesId);
                    }
                }
            }
        }
        
        // updateAudioPanel runs on every page change, even when curView is null.
        activity.updateAudioPanel();
    }
    
}
