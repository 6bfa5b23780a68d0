package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Caches the views of one evaluation row. Every field is looked up once, in the constructor, from
 * the row view it is given.
 */
public class CurriculumViewHolder {
    final EvaluationAdapter host;

    public CurriculumViewHolder(EvaluationAdapter evaluationAdapter, View view) {
        this.host = evaluationAdapter;
        this.titleView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_bt);
        // Title, action and content start with an empty-string tag, so code that reads their tag
        // gets "" before anything is bound.
        this.titleView.setTag("");

        this.actionView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_bt2);
        this.actionView.setTag("");

        this.contentView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nr);
        this.contentView.setTag("");

        // The remaining views get no tag here. Only the three views above are preset.
        this.statusView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_zt);

        this.avatarView = (ImageView) view.findViewById(R.id.r04_qjcx_nr_item_headimage);
        this.timeView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_fbsj);
        this.nameView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nc);
        this.ratingView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_dsjs);

        this.replyCountView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_hfs);
        this.leftLayout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_l);
        this.rightLayout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_r);
        this.bottomLayout = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_hflc);

        this.tagView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_biaoq);
        this.countView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_xxs);
        this.headerImageView = (ImageView) view.findViewById(R.id.r04_qjcx_nr_item_headimg);
        this.leftContainer = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_fengw);

        this.rightContainer = (LinearLayout) view.findViewById(R.id.r04_qjcx_nr_item_jiagw);
        this.extraTextView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_nc2);
        this.footerTextView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_yjje);
        this.footerView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_hfsj);
        this.footerLabelView = (TextView) view.findViewById(R.id.r04_qjcx_nr_item_zt2);
    }

    /**
     * The fields are public and non-final, so the adapter can rebind them freely for each recycled
     * row.
     */
    public TextView titleView;
    public TextView actionView;
    public TextView contentView;
    public TextView statusView;
    public ImageView avatarView;
    public TextView timeView;
    public TextView replyCountView;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView tagView;
    public TextView countView;
    public ImageView headerImageView;
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public TextView extraTextView;
    public TextView footerTextView;
    public TextView footerView;
    public LinearLayout bottomLayout;
    public TextView nameView;
    public TextView ratingView;
    public TextView footerLabelView;
}
