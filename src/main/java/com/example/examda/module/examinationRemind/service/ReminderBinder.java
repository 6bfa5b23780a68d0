/*
 * Keeps a reference to the service that created it and adds nothing to Binder.
 */
package com.example.examda.module.examinationRemind.service;

import android.os.Binder;

/**
 * Binder of the reminder service. onBind returns null, so no client ever receives it.
 */
class ReminderBinder extends Binder {
	final RemindService service;

	ReminderBinder(RemindService service) {
		this.service = service;
	}
}
