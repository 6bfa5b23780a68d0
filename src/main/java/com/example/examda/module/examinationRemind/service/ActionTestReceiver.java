/*
 * Each change broadcast rebuilds the reminder service's working state in order. Its timers are
 * stopped, allReminders is replaced with a fresh copy from storage, and the daily timer is started
 * again.
 */
package com.example.examda.module.examinationRemind.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.examinationRemind.manager.ExamRemindManager;

/**
 * "android.intent.action.test": the saved reminders changed (C09 after a save, ER01 after a
 * delete). The service reloads them and restarts its timers, so the daily pass runs again on the
 * new list after 1 s.
 */
class ActionTestReceiver extends BroadcastReceiver {
	final RemindService service;

	ActionTestReceiver(RemindService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The timers are stopped before the list is swapped, so none started for the old list
		// stays running beside the new one.
		service.cancelTimers();
		service.allReminders = ExamRemindManager.getInstance(service.context).getAll();
		service.startDailyTimer();
	}
}
