/*
 * Checks the application's handling of an uncaught exception by throwing one on a plain thread. It
 * expects an alarm whose pending intent opens E01, and Robolectric's process shadow recording the
 * process as killed. Before the crash it clears ActivityManager's static instance by reflection
 * and installs a SecurityManager that turns System.exit into an exception; the finally block
 * removes that manager.
 */
package com.example.examda.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Process;

import com.bravoza.library.handler.ActivityManager;
import com.example.examda.activity.E01_AccessActivity;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CrashApplicationTest {

    /** A crash on any thread schedules the access screen to reopen and ends the process. */
    @Test
    public void aCrashSchedulesTheAccessScreenToReopen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the screens earlier tests left open in this JVM are not this run's to close
        Field screens = ActivityManager.class.getDeclaredField("instance");
        screens.setAccessible(true);
        // A static field, so the target object is null; setAccessible is needed to write it.
        screens.set(null, null);
        // the crash job ends with System.exit, which must not end the test run
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception ends the crashing thread instead of the JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crashing.start();
            // Joining makes sure the crash handler has run before the alarm and kill checks.
            crashing.join();
        } finally {
            // The manager is removed in finally, so it is gone even if join is interrupted.
            System.setSecurityManager(null);
        }

        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(E01_AccessActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
