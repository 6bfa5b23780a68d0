/*
 * Looks up the child views of one inflated comment row once, so CommentAdapter.getView can rebind
 * recycled rows without repeating findViewById. The public fields are read directly by the adapter
 * and by both row listeners.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder
{

    public CommentViewHolder(CommentAdapter commentadapter, View view)
    {
        super();
        adapter = commentadapter;
        // rowView is the area that receives the edit-mode click listener.
        rowView = view.findViewById(0x7f090510);
        avatarView = (ImageView)view.findViewById(0x7f090511);
        nameText = (TextView)view.findViewById(0x7f090512);
        dateText = (TextView)view.findViewById(0x7f090513);
        subjectText = (TextView)view.findViewById(0x7f090514);
        countText = (TextView)view.findViewById(0x7f090515);
        checkBox = (CheckBox)view.findViewById(0x7f09012a);
    }

    public CheckBox checkBox;
    public TextView countText;
    public TextView dateText;
    public ImageView avatarView;
    public TextView nameText;
    public View rowView;
    public TextView subjectText;
    final CommentAdapter adapter;
}
