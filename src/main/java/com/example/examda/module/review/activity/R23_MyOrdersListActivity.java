/*
 * Lists the user's orders. initViews attaches OrderListAdapter and a refresh listener and starts
 * request 1. Request 2 runs through the same responseHandler after a RESULT_OK from any child
 * screen, or when onMessage receives action 4.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

public class R23_MyOrdersListActivity extends BaseActivity {
	LoadingDialog	loadingDialog;
	XListView		listView;
	OrderListAdapter	ordersAdapter;

	private void initViews() {
		listView = (XListView) findViewById(2131296270);
		ordersAdapter = new OrderListAdapter(this, activity);
		listView.setAdapter(ordersAdapter);
		// Only the refresh listener can trigger loading; pulling to load more is off.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new OrderListRefreshListener(this));
		networkTask.startPolling(1,
				responseHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903341);
		initViews();
	}

	/**
	 * A field initializer, so the handler is ready before onCreate calls initViews.
	 */
	MessageHandler	responseHandler	= new OrderListTask(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts; only the result code decides whether request 2 runs.
		if (resultCode == RESULT_OK) {
			networkTask.startPolling(2,
					responseHandler);
		}
	}
	@Override
	protected void onMessage(Context context, int actionType) {
		// Only action 4 starts request 2; every other action is ignored.
		switch (actionType) {
		case 4:
			networkTask.startPolling(2,
					responseHandler);
			break;
		default:
			break;
		}
	}
}
