/*
 * The view's single ScrollView child is a vertical innerLayout that holds the header first and
 * then whatever setContent adds. onTouchEvent moves through DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH and REFRESHING, and shows progress by changing the header's top padding.
 * changeTips updates the header while the finger moves; changeHeaderView sets the closed or
 * refreshing look. REFRESHING holds until onRefreshComplete.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh scroll view: pulled down from the top, a header (layout lsitviewhead) opens
 * above the content; let go far enough and the listener's onRefresh runs until
 * onRefreshComplete closes the header again.
 */
public class ElasticScrollView extends ScrollView {
	/**
	 * The header opens by a third of the finger's travel.
	 */
	private static final int RATIO = 3;
	/**
	 * Gesture states. Only onTouchEvent moves forward through them; onRefreshComplete returns to
	 * DONE.
	 */
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	/**
	 * The only direct child of this ScrollView, so extra content must go through setContent.
	 */
	private final LinearLayout innerLayout;
	private final View headView;
	private final View arrowView;
	private final View progressView;
	private final TextView tipsView;
	private final TextView lastUpdatedView;
	/**
	 * Measured once in the constructor; it is both the closed offset and the pull needed to reach
	 * RELEASE_TO_REFRESH.
	 */
	private int headHeight;
	private int state = DONE;
	/**
	 * True while a pull is being tracked; it only starts when the content is scrolled to the very
	 * top.
	 */
	private boolean recording;
	/**
	 * Finger y at the moment tracking began; pull distance is measured from here.
	 */
	private int startY;
	private ConsultRefreshCallback refreshListener;

	public ElasticScrollView(Context context) {
		this(context, null);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		headView = LayoutInflater.from(context).inflate(R.layout.lsitviewhead, null);
		arrowView = headView.findViewById(R.id.head_arrowImageView);
		progressView = headView.findViewById(R.id.head_progressBar);
		tipsView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		// Measured without limits so the height is known before the first layout pass.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		// Hidden above the content until pulled.
		headView.setPadding(0, -headHeight, 0, 0);
		innerLayout.addView(headView);
		addView(innerLayout);
	}

	/**
	 * 设置下拉区下面的页面内容
	 */
	public void setContent(View content) {
		innerLayout.addView(content);
	}

	public void setOnRefreshListener(ConsultRefreshCallback listener) {
		refreshListener = listener;
	}

	/**
	 * 刷新结束，收起头部
	 */
	public void onRefreshComplete() {
		// May be called in any state; it records the current time in the last-updated label and
		// closes the header.
		state = DONE;
		lastUpdatedView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		changeHeaderView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press that starts below the top does not begin a pull.
			if (getScrollY() == 0) {
				recording = true;
				startY = (int) event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getY();
			// A drag that scrolls back to the top mid-gesture starts tracking from that point.
			if (!recording && getScrollY() == 0) {
				recording = true;
				startY = y;
			}
			// During REFRESHING, moves neither resize the header nor consume the event, so the
			// content scrolls normally.
			if (recording && state != REFRESHING) {
				// Worked example with headHeight 60: a 150 px drag gives pulled 50,
				// PULL_TO_REFRESH, top padding -10. A 180 px drag gives 60, RELEASE_TO_REFRESH,
				// padding 0; further drags give positive padding that stretches the header.
				int pulled = (y - startY) / RATIO;
				if (pulled > 0) {
					state = pulled >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					headView.setPadding(0, pulled - headHeight, 0, 0);
					changeTips();
					// While pulling, the content stays at the top instead of scrolling.
					return true;
				}
				// Moving back above the start point closes the header again.
				if (state != DONE) {
					state = DONE;
					changeHeaderView();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release past the full header height starts a refresh; a shorter pull snaps
			// closed.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				changeHeaderView();
				// With no listener the header stays in REFRESHING until onRefreshComplete is
				// called.
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				changeHeaderView();
			}
			// Tracking ends on every up or cancel, so the next gesture re-checks the scroll
			// position.
			recording = false;
			break;
		}
		// Events not consumed above still reach ScrollView for normal scrolling.
		return super.onTouchEvent(event);
	}

	private void changeTips() {
		arrowView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);
		// Only the arrow and the label change here; the header's padding is set by the caller.
		tipsView.setText(state == RELEASE_TO_REFRESH ? R.string.pull_to_refresh_release_label
				: R.string.pull_to_refresh_pull_label);
	}

	private void changeHeaderView() {
		if (state == REFRESHING) {
			// Zero padding holds the header fully open while refreshing.
			headView.setPadding(0, 0, 0, 0);
			arrowView.setVisibility(View.GONE);
			progressView.setVisibility(View.VISIBLE);
			tipsView.setText(R.string.pull_to_refresh_refreshing_label);
		} else {
			// Negative full height hides the header above the content again.
			headView.setPadding(0, -headHeight, 0, 0);
			arrowView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.GONE);
			tipsView.setText(R.string.pull_to_refresh_pull_label);
		}
	}
}
