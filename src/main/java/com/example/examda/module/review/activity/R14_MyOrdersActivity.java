/*
 * Two-tab orders screen. Each tab embeds R23_MyOrdersListActivity through the
 * LocalActivityManager, with "isPay" 0 for the left tab and 1 for the right, and shows its
 * window's decor view in the container. initViews registers the tab listener and opens the left
 * tab first. Message 2 closes the screen when the user is missing.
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

public class R14_MyOrdersActivity extends BaseThreeActivity {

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
	 * Checks the tab's radio button, then swaps the container's only child for that tab's view.
	 */
	void showTab(int id) {
		((RadioButton) findViewById(id)).setChecked(true);
		contentContainer.removeAllViews();
		contentContainer.addView(createTabView(id));
	}

	private View createTabView(int id) {
		// The tab id, as a string, is the embedded activity's key, so each tab keeps its own
		// instance. An id other than the two tabs sends the intent without "isPay".
		Intent i = new Intent(activity, R23_MyOrdersListActivity.class);
		switch (id) {
		case R.id.rbLeft:
			i.putExtra("isPay", 0);
			break;// 未完成
		case R.id.rbRight:
			i.putExtra("isPay", 1);

			break;// 已完成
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
			// Destroys the embedded activity under the same key and builds the tab again
			// recursively.
			uu = createTabView(id);
		}
		return uu;
	}

	private ViewGroup contentContainer;

	public void initViews() {
		contentContainer = (ViewGroup) findViewById(R.id.container);
		RadioGroup rg = (RadioGroup) findViewById(R.id.rgTabs);
		rg.setOnCheckedChangeListener(new OrderTabChangeListener(this));
		showTab(R.id.rbLeft);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r140_me_order);
		showTitleText(getString(R.string.respond_14), R.color.orange_color,
				R.color.title_bg_orange_color);
		enableGesture(R.drawable.title_btn_back);
		initViews();
	}
}
