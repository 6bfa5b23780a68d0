/*
 * Feeds the comment list held by R22_MoreComments into a list view, reusing row views through a
 * CommentViewHolder2 stored as the view's tag. Each bind fills nickname, formatted date and
 * content. A one-shot "click" tag set by CommentItemClickListener makes that row's content
 * highlighted and copied into keyword, which the copy menu then uses.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.Comment;
import com.example.examda.util.TextHelper;

class CommentsAdapter extends BaseAdapter {
	final R22_MoreComments comments;

	CommentsAdapter(R22_MoreComments comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return this.comments.commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.comments.commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder;
		if (convertView == null) {
			convertView = this.comments.activity.getLayoutInflater().inflate(2130903339, null);
			holder = new CommentViewHolder2(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}
		Comment comment = (Comment) this.comments.commentList.get(position);
		holder.extraLabel.setVisibility(View.GONE);
		holder.timeView.setText(TextHelper.formatTimestamp(comment.getDate()));
		holder.title.setText(comment.getNickName());
		holder.subtitle.setText("");
		holder.copyButton.setText(comment.getContent());
		// The tag is cleared here, so the highlight lasts only until the next redraw, such as the
		// one DismissRefreshListener triggers when a popup closes.
		if (holder.copyButton.getTag().equals("click")) {
			holder.copyButton.setTag("");
			this.comments.keyword = holder.copyButton.getText().toString();
			holder.copyButton.setBackgroundColor(this.comments.getResources().getColor(2131034137));
		}else{
			holder.copyButton.setBackgroundColor(comments.getResources().getColor(2131034202));
		}
		// A fresh listener is attached on every bind so a recycled row always refers to its
		// current comment.
		holder.copyButton.setOnClickListener(new CommentItemClickListener(this, comment,holder));
		return convertView;
	}
}
