/*
 * Task that sets the highlightView of one comment row holder to GONE when run. The activity
 * reference is stored, but only the holder is read.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class HideViewRunnable implements Runnable {

    final R07_CourseEvaluationActivity activity;

    private final CurriculumViewHolder holder;

    HideViewRunnable(R07_CourseEvaluationActivity activity, CurriculumViewHolder holder) {
    	this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.highlightView.setVisibility(View.GONE);
    }

}
