/*
 * Runs the feedback form. onCreate attaches the submit listener to the bottom button, then
 * initViews picks a network hint from getNetworkType, finds the type radio buttons and text
 * fields, resizes each button's left icon to a fixed square, and listens for type changes.
 * feedbackType, networkHint and the inputs are package-visible, so the listener classes that
 * receive this activity can reach them. submitCallback handles the submit response.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;

public class O06_FeedbackActivity extends BaseActivity {
	private RadioGroup typeGroup;
	RadioButton typeOneButton, typeTwoButton, typeThreeButton, typeFourButton;
	EditText contactInput;
	EditText contentInput;
	LoadingDialog loadingDialog;
	/**
	 * Holds "8" until another value is stored.
	 */
	String feedbackType = "8";
	String networkName = "";
	String networkHint = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o06_feedback_activity);
		// 设置标题状态
		showTextStatus(R.string.o06_title_status,
				R.color.o05_title_background_skin,
				R.color.o05_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow);
		// 赋值页面视图
		ScrollView pageView = ((ScrollView) findViewById(R.id.o06_feedback_page));
		try {
			pageView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
		// 为提交事件添加点击事件
		setBottomButtonTextRes(new FeedbackSubmitClickListener(this),
				R.string.o06_submit, R.color.o05_title_text_skin);
		// 初始化控件
		initViews();
	}

	/**
	 * 设置类型按钮图标边框
	 * 
	 * @param d 需要设置边框的类型按钮图片
	 */
	private void setIconBounds(Drawable d) {
		// Both sides use the progress_size dimension in pixels, truncated to int; for example,
		// 24.5 becomes 24. A null drawable would fail here.
		d.setBounds(0, 0, (int) getResources().getDimension(R.dimen.progress_size),
				(int) getResources().getDimension(R.dimen.progress_size));
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// getNetworkType is queried up to three times; a result of 0 matches none of these checks,
		// so networkHint keeps its empty default.
		if (getNetworkType() == 1)
			networkHint = getString(R.string.o06_network_wifi);
		if (getNetworkType() == 2)
			networkHint = getString(R.string.o06_network_2g);
		if (getNetworkType() == 3)
			networkHint = getString(R.string.o06_network_3g);
		// 查找并赋值输入框
		typeGroup = (RadioGroup) findViewById(R.id.o06_feedback_type_group);
		typeOneButton = (RadioButton) findViewById(R.id.o06_feedback_type_one);
		typeTwoButton = (RadioButton) findViewById(R.id.o06_feedback_type_two);
		typeThreeButton = (RadioButton) findViewById(R.id.o06_feedback_type_three);
		typeFourButton = (RadioButton) findViewById(R.id.o06_feedback_type_four);
		contactInput = (EditText) findViewById(R.id.o06_feedback_contact_input);
		contentInput = (EditText) findViewById(R.id.o06_feedback_content_input);
		// 设置图标边框
		RadioButton btn1 = (RadioButton) findViewById(R.id.o06_feedback_type_one);
		RadioButton btn2 = (RadioButton) findViewById(R.id.o06_feedback_type_two);
		RadioButton btn3 = (RadioButton) findViewById(R.id.o06_feedback_type_three);
		RadioButton btn4 = (RadioButton) findViewById(R.id.o06_feedback_type_four);
		// Index 0 is the left drawable. Each button needs one in the layout, or setIconBounds
		// receives null.
		Drawable d1 = btn1.getCompoundDrawables()[0];
		Drawable d2 = btn2.getCompoundDrawables()[0];
		Drawable d3 = btn3.getCompoundDrawables()[0];
		Drawable d4 = btn4.getCompoundDrawables()[0];
		setIconBounds(d1);
		setIconBounds(d2);
		setIconBounds(d3);
		setIconBounds(d4);
		// setCompoundDrawables uses the bounds already on each drawable, so the bounds are set
		// first; the top, right and bottom drawables are passed back unchanged.
		btn1.setCompoundDrawables(d1, btn1.getCompoundDrawables()[1],
				btn1.getCompoundDrawables()[2], btn1.getCompoundDrawables()[3]);
		btn2.setCompoundDrawables(d2, btn2.getCompoundDrawables()[1],
				btn2.getCompoundDrawables()[2], btn2.getCompoundDrawables()[3]);
		btn3.setCompoundDrawables(d3, btn3.getCompoundDrawables()[1],
				btn3.getCompoundDrawables()[2], btn3.getCompoundDrawables()[3]);
		btn4.setCompoundDrawables(d4, btn4.getCompoundDrawables()[1],
				btn4.getCompoundDrawables()[2], btn4.getCompoundDrawables()[3]);
		// 为类型选择情况添加监听
		typeGroup
				.setOnCheckedChangeListener(new FeedbackTypeCheckedListener(
						O06_FeedbackActivity.this));
	}

	/**
	 * 获取当前使用网络类型
	 *
	 * 返回值为int：0 无网络或未知，1 WIFI，2 移动网络，3 移动网络（cmnet）
	 */
	public int getNetworkType(){
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, 0 is returned.
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			// A mobile network with null or empty extra info stays at 0, the same as no network.
			// For example, "CMNET" lowercases to "cmnet" and gives 3, while any other non-empty
			// value gives 2.
			if(extraInfo != null && !extraInfo.equals("")){
				if (extraInfo.toLowerCase().equals("cmnet")) {
					netType = 3;
				} else {
					netType = 2;
				}
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		}
		// Network types other than mobile and Wi-Fi also return 0.
		return netType;
	}

	/**
	 * 提交的监听回调
	 */
	com.bravoza.library.methods.networking.MessageHandler submitCallback = new FeedbackSubmitTask(this);

}
