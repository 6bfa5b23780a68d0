// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager. There is no push service: the feedback
// the app sends for a push message is kept for tests and counts as sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static final PushManager instance = new PushManager();

	/** Test hook: the last feedback sent. */
	public String lastTaskId;
	public String lastMessageId;
	public int lastActionId;

	public static PushManager getInstance() {
		return instance;
	}

	/**
	 * The context is ignored and nothing leaves the process.
	 */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		lastTaskId = taskId;
		lastMessageId = messageId;
		lastActionId = actionId;
		return true;
	}
}
