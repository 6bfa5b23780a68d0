/*
 * Holds the views of one reply row, looked up once per inflated reply; AnswerListAdapter fills
 * them on each bind and ReplyItemClickListener opens the menu at contentView.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

/**
 * 回复列表Adapter中，每个回复信息所在View组件，相当于一个缓存
 */
public class ReplyViewHolder {
    View layout;
    public TextView titleView;
    public TextView nameView;
    public TypesetTextView contentView;
    public TextView statusView;
    public TextView timeView;
    final AnswerListAdapter adapter;

    public ReplyViewHolder(AnswerListAdapter adapter, View view) {
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.reply_title);
        this.nameView = (TextView) view.findViewById(R.id.reply_name);
        // The adapter switches this layout to a software layer.
        this.layout = view.findViewById(R.id.reply_content_layout);
        this.contentView = (TypesetTextView) view.findViewById(R.id.reply_content);
        // The status label is the reply_time0 view; the adapter sets its text and color by reply
        // type.
        this.statusView = (TextView) view.findViewById(R.id.reply_time0);
        this.timeView = (TextView) view.findViewById(R.id.reply_time);

    }
}
