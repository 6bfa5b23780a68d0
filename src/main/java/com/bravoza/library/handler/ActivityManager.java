/*
 * Keeps a process-wide list of live activities, fed by lifecycle callbacks: onActivityCreated
 * appends and onActivityDestroyed removes, so the list holds activities in creation order.
 * finishActivity and exitApp walk a copy of that list and call finish, and the destroy callbacks
 * then remove the entries. The instance must be registered with the Application before any
 * activity starts, or earlier activities are never listed.
 */
package com.bravoza.library.handler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理：登记已创建、未销毁的Activity，用于关闭指定页面或退出应用。
 * 需在Application中注册：registerActivityLifecycleCallbacks(ActivityManager.getInstance())。
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

	/**
	 * 单例
	 */
	private static ActivityManager instance;

	/**
	 * Activity栈，后创建的在后
	 */
	private final List<Activity> activityStack = new ArrayList<Activity>();

	private ActivityManager() {
	}

	/**
	 * 获取当前类的唯一实例
	 */
	public static synchronized ActivityManager getInstance() {
		// Lazy creation under the class lock, so concurrent first calls still share one instance.
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * 关闭栈中所有该类的Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Matches the exact class only, so a subclass of cls is left open; the copy keeps removals
		// by onActivityDestroyed out of the loop.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activity.finish();
			}
		}
	}

	/**
	 * 退出应用：关闭栈中所有Activity
	 */
	public void exitApp(Context context) {
		List<Activity> activities = new ArrayList<Activity>(activityStack);
		for (int i = activities.size() - 1; i >= 0; i--) {
			activities.get(i).finish();
		}
		activityStack.clear();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activityStack.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activityStack.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
