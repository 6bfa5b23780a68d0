/*
 * Holds the child views of one row inflated by OfflineCachingAdapter. Each view is looked up by id
 * once, so the adapter can reuse them when a recycled row is bound again.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class CacheItemViewHolder {
    final OfflineCachingAdapter adapter;
    public CheckBox checkBox;
    public ImageView imageView;
    public View itemView;
    public TextView statusText;
    public TextView subtitleText;
    public TextView titleText;

    /**
     * The adapter stores this holder as the row view's tag. Each lookup expects the row layout to
     * contain that id; a missing id leaves the field null.
     */
    public CacheItemViewHolder(final OfflineCachingAdapter offlineCachingAdapter, final View view) {
        super();
        this.adapter = offlineCachingAdapter;
        this.imageView = (ImageView)view.findViewById(R.id.course_icon_imageView);
        this.checkBox = (CheckBox)view.findViewById(R.id.course_checkbox);
        this.itemView = view.findViewById(R.id.order_item_layout);
        this.titleText = (TextView)view.findViewById(R.id.course_title_textView);
        this.subtitleText = (TextView)view.findViewById(R.id.course_sub_title_textView);
        this.statusText = (TextView)view.findViewById(R.id.course_status_textView);
    }
}
