/*
 * Item-click listener for the evaluation list whose handler does nothing, so row taps are consumed
 * without effect. Row actions come from listeners that EvaluationAdapter sets on views inside each
 * row.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

    final R07_CourseEvaluationActivity activity;

    EmptyItemClickListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }

}
