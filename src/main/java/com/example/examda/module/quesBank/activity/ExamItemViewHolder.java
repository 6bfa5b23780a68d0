/*
 * Caches the child views of one paper row. ExamPaperAdapter fills it once when a row is inflated,
 * stores it as that row's tag and reads it back whenever the row is recycled.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 试卷Item的ViewHolder，缓存列表项中所有子控件引用以提升滚动性能
 */
class ExamItemViewHolder {
    final ExamPaperAdapter adapter;

    ExamItemViewHolder(ExamPaperAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView infoView;
    TextView labelView;
    ImageView flagIcon;
    LinearLayout tagLayout;
    View clickArea;
    RoundProgressBar progressBar;
    ImageView statusBackground;
    RelativeLayout rowLayout;
    ImageView statusIcon;
}
