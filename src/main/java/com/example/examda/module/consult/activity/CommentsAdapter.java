/*
 * Binds the article's comment list from the C05_NewsComments screen's shared comments list. Each
 * row is inflated once and reused through its CommentViewHolder. A bind fills the comment section,
 * then fills or hides the first and second reply sections, then the more link. Every tappable part
 * gets its own listener with the row position, a level and the comment it shows, so the menu later
 * knows what was chosen.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.Comment2;
import com.example.examda.util.TextHelper;
import com.bravoza.library.handler.ImageLoader;

/**
 * Rows of the article's comments. Each row shows a comment with at most its first two replies;
 * "more" opens all replies. Tapping a comment or a reply selects it and opens the copy / like /
 * reply menu.
 */
class CommentsAdapter extends BaseAdapter {
	final C05_NewsComments comments;

	CommentsAdapter(C05_NewsComments comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Recycled rows keep the old views' state, so every section below is set or hidden on each
		// bind.
		if (convertView == null) {
			convertView = comments.activity.getLayoutInflater().inflate(R.layout.c05_comments_listviewitem, null);
			holder = new CommentViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		Comment2 comment = (Comment2) comments.comments.get(position);
		// The avatar is loaded from the comment's picPath through the shared ImageLoader, with the
		// comment id and icon_default_avatar passed in.
		ImageLoader.getImageLoader().loadImageCache2SD(comment.getPicPath(), comment.getId(),
				"/.233/233/CONSULT", holder.avatarView, 8421509, R.drawable.icon_default_avatar);
		holder.nameView.setText(comment.getNickName());
		holder.timeView.setText(TextHelper.formatTimestamp(comment.getAddTime()));
		bindComment(comment, holder.contentView, holder.topLikeCount, holder.topLikeIcon, holder.topLikeAnim);
		// Both the text and the like panel open the menu with level 1, so tapping either one
		// selects the comment itself.
		holder.contentView.setOnClickListener(new CommentsRowClickListener(this, position, 1, holder, comment));
		holder.topLikePanel.setOnClickListener(new CommentsRowClickListener(this, position, 1, holder, comment));

		int replyCount = comment.getReplies().size();
		// Replies are read by index from getReplies(). With 5 replies the middle, bottom and more
		// views all show; with 1 reply only the middle one shows.
		if (replyCount > 0) {
			Comment2 reply = (Comment2) comment.getReplies().get(0);
			holder.middleLayout.setVisibility(View.VISIBLE);
			holder.middleNameView.setText(reply.getNickName());
			holder.middleToUserView.setText(reply.getToUserName());
			bindComment(reply, holder.middleContentView, holder.middleLikeCount, holder.middleLikeIcon, holder.middleLikeAnim);
			holder.middleContentView.setOnClickListener(new CommentsRowClickListener(this, position, 2, holder, reply));
			holder.middleLikePanel.setOnClickListener(new CommentsRowClickListener(this, position, 2, holder, reply));
		} else {
			// Hiding is needed because a reused row may still show a reply of the comment bound to
			// it before.
			holder.middleLayout.setVisibility(View.GONE);
		}
		if (replyCount > 1) {
			Comment2 reply = (Comment2) comment.getReplies().get(1);
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.bottomNameView.setText(reply.getNickName());
			holder.bottomToUserView.setText(reply.getToUserName());
			bindComment(reply, holder.bottomContentView, holder.bottomLikeCount, holder.bottomLikeIcon, holder.bottomLikeAnim);
			holder.bottomContentView.setOnClickListener(new CommentsRowClickListener(this, position, 3, holder, reply));
			holder.bottomLikePanel.setOnClickListener(new CommentsRowClickListener(this, position, 3, holder, reply));
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
		}
		// Only the first two replies fit in a row; the rest are on the all-replies screen.
		if (replyCount > 2) {
			holder.moreView.setVisibility(View.VISIBLE);
			holder.moreView.setOnClickListener(new CommentsMoreClickListener(this, comment));
		} else {
			holder.moreView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Level 1 marks a comment this user has already liked.
	 */
	private void bindComment(Comment2 comment, TextView contentView, TextView likeCount, ImageView likeIcon, View likeAnim) {
		contentView.setText(comment.getContent());
		likeCount.setText(comment.getDigg() + "");
		// The animation view is hidden on every bind, so a recycled row does not keep the one
		// shown for an earlier like.
		likeAnim.setVisibility(View.GONE);
		if (comment.getLevel() == 1) {
			likeIcon.setImageResource(R.drawable.image_liked);
		} else {
			likeIcon.setImageResource(R.drawable.image_like);
		}
	}
}
