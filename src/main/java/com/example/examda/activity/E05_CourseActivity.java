/*
 * Drives the study panel, whose contents depend on whether a user is signed in. initViews rebuilds
 * everything each time it runs. With no user it shows share tips, makes the panel open login and
 * polls with loadCallback. With a user it sets the course title and polls a new Poller with
 * CourseListCallback. onMessage and onResume decide when to run initViews again, using the side
 * list's visibility and whether e05_layout03 has a click listener as signs of which branch ran
 * last.
 */
package com.example.examda.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.activity.CourseExpandableAdapter;
import com.example.examda.module.review.activity.MyCourseListAdapter;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

/**
 * 主页学习面板Activity
 */
public class E05_CourseActivity extends BaseActivity {
	// 控件
	private ExpandableListView courseList;

	// 适配器
	CourseExpandableAdapter expandAdapter;
	MyCourseListAdapter sideAdapter;

	// 其他成员
	ListView sideList;

	// Handler
	MessageHandler loadCallback = new CourseCallback(this);

	/**
	 * Each call creates new adapters and listeners that replace the earlier ones, so the method
	 * can safely run many times.
	 */
	final void initViews() 
	{
		setupTitleBar(new RefreshClickListener(this));
		findViewById(R.id.image_menu).setVisibility(View.INVISIBLE);
		findViewById(R.id.but_menu).setVisibility(View.INVISIBLE);
		courseList = (ExpandableListView) findViewById(R.id.e05_expandablelistview);
		courseList.setGroupIndicator(null);
		expandAdapter = new CourseExpandableAdapter(activity, courseList);
		courseList.setAdapter(expandAdapter);
		// 设置边栏
		sideAdapter = new MyCourseListAdapter(activity);
		sideList = (ListView) findViewById(R.id.e05_lstview);
		// 屏蔽列表的越界滚动效果
		try 
		{
			// Any exception from turning off overscroll is swallowed, so the rest of the setup
			// still runs.
			sideList.setOverScrollMode(View.OVER_SCROLL_NEVER);
			courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}catch (Exception e){}
		sideList.setAdapter(sideAdapter);
		// 设置未登录按钮的提示文字
		ImageView img = (ImageView) findViewById(R.id.e05_imageview);
		TextView txtTitle = (TextView) findViewById(R.id.e05_tv01);
		TextView txtContent = (TextView) findViewById(R.id.e05_tv02);
		// 添加分享按钮事件
		findViewById(R.id.tel).setOnClickListener(new WeChatShareListener(this));
		findViewById(R.id.qq).setOnClickListener(new WeChatTimelineListener(this));
		// Only the signed-out branch leaves a click listener on e05_layout03; onResume relies on
		// that to tell which branch ran last.
		if (dataManager.isUserMissing(activity)) {
			img.setImageResource(R.drawable.clue);
			txtTitle.setText(R.string.txt_share_tips1);
			txtContent.setText(R.string.txt_share_tips2);
			// 未登录则跳转至登录界面的事件
			findViewById(R.id.e05_layout03).setOnClickListener(new LoginClickListener(this));
			// The signed-out path polls through the shared networkTask, while the signed-in path
			// below creates a fresh Poller on every call.
			networkTask.startPolling(1,
					loadCallback);
		} else {
			// 登录则显示课程
			img.setImageResource(R.drawable.tipimage);
			txtTitle.setText(R.string.txt_course_default_title);
			txtContent.setText(R.string.txt_course_default_explanation);
			// 屏蔽事件
			findViewById(R.id.e05_layout03)
					.setOnClickListener(null);
			TextView txt = (TextView) findViewById(R.id.title);
			// Clears the title's compound drawables and its click handler, so signed-in users see
			// a plain course title.
			txt.setCompoundDrawables(null, null, null, null);
			txt.setText(R.string.txt_course_title);
			findViewById(R.id.title_layout).setOnClickListener(null);

			new Poller().startPolling(1,
					new CourseListCallback(this));
		}
	}

	@Override
	protected void onMessage(Context context,
			int messageIndentifier) {
		// Messages 2 and 4 always rebuild. Messages 3 and 8 rebuild only while the side list is
		// hidden, and both break and return end the method the same way.
		switch (messageIndentifier) {
		case 2:
			initViews();
			break;
		case 4:
			initViews();
			break;
		case 3:
		case 8:
			if (sideList.getVisibility() == View.VISIBLE) {
				break;
			}
			initViews();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews is not called here. sideList is assigned only inside initViews, so on first
		// show onResume's opening title check, evaluated before sideList is read, is what triggers
		// the first build.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e05_courseactivity);
		showTitleText("", R.color.bg_header, R.color.text_color);
		setRightButtonIcon(new EmptyClickListener(this), Integer.valueOf(R.drawable.btn_questionbank_class_transparent));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView txt = (TextView) findViewById(R.id.title);
		TextView btn = (TextView) findViewById(R.id.but_menu);
		// && binds tighter than ||. The view is rebuilt when the title is neither the course title
		// nor the class name; when a signed-in user still sees the signed-out listener; when the
		// list is visible with no user; when no user sees the signed-in state; or when the area
		// label is out of date.
		if (!txt.getText().toString().trim().equals(
				this.getString(R.string.txt_course_title))
				&& !txt.getText().toString().trim().equals(
						dataManager.getClassMarks(activity).getClassCname())
				|| (sideList.getVisibility() != View.VISIBLE
						&& !dataManager.isUserMissing(activity) && findViewById(
						R.id.e05_layout03).hasOnClickListeners())
				|| (sideList.getVisibility() == View.VISIBLE && dataManager
						.isUserMissing(activity))
				|| (sideList.getVisibility() != View.VISIBLE
						&& dataManager.isUserMissing(activity) && !findViewById(
						R.id.e05_layout03).hasOnClickListeners())
				|| (btn.getVisibility() == View.VISIBLE && !btn.getText()
						.toString().trim().equals(dataManager.getArea(activity)
						.getAreaName()))) {
			initViews();
		} else {
			// Otherwise a pending dataLoaded flag rebuilds the visible list once, and resetting
			// the flag stops later resumes from repeating the rebuild.
			if (dataManager.isDataLoaded() && sideList.getVisibility() == View.VISIBLE) {
				initViews();
				dataManager.setDataLoaded(false);
			}
		}
	}

}
