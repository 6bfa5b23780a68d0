/*
 * Two-tab records screen. The left tab embeds R19_MyRecordLeftActivity and the right tab embeds
 * R20_MyRecordRrightActivity through the LocalActivityManager, and showTab puts the chosen
 * window's decor view into the container. initViews registers RecordTabChangeListener and opens
 * the left tab. Message 2 closes the screen when the user is missing.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseThreeActivity;
import com.bravoza.library.methods.util.ToastUtil;

public class R15_MyRecordActivity extends BaseThreeActivity {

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

	/**
	 * The group and both buttons are bound in initViews.
	 */
	private RadioGroup tabGroup;
	private RadioButton leftTab;
	private RadioButton rightTab;
	/**
	 * 内容显示容器
	 */
	private ViewGroup contentContainer;

	void showTab(int id) {
		((RadioButton) findViewById(id)).setChecked(true);
		contentContainer.removeAllViews();
		contentContainer.addView(createTabView(id));
	}

	private View createTabView(int id) {
		// Only rbLeft and rbRight choose an activity, and the tab id string keys the embedded
		// instance.
		Intent i = null;
		switch (id) {
		case R.id.rbLeft:
			i = new Intent(activity, R19_MyRecordLeftActivity.class);
			break;
		case R.id.rbRight:
			i = new Intent(activity, R20_MyRecordRrightActivity.class);
			break;
		}
		View uu = null;
		try {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window win = getLocalActivityManager().startActivity(
					String.valueOf(id), i);
			uu = win.getDecorView();
		} catch (RuntimeException e) {
			// drop the embedded activity and start it again
			getLocalActivityManager().destroyActivity(String.valueOf(id), true);
			// After destroying the failed embedded activity under the same key, the view is built
			// again.
			uu = createTabView(id);
		}
		return uu;
	}

	public void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.rgTabs);
		leftTab = (RadioButton) findViewById(R.id.rbLeft);
		rightTab = (RadioButton) findViewById(R.id.rbRight);
		contentContainer = (ViewGroup) findViewById(R.id.container);
		tabGroup.setOnCheckedChangeListener(new RecordTabChangeListener(this));
		showTab(R.id.rbLeft);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r150_me_record);
		showTitleText(getString(R.string.respond_15), R.color.orange_color,
				R.color.title_bg_orange_color);
		enableGesture(R.drawable.title_btn_back);
		initViews();
	}
}
