/*
 * Receives the parsed payment result message that PayResultHandler builds.
 */
package com.example.examda.wxapi;

import android.os.Message;

public interface PayResultCallback {
	public void onResult(Message message);
}
