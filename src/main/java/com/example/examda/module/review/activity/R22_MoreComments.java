/*
 * Shows one comment, passed as the serializable extra "all", in a list header and loads more
 * entries below it. onCreate reads commentDetail before initViews. initViews fills the header from
 * it, attaches CommentsAdapter and its listeners, and starts request 1 with responseHandler.
 * onActivityResult stores the returned text in replyText and starts request 5. showMoreMenu places
 * a popup with three listener-backed actions just above a tapped view.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Comment;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class R22_MoreComments extends BaseActivity {
	XListView listView;
	private AnimationLinearLayout bottomLayout;
	/**
	 * A raw List, so elements must be cast when read.
	 */
	List commentList;
	Comment commentDetail;

	Animation highlightAnimation;
	LoadingDialog loadingDialog;
	private ImageView avatarView;
	ImageView headerImageView;
	private TextView nameView;
	private TextView timeView;
	private TextView contentView;
	TextView ratingView;
	TextView replyCountView;

	CommentsAdapter commentAdapter;
	int totalCount = 0;
	int currentPage = 1;
	String keyword = "";
	String editText = "";
	boolean isLoading = false;
	
	String replyText = "";

	/**
	 * Created when the activity is constructed, before initViews starts request 1 with it.
	 */
	MessageHandler responseHandler = new MoreCommentsTask(this);
	
	// pages of 10 items
	final int getPageCount() {
		// Rounds up to pages of 10. For example, 31 gives 3 + 1 = 4, and 30 gives 3.
		return (totalCount % 10 == 0) ? (totalCount / 10) : (totalCount / 10 + 1);
	}

	void showMoreMenu(View anchor) {
		ViewGroup view = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(2130903148, null);
		PopupWindow window = new PopupWindow(view, getResources()
				.getDimensionPixelOffset(2131230798), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int location[] = new int[2];
		anchor.getLocationInWindow(location);
		// Logs the height given to the constructor (the wrap-content constant), not the measured
		// height that is used below.
		Log.d("TAG", String.valueOf(window.getHeight()));
		// Zero specs mean unspecified, so the measured height is the content's natural height,
		// which is needed for the upward offset.
		window.getContentView().measure(0, 0);
		int height = window.getContentView().getMeasuredHeight();
		// show the menu just above the anchor
		window.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0], location[1] - height);
		window.update();
		// DismissRefreshListener runs whenever the popup closes, whichever way it is closed.
		window.setOnDismissListener(new DismissRefreshListener(this));
		view.findViewById(2131296780).setOnClickListener(new CopyClickListener2(this, window));
		view.findViewById(2131296778).setOnClickListener(new LikeMenuClickListener(this, window));
		view.findViewById(2131296779).setOnClickListener(new ConsultMenuClickListener(this, window));
	}

	/**
	 * Needs commentDetail to be set already, since the header fields are filled from it.
	 */
	@SuppressWarnings("rawtypes")
	public void initViews() {
		/* 动画  */
		highlightAnimation = AnimationUtils.loadAnimation(activity, 2130968578);
		listView = (XListView) findViewById(2131297595);
		
		bottomLayout = (AnimationLinearLayout) findViewById(2131296350);
		commentList = new ArrayList();
		LayoutInflater inflater = LayoutInflater.from(activity);
		View headerView = inflater.inflate(2130903054, null);
		// Adding the header before setAdapter is required on older Android versions. The false
		// flag makes the header unselectable, so list item positions begin after it.
		listView.addHeaderView(headerView, null, false);
		
		avatarView = (ImageView) headerView.findViewById(2131296351);
		headerImageView = (ImageView) headerView.findViewById(2131296357);
		nameView = (TextView) headerView.findViewById(2131296352);
		timeView = (TextView) headerView.findViewById(2131296353);
		contentView = (TextView) headerView.findViewById(2131296358);
		ratingView = (TextView) headerView.findViewById(2131296355);
		replyCountView = (TextView) headerView.findViewById(2131296356);
		nameView.setText(commentDetail.getNickName());
		contentView.setText(commentDetail.getContent());
		// Loads the avatar through the shared image loader, with the comment id as cache key, into
		// the given folder. A placeholder drawable is shown until it loads.
		ImageLoader.getImageLoader().loadImageCache2SD(
				commentDetail.getAvatar(), commentDetail.getId(),
				"/.233/233/CONSULT", avatarView,
				8421509,
				Integer.valueOf(2130837997));
		
		timeView.setText(TextHelper.formatTimestamp(commentDetail.getDate()));
		// Concatenating with "" turns the count into text. setText with a bare int would look it
		// up as a string resource id.
		ratingView.setText("" + commentDetail.getAgree());
		commentAdapter = new CommentsAdapter(this);
		listView.setAdapter(commentAdapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CommentsListListener2(this));

		bottomLayout.setOnClickListener(new ConsultClickListener(this));
		headerView.findViewById(2131296354).setOnClickListener(new LikeClickListener3(this));
		// Registered after setAdapter; because the header is unselectable, it does not trigger
		// this listener.
		listView.setOnItemClickListener(new EmptyItemClickListener2(this));
		// Starts only after the header is filled and the adapter is attached.
		networkTask.startPolling(1, responseHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The reply text is stored in a field before request 5 starts, so it is in place
			// before the request runs.
			replyText = data.getExtras().getString("edittext");
			networkTask.startPolling(5, responseHandler);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903340);
		showTitleText("更多评论", Integer.valueOf(2131034148), Integer.valueOf(2131034147));
		enableGesture(Integer.valueOf(2130837559));
		// Must come before initViews, which reads commentDetail immediately.
		this.commentDetail = (Comment) getIntent().getSerializableExtra("all");
		initViews();
	}

}
