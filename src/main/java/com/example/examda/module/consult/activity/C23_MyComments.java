/*
 * Shows the signed-in user's own comments in a pull-to-refresh list, reloading from page one on
 * every resume. onCreate closes the screen if no user is present and wires the list to its adapter
 * and refresh listener; onResume resets pageIndex and starts polling with interval 1.
 * buildItemView turns one NewsReview into a row view, and getPageCount converts totalCount into
 * pages of ten.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.NewsReview;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class C23_MyComments extends BaseActivity
{

	XListView listView;
	MyCommentsAdapter adapter;
	List   items;

	int totalCount = 0;
	int pageIndex = 1;

	MessageHandler requestCallback = new MyCommentsRequestCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c23_my_comments);
		showTitleText(getString(R.string.title_my_comments), R.dimen.title_bar_icon_width ,
				R.dimen.title_bar_icon_height);
		enableGesture(R.drawable.bg_app);

		items = new ArrayList<Object>();

		// 没有用户信息时关闭页面
		if (UserSession.getInstance().isUserMissing(this))
		{
			// finish does not stop this method, so initListView still runs; the lifecycle then
			// skips onResume.
			finish();
		}

		// 初始化list
		initListView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		pageIndex = 1;

		networkTask.startPolling(1, requestCallback);
	}

	private void initListView()
	{
		listView = (XListView) findViewById(R.id.myCommentsListView);
		adapter = new MyCommentsAdapter(this);
		listView.setAdapter(adapter);
		// Pull-to-load-more starts off.
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(new MyCommentsListListener(this));
	}

	/**
	 * Reuses the news comment row layout, hiding the image, summary and date, and fills in the
	 * shortened comment text and nickname beside the news title and id.
	 */
	View buildItemView(NewsReview review)
	{
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflated with no parent, so the root's layout parameters from the XML are not applied
		// until a list adds the view.
		View view = inflater.inflate(R.layout.c07_comment_fragment_item, null);

		TextView textView_nickname = (TextView) view.findViewById(R.id.nickName);
		TextView summaryView = (TextView) view.findViewById(R.id.summary);

		TextView newsIdView = (TextView) view.findViewById(R.id.newsIdView);
		TextView titleView = (TextView) view.findViewById(R.id.newsTitle);

		TextView call = (TextView) view.findViewById(R.id.call);
		TextView comment = (TextView) view.findViewById(R.id.comments);

		View middleView = view.findViewById(R.id.middleView);

		ImageView imageView = (ImageView)view.findViewById(R.id.newsImg);

		call.setVisibility(View.VISIBLE);
		comment.setVisibility(View.VISIBLE);

		imageView.setVisibility(View.GONE);
		middleView.setVisibility(View.VISIBLE);

		summaryView.setVisibility(View.GONE);

		comment.setText(abbreviate(review.getContent()));

		// The nickname comes from the stored user, not from the review, so every row shows the
		// current user's name.
		textView_nickname.setText(abbreviate(dataManager.getUser(activity).getNickName()));

		view.findViewById(R.id.date).setVisibility(View.GONE);
		titleView.setText(review.getNewsTitle());
		newsIdView.setText(review.getNewsId());

		return view;
	}

	/**
	 * Keeps at most five characters and adds an ellipsis: "abcdefg" becomes "abcde...", while
	 * "abc" is returned unchanged; text must not be null.
	 */
	private String abbreviate(String text)
	{
		if (text.length() > 5)
		{
			text = text.substring(0, 5) + "...";
		}

		return text;
	}

	final int getPageCount()
	{
		// Rounds up: 31 comments make 3 + 1 = 4 pages, 30 make 3.
		if (totalCount % 10 == 0)
		{
			return totalCount / 10;
		} else
		{
			return totalCount / 10 + 1;
		}
	}

}
