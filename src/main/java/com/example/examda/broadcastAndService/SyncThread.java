package com.example.examda.broadcastAndService;

/**
 * Runs one onProgress step of the service's netTask on its own thread, passing the handler's
 * createMessage result as the message.
 */
class SyncThread extends Thread {

	final SyncTimerTask task;

	SyncThread(SyncTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.service.netTask.onProgress(task.service.netTask.createMessage());
	}
}
