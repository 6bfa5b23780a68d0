/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent.
 */
package com.example.examda.module.examinationRemind.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RemindBrocast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
