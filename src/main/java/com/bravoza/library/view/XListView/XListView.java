/*
 * ListView with a pull-down header and a footer that responds to pull-up or click, both built in
 * code. onTouchEvent tracks the finger: on the first row it grows the header's content height, on
 * the last row it grows the footer's bottom padding, each damped by OFFSET_RADIO. On release it
 * starts refresh or load-more, or springs back. The refreshing and loading flags block new starts
 * until onLoad resets them, and load-more stays off until setPullLoadEnable(true) shows the
 * footer.
 */
package com.bravoza.library.view.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * <p>
 * 在列表顶部下拉超过头部高度后松开开始刷新（onRefresh），在列表底部上拉超过一定距离后松开或点击底部开始加载更多（onLoadMore）；
 * 数据处理完后调用 {@link #onLoad()} 结束刷新与加载。
 */
public class XListView extends ListView {

	/**
	 * 刷新、加载更多的监听
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * 拖动距离的阻尼
	 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * 触发加载更多需要上拉的距离（dp）
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * 头部触发刷新的高度（dp）
	 */
	private static final int HEADER_HEIGHT = 60;

	private IXListViewListener listViewListener;

	/**
	 * -1 means no reference point; the next event seeds it, which covers gestures whose down event
	 * never reached this view.
	 */
	private float lastY = -1;

	// 头部
	private LinearLayout headerView;
	private LinearLayout headerContent;
	private TextView headerHint;
	private ProgressBar headerProgress;
	/**
	 * Pixel height the header must exceed on release to start refresh, and also the height held
	 * while refreshing.
	 */
	private int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	// 底部
	private LinearLayout footerView;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private int pullLoadDelta;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		headerHeight = dp(HEADER_HEIGHT);
		pullLoadDelta = dp(PULL_LOAD_MORE_DELTA);

		// 头部：可见高度随下拉变化
		headerView = new LinearLayout(context);
		headerView.setOrientation(LinearLayout.VERTICAL);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.HORIZONTAL);
		headerContent.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		headerContent.addView(headerProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerHint.setPadding(dp(8), 0, 0, 0);
		headerContent.addView(headerHint);
		// Height 0 hides the header until a drag sets it; getHeaderVisibleHeight reads this same
		// layout parameter.
		headerView.addView(headerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		// 底部：点击也可加载更多
		footerView = new LinearLayout(context);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, dp(10), 0, dp(10));
		footerProgress = new ProgressBar(context);
		footerProgress.setVisibility(View.GONE);
		footerView.addView(footerProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
		footerHint = new TextView(context);
		footerHint.setText("查看更多");
		footerHint.setPadding(dp(8), 0, 0, 0);
		footerView.addView(footerHint);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Hidden until setPullLoadEnable(true), matching enablePullLoad's default of false.
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只添加一次，放在最后
		if (!footerAdded) {
			// The flag keeps repeated setAdapter calls from adding the footer twice, and adding it
			// before super.setAdapter keeps it in the adapter the list wraps.
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 是否允许下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		if (!enable) {
			setHeaderVisibleHeight(0);
		}
	}

	/**
	 * 是否允许加载更多（不允许时隐藏底部）
	 */
	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			// Clearing pullLoading lets a later re-enable start from the idle state.
			pullLoading = false;
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setVisibility(View.VISIBLE);
			showFooterState(false);
		}
	}

	/**
	 * 设置刷新、加载更多的监听
	 */
	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	/**
	 * 结束刷新与加载更多
	 */
	public void onLoad() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText("下拉刷新");
			setHeaderVisibleHeight(0);
		}
		if (pullLoading) {
			pullLoading = false;
			showFooterState(false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header branch also runs while some header is already showing, so dragging back
			// up shrinks the header before the list scrolls.
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				// 顶部下拉
				setHeaderVisibleHeight(Math.max(0, (int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO)));
				headerHint.setText(getHeaderVisibleHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
				// Pinning the first row keeps the list from scrolling while the header grows, and
				// returning true keeps ListView from handling the move. Example: with a 120 px
				// header, a 270 px drag adds about 270 / 1.8 = 150 px, past the threshold, so the
				// hint switches to the release text.
				setSelection(0);
				return true;
			} else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1
					&& (getFooterPull() > 0 || deltaY < 0)) {
				// 底部上拉
				setFooterPull(Math.max(0, (int) (getFooterPull() - deltaY / OFFSET_RADIO)));
				// Pulling up gives a negative deltaY, so subtracting it grows the pull: a 36 px
				// upward move adds 20 px of bottom padding.
				footerHint.setText(getFooterPull() > pullLoadDelta ? "松开载入更多" : "查看更多");
				return true;
			}
			break;
		default:
			// Up, cancel and any other action end the gesture and reset the reference point.
			lastY = -1;
			if (getHeaderVisibleHeight() > 0) {
				if (enablePullRefresh && !pullRefreshing && getHeaderVisibleHeight() > headerHeight) {
					startRefresh();
				} else if (!pullRefreshing) {
					// A too-short drag springs back, while during a refresh the header stays at
					// headerHeight.
					setHeaderVisibleHeight(0);
				}
			}
			if (getFooterPull() > 0) {
				// The decision is taken before setFooterPull(0), after which getFooterPull would
				// return 0.
				boolean load = enablePullLoad && !pullLoading && getFooterPull() > pullLoadDelta;
				setFooterPull(0);
				if (load) {
					startLoadMore();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 开始刷新
	 */
	private void startRefresh() {
		pullRefreshing = true;
		// Holding the header at exactly headerHeight keeps the progress bar visible until onLoad
		// collapses it.
		setHeaderVisibleHeight(headerHeight);
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText("正在刷新...");
		if (listViewListener != null) {
			listViewListener.onRefresh();
		}
	}

	/**
	 * 开始加载更多
	 */
	private void startLoadMore() {
		// Guards both the drag path and the footer click path, and blocks load-more during a
		// refresh.
		if (!enablePullLoad || pullLoading || pullRefreshing) {
			return;
		}
		pullLoading = true;
		showFooterState(true);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void showFooterState(boolean loading) {
		footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		footerHint.setText(loading ? "正在加载..." : "查看更多");
	}

	private int getHeaderVisibleHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		ViewGroup.LayoutParams params = headerContent.getLayoutParams();
		params.height = height;
		headerContent.setLayoutParams(params);
	}

	private int getFooterPull() {
		// Bottom padding beyond the fixed 10 dp base is the pull, so setFooterPull must keep that
		// base.
		return footerView.getPaddingBottom() - dp(10);
	}

	private void setFooterPull(int pull) {
		footerView.setPadding(0, dp(10), 0, dp(10) + pull);
	}

	private int dp(int value) {
		// The float result is truncated: 10 dp at density 2.625 is 26.25, giving 26 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
