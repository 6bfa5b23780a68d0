/*
 * Turns the system broadcasts for screen on, screen off and user present into calls on one
 * ScreenStateListener. setListener stores the listener, creates a ScreenStateReceiver that holds
 * this monitor and registers it on the context. shutdown unregisters that same receiver from the
 * same context.
 */
package com.example.examda.module.play.example.screen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock to one listener while the player is open. Nothing is
 * registered until setListener, so it may be built before the activity is attached.
 */
public class ScreenStateMonitor {
	/**
	 * The same context is used for both registering and unregistering, which receiver registration
	 * requires.
	 */
	private final Context context;
	private ScreenStateReceiver receiver;
	/**
	 * Package-private so the receiver created with this monitor can read it when a broadcast
	 * arrives.
	 */
	ScreenStateListener listener;

	public ScreenStateMonitor(Context context) {
		this.context = context;
	}

	/**
	 * 设置监听并开始接收屏幕广播
	 */
	public void setListener(ScreenStateListener listener) {
		this.listener = listener;
		// A new receiver is made on each call and replaces the one held in the field. shutdown
		// unregisters only the one held at that time.
		receiver = new ScreenStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(receiver, filter);
	}

	/**
	 * 停止接收屏幕广播。 Only valid after setListener.
	 */
	public void shutdown() {
		context.unregisterReceiver(receiver);
	}
}
