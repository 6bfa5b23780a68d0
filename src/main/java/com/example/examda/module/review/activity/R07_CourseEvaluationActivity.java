/*
 * Evaluation pane: lists comments in an XListView with pull-to-load disabled and starts a poll
 * with code 1 from initViews. showPopup, reached through access$1300, opens a menu above a view
 * with copy, like and comment actions. handleAction, reached through access$1500, applies action 1
 * by blinking a highlight and raising the agree count shown and stored in the Comment at
 * currentPosition. After a RESULT_OK result, onActivityResult stores the "edittext" extra and
 * polls with code 6 when sortType is 0, otherwise with code 5.
 */
package com.example.examda.module.review.activity;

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
import com.example.examda.model.Comment;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class R07_CourseEvaluationActivity extends BaseActivity {

	XListView listView;
	EvaluationAdapter adapter;
	List items;
	String lastEditText;
	int totalCount = 0;

	/**
	 * Starts at 1, while getPageCount computes pages of ten from totalCount.
	 */
	int pageIndex = 1;
	String keyword = "";
	String sortOrder = "0";
	int sortType = 0;
	String editText = "";

	/**
	 * Index into items for the comment that handleAction updates, so it must point at that comment
	 * before action 1 arrives.
	 */
	int currentPosition;
	LoadingDialog loadingDialog;
	private Animation blinkAnim;

	CurriculumViewHolder currentHolder;

	com.bravoza.library.methods.networking.MessageHandler callback = new CourseEvaluationCallback(this);

	/**
	 * Counts pages of ten, rounded up: 0 gives 0, 10 gives 1, 11 gives 2. pageIndex is not used
	 * here.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;

	}

	private void showPopup(View v) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.r0804_popupwindow, null);
		// Width comes from the r_popup_width dimension, height wraps the content, and the last
		// argument makes the popup focusable.
		PopupWindow popupWindow = new PopupWindow(layout, this.getResources()
				.getDimensionPixelOffset(R.dimen.r_popup_width),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Android dismisses a PopupWindow on outside touches and the back key only when it has a
		// background drawable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		int[] location = new int[2];
		v.getLocationInWindow(location);

		// measure(0, 0) uses UNSPECIFIED specs to get the natural height before the popup is
		// shown. With the anchor at y = 500 and a height of 120, the popup's top goes to 380.
		popupWindow.getContentView().measure(0, 0);
		int h = popupWindow.getContentView().getMeasuredHeight();

		// show the popup just above the anchor view
		popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0],
				location[1] - h);

		popupWindow.update();

		popupWindow
				.setOnDismissListener(new PopupDismissListener(this));
		// Each of the three action listeners receives this popup as well as the activity.
		layout.findViewById(R.id.layout_copy).setOnClickListener(
				new CopyClickListener(this, popupWindow));

		layout.findViewById(R.id.layout_like).setOnClickListener(
				new LikeClickListener(this, popupWindow));

		layout.findViewById(R.id.layout_comment).setOnClickListener(
				new CommentClickListener(this, popupWindow));
	}

	static void access$1300(R07_CourseEvaluationActivity activity, View view) {
		activity.showPopup(view);
	}

	static void access$1500(R07_CourseEvaluationActivity activity,
			CurriculumViewHolder holder, int action) {
		activity.handleAction(holder, action);
	}

	private void handleAction(final CurriculumViewHolder holder, int action) {
		switch (action) {
		case 1:
			holder.highlightView.setVisibility(View.VISIBLE);
			holder.highlightView.startAnimation(blinkAnim);
			// The highlight is left to HideViewRunnable, which is posted one second after the
			// blink starts.
			new Handler().postDelayed(new HideViewRunnable(this, holder),
					1000);
			// Adjust the number of likes
			((Comment) items.get(currentPosition))
					.setAgree(Integer
							.parseInt(holder.agreeView.getText().toString()) + 1);
			holder.agreeView
					.setText(Integer
							.parseInt(holder.agreeView.getText().toString())
							+ 1 + "");
			holder.badgeView.setImageResource(R.drawable.r_08_like_click2);
			((Comment) items.get(currentPosition)).setSortOrder(1);
			break;
		}
	}

	public void initViews() {

		this.blinkAnim = AnimationUtils.loadAnimation(this.activity,
				R.anim.r_blink);

		this.listView = ((XListView) findViewById(R.id.list_comments));
		items = new ArrayList();
		adapter = new EvaluationAdapter(this);

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CourseEvaluationListener(this));
		listView.setOnItemClickListener(new EmptyItemClickListener(this));

		findViewById(R.id.layout_write_answer).setOnClickListener(
				new LoginCheckClickListener(this));

		networkTask.startPolling(1, callback);
	}

	@Override
	protected void onActivityResult(int reqCode, int statusCode, Intent datas) {
		super.onActivityResult(reqCode, statusCode, datas);

		if (statusCode == RESULT_OK) {
			// With RESULT_OK the returned intent and its extras are read without a null check.
			editText = datas.getExtras().getString("edittext");

			if (this.sortType == 0)
				networkTask.startPolling(6, callback);
			else
				networkTask.startPolling(5, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r07_course_evaluation);
		initViews();
	}
}
