/*
 * Lists exam FAQ entries in an XListView. initView creates faqList and hands FaqListAdapter, the
 * pull listener and the item-click listener a reference to this activity. It then starts
 * networkTask task 1, whose results reach FaqRequestCallback. That callback shares faqList,
 * totalCount, pageIndex, adapter and loadingDialog through the activity.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试常见问题
 *
 */
public class C07_ExamFAQ extends BaseActivity {

	LoadingDialog loadingDialog;

	int totalCount = 0;
	int pageIndex = 1;
	FaqListAdapter adapter;

	XListView listView;

	MessageHandler messageHandler = new FaqRequestCallback(this);

	List<NewsSection> faqList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903055);
		showTextStatus(2131100252, 2131034148,
				2131034147);

		enableGesture(2130837559);

		initView();
	}

	/**
	 * 计算总页数
	 */
	final int getPageCount() {
		// Rounds up at 10 per page; for example a totalCount of 31 gives 3 + 1 = 4 pages, and 30
		// gives 3.
		int pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount
				/ 10 + 1;

		return pageCount;
	}

	/**
	 * 初始化页面
	 */
	public void initView() {
		listView = (XListView) findViewById(R.id.xlv_faq);

		faqList = new ArrayList<NewsSection>();

		adapter = new FaqListAdapter(this);
		listView.setAdapter(adapter);

		// Load-more starts disabled.
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new FaqListViewListener(this));

		listView.setOnItemClickListener(new FaqItemClickListener(this));

		// The adapter and list are wired before request 1 starts, so its results have somewhere to
		// go.
		networkTask.startPolling(1, messageHandler);
	}

}
