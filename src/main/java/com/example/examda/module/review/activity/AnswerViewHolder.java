/*
 * Caches the child views of one Q&A list row, so AnsweringListAdapter can rebind a recycled row
 * without finding them again. The adapter keeps each holder in its row view's tag.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationLinearLayout;

class AnswerViewHolder {
    final AnsweringListAdapter adapter;

    public AnswerViewHolder(AnsweringListAdapter answeringListAdapter, View view) {
        this.adapter = answeringListAdapter;
        this.avatarView = (ImageView) view.findViewById(R.id.r08_cpdajshda_item_toux);
        this.nameView = (TextView) view.findViewById(R.id.r08_cpdajshda_item_nc);
        this.timeView = (TextView) view.findViewById(R.id.r08_cpdajshda_item_sj);
        this.contentView = (TextView) view.findViewById(R.id.r08_cpdajshda_item_zt);
        this.titleView = (TextView) view.findViewById(R.id.r08_cpdajshda_item_bt);
        this.badgeView = (TextView) view.findViewById(R.id.r08_cpdajshda_item_ktd);
        // actionLayout gets a "next" or "answer" tag on every bind, and AnswerActionClickListener
        // reads that tag to pick its path.
        this.actionLayout = (AnimationLinearLayout) view.findViewById(R.id.r08_cpdajshda_item_gnq);
        this.nextLayout = (LinearLayout) view.findViewById(R.id.r08_cpdajshda_item_gnq2);
    }

    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public TextView titleView;
    /**
     * nextLayout and badgeView are shown one at a time, depending on whether the bound item has
     * any answers.
     */
    LinearLayout nextLayout;
    public AnimationLinearLayout actionLayout;
    TextView badgeView;
}
