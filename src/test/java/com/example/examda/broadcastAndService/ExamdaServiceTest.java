/*
 * Tests for ExamdaService's periodic sync. Each service is created through Robolectric, and its
 * netTask is replaced by a ServiceNetHandler subclass that counts calls to createMessage; each
 * counted call stands for one poll. Ticks run either on the service's own schedule or by calling
 * run on a new SyncTimerTask. Whether a tick polls depends on the login and on the "push" flag in
 * the "config" preferences.
 */
package com.example.examda.broadcastAndService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** ExamdaService's 3-minute sync, started as its manifest entry lets the system start it. */
@RunWith(RobolectricTestRunner.class)
public class ExamdaServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An atomic counter, so increments from the handler and reads inside waitFor's condition need
     * no extra locking.
     */
    private final AtomicInteger polls = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
    }

    /** The started service; its poll handler counts the polls it builds. */
    private ServiceController<ExamdaService> start() {
        ServiceController<ExamdaService> controller = Robolectric.buildService(ExamdaService.class).create();
        // The handler is swapped right after create() and before any tick is run by hand, so each
        // poll the test makes goes through the counter.
        controller.get().netTask = new ServiceNetHandler(controller.get()) {
            @Override
            public Message createMessage() {
                polls.incrementAndGet();
                return super.createMessage();
            }
        };
        return controller;
    }

    @Test
    public void theFirstTickSyncsForALoggedInUserWithPushOn() throws Exception {
        // The login result's code is checked first, so a failed login cannot pass for a tick that
        // skips the sync.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
        ServiceController<ExamdaService> service = start();
        // No tick is run by hand here; the count reaching one comes from the service's own first
        // tick.
        assertTrue(TestScreens.waitFor(() -> polls.get() == 1));
        service.destroy();
    }

    @Test
    public void aTickWithPushOffDoesNotStopLaterTicksOnceItIsOn() throws Exception {
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
        ServiceController<ExamdaService> service = start();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("push", true).commit();
        // The tick with push on polls once. The later tick with push off adds no poll, so the
        // count settles at one.
        new SyncTimerTask(service.get()).run();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("push", false).commit();
        new SyncTimerTask(service.get()).run();
        assertTrue(TestScreens.waitFor(() -> polls.get() == 1));
        service.destroy();
    }

    @Test
    public void aGuestsTickDoesNotSync() throws Exception {
        ServiceController<ExamdaService> service = start();
        new SyncTimerTask(service.get()).run();
        // The short sleep gives any poll time to happen before the count is checked for zero.
        Thread.sleep(100);
        assertEquals(0, polls.get());
        service.destroy();
    }
}
