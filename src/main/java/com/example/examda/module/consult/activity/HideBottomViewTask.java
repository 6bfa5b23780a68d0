/*
 * Runnable that hides the bottom like-animation view of one comment row holder when run, for
 * example after being posted with a delay; it keeps the comments screen but only touches the
 * holder.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HideBottomViewTask implements Runnable
{
	final C05_NewsComments comments;
	private final CommentViewHolder holder;
	
	HideBottomViewTask(C05_NewsComments comments, CommentViewHolder holder)
	{
		this.comments = comments;
		this.holder = holder;
	}
	
	@Override
	public void run()
	{
		holder.bottomLikeAnim.setVisibility(View.GONE);
	}
}
