/*
 * Hosts two tabs, download and caching. Each tab is an embedded activity started through the local
 * activity manager and shown by placing its window's decor view in a container. A radio group
 * picks the tab; selectTab checks the button, clears the container and inserts the new view. The
 * edit button is kept in a static field so the embedded activities can attach their own click
 * listener to it on resume.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseThreeActivity;

public class D04_CachePublicActivity extends BaseThreeActivity {

	private ViewGroup tabContainer;
	/**
	 * Static so that child activities can reach it through getCurrentTabView. It is cleared in
	 * onDestroy and looked up again on resume if null.
	 */
	private static View currentTabView;

	void selectTab(int checkedId) {
		((RadioButton) this.findViewById(checkedId)).setChecked(true);
		tabContainer.removeAllViews();
		tabContainer.addView(createTabView(checkedId));
	}

	private View createTabView(int checkedId) {
		Intent intent = null;
		View tabView = null;
		switch (checkedId) {
		case R.id.cache_public_tab_button_download:
			intent = new Intent(activity, D03_DownloadActivity.class);
			break;
		case R.id.cache_public_tab_button_caching:
			intent = new Intent(activity, D01_OfflineCachingActivity.class);
			break;
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The embedded activity is keyed by the tab button id as a string. The catch branch
			// destroys that same key before the retry.
			tabView = getLocalActivityManager()
					.startActivity(String.valueOf(checkedId), intent)
					.getDecorView();
		} catch (RuntimeException e) {
			// Discard the failed embedded activity and start it again
			getLocalActivityManager()
					.destroyActivity(String.valueOf(checkedId), true);
			tabView = getLocalActivityManager()
					.startActivity(String.valueOf(checkedId), intent)
					.getDecorView();
		}
		return tabView;
	}

	public static View getCurrentTabView() {
		return D04_CachePublicActivity.currentTabView;
	}

	public void initTabs() {
		currentTabView = findViewById(R.id.cache_public_tab_button_edit);
		setBottomButtonIcon((View.OnClickListener) null, R.drawable.icon_menu);
		RadioGroup rdo = (RadioGroup) findViewById(R.id.cache_public_tab_choose);
		tabContainer = (ViewGroup) findViewById(R.id.cache_public_tab_container);
		rdo.setOnCheckedChangeListener(new TabCheckedListener(this));
		// The download tab is shown first.
		selectTab(R.id.cache_public_tab_button_download);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_cache_public);
		showTextStatus(R.string.caching_page, R.color.orange, R.color.writing);
		enableGesture(Integer.valueOf(R.drawable.icon_back_selected));
		initTabs();
	}

	@Override
	protected void onDestroy() {
		currentTabView = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (D04_CachePublicActivity.currentTabView == null) {
			D04_CachePublicActivity.currentTabView = findViewById(R.id.cache_public_tab_button_edit);
		}
	}
}
