/*
 * Lists weekly exam-related items in an XListView backed by weeklyList and WeeklyAdapter. initView
 * wires the adapter and pull listener before onCreate starts networkTask task 1, so
 * WeeklyRequestCallback always finds them in place. filterText and loadingDialog are
 * package-private so the callback and listeners can use them. formatMonthDay shortens yyyy-MM-dd
 * strings for display.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.NewsBundle;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试周边加载所有周边考试数据
 * 
 */
public class C12_Weekly extends BaseActivity {
	XListView listView;
	WeeklyAdapter adapter;

	List<NewsBundle> weeklyList;
	LoadingDialog loadingDialog;

	MessageHandler messageHandler = new WeeklyRequestCallback(this);

	String filterText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903067);
		showTextStatus(2131100255, 2131034148,
				2131034147);

		enableGesture(2130837559);

		// Called after enableGesture, so the gesture ends up switched off.
		setGestureEnabled(false);

		initView();

		networkTask.startPolling(1, messageHandler);
	}

	/**
	 * 截取日期中的月和日，格式为 MM.dd
	 */
	String formatMonthDay(String text) {
		if (text.equals("") || text.equals("null"))
			return text;
		else
			return text.substring(5, 7) + "." + text.substring(8, 10);

	}

	/**
	 * 初始化界面
	 */
	public void initView() {

		listView = (XListView) findViewById(R.id.xlv_weekly);

		weeklyList = new ArrayList<NewsBundle>();

		adapter = new WeeklyAdapter(this);
		listView.setAdapter(adapter);

		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new WeeklyListViewListener(this));

	}

}
