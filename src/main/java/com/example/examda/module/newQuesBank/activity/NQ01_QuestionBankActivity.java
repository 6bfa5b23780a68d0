/*
 * Shows the question-bank home screen: a title bar, bottom navigation and eight clickable entry
 * layouts, with data loaded by a network poll with flag 1 that QuestionBankCallback handles. The
 * title view shows the current area name from dataManager. The same load runs again when onMessage
 * gets code 3 or 8, and on resume when the stored area name no longer matches the title.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationLinearLayout;

public class NQ01_QuestionBankActivity extends BaseActivity {

	private TextView titleView;
	
	/**
	 * Receives the network poll's results.
	 */
	MessageHandler dataCallback = new QuestionBankCallback(this);
	/**
	 * One listener shared by the title view and all eight entry layouts.
	 */
	View.OnClickListener clickListener = new QuestionBankClickListener(this);
	
	/**
	 * Codes 3 and 8 reload the bank with the same flag that onCreate uses; any other code is
	 * ignored.
	 */
	@Override
	protected void onMessage(Context context, int code) {
		// 数据接收
		switch (code) {
		case 3:
		case 8:
			int flag = 1;
			networkTask.startPolling(flag, dataCallback);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// 设置内容区域
		setContentView(R.layout.n_qb_activity_questionbank);
		// 数据更新，初始化界面
		initViews();
		// 获取数据网络加载传值参数
		int flag = 1;
		// 加载数据
		networkTask.startPolling(flag, dataCallback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		titleView = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A reload happens only when the area changed while the screen was away. For example,
		// title "A" and stored "B" set "B" and poll again. Right after onCreate both already
		// match, so resuming does not load twice.
		String examHistory = dataManager.getArea(activity).getAreaName();
		if (titleView != null
				&& (titleView.getText() != null && !titleView.getText().toString().trim().equals(examHistory))) {
			titleView.setText(examHistory);
			
			int flag = 1;
			networkTask.startPolling(flag, dataCallback);
		}
	}

	final void initViews() {

		setRightButtonIcon(new QuestionBankClickListener3(this), Integer.valueOf(R.drawable.title_search));

		ImageButton button = (ImageButton) findViewById(R.id.image_menu);
		// getDimension returns pixels as a float, which the cast truncates to an int.
		int paddingPixel = (int) getResources().getDimension(
				R.dimen.node_title_padding_pixel);
		button.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);

		setupTitleBar(new BankActivityClickListener(this));

		// 底部导航栏按钮的事件注册
		setBottomButtonIcon(new QuestionBankClickListener2(this),
				R.drawable.bt_question_bank_selected);
	
		String score = dataManager.getClassMarks(activity).getClassCname();
		// The title text is shown only when the class record has a name.
		if (score != null) {
			showTitleText(score, Integer.valueOf(2131034146), Integer.valueOf(2131034149));
		}
		// The view is looked up once and cleared in onDestroy, and onResume's null check relies on
		// that.
		if (titleView == null) {
			titleView = (TextView) findViewById(R.id.but_menu);
		}
		
		String examHistory = dataManager.getArea(activity).getAreaName();
		if (titleView != null) {
			titleView.setText(examHistory);
			titleView.setOnClickListener(clickListener);
		}
		// 各功能入口的点击事件
		AnimationLinearLayout linearLayout = (AnimationLinearLayout) findViewById(2131296804);
		// Each entry layout is optional; an id missing from the layout is skipped, not
		// dereferenced.
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296805);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296806);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296807);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296808);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296809);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296810);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
		linearLayout = (AnimationLinearLayout) findViewById(2131296811);
		if (linearLayout != null) {
			linearLayout.setOnClickListener(clickListener);
		}
	}
}
