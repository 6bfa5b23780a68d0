/*
 * Looks up the child views of one consult list row once, in the constructor, and keeps them in
 * public fields so other code, such as ConsultItemClickListener with titleView, can reach them
 * directly. findViewById returns null when the row layout lacks an id, so the matching field is
 * then null. Each cast throws ClassCastException if the id names a different widget type. The
 * questioner text view is hidden during construction and not kept, so every row built through this
 * holder has it gone.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * 列表条目中各控件的集合
 */
class ConsultViewHolder {

    /** 第一图标框 */
    public ImageView iconView;

    /** 第一标题框 */
    public TextView titleView;
    /** 第一摘要框 */
    public TypesetTextView summaryView;

    public TextView labelOne;

    public TextView labelTwo;

    public ImageView iconTwoView;

    /** 时间框 */
    public TextView dateView;

    public TextView labelThree;

    public TextView labelFour;

    public ImageView badgeView;

    // 跟帖数框
    public TextView countView;

    /** 分隔线 */
    public View dividerTop;

    /** 分隔线 */
    public View dividerMiddle;

    /** 分隔线 */
    public View dividerBottom;

    /** 分隔线 */
    public View dividerExtra;

    public ImageView arrowView;

    public TextView tagOneView;

    public TextView tagTwoView;

    public ImageView thumbnailView;

    /** 第一容器 */
    public LinearLayout layoutOne;

    public ImageView iconThree;

    public TextView nameOne;

    /** 第二容器 */
    public LinearLayout layoutTwo;

    public ImageView iconFour;

    public TextView nameTwo;

    /** 第三容器 */
    public LinearLayout layoutThree;

    public ImageView iconFive;

    public TextView nameThree;

    final ConsultAdapter parent;

    public ConsultViewHolder(ConsultAdapter adapter, View view) {
        parent = adapter;

        // iconView is news_icon_iv, titleView is news_title_tv and summaryView is
        // news_summary_layout.
        iconView = (ImageView) view.findViewById(R.id.news_icon_iv);

        titleView = (TextView) view.findViewById(R.id.news_title_tv);
        // summaryView is the custom TypesetTextView, so the news_summary_layout id must name that
        // widget type or the cast fails.
        summaryView = (TypesetTextView) view.findViewById(R.id.news_summary_layout);

        // badgeView is new_flag_iv and countView is reply_num_tv. The four split ids map in order
        // to dividerTop, dividerMiddle, dividerBottom and dividerExtra.
        badgeView = (ImageView) view.findViewById(R.id.new_flag_iv);
        dateView = (TextView) view.findViewById(R.id.news_date_tv);
        countView = (TextView) view.findViewById(R.id.reply_num_tv);

        dividerTop = view.findViewById(R.id.split_one);
        dividerMiddle = view.findViewById(R.id.split_two);
        dividerBottom = view.findViewById(R.id.split_three);
        dividerExtra = view.findViewById(R.id.split_four);

        (view.findViewById(R.id.questioner_tv)).setVisibility(View.GONE);
        // labelOne to labelFour are tx_one to tx_four.
        labelOne = (TextView) view.findViewById(R.id.tx_one);
        labelTwo = (TextView) view.findViewById(R.id.tx_two);
        labelThree = (TextView) view.findViewById(R.id.tx_three);
        labelFour = (TextView) view.findViewById(R.id.tx_four);

        // tagOneView and tagTwoView are hot_one_tv and hot_two_tv, and thumbnailView is iv_pic.
        tagOneView = (TextView) view.findViewById(R.id.hot_one_tv);
        tagTwoView = (TextView) view.findViewById(R.id.hot_two_tv);
        thumbnailView = (ImageView) view.findViewById(R.id.iv_pic);
        // Field names differ from layout ids: arrowView is icon_one, iconTwoView is icon_two, and
        // layoutOne to layoutThree are the ids one to three.
        arrowView = (ImageView) view.findViewById(R.id.icon_one);
        iconTwoView = (ImageView) view.findViewById(R.id.icon_two);
        layoutOne = (LinearLayout) view.findViewById(R.id.one);
        layoutTwo = (LinearLayout) view.findViewById(R.id.two);
        layoutThree = (LinearLayout) view.findViewById(R.id.three);
        // nameOne to nameThree are show_tv_one to show_tv_three, and iconThree to iconFive are
        // iv_one to iv_three.
        nameOne = (TextView) view.findViewById(R.id.show_tv_one);
        nameTwo = (TextView) view.findViewById(R.id.show_tv_two);
        nameThree = (TextView) view.findViewById(R.id.show_tv_three);
        iconThree = (ImageView) view.findViewById(R.id.iv_one);
        iconFour = (ImageView) view.findViewById(R.id.iv_two);
        iconFive = (ImageView) view.findViewById(R.id.iv_three);
    }

}
