/*
 * Opens the My Questions screen from the question bank activity, building the intent from the
 * activity's stored context and starting it through the activity itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.quesBank.activity.Q05_MyQuestion;

/**
 * 启动Q05-我的题目界面
 */
class QuestionBankClickListener3 implements View.OnClickListener {
    final NQ01_QuestionBankActivity activity;

    QuestionBankClickListener3(NQ01_QuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.activity, Q05_MyQuestion.class));
    }
}
