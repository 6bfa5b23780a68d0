/*
 * Reacts to an uncaught-exception report by scheduling the access activity to open about one
 * second later through the alarm service, then ending the current process. Error messages are only
 * written to the log.
 */
package com.example.examda.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.store.UserSession;
import com.bravoza.library.handler.ErrorCallback;

class CrashRestartHandler implements ErrorCallback
{
    final CrashApplication app;
    CrashRestartHandler(CrashApplication app) { this.app = app; }

    @Override
    public void onError()
    {
        // The alarm later fires this pending intent, with request code 0, at wall-clock time now
        // plus 1000 ms. By then this process has already been ended.
        Intent intent = new Intent(app.getApplicationContext(), E01_AccessActivity.class);
        PendingIntent restartIntent = PendingIntent.getActivity(
                app.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        //退出程序
        AlarmManager mgr = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,restartIntent); // 1秒钟后重启应用

        // Runs before killProcess, so it executes while the process and its application context
        // are still alive.
        UserSession.getInstance().initHandler(app.getApplicationContext());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.gc();
        System.runFinalization();
        System.exit(0);
    }

    @Override
    public void onErrorMessage(String msg)
    {
        Log.e("NetworkingService", msg);
    }
}
