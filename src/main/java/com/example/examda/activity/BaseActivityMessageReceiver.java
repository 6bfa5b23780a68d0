/*
 * Turns the in-app message broadcast into a call on the screen. The string extra is parsed into an
 * int code and handed to onMessage together with the broadcast's context.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseActivityMessageReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseActivityMessageReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "message" extra must be a decimal integer string. A missing or non-numeric value
        // throws NumberFormatException.
        int action = Integer.valueOf(intent.getStringExtra("message"));
        this.activity.onMessage(context, action);
    }
}
