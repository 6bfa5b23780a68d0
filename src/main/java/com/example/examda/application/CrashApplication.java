/*
 * Sets up process-wide state at startup: it keeps a static reference to itself, registers one
 * shared activity lifecycle tracker, and installs a crash callback that restarts the app.
 */
package com.example.examda.application;

import android.app.Application;

import com.bravoza.library.handler.ActivityManager;
import com.bravoza.library.handler.UncaughtExceptionReporter;

public class CrashApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the platform has
     * created the application.
     */
    private static CrashApplication instance = null;

    @Override
    public void onCreate(){
        super.onCreate();

        instance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());

        // over all exception handler
        UncaughtExceptionReporter.getInstance().setErrorCallback(new CrashRestartHandler(this));
    }

    public static CrashApplication getInstance() { return instance; }
}
