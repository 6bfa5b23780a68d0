package com.example.examda.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravoza.library.handler.UncaughtExceptionReporter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashApplicationTest {

    @Test
    public void theApplicationInstallsTheRestartingCrashCallback() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CrashApplication);
        assertSame(RuntimeEnvironment.getApplication(), CrashApplication.getInstance());

        assertSame(UncaughtExceptionReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Field callback = UncaughtExceptionReporter.class.getDeclaredField("errorCallback");
        callback.setAccessible(true);
        assertTrue(callback.get(UncaughtExceptionReporter.getInstance()) instanceof CrashRestartHandler);
    }
}
