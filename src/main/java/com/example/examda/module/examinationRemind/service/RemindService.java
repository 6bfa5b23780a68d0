/*
 * Runs exam reminders in the background. onCreate loads every reminder through ExamRemindManager,
 * prepares a notification builder, starts the daily timer and registers a receiver for
 * "android.intent.action.test". RemindCheckTask runs on timer t, fills dueReminders and then calls
 * startAlarmTimer; RemindFireTask runs each second on timer t1 and calls showReminder, which posts
 * a notification that opens ER03_RemindTodayActivity with the item. Both tasks read this service's
 * package-private fields directly. onDestroy cancels both timers and unregisters the receiver.
 */
package com.example.examda.module.examinationRemind.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.model.RemindItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 考试提醒service
 */
public class RemindService extends Service {

	private ActionTestReceiver actionReceiver;
	private NotificationCompat.Builder notificationBuilder;
	public NotificationManager notificationManager;
	private IBinder binder = new ReminderBinder(this);

	/**
	 * Every reminder is posted with this one id, so each new notification replaces the one before
	 * it.
	 */
	int notificationId = 100;
	/**
	 * Daily check timer that runs the RemindCheckTask instances.
	 */
	Timer t;

	/**
	 * Restarts the daily check. Any earlier timer is cancelled first so two daily tasks never run
	 * together. The first run is after 1 s, then every 24*60*60*1000 = 86,400,000 ms, which still
	 * fits in an int. A second check runs at each local midnight so the new day's list is built.
	 */
	final void startDailyTimer() {
		if (t != null) { 
			t.cancel(); 
			t = null;
		}

		t = new Timer();
		TimerTask timerTask = new RemindCheckTask(this);

		t.schedule(timerTask, 1000,
				24*60*60*1000);   

		Calendar midnight = Calendar.getInstance();
		midnight.add(Calendar.DAY_OF_MONTH, 1);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		t.schedule(new RemindCheckTask(this), midnight.getTime(),
				24*60*60*1000);
	}

	/**
	 * Loaded once in onCreate; the daily check walks this list and updates its items in place.
	 */
	List<RemindItem> allReminders;
	List<RemindItem> dueReminders = new ArrayList<RemindItem>();//正在提醒中
	/**
	 * Per-second timer that runs RemindFireTask; it exists only after a daily check has found due
	 * items.
	 */
	Timer t1;
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Set to the service itself in onCreate and passed to ExamRemindManager by both tasks.
	 */
	Context context;
	
	/**
	 * Cancels any earlier alarm timer, so repeated daily checks never stack up several per-second
	 * tasks. The new one first runs after 1 s and then every 1000 ms.
	 */
	final void startAlarmTimer() {
		if (t1 != null) { 
			t1.cancel(); 
			t1 = null;
		}

		t1 = new Timer();
		TimerTask timerTask = new RemindFireTask(this);

		t1.schedule(timerTask, 1000,
				1000);   
	}
	
	/**
	 * Called from onDestroy, so that no timer thread keeps running tasks against a destroyed
	 * service.
	 */
	final void cancelTimers() {
		if (t != null) { 
			t.cancel(); 
			t = null;
		}
		if (t1 != null) { 
			t1.cancel(); 
			t1 = null;
		}
	}


	@Override
	public IBinder onBind(Intent arg0) {
		// The service offers no binding and is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		context = this;
		// These steps go in this order because the first daily check runs 1 s after
		// startDailyTimer and reads allReminders, and the reminders it fires need the notification
		// builder.
		allReminders = ExamRemindManager.getInstance(this).getAll();
		initNotificationManager();
		buildNotification();
		startDailyTimer();
		registerActionReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelTimers();
		// Pairs with registerReceiver in registerActionReceiver, which onCreate always calls.
		unregisterReceiver(actionReceiver);
	}

	private void buildNotification() {
		// create the notification
		notificationBuilder = new NotificationCompat.Builder(this);
		// Title, text and ticker start empty; showReminder fills them in before each notify.
		notificationBuilder.setContentTitle("")
				.setContentText("").setContentIntent(createPendingIntent(Notification.FLAG_AUTO_CANCEL))
				.setTicker("").setWhen(System.currentTimeMillis())
				.setAutoCancel(true).setOngoing(false)
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setSmallIcon(R.drawable.logo_icon);
	}

	/**
	 * 初始化通知管理器
	 */
	private void initNotificationManager() {
		notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
	}

	/**
	 * 注册Test广播
	 */
	private void registerActionReceiver() {
		actionReceiver = new ActionTestReceiver(this);
		// 注册广播监听器
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.test");
		registerReceiver(actionReceiver, filter);
	}
	
	/**
	 * 创建指向空Intent的PendingIntent
	 */
	public PendingIntent createPendingIntent(int flags) {
		// The Intent names no target; the caller chooses the flags.
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
				intent, flags);
		return pendingIntent;
	}
	
	/**
	 * 显示考试日程安排
	 */
	public void showReminder(RemindItem item) {
		// The text joins the exam name, a resource word, the exam date and time text and a closing
		// resource phrase.
		String text = item.getExamName()
				+ getResources().getString(R.string.examine)
				+ item.getExamDateText()
				+ item.getExamTimeText()
				+ getResources().getString(R.string.daily_remind);
		
		notificationBuilder.
			setAutoCancel(true).setContentTitle(getResources().getString(R.string.daily_schedule)).setContentText(
				text)
				.setTicker(getResources().getString(R.string.has_daily_remind));
		Intent oIntent = new Intent(this, ER03_RemindTodayActivity.class);
		oIntent.putExtra("reminddata", item);
		oIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Request code 0 with FLAG_UPDATE_CURRENT makes the latest item's extra replace any
		// earlier one in the pending intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				oIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder.setContentIntent(pendingIntent);
		notificationManager.notify(notificationId, notificationBuilder.getNotification());
	}

}
