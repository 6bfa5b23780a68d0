/*
 * Opens the exam paper detail screen for one paper, passing its log id as paperId and its paper id
 * as completedTf, with examFlag 10 when the activity's mode is 1 and 1 otherwise.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.PaperInfo;

class PaperDetailClickListener implements View.OnClickListener
{
    final PaperListAdapter adapter;
	private final PaperInfo paper;
	
	PaperDetailClickListener(PaperListAdapter paperListAdapter, PaperInfo paperInfo)
    {
		adapter = paperListAdapter;
    	paper = paperInfo;
    }
	
    @Override
	public void onClick(View paramView)
    {
		Intent intent = new Intent(adapter.activity.activity, NQ08_ExamPaperDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paper.getLogId());
        // PaperStartClickListener always sends 1, so 10 comes only from this path.
        if (adapter.activity.mode == 1)
        {
            bundle.putInt("examFlag", 10);
        }
        else
        {
            bundle.putInt("examFlag", 1);
        }
        bundle.putInt("completedTf", paper.getPaperId());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
	}
}
