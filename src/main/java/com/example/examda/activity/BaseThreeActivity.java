/*
 * Base activity for screens that host child activities. It owns the poller, the user session and
 * one BaseScreenHelper, and ties them to its own lifecycle. onCreate registers the message
 * receiver; onDestroy unregisters it and stops the poller, so subclasses must call through to both
 * supers. Touches go through the helper's swipe detector before normal dispatch. Showing an error
 * resets the poller interval before the error view appears.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.example.examda.store.UserSession;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

/**
 * Base of the screens that host child activities (LocalActivityManager); the same surface
 * as BaseActivity.
 * Fields and helpers are public because the screens' listeners and callbacks live in other
 * packages and reach them through the screen.
 */
public class BaseThreeActivity extends ActivityGroup implements BaseScreen {
	/**
	 * 当前界面，作为Context、Activity使用。
	 */
	public Activity activity = this;
	/**
	 * 网络请求。 Its interval is the request code the screen's callbacks switch on; the error view
	 * sets it back to 1 so a retry runs as a first load.
	 */
	public Poller networkTask = new Poller();
	/**
	 * 用户数据（登录、科目、城市等）。
	 */
	public UserSession dataManager = UserSession.getInstance();
	/**
	 * Constructed along with the activity's fields. It only looks views up when called, so
	 * building it before setContentView is fine.
	 */
	private final BaseScreenHelper screen = new BaseScreenHelper(this);

	@Override
	public BaseScreenHelper screenHelper() {
		return screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screen.registerMessageReceiver(new BaseThreeMessageReceiver(this));
	}

	@Override
	protected void onDestroy() {
		screen.unregisterMessageReceiver();
		// Stops the poller so a request still running does not call back into a closed screen.
		networkTask.stop();
		super.onDestroy();
	}

	/**
	 * 返回UI信号 (2 = login state, 3 = subject, 4 = paid, 5 = download done, 8 = city). Screens
	 * that follow one of these override it; the default ignores all.
	 *
	 * @param context 广播的上下文
	 * @param message 信号编码
	 */
	protected void onMessage(Context context, int message) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A long rightward fling is taken as "back"; every other event goes on as usual.
		if (screen.onTouchEvent(event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 设置侧滑手势：显示返回按钮并允许右滑返回。 The swipe counts as a tap on the back button.
	 *
	 * @param icon 返回按钮图片
	 */
	public void enableGesture(Integer icon) {
		BaseThreeBackClickListener backListener = new BaseThreeBackClickListener(this);
		// getBackButton is read before the helper makes the button visible, and it returns null
		// when the layout lacks that view.
		screen.enableGesture(icon, backListener, new BaseThreeSwipeListener(this, backListener,
				screen.getBackButton()));
	}

	/**
	 * 显示错误重试。 Tapping the error view re-runs the network task with the given handler, but
	 * only when retry is true and a handler is given.
	 */
	@Override
	public void showErrorWithRetry(Integer icon, String text, MessageHandler handler, boolean retry) {
		networkTask.setInterval(1);
		// When retry is false or the handler is null, null is passed and the helper clears any
		// earlier retry tap.
		screen.showError(icon, text,
				retry && handler != null ? new BaseThreeRetryListener(this, handler) : null);
	}
}
