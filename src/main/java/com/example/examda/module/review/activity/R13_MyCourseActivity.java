/*
 * A menu of five items, each opening one screen: purchase orders, orders, records, notes or
 * comments. The screen closes with a not-logged-in toast whenever dataManager reports the user
 * missing, both on message 2 and on every onResume.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.view.animation.AnimationLinearLayout;

public class R13_MyCourseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message 2 repeats the login check from onResume.
	 */
	@Override
	protected void onMessage(Context context, int what) {
		switch(what) {
		
		case 2 : {
			if(dataManager.isUserMissing(activity)) {
				ToastUtil.show(activity, R.string.common_not_logined);
				finish();
			}
		} break;
		
		}
	}

	private AnimationLinearLayout purchaseOrdersItem;
	private AnimationLinearLayout myOrdersItem;
	private AnimationLinearLayout myRecordItem;
	private AnimationLinearLayout myNotesItem;
	private AnimationLinearLayout myCommentsItem;

	/**
	 * Every item uses this activity as its click listener, so onClick tells them apart by view id.
	 */
	public void initViews() {
		ScrollView sv = (ScrollView) findViewById(R.id.svMyCourse);
		try {
			sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}

		purchaseOrdersItem = (AnimationLinearLayout) findViewById(R.id.item1);
		myOrdersItem = (AnimationLinearLayout) findViewById(R.id.item2);
		myRecordItem = (AnimationLinearLayout) findViewById(R.id.item3);
		myNotesItem = (AnimationLinearLayout) findViewById(R.id.item4);
		myCommentsItem = (AnimationLinearLayout) findViewById(R.id.item5);

		purchaseOrdersItem.setOnClickListener(this);
		myOrdersItem.setOnClickListener(this);
		myRecordItem.setOnClickListener(this);
		myNotesItem.setOnClickListener(this);
		myCommentsItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item1: {
			// The cart screen gets an empty "mid" extra and FLAG_ACTIVITY_NEW_TASK. The other
			// items start their screens with plain intents.
			Intent it = new Intent(activity, R10_PurchaseOrdersActivity.class);
			it.putExtra("mid", "");
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(it);
		}
			break;

		case R.id.item2: {
			startActivity(new Intent(activity, R14_MyOrdersActivity.class));
		}
			break;

		case R.id.item3: {
			startActivity(new Intent(activity, R15_MyRecordActivity.class));
		}
			break;

		case R.id.item4: {
			startActivity(new Intent(activity, R16_MyNotesActivity.class));
		}
			break;

		case R.id.item5: {
			startActivity(new Intent(activity, R17_MyCommentsActivity.class));
		}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r130_me_myclass);
		showTitleText(getString(R.string.res_detail_8), R.color.orange_color,
				R.color.title_bg_orange_color);
		enableGesture(R.drawable.title_btn_back);
		initViews();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each return to this screen, not only the first, so a session lost elsewhere
		// closes the menu when the user comes back.
		if(dataManager.isUserMissing(activity)) {
			ToastUtil.show(activity, R.string.common_not_logined);
			finish();
		}		
	}

}
