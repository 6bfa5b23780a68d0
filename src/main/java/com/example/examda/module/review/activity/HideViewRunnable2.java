/*
 * Hides the status label of one answer row when run; it holds the row's holder, so it acts on
 * whichever answer that row shows at that time.
 */
package com.example.examda.module.review.activity;

import android.view.View;

/**
 * 隐藏答案状态标签Runnable
 */
class HideViewRunnable2 implements Runnable {
    private final AnswerViewHolder2 holder;
    final R21_CurriculumAnswerDetailsActivity activity;
    HideViewRunnable2(R21_CurriculumAnswerDetailsActivity activity, AnswerViewHolder2 holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.statusView.setVisibility(View.GONE);
    }
}
