/*
 * Shows one answer's details with a list of replies below it. initViews binds the list, the empty
 * view, the bottom action bar and the header widgets, then starts request 1 on networkTask, with
 * results going to responseHandler. When an edit screen returns text, onActivityResult picks the
 * next request from actionType and the bottom bar's label. showMoreMenu opens a popup of item
 * actions. Most fields are package-private, so the adapter, listener and callback classes, each
 * built with a reference to this activity, can reach them.
 */
package com.example.examda.module.review.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Comment;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class R21_CurriculumAnswerDetailsActivity extends BaseActivity {
	XListView				listView;
	AnswerListAdapter		answerAdapter;
	LinearLayout			emptyLayout;
	List<Comment>			answerList;
	LoadingDialog			loadingDialog;

	AnswerViewHolder2		selectedHolder;
	private Animation		highlightAnimation;

	ImageView				avatarView;
	LinearLayout			headerLayout;
	TextView				nameView;
	TextView				timeView;
	TypesetTextView			contentView;
	TextView				ratingView;
	TextView				replyCountView;

	private TextView		actionTextView;
	private AnimationLinearLayout	bottomLayout;
	String					pendingText;
	int						pageIndex;
	int						totalCount	= 0;
	int						currentPage	= 1;
	String					keyword		= "";
	/**
	 * Starts at -1, which is below any valid list index.
	 */
	int						selectedPosition = -1;
	String					replyText	= "";
	/**
	 * Selects the request onActivityResult starts: 0 gives 5 or 7, 1 gives 6 and 2 gives 9. Any
	 * other value starts no request.
	 */
	int						actionType	= 0;
	String					answerText	= "";

	// pages of 10 items
	final int getPageCount() {
		return (totalCount % 10 == 0) ? (totalCount / 10)
				: (totalCount / 10 + 1);
	}

	/**
	 * Set from the intent extra in onCreate before initViews runs, so the label swaps in initViews
	 * and showMoreMenu see the right value.
	 */
	private boolean			isAsker		= false;
	boolean					isLoading	= false;
	/**
	 * Only actionNum 1 has an effect: it shows statusView, plays highlightAnimation and queues
	 * HideViewRunnable2. Values 0, 2, 3 and any other value do nothing.
	 */
	void playItemAnimation(final AnswerViewHolder2 viewHolder,
			int actionNum) {
		switch (actionNum) {
		case 0:
		default:
			break;
		case 1:
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.startAnimation(highlightAnimation);
			// The no-argument Handler binds to the calling thread's looper, so the runnable runs
			// on that thread 1000 ms later.
			new Handler().postDelayed(new HideViewRunnable2(this, viewHolder), 1000);
			break;
		case 2:
			break;
		case 3:
			break;
		}
	}
	String	editText = "";
	void showMoreMenu(View anchor) {
		LayoutInflater	mLayoutInflater	= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup		view			= (ViewGroup) mLayoutInflater.inflate(
												2130903148, null);
		// The fixed width comes from a dimension resource, the height wraps the content, and the
		// last argument makes the window focusable.
		PopupWindow window = new PopupWindow(view, getResources()
				.getDimensionPixelOffset(2131230798), ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// On older Android versions a PopupWindow needs a background drawable before outside
		// touches or the back key will dismiss it.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int location[] = new int[2];
		anchor.getLocationInWindow(location);
		// Measuring with zero (unspecified) specs gives the content's natural height before the
		// window is laid out, and the upward offset below needs that height.
		window.getContentView().measure(0, 0);
		// For example, an anchor at window y = 500 with a measured height of 120 puts the popup's
		// top at y = 380.
		int height    = window.getContentView().getMeasuredHeight();
		// show the menu just above the anchor
		window.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0], location[1] - height);
		AnimationButton dianzan = (AnimationButton) view.findViewById(2131296778);
		AnimationButton reply = (AnimationButton) view.findViewById(2131296779);
		// Only the asker sees different labels on the two buttons; other users keep the layout's
		// default text.
		if (isAsker) {
			dianzan.setText(getResources().getString(2131100217));
			reply.setText(getResources().getString(2131100214));
		}
		window.update();
		window.setOnDismissListener(new PopupDismissListener2(this));
		// Each click listener receives the popup window as well as this activity.
		view.findViewById(2131296780).setOnClickListener(new CopyTextClickListener(this, window));
		view.findViewById(2131296778).setOnClickListener(new PopupActionClickListener(this, window, dianzan));
		view.findViewById(2131296779).setOnClickListener(new PopupAnswerClickListener(this, window, reply));
	}
	
	public void initViews() {
		/* 动画  */
		highlightAnimation = AnimationUtils.loadAnimation(activity, 2130968578);
		listView = (XListView) findViewById(2131297590);
		emptyLayout = (LinearLayout) findViewById(2131297591);
		bottomLayout = (AnimationLinearLayout) findViewById(2131297592);
		actionTextView = (TextView) findViewById(2131297593);
		if (isAsker) {
			actionTextView.setText(getResources().getString(2131100210));
		}
		// Created before the adapter, which is built from this activity.
		answerList = new ArrayList();
		answerAdapter = new AnswerListAdapter(this);
		avatarView = (ImageView) findViewById(2131297572);
		nameView = (TextView) findViewById(2131297573);
		timeView = (TextView) findViewById(2131297574);
		contentView = (TypesetTextView) findViewById(2131297575);
		ratingView = (TextView) findViewById(2131297577);
		replyCountView = (TextView) findViewById(2131297578);
		headerLayout = (LinearLayout) findViewById(2131297576);
		listView.setAdapter(answerAdapter);
		// Loading more by pulling is off at start.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ListRefreshListener(this));
		bottomLayout.setOnClickListener(new LoginOrDialogClickListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		// Started last, so every view and listener is bound before any response can arrive.
		networkTask.startPolling(1, responseHandler);
	}

	/**
	 * A field initializer, so the handler exists before onCreate and initViews use it.
	 */
	MessageHandler	responseHandler	= new AnswerDetailsCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Assumes that a RESULT_OK reply always carries extras; the text is kept in editText
			// for the request that follows.
			editText = data.getExtras().getString("edittext");
			if (actionType == 0) {
				// The label matches this string only when initViews set it for the asker. In that
				// case request 7 runs; otherwise request 5 runs.
				if (actionTextView.getText().equals(getResources().getString(2131100210))) {
					networkTask.startPolling(7, responseHandler);
				} else {
					networkTask.startPolling(5, responseHandler);
				}
			} else if (actionType == 1) {
				networkTask.startPolling(6, responseHandler);
			} else if (actionType == 2) {
				networkTask.startPolling(9, responseHandler);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903337);
		showTitleText("答疑详情", Integer.valueOf(2131034148), Integer.valueOf(2131034147));
		enableGesture(Integer.valueOf(2130837559));
		// Must be read before initViews, which checks it when labeling the bottom bar.
		isAsker = getIntent().getBooleanExtra("isAsker", false);
		initViews();
	}
}
