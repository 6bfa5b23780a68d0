package com.example.examda.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.activity.R25_PaymentActivity;
import com.example.examda.module.review.activity.R26_PayTheCallbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** R25's Alipay button: ShareHelper.payWithAlipay → AlipayPayThread → PayResultHandler, through the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

    private static final String ORDER = "2026121000002";

    private Activity r25;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        assertEquals(151585172, new AccountApi().login(RuntimeEnvironment.getApplication(), "zhangsan", "123456").what);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), R25_PaymentActivity.class)
                .putExtra("msg", ORDER).putExtra("type", 0);
        r25 = Robolectric.buildActivity(R25_PaymentActivity.class, intent).setup().get();
        TextView orderId = r25.findViewById(R.id.r25_ordId);
        TestScreens.waitFor(() -> orderId.getText().toString().contains(ORDER));
    }

    @After
    public void tearDown() {
        com.alipay.android.app.sdk.a.paid = false;
        com.alipay.android.app.sdk.a.lastOrderInfo = null;
    }

    @Test
    public void anUnpaidAnswerShowsTheFailureAndLeavesTheOrderUnpaid() throws Exception {
        r25.findViewById(R.id.r25_but).performClick();
        TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);

        assertTrue(com.alipay.android.app.sdk.a.lastOrderInfo.contains("out_trade_no=\"" + ORDER + "\""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户中途取消", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Only an unpaid order can still be paid.
        assertEquals(151585172, new StudyApi().getPay(r25, ORDER).what);
        assertEquals(null, shadowOf(r25).getNextStartedActivity());
    }

    @Test
    public void aPaidAnswerOpensThePaymentResult() throws Exception {
        com.alipay.android.app.sdk.a.paid = true;
        r25.findViewById(R.id.r25_but).performClick();
        TestScreens.waitFor(r25::isFinishing);

        Intent result = shadowOf(r25).getNextStartedActivity();
        assertEquals(R26_PayTheCallbackActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(9000, result.getIntExtra("what", 0));
        assertEquals(ORDER, result.getStringExtra("msg"));
    }
}
