/*
 * Lists comments in an XListView backed by CommentsAdapter and the comments list, filled by
 * polling with code 1 through CommentsRequestCallback. showPopup opens a small menu just above a
 * given view, with submit, like and reply actions. applyLike applies a like locally: it animates
 * the chosen row, raises its shown count by one and marks the matching Comment2 as liked. Reply
 * text returned through onActivityResult is kept in replyContent and starts a poll with code 5.
 * Fields such as selectedPosition, selectedHolder, commentCount and currentPage carry state
 * between the listeners, the callback and these methods.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Comment2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C05_NewsComments extends BaseActivity {

	XListView listView;
	/**
	 * Raw list whose entries applyLike casts to Comment2. Each entry's replies are read by index 0
	 * and 1.
	 */
	List comments;

	MessageHandler requestListener = new CommentsRequestCallback(this);
	CommentsAdapter adapter;
	LoadingDialog dialog;
	CommentViewHolder selectedHolder;

	/**
	 * Total number of comments; getPageCount derives the page count from it.
	 */
	int commentCount = 0;
	int currentPage = 1;
	/**
	 * Index into comments that applyLike writes to. It must point at the comment shown by the
	 * holder passed in.
	 */
	int selectedPosition;
	int pageNumber = 1;

	String keyword = "";
	String replyContent = "";
	String lastReply;

	private Animation animation;

	void showPopup(View view) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView = (ViewGroup) layoutInflater.inflate(R.layout.popupwindow, null);
		PopupWindow popWindow = new PopupWindow(menuView, getResources().getDimensionPixelOffset(R.dimen.comments_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		// An empty background drawable lets touches outside the popup dismiss it;
		// setOutsideTouchable alone does not do this on older platform versions.
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] viewLocation = new int[2];
		view.getLocationInWindow(viewLocation);
		// The content is measured with unspecified specs before showing, so its natural height is
		// known in advance.
		popWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// With the view's top at y=600 and a measured height of 150, the popup is placed at y=450,
		// so its bottom edge meets the view.
		int height = popWindow.getContentView().getMeasuredHeight();
		// 弹出框显示在所点视图的上方
		popWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, viewLocation[0], viewLocation[1] - height);
		popWindow.update();
		// Each action listener gets popWindow along with this activity.
		popWindow.setOnDismissListener(new CommentsDismissListener(this));
		menuView.findViewById(2131296780).setOnClickListener(new CommentsSubmitClickListener(this, popWindow));
		menuView.findViewById(2131296778).setOnClickListener(new CommentsLikeClickListener(this, popWindow));
		menuView.findViewById(2131296779).setOnClickListener(new CommentsReplyClickListener(this, popWindow));
	}

	/**
	 * level chooses the row of a comment item: 1 is the comment itself, 2 its first reply, 3 its
	 * second reply, and any other value does nothing. Each case shows that row's like animation,
	 * posts a task that hides it after 1000 ms, sets the model's digg to the shown count plus one
	 * and its level to 1, and switches the icon to the liked image.
	 */
	void applyLike(CommentViewHolder holder, int level) {
		switch (level) {
		case 1:
			holder.topLikeAnim.setVisibility(View.VISIBLE);
			holder.topLikeAnim.startAnimation(animation);
			new Handler().postDelayed(new HideTopViewTask(this, holder), 1000);
			((Comment2) comments.get(selectedPosition)).setDigg(1 + Integer.parseInt(holder.topLikeCount.getText().toString()));
			// The count is parsed from the text view, not the model: a shown "7" becomes digg 8 in
			// the model and "8" on screen.
			holder.topLikeCount.setText(1 + Integer.parseInt(holder.topLikeCount.getText().toString()) + "");
			holder.topLikeIcon.setImageResource(R.drawable.image_liked);
			((Comment2) comments.get(selectedPosition)).setLevel(1);
			break;
		case 2:
			// Case 2 uses getReplies().get(0) of the selected comment, so that comment needs at
			// least one reply. Case 3 uses get(1) and needs two.
			holder.middleLikeAnim.setVisibility(View.VISIBLE);
			holder.middleLikeAnim.startAnimation(animation);
			new Handler().postDelayed(new HideMiddleViewTask(this, holder), 1000);
			((Comment2) ((Comment2) comments.get(selectedPosition)).getReplies().get(0)).setDigg(1 + Integer.parseInt(holder.middleLikeCount.getText().toString()));
			holder.middleLikeCount.setText(1 + Integer.parseInt(holder.middleLikeCount.getText().toString()) + "");
			holder.middleLikeIcon.setImageResource(R.drawable.image_liked);
			((Comment2) ((Comment2) comments.get(selectedPosition)).getReplies().get(0)).setLevel(1);
			break;
		case 3:
			holder.bottomLikeAnim.setVisibility(View.VISIBLE);
			holder.bottomLikeAnim.startAnimation(animation);
			new Handler().postDelayed(new HideBottomViewTask(this, holder), 1000);
			((Comment2) ((Comment2) comments.get(selectedPosition)).getReplies().get(1)).setDigg(1 + Integer.parseInt(holder.bottomLikeCount.getText().toString()));
			holder.bottomLikeCount.setText(1 + Integer.parseInt(holder.bottomLikeCount.getText().toString()) + "");
			holder.bottomLikeIcon.setImageResource(R.drawable.image_liked);
			((Comment2) ((Comment2) comments.get(selectedPosition)).getReplies().get(1)).setLevel(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Ten comments per page, rounded up: 25 gives 3, 20 gives 2 and 0 gives 0.
	 */
	final int getPageCount() {
		if (commentCount % 10 == 0) {
			return commentCount / 10;
		} else {
			return commentCount / 10 + 1;
		}
	}

	public void initViews() {
		// Loaded here because applyLike starts this animation on every like.
		animation = AnimationUtils.loadAnimation(activity, R.anim.comments_like);
		listView = ((XListView) findViewById(R.id.xListView));
		comments = new ArrayList();
		adapter = new CommentsAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CommentsListListener(this));
		findViewById(R.id.button1).setOnClickListener(new CommentsAddClickListener(this));
		listView.setOnItemClickListener(new EmptyItemClickListener(this));
		// comments and the adapter exist before the code 1 poll starts, so they are in place when
		// requestListener's callback runs.
		networkTask.startPolling(1, this.requestListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Needs an "edittext" extra from the returning activity. replyContent holds it for the
			// code 5 request.
			replyContent = data.getExtras().getString("edittext");
			networkTask.startPolling(5, this.requestListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments);
		showTitleText("评论详情", 2131034148, 2131034147);
		enableGesture(2130837559);
		initViews();
	}
}
