/*
 * Waits 200 ms on the thread running it, then sends an empty message with what 0 to the popup's
 * handler. If the sleep is interrupted, the stack trace is printed and no message is sent.
 */
package com.example.examda.module.quesBank.activity;

class DelayedMessageRunnable implements Runnable {
	final PopupInit popup;
	DelayedMessageRunnable(PopupInit popup) {
		this.popup = popup;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(200);
			popup.handler.sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
