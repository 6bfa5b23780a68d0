/*
 * A Timer fires SyncTimerTask 3 seconds after the service is created and every 3 minutes after
 * that. The task reads the stopped flag and the netTask handler declared here. onBind returns
 * null, so clients cannot bind. Destroying the service sets stopped, cancels the timer and
 * broadcasts the alarm action.
 */
package com.example.examda.broadcastAndService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravoza.library.methods.networking.MessageHandler;

import java.util.Timer;

public class ExamdaService extends Service {
	private Timer timer;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();
		// The delays are in milliseconds: the first run comes at 3000, and the period is 3*60*1000
		// = 180000.
		timer.schedule(new SyncTimerTask(this), 3000, 3 * 60 * 1000); // 每隔3分钟执行一次
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;
		timer.cancel();
		sendBroadcast(new Intent("demoapp.service.alarm.action"));
	}

	/**
	 * The timer task and the handler thread both read and write stopped without synchronisation.
	 */
	boolean stopped;
	MessageHandler netTask = new ServiceNetHandler(this);
}
