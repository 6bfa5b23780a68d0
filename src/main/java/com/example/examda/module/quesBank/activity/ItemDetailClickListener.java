/*
 * Opens the paper detail screen for the clicked row and passes the paper id. A row at progress
 * 100, the finished mark set by ExamPaperAdapter, adds "type" set to the lixian string. Any other
 * row adds "type1" set to exam.pageTitle instead, so the detail screen receives exactly one of the
 * two keys.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.PaperItem;

/**
 * 点击条目：根据进度带不同参数打开试卷详情页
 */
class ItemDetailClickListener implements View.OnClickListener {
    final ExamPaperAdapter adapter;
    private final ExamItemViewHolder holder;
    private final int position;

    ItemDetailClickListener(ExamPaperAdapter adapter, ExamItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the bar rather than the item, so the choice follows what the row last drew.
        if (holder.progressBar.getProgress() == 100) {
            Bundle b = new Bundle();
            Intent intent = new Intent(adapter.exam.activity, Q11_ModelexamDetails.class);
            b.putString("type", adapter.exam.getString(R.string.lixian));
            b.putString("paperId", ((PaperItem) (adapter.items.get(position))).getPaperId());
            intent.putExtras(b);
            adapter.exam.startActivity(intent);
        } else {
            Bundle b = new Bundle();
            Intent intent = new Intent(adapter.exam.activity, Q11_ModelexamDetails.class);
            b.putString("type1", adapter.exam.pageTitle);
            b.putString("paperId", ((PaperItem) (adapter.items.get(position))).getPaperId());
            intent.putExtras(b);
            adapter.exam.startActivity(intent);
        }
    }
}
