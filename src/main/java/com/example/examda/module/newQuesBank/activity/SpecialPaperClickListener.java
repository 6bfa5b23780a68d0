/*
 * Handles a tap on a row of the special paper list: the paper at that position in the activity's
 * adapter is opened in NQ08_ExamPaperDetailActivity with its log id as "paperId" and examFlag 5,
 * the same extras the row's open view sends through SpecialPaperOpenListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.newQuesBank.model.ExamPaper;

// 打开专项试卷
class SpecialPaperClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final NQ15_SpecialListActivity activity;
    SpecialPaperClickListener(NQ15_SpecialListActivity specialListActivity)
    {
        super();
        activity = specialListActivity;
    }

    // 点击某一个试卷
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ExamPaper exampaper = null;
        if(activity.adapter != null) {
            exampaper = (ExamPaper)activity.adapter.getItem(i);
        }
        // Nothing opens when the adapter is missing or the item is null.
        if(exampaper != null) {
            Intent intent = new Intent(activity.activity, NQ08_ExamPaperDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("paperId", exampaper.getLogId());
            bundle.putInt("examFlag", 5);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
