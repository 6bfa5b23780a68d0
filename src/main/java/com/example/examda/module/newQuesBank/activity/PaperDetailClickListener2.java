/*
 * Opens the paper detail screen for the row at the captured position, passing paperId, examFlag 1
 * and the paper's completion value.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.PaperItem;

/**
 * 启动NQ08试卷详情界面
 *
 */
class PaperDetailClickListener2 implements View.OnClickListener {
    final ClassListAdapter adapter;

    private final int position;

    PaperDetailClickListener2(ClassListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), NQ08_ExamPaperDetailActivity.class);
        Bundle bundle = new Bundle();
        // The string paper id is parsed to an int and stored as a long; a non-numeric id throws
        // NumberFormatException. The position is read at click time, so it must still index the
        // adapter's list.
        bundle.putLong("paperId",
                Integer.valueOf(((PaperItem) adapter.items.get(position)).getPaperId()).intValue());
        bundle.putInt("examFlag", 1);
        bundle.putInt("completedTf", ((PaperItem) adapter.items.get(position)).getCompletedTf());
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }

}
