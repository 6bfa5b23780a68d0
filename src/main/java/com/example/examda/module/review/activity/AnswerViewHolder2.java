/*
 * Holds the views of one answer row, found once when the row is inflated so AnswerListAdapter can
 * rebind a recycled row without looking them up again. The adapter and the click listeners write
 * to these views directly, and HideViewRunnable2 hides statusView.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * 答案列表界面中，每个评论信息所在View组件，相当于一个缓存
 */
public class AnswerViewHolder2 {
    public TextView titleView;
    public TypesetTextView contentView;
    public TextView countView;
    public LinearLayout tagLayout;
    public LinearLayout repliesLayout;
    public TextView statusView;
    public TextView dateView;
    public ImageView avatarView;
    public ImageView likeView;
    /**
     * expandView and expandedLayout get their best-answer or normal styling in getView.
     */
    ImageView expandView;
    LinearLayout expandedLayout;
    final AnswerListAdapter adapter;

    public AnswerViewHolder2(AnswerListAdapter adapter, View v) {
        this.adapter = adapter;
        this.titleView = (TextView) v.findViewById(R.id.answer_title);
        this.tagLayout = (LinearLayout) v.findViewById(R.id.tagLayout);
        this.repliesLayout = (LinearLayout) v.findViewById(R.id.reply_list);
        this.contentView = (TypesetTextView) v.findViewById(R.id.answer_content);
        // Starts with an empty tag so the tag check in getView does not meet null;
        // AnswerItemClickListener later sets it to "click".
        this.contentView.setTag("");
        this.countView = (TextView) v.findViewById(R.id.answer_count);
        this.statusView = (TextView) v.findViewById(R.id.answer_status);
        this.dateView = (TextView) v.findViewById(R.id.answer_date);
        this.avatarView = (ImageView) v.findViewById(R.id.answer_avatar);
        this.likeView = (ImageView) v.findViewById(R.id.answer_like);
        this.expandView = (ImageView) v.findViewById(R.id.answer_expand);
        this.expandedLayout = (LinearLayout) v.findViewById(R.id.answer_expand_layout);

    }
}
