/*
 * Receives taps on whole list rows and takes no action; answer and reply taps go to the listeners
 * AnswerListAdapter attaches to their content views.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 评论列表item点击
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final R21_CurriculumAnswerDetailsActivity activity;

    ItemClickListener(R21_CurriculumAnswerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
