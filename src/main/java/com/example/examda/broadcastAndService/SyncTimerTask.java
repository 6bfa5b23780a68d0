/*
 * On each timer tick, starts a new SyncThread given this task, but only while the service is not
 * stopped, a user is present and push is enabled.
 */
package com.example.examda.broadcastAndService;

import com.example.examda.store.PreferenceStore;
import com.example.examda.store.UserSession;

import java.util.TimerTask;

/**
 * @category 定时器
 */
class SyncTimerTask extends TimerTask {

	final ExamdaService service;

	SyncTimerTask(ExamdaService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (!service.stopped
				&& !UserSession.getInstance().isUserMissing(service)) {
			// Preferences are reread on every tick, so a changed push setting applies from the
			// next run.
			if (new PreferenceStore(service).isPushEnabled()) {
				service.netTask.onFinish();
				SyncThread syncThread = new SyncThread(this);

				syncThread.start();
			}
		}
	}
}
