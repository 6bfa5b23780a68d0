/*
 * Toggles a comment's checkbox on touch-down in edit mode. It mirrors the new state into the
 * Comment's expanded flag, then refreshes the activity's delete button and the list.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.model.Comment;

class CommentTouchListener
    implements View.OnTouchListener
{

    CommentTouchListener(CommentAdapter commentadapter, CommentViewHolder commentviewholder, int i)
    {
        adapter = commentadapter;
        holder = commentviewholder;
        position = i;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Returns true for every action, so the touch is consumed and the checkbox's own handling
        // does not toggle it a second time.
        switch(motionevent.getAction())
        {
        default:
            return true;

        // Action 0 is MotionEvent.ACTION_DOWN. Only the press toggles, so one tap changes the
        // state once.
        case 0:
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            ((Comment)adapter.items.get(position)).setExpanded(holder.checkBox.isChecked());
            adapter.activity.updateDeleteButton();
            adapter.notifyDataSetChanged();
            break;
        }
        return true;
    }

    final CommentAdapter adapter;
    private final CommentViewHolder holder;
    private final int position;
}
