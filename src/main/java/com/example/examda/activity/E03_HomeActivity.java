/*
 * Hosts four tab screens inside one container, each one a child activity started through the local
 * activity manager and shown by embedding its window's decor view. A RadioButton per tab calls
 * selectTab, which checks the button and swaps the container contents for the view built by
 * createTabView. The back key is handled here. Back from any tab but the first returns to the
 * first tab. On the first tab, two presses within 2000 ms save a formatted time and call
 * dataManager.initHandler. onCreate inflates the layout, builds the tabs, checks for updates and
 * starts ExamdaService.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.broadcastAndService.ExamdaService;
import com.example.examda.module.review.activity.R29_CourseHomeActivity;
import com.example.examda.store.PreferenceStore;
import com.bravoza.library.methods.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class E03_HomeActivity extends BaseThreeActivity {

	/**
	 * Starts at 0, so on the first tab the very first back press is always more than 2000 ms later
	 * and only shows the toast.
	 */
	private long lastBackPressTime;// 上次返回键点击时的毫秒数
	private ViewGroup tabContainer;

	/**
	 * Removing all views before adding keeps exactly one tab view in the container; tabContainer
	 * must already be assigned, which initTabs does before its first call.
	 */
	void selectTab(int tabId) {
		RadioButton btn = (RadioButton) findViewById(tabId);// 找到Id对应的RadioButton
		btn.setChecked(true);// 将此RadioButton设置为选中状态
		tabContainer.removeAllViews();// 清除全部界面
		tabContainer.addView(createTabView(tabId));// 根据RadioButton的Id创建不同的View对象并添加到容器中
	}

	private void setIconBounds(Drawable icon) {
		// 设置DrawableBounds
		Resources res = getResources();
		// Uses one dimension for both width and height, so every tab icon is drawn as a square of
		// that size.
		int side = (int) res.getDimension(R.dimen.tab_text_size2);
		icon.setBounds(0, 0, side, side);
	}

	/**
	 * The button id, as a string, is the key the local activity manager keeps the child activity
	 * under. Each case also sets the container background: the header drawable for the first tab
	 * and transparent for the others.
	 */
	private View createTabView(int buttonId) {
		Intent intent = null;
		switch (buttonId) {
		case R.id.radio_button1:
			intent = new Intent(activity, E12_InformationActivity.class);
			tabContainer.setBackgroundResource(R.drawable.bg_header);
			break;
		case R.id.radio_button2:
			intent = new Intent(activity, R29_CourseHomeActivity.class);
			tabContainer.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			break;
		case R.id.radio_button3:
			intent = new Intent(activity, E06_QuestionBankActivity.class);
			tabContainer.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			break;
		case R.id.radio_button4:
			intent = new Intent(activity, E07_MyPronActivity.class);
			tabContainer.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			break;
		}
		View view = null;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window window = getLocalActivityManager().startActivity(
					buttonId + "", intent);
			view = window.getDecorView();
		} catch (RuntimeException e) {
			// If starting the child activity throws, the entry under this id is destroyed and the
			// method calls itself again to start a fresh one.
			getLocalActivityManager().destroyActivity(buttonId + "", true);
			view = createTabView(buttonId);
		}
		return view;
	}

	private void initTabs() {
		RadioButton information = (RadioButton) findViewById(R.id.radio_button1);
		RadioButton course = (RadioButton) findViewById(R.id.radio_button2);
		RadioButton bank = (RadioButton) findViewById(R.id.radio_button3);
		RadioButton my = (RadioButton) findViewById(R.id.radio_button4);

		// getCompoundDrawables returns left, top, right and bottom in that order, so index 1 is
		// the top icon, which each button's layout must set.
		Drawable[] information_d = information.getCompoundDrawables();
		Drawable[] course_d = course.getCompoundDrawables();
		Drawable[] bank_d = bank.getCompoundDrawables();
		Drawable[] my_d = my.getCompoundDrawables();

		setIconBounds(information_d[1]);
		setIconBounds(course_d[1]);
		setIconBounds(bank_d[1]);
		setIconBounds(my_d[1]);

		// setCompoundDrawables uses the bounds set above as they are, so the drawables are set
		// again here to apply the new size.
		information.setCompoundDrawables(information_d[0], information_d[1],
				information_d[2],information_d[3]);
		course.setCompoundDrawables(course_d[0], course_d[1], course_d[2],course_d[3]);
		bank.setCompoundDrawables(bank_d[0], bank_d[1], bank_d[2],bank_d[3]);
		my.setCompoundDrawables(my_d[0], my_d[1], my_d[2],my_d[3]);
		// The container and the group listener are set up before the first selectTab, which needs
		// tabContainer and starts on the first tab.
		tabContainer = (ViewGroup) findViewById(R.id.data_layout);
		RadioGroup homeTab = (RadioGroup) findViewById(R.id.main_radio);
		homeTab.setOnCheckedChangeListener(new HomeCheckedChangeListener(this));
		selectTab(R.id.radio_button1);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the ACTION_DOWN of BACK is handled. Returning false without calling super keeps the
		// default back handling from running, so back never finishes this activity directly.
		// Example: on the third tab, one press switches to the first tab.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 回退按钮只处理了向下键时的事件
			// 按下回退按钮时
			// 获取第一个标签的RadioButton对象
			RadioButton btn = (RadioButton) findViewById(R.id.radio_button1);
			//通过isChecked方法判断第一个RadioButton是否被选中
			if (!btn.isChecked()) {
				selectTab(R.id.radio_button1);
				return false;
			} else {
				//判断上次按下返回键的时间和这次的时间
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					ToastUtil.show(activity,R.string.output_text_again);
					lastBackPressTime = System.currentTimeMillis();
				} else {
					// Reached on a second press within 2000 ms. The current time is saved as
					// "yyyy-MM-dd HH:mm" before handing off to dataManager.initHandler.
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					String date = sDateFormat.format(new Date(System
							.currentTimeMillis()));
					new PreferenceStore(activity).saveIndexTime(date);
					dataManager.initHandler(activity);
				}
				return false;
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	// 调用方法的顺序是：onCreate->onStart->onResume
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTabs, because initTabs looks up the buttons and the
		// container by id.
		setContentView(R.layout.e03_homeactivity);
		initTabs();
		dataManager.checkUpdate(activity);
		// the background sync for a signed-in user (ExamdaService) runs while the app is in use
		startService(new Intent(activity, ExamdaService.class));
	}
}
