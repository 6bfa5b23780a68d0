/*
 * Toggles one comment's checked state when its row is clicked in edit mode. It copies the
 * checkbox's new state into the Comment's expanded flag, then refreshes the activity's delete
 * button and the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.Comment;

class CommentClickListener2
    implements android.view.View.OnClickListener
{

    CommentClickListener2(CommentAdapter commentadapter, CommentViewHolder commentviewholder, int i)
    {
        adapter = commentadapter;
        holder = commentviewholder;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // Toggles the view first and then reads it back, so the Comment's flag ends equal to what
        // the checkbox shows. The position fixed at bind time indexes adapter.items.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
        ((Comment)adapter.items.get(position)).setExpanded(holder.checkBox.isChecked());
        adapter.activity.updateDeleteButton();
        adapter.notifyDataSetChanged();
    }

    final CommentAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;
}
