/*
 * Caches the views of one evaluation row for EvaluationAdapter: the comment text, its author
 * details and slots for two replies. The first, second and single buy click listeners hand this
 * holder to the host activity as currentHolder when they start request type 4.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

public class CurriculumViewHolder {
    final EvaluationAdapter host;

    public CurriculumViewHolder(EvaluationAdapter evaluationAdapter, View view) {
        this.host = evaluationAdapter;
        this.titleView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_bt);
        // The title, action and content views start with a non-null String tag, so getTag() on a
        // fresh row never returns null.
        this.titleView.setTag("");

        this.actionView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_bt2);
        this.actionView.setTag("");

        this.contentView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nr);
        this.contentView.setTag("");

        // statusView gets no initial tag, unlike the three views above.
        this.statusView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_zt);

        this.avatarView = (ImageView) view.findViewById(R.id.r04_qjcx_nr_item_headimage);
        this.timeView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_fbsj);
        this.nameView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nc);
        this.secondBuyView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_dsjs);

        this.moreRepliesView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_hfs);
        this.reply1Layout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_l);
        this.reply2Layout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_r);
        this.singleBuyView = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_hflc);

        this.highlightView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_biaoq);
        this.agreeView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_xxs);
        this.badgeView = (ImageView) view.findViewById(R.id.r04_qjcx_nr_item_headimg);
        this.reply1ToLayout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_fengw);

        this.reply2ToLayout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_jiagw);
        this.reply1ToView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nc2);
        this.firstBuyView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_yjje);
        this.dateView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_hfsj);
        this.reply2ToView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_zt2);
    }

    /**
     * These fields are public and each is looked up once in the constructor, so code elsewhere in
     * this package can set their content directly on every bind.
     */
    public TextView titleView;
    public TextView actionView;
    public TextView contentView;
    public TextView statusView;
    public ImageView avatarView;
    public TextView timeView;
    public TextView moreRepliesView;
    public LinearLayout reply1Layout;
    public LinearLayout reply2Layout;
    public TextView highlightView;
    public TextView agreeView;
    public ImageView badgeView;
    public LinearLayout reply1ToLayout;
    public LinearLayout reply2ToLayout;
    public TextView reply1ToView;
    public TextView firstBuyView;
    public TextView dateView;
    public LinearLayout singleBuyView;
    public TextView nameView;
    public TextView secondBuyView;
    public TextView reply2ToView;
}
