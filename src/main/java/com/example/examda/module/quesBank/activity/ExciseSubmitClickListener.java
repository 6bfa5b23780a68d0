/*
 * Decides how the current question's answer is submitted when the submit button is clicked. It
 * uses the intent's "type", "lixian" and "paperId" extras and the question at owner.currentIndex
 * in Q18_DoExcise's static pageAdapter. Only the course, mylei, mail and mine types submit; any
 * other type sends message 4 to the owner's actionHandler. When polling starts, a checked question
 * uses code 15 and an unchecked one uses 8.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.bravoza.library.methods.util.NetworkChecker;

class ExciseSubmitClickListener implements View.OnClickListener
{

    final Q18_DoExcise owner;

    ExciseSubmitClickListener(Q18_DoExcise q_doexcise)
    {
        owner = q_doexcise;
    }

    // 提交按钮的监听器
    @Override
    public void onClick(View view)
    {
        // 判断考试类型，进而进行对应数据的提交
        if (owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_course)) || owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_mylei)) || owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_mail)) || owner.getIntent().getExtras().getString("type").equals(owner.getString(R.string.type_examda_mine)))
        {
            // A non-null "lixian" extra selects the local-database path. The answer row is
            // inserted before the network check, so it is written whether the device is online or
            // not.
            if (owner.getIntent().getExtras().getString("lixian") != null)
            {
                QuestionDatabase.getInstance(owner.activity).insertAnswer(((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).getExamId() + "", owner.getIntent().getExtras().getString("paperId"), ((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).getUserAnswer(), ((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).getExamType() + "");
                if (!new NetworkChecker().isNetworkAvailable(owner.activity))
                {
                    // Offline with a checked question, the paper's old load rows are deleted
                    // before one new row is inserted with the current time and 1. Offline always
                    // ends with message 3, checked or not.
                    if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).isChecked())
                    {
                        QuestionDatabase.getInstance(owner.activity).deleteLoads(owner.getIntent().getExtras().getString("paperId"));
                        QuestionDatabase.getInstance(owner.activity).insertLoad(owner.getIntent().getExtras().getString("paperId"), DateUtils.getCurrentTime(), 1);
                    }
                    owner.actionHandler.sendEmptyMessage(3);
                }
                else
                    if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).isChecked())
                        owner.networkTask.startPolling(15, owner.requestCallback);
                    else
                        owner.networkTask.startPolling(8, owner.requestCallback);
            }
            else
                if (((ExamQuestion) Q18_DoExcise.pageAdapter.getQuestionList().get(owner.currentIndex)).isChecked())
                    owner.networkTask.startPolling(15, owner.requestCallback);
                else
                    owner.networkTask.startPolling(8, owner.requestCallback);
        }
        
        else
            owner.actionHandler.sendEmptyMessage(4);
    }
}
