/*
 * Keeps the Q18_DoExcise screen in step with the ViewPager page the user lands on. onPageSelected
 * stores the position in currentIndex, then reads the question at that index from the static
 * pageAdapter and the intent's "type" and "jiexi" extras. From these it sets the loading view, the
 * like icon, the back/last, next/done/submit buttons and the control panel. When the last loaded
 * page is reached while the adapter holds fewer pages than questionCount, it starts polling for
 * more with a code chosen by type. The two scroll callbacks are empty.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

class ExercisePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final Q18_DoExcise owner;

    ExercisePageChangeListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    // 页面跳转的处理
    @Override
    public void onPageSelected(int position)
    {
        // currentIndex is what ExciseSubmitClickListener uses to pick the question it submits, so
        // it has to follow every page change before anything else runs.
        owner.currentIndex = position;
        // 判断是否有附加内容，有则显示并加载
        if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(position)).getContentBody().getMaterial().equals(""))
            owner.loadingView.setVisibility(View.GONE);
        else
        {
            // Only a question with a non-empty material string shows the loading view and calls
            // loadCurrentQuestion(false). An empty string hides the view and loads nothing here.
            owner.loadingView.setVisibility(View.VISIBLE);
            owner.loadCurrentQuestion(false);
        }
        // 根据是否已赞切换底部赞的图标
        if (owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_wrong)))
        {
            // Only for the wrong-question type does isExpanded choose the on or off background for
            // submitButton. Other types leave the background as the previous page set it.
            if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(position)).isExpanded())
                owner.submitButton.setBackgroundResource(R.drawable.q_dainzhan_on);
            else
                owner.submitButton.setBackgroundResource(R.drawable.q_dainzhan_off);
        }
        //判断上一页
        if (position == 0)
        {
            ((Button) owner.findViewById(R.id.btn_q_back)).setVisibility(View.VISIBLE);
            ((Button) owner.findViewById(R.id.btn_q_last)).setVisibility(View.GONE);
        }
        else
        {
            ((Button) owner.findViewById(R.id.btn_q_back)).setVisibility(View.GONE);
            ((Button) owner.findViewById(R.id.btn_q_last)).setVisibility(View.VISIBLE);
        }
        // 判断是否为最后一页
        if (position == owner.questionCount - 1)
        {
            // On the last page, the exam type shows only the submit tab button. Other types hide
            // next and show done, unless "jiexi" is present, in which case done is swapped for the
            // submit tab button.
            if (owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_exam)))
            {
                ((Button) owner.findViewById(R.id.btn_q_done)).setVisibility(View.GONE);
                ((Button) owner.findViewById(R.id.btn_exercise_next)).setVisibility(View.GONE);
                ((Button) owner.findViewById(R.id.btn_q_tab_submit)).setVisibility(View.VISIBLE);
            }
            else
            {
                ((Button) owner.findViewById(R.id.btn_q_done)).setVisibility(View.VISIBLE);
                ((Button) owner.findViewById(R.id.btn_exercise_next)).setVisibility(View.GONE);
                if (owner.getIntent().getExtras().getString("jiexi") != null)
                {
                    ((Button) owner.findViewById(R.id.btn_q_done)).setVisibility(View.GONE);
                    ((Button) owner.findViewById(R.id.btn_q_tab_submit)).setVisibility(View.VISIBLE);
                }
                else
                {
                    ((Button) owner.findViewById(R.id.btn_q_done)).setVisibility(View.VISIBLE);
                    ((Button) owner.findViewById(R.id.btn_q_tab_submit)).setVisibility(View.GONE);
                }
            }
        }
        else
        {
            ((Button) owner.findViewById(R.id.btn_q_tab_submit)).setVisibility(View.GONE);
            ((Button) owner.findViewById(R.id.btn_q_done)).setVisibility(View.GONE);
            ((Button) owner.findViewById(R.id.btn_exercise_next)).setVisibility(View.VISIBLE);
        }

        // An answered question, or any question in "jiexi" mode, hides the control panel and shows
        // exactly one of like or unlike according to isFavorite. Otherwise the panel is shown and
        // both like buttons are hidden.
        if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(position)).isAnswered() || owner.getIntent().getExtras().getString("jiexi") != null)
        {
            owner.findViewById(R.id.rl_fragment_q21_control_panel).setVisibility(View.GONE);
            if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(position)).isFavorite())
            {
                owner.findViewById(R.id.btn_q21_control_pannel_unlike).setVisibility(View.VISIBLE);
                owner.findViewById(R.id.btn_q21_control_pannel_like).setVisibility(View.GONE);
            }
            else
            {
                owner.findViewById(R.id.btn_q21_control_pannel_like).setVisibility(View.VISIBLE);
                owner.findViewById(R.id.btn_q21_control_pannel_unlike).setVisibility(View.GONE);
            }
        }
        else
        {
            owner.findViewById(R.id.rl_fragment_q21_control_panel).setVisibility(View.VISIBLE);
            owner.findViewById(R.id.btn_q21_control_pannel_like).setVisibility(View.GONE);
            owner.findViewById(R.id.btn_q21_control_pannel_unlike).setVisibility(View.GONE);
        }

        // Triggers fetching more pages. With 10 pages loaded and questionCount 25, selecting
        // position 9 gives 10-1==9 and 10<25, so more questions are requested; at position 24 with
        // all 25 loaded nothing is fetched. The exam type polls with code 10, the wrong type with
        // 12, and every other type with 4.
        if ((Q18_DoExcise.pageAdapter.getCount() - 1 == position) && Q18_DoExcise.pageAdapter.getCount() < owner.questionCount)
        {
            if (owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_exam)))
                owner.networkTask.startPolling(10, owner.requestCallback);
            else if (owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_wrong)))
                owner.networkTask.startPolling(12, owner.requestCallback);
            else
                owner.networkTask.startPolling(4, owner.requestCallback);
        }
    }
}
