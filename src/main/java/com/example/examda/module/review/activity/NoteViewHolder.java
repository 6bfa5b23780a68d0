/*
 * Holds the five views of one note row so NotesAdapter can fill a recycled row without looking
 * them up again. The adapter sets the fields right after inflating.
 */
package com.example.examda.module.review.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class NoteViewHolder {
    final NotesAdapter adapter;
    public ImageView avatarView;
    public TextView contentView;
    public TextView countView;
    public TextView nameView;
    public TextView timeView;

    public NoteViewHolder(NotesAdapter notesAdapter) {
        this.adapter = notesAdapter;
    }
}
