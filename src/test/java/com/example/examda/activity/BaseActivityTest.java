/*
 * Screen tests for the base activity's shared behaviour, each starting from
 * TestScreens.freshStart. One test opens R25 with extras but no session, waits for the error view,
 * logs in through AccountApi on the test thread and clicks the error view to retry. The other logs
 * in, opens O10 and clears the user; the test expects this to reach O10 as a broadcast that shows
 * a toast and finishes it.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.module.own.activity.O10_ChangeNicknameActivity;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.store.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The base activity's error-with-retry state and its "233_Message" receiver, on real screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
    }

    @Test
    public void theErrorViewRetriesTheRequestAndShowsTheContent() throws Exception {
        // R25 opened without a session: the server refuses the order, the screen offers a retry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), R25_PaymentActivity.class)
                .putExtra("msg", "2026121000002").putExtra("type", 0);
        Activity r25 = Robolectric.buildActivity(R25_PaymentActivity.class, intent).setup().get();
        View errorView = r25.findViewById(R.id.failview);
        // The request runs on another thread, so the error view only appears once waitFor has let
        // the looper deliver the result.
        TestScreens.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(r25.getString(R.string.m16), ((TextView) r25.findViewById(R.id.failtext)).getText().toString());

        // Logging in on the test thread gives the retried request a session, so the same order can
        // load this time.
        assertEquals(151585172, new AccountApi().login(r25, "zhangsan", "123456").what);
        errorView.performClick();
        TextView orderId = r25.findViewById(R.id.r25_ordId);
        TestScreens.waitFor(() -> orderId.getText().toString().contains("2026121000002"));

        assertTrue(orderId.getText().toString().contains("2026121000002"));
        // After a successful retry, both the error view and temp_layout are hidden.
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.GONE, r25.findViewById(R.id.temp_layout).getVisibility());
    }

    @Test
    public void aLogoutBroadcastReachesTheOpenScreensOnMessage() throws Exception {
        assertEquals(151585172, new AccountApi().login(RuntimeEnvironment.getApplication(), "zhangsan", "123456").what);
        Activity o10 = Robolectric.buildActivity(O10_ChangeNicknameActivity.class).setup().get();

        // Logging out sends message 2 through UserSession.sendMessageBroadcast; O10 then closes.
        UserSession.getInstance().setUser(o10, null);
        // isFinishing only becomes true after the main looper has delivered the broadcast.
        TestScreens.waitFor(o10::isFinishing);

        assertTrue(o10.isFinishing());
        assertEquals(o10.getString(R.string.o01_string_09), ShadowToast.getTextOfLatestToast());
    }
}
