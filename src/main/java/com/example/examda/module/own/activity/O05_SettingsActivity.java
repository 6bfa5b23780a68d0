/*
 * Runs the settings screen. initViews binds this activity as the click listener for the
 * clear-cache row, rows three to six and the logout button, and labels that button logout or login
 * depending on whether a user is present. onClick routes by view id to a confirmation dialog, a
 * polled network request or another screen. The logout button's current text decides whether a tap
 * confirms logout or opens sign-in. Message 2 re-runs initViews so the label follows sign-in
 * state.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.view.animation.AnimationButton;

public class O05_SettingsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * rowTwo is looked up in initViews but is given no click listener.
	 */
	private View clearCacheRow, rowTwo, rowThree, rowFour, rowFive, rowSix;
	AnimationButton logoutButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o05_settings_activity);
		// 设置标题状态
		showTextStatus(R.string.o05_title_status,
				R.color.o05_title_background_skin,
				R.color.o05_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow);
		// 赋值页面视图
		ScrollView pageView = ((ScrollView) findViewById(R.id.o05_settings_page));
		// Any exception from setOverScrollMode is swallowed so setup continues.
		try {
			pageView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
		// 初始化控件
		initViews();
	}

	/**
	 * 返回UI信号
	 * 
	 * @param initialContext 初始化上下文
	 * @param messageWhat 信号编码
	 */
	@Override
	protected void onMessage(Context initialContext, int messageWhat) {
		// Only message 2 acts; re-running initViews re-reads sign-in state, and the repeated
		// setOnClickListener calls replace the earlier listeners rather than adding more.
		switch (messageWhat) {
		case 2:
			// 重新初始化控件
			initViews();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化控件，并根据登录状态设置按钮文字
	 */
	final void initViews() {
		// 查找设置内的子视图
		clearCacheRow = findViewById(R.id.o05_settings_clear_cache);
		rowTwo = findViewById(R.id.o05_settings_middle_contain_row_two);
		rowThree = findViewById(R.id.o05_settings_middle_contain_row_three);
		rowFour = findViewById(R.id.o05_settings_middle_contain_row_four);
		rowFive = findViewById(R.id.o05_settings_middle_contain_row_five);
		rowSix = findViewById(R.id.o05_settings_middle_contain_row_six);
		logoutButton = (AnimationButton) findViewById(R.id.o05_settings_logout);
		// 设置点击监听
		clearCacheRow.setOnClickListener(this);
		rowThree.setOnClickListener(this);
		rowFour.setOnClickListener(this);
		rowFive.setOnClickListener(this);
		rowSix.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// 根据登陆状态更新设置选项显示
		if (!dataManager.isUserMissing(activity))
			logoutButton.setText(getString(R.string.o05_logout));
		else
			logoutButton.setText(getString(R.string.o05_login));

	}

	/**
	 * 设置中心点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.o05_settings_clear_cache:
			// 清除缓存按钮被点击
			ConfirmDialog2.show(activity, R.string.popup_mark, getString(R.string.o05_confirm_clear_cache),
							R.string.title_edit,
							R.string.popup_cancel_confirm,
							null,
							new SettingsLogoutClickListener(O05_SettingsActivity.this));
			break;
		case R.id.o05_settings_middle_contain_row_three:
			// 提交网络请求
			networkTask.startPolling(1, new SettingsRequestHandler(this));
			break;
		case R.id.o05_settings_middle_contain_row_four:
			// 打开下载目录选择界面
			startActivity(new Intent(activity, O08_DownloadWaypointActivity.class));
			break;
		case R.id.o05_settings_middle_contain_row_five:
			// 建议反馈按钮被点击
			startActivity(new Intent(activity, O06_FeedbackActivity.class));
			break;
		case R.id.o05_settings_middle_contain_row_six:
			// 关于我们按钮被点击
			startActivity(new Intent(activity, O07_AboutActivity.class));
			break;
		case R.id.o05_settings_logout:
			// The branch is chosen by comparing the visible label with the o05_logout string. Any
			// other text, including the cancel string set below, leads to the sign-in branch.
			if (logoutButton.getText().toString()
					.equals(getString(R.string.o05_logout))) {
				// 退出登录按钮被点击
				ConfirmDialog2.show(activity, R.string.popup_mark,
						getString(R.string.o05_confirm_logout),
						R.string.title_edit,
						R.string.popup_cancel_confirm,
						null,
						new SettingsExitClickListener(
								O05_SettingsActivity.this));

			} else {
				// 登录按钮被点击
				logoutButton.setText(getString(R.string.cancel));
				// After the label becomes the cancel string, it is set back to login or logout
				// only by a later initViews run, such as on message 2.
				startActivity(new Intent(activity, O01_UserLoginActivity.class));
			}
			break;
		default:
			break;
		}
	}
}
