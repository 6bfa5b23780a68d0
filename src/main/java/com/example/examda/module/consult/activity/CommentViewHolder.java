/*
 * Holds the views of one comment row. They are found once by findViewById in the constructor, so
 * CommentsAdapter can reuse them from the row's tag when the list recycles the row. All three
 * sections follow one pattern: content text plus a like panel with its count, icon and animation
 * view. Each reply section also has a line layout that the adapter hides when that reply is
 * missing, and a view for the replied-to user's name.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * One comment row: the comment itself (top), its first reply (middle) and its second reply
 * (bottom), each with a like counter, its icon and the "+1" view the like animation shows.
 */
class CommentViewHolder {
	final CommentsAdapter adapter;

	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	/**
	 * Tapping this panel opens the same menu as tapping the comment's content.
	 */
	View topLikePanel;
	TextView topLikeCount;
	ImageView topLikeIcon;
	View topLikeAnim;

	/**
	 * The whole line of the first shown reply; hidden when the comment has no replies.
	 */
	View middleLayout;
	TextView middleNameView;
	TextView middleToUserView;
	TextView middleContentView;
	View middleLikePanel;
	TextView middleLikeCount;
	ImageView middleLikeIcon;
	View middleLikeAnim;

	/**
	 * The whole line of the second shown reply; hidden when the comment has fewer than two
	 * replies.
	 */
	View bottomLayout;
	TextView bottomNameView;
	TextView bottomToUserView;
	TextView bottomContentView;
	View bottomLikePanel;
	TextView bottomLikeCount;
	ImageView bottomLikeIcon;
	View bottomLikeAnim;

	/**
	 * Shown only when the comment has more than two replies; a tap opens the all-replies screen.
	 */
	View moreView;

	CommentViewHolder(CommentsAdapter adapter, View view) {
		this.adapter = adapter;
		avatarView = (ImageView) view.findViewById(R.id.c05_comments_headimg);
		nameView = (TextView) view.findViewById(R.id.c05_comments_name_01);
		timeView = (TextView) view.findViewById(R.id.c05_comments_time_01);
		contentView = (TextView) view.findViewById(R.id.c05_comments_content_01);
		topLikePanel = view.findViewById(R.id.c05_comments_praise_click_01);
		topLikeCount = (TextView) view.findViewById(R.id.c05_comments_praise_count_01);
		topLikeIcon = (ImageView) view.findViewById(R.id.c05_comments_praise_img_01);
		topLikeAnim = view.findViewById(R.id.c05_comments_praise_amation_01);

		middleLayout = view.findViewById(R.id.c05_comments_line_02);
		middleNameView = (TextView) view.findViewById(R.id.c05_comments_name_02);
		middleToUserView = (TextView) view.findViewById(R.id.c05_comments_hostname_02);
		middleContentView = (TextView) view.findViewById(R.id.c05_comments_content_02);
		middleLikePanel = view.findViewById(R.id.c05_comments_praise_click_02);
		middleLikeCount = (TextView) view.findViewById(R.id.c05_comments_praise_count_02);
		middleLikeIcon = (ImageView) view.findViewById(R.id.c05_comments_praise_img_02);
		middleLikeAnim = view.findViewById(R.id.c05_comments_praise_amation_02);

		bottomLayout = view.findViewById(R.id.c05_comments_line_03);
		bottomNameView = (TextView) view.findViewById(R.id.c05_comments_name_03);
		bottomToUserView = (TextView) view.findViewById(R.id.c05_comments_hostname_03);
		bottomContentView = (TextView) view.findViewById(R.id.c05_comments_content_03);
		bottomLikePanel = view.findViewById(R.id.c05_comments_praise_click_03);
		bottomLikeCount = (TextView) view.findViewById(R.id.c05_comments_praise_count_03);
		bottomLikeIcon = (ImageView) view.findViewById(R.id.c05_comments_praise_img_03);
		bottomLikeAnim = view.findViewById(R.id.c05_comments_praise_amation_03);

		moreView = view.findViewById(R.id.c05_comments_more);
	}
}
