/*
 * Click handler for a paper row's open view: it builds an intent for NQ08_ExamPaperDetailActivity
 * carrying the captured paper's log id as "paperId" and examFlag 5, and starts it from the
 * adapter's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ExamPaper;

// 打开试卷
class SpecialPaperOpenListener implements android.view.View.OnClickListener
{

    private final ExamPaper paper;
    final SpecialPaperAdapter adapter;
    @Override
    public void onClick(View view) {
        // The intent context is the screen's activity field, while startActivity is called on the
        // screen itself.
        Intent intent = new Intent(adapter.activity.activity, NQ08_ExamPaperDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paper.getLogId());
        bundle.putInt("examFlag", 5);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    SpecialPaperOpenListener(SpecialPaperAdapter specialPaperAdapter,ExamPaper exampaper)
    {
        super();
        adapter = specialPaperAdapter;
        paper = exampaper;
    }
}
