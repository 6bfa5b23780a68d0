/*
 * Caches the five text views of one comment row so CommentsAdapter can rebind a recycled row
 * without repeating the lookups.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

class CommentViewHolder2 {
	public TextView copyButton;
	public TextView extraLabel;
	public TextView subtitle;
	public TextView timeView;
	public TextView title;
	final CommentsAdapter adapter;

	public CommentViewHolder2(CommentsAdapter adapter,View view) {
		this.adapter = adapter;
		this.title = ((TextView) view.findViewById(2131296338));
		this.subtitle = ((TextView) view.findViewById(2131296340));
		this.copyButton = ((TextView) view.findViewById(2131296345));
		// Starts with an empty tag so the equals("click") check in getView never runs on a null
		// tag for a fresh row.
		this.copyButton.setTag("");
		this.extraLabel = ((TextView) view.findViewById(2131296339));
		this.timeView = ((TextView) view.findViewById(2131297594));
	}
}
