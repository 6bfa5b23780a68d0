/*
 * Shows the about screen: the first row puts a fixed label before the version name read from
 * PreferenceStore, and rows two to four each get their own click listener.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.store.PreferenceStore;

public class O07_AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews, since initViews looks up the rows.
		super.onCreate(savedInstanceState);
		// 设置布局文件
		setContentView(R.layout.o07_about_activity);
		// 设置标题状态
		showTextStatus(R.string.o07_title_status,
				R.color.o05_title_background_skin,
				R.color.o05_title_text_skin);
		// 设置侧滑手势
		enableGesture(R.drawable.shadow);
		// 初始化视图
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 查找并赋值当前版本的文字
		((TextView) findViewById(R.id.o07_middle_contain_row_one))
				.setText(getString(R.string.o07_middle_current_version)
						+ new PreferenceStore(activity).getVersionName());
		// 为第二行添加点击事件
		findViewById(R.id.o07_middle_contain_row_two)
				.setOnClickListener(new AboutClickListener(this));
		// 为第三行添加点击事件
		findViewById(R.id.o07_middle_contain_row_three)
				.setOnClickListener(new AboutSecondClickListener(this));
		// 为第四行添加点击事件
		findViewById(R.id.o07_middle_contain_row_four)
				.setOnClickListener(new OpenWebsiteListener(this));
	}
}
