/*
 * Answering pane: shows questions in an XListView with pull-to-load disabled and starts a poll
 * with code 1 from initViews. After a RESULT_OK result, onActivityResult stores the "edittext"
 * extra and polls with code 4 when sortType is 0, otherwise with code 5. getPageCount turns
 * totalCount into pages of ten.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class R08_CurriculumAnsweringActivity extends BaseActivity {

	XListView listView;
	AnsweringListAdapter adapter;
	List items;
	int totalCount = 0;
	int pageIndex = 1;
	String keyword = "";
	int sortType = 0;
	int sortOrder = 0;
	String editText = "";
	LoadingDialog loadingDialog;

	com.bravoza.library.methods.networking.MessageHandler callback = new AnsweringTaskCallback(this);

	/**
	 * Rounds up to whole pages of ten: 25 gives 3, 20 gives 2, 0 gives 0.
	 */
	final int getPageCount() {
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

	private void initViews() {

		this.listView = ((XListView) findViewById(R.id.list_refresh));
		items = new ArrayList();
		adapter = new AnsweringListAdapter(this);

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new AnsweringRefreshListener(this));
		listView.setOnItemClickListener(new AnsweringItemClickListener(this));

		findViewById(R.id.layout_ask_question).setOnClickListener(
				new AskClickListener(this));

		networkTask.startPolling(1, callback);
	}

	@Override
	protected void onActivityResult(int reqCode, int statusCode, Intent datas) {
		super.onActivityResult(reqCode, statusCode, datas);

		if (statusCode == RESULT_OK) {
			// With RESULT_OK the returned intent and its extras are read without a null check.
			editText = datas.getExtras().getString("edittext");
			if (this.sortType == 0)
				networkTask.startPolling(4, callback);
			else
				networkTask.startPolling(5, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r08_curriculum_answering);
		initViews();
	}
}
