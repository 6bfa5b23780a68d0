/*
 * Tests O03 password reset. The screen fetches a captcha when built, and setUp waits until
 * StubServer.lastCaptcha has one. verifyAccount submits the phone with that captcha, waits for the
 * second panel, requests the texted code and waits for its countdown. The tests then type a code
 * and a new password and submit, reading the server's answer from the dialog text through prompt.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.model.UserInfo;
import com.example.examda.store.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** O03: resetting a password with the captcha and a texted code, opened from the login screen (no extras). */
@RunWith(RobolectricTestRunner.class)
public class O03RetrievePasswordTest {

    /**
     * An existing seed account; after the reset its nickname is checked through a login.
     */
    private static final String PHONE = "13800000002";

    private Application app;
    private O03_RetrievePasswordActivity screen;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setUser(app, null);
        screen = Robolectric.buildActivity(O03_RetrievePasswordActivity.class,
                new Intent(app, O03_RetrievePasswordActivity.class)).setup().get();
        // Every test types the captcha, so setup waits until the screen has fetched one.
        assertTrue(await(() -> StubServer.lastCaptcha() != null));
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Phone and captcha, then the texted code is asked for (its countdown runs). */
    private void verifyAccount() {
        type(R.id.o03_retrieve_password_phone_input, PHONE);
        type(R.id.o03_retrieve_password_code_input, StubServer.lastCaptcha());
        screen.findViewById(R.id.o03_retrieve_password_resend_code).performClick();
        assertTrue(await(() -> screen.findViewById(R.id.retrievePanelTwo).getVisibility() == View.VISIBLE));
        Button sendCode = screen.findViewById(R.id.o03_retrieve_password_final_submit);
        sendCode.performClick();
        assertTrue(await(() -> sendCode.getText().toString().endsWith("S")));
    }

    @Test
    public void aNewPasswordIsSetAndLogsIn() {
        verifyAccount();
        type(R.id.o03_retrieve_password_new_password, StubServer.lastSms(PHONE));
        type(R.id.o03_retrieve_password_confirm_password, "lisi2027");
        screen.findViewById(R.id.o03_retrieve_password_submit).performClick();

        assertTrue(await(() -> "密码已重置".equals(prompt())));
        Dialog done = ShadowDialog.getLatestDialog();
        // Confirming the success dialog finishes the screen, which is checked right after without
        // waiting.
        done.findViewById(R.id.right_button).performClick();
        assertTrue(screen.isFinishing());
        // The new password logs in, and obj holds the account's UserInfo.
        assertEquals("李四", ((UserInfo) new AccountApi().login(app, PHONE, "lisi2027").obj).getNickName());
    }

    @Test
    public void aWrongCaptchaOrTextedCodeIsRefused() {
        String captcha = StubServer.lastCaptcha();
        type(R.id.o03_retrieve_password_phone_input, PHONE);
        // Picks a captcha that surely differs: "1111" if the real one is "0000", otherwise "0000".
        type(R.id.o03_retrieve_password_code_input, captcha.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.o03_retrieve_password_resend_code).performClick();
        assertTrue(await(() -> prompt() != null));
        assertEquals("图片验证码错误", prompt());
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        // Dismissing the error makes the screen fetch a new captcha, so the wait lets
        // verifyAccount type the fresh one.
        assertTrue(await(() -> !captcha.equals(StubServer.lastCaptcha())));

        verifyAccount();
        // The same trick with six digits guarantees a wrong texted code.
        type(R.id.o03_retrieve_password_new_password, StubServer.lastSms(PHONE).equals("000000") ? "111111" : "000000");
        type(R.id.o03_retrieve_password_confirm_password, "lisi2027");
        screen.findViewById(R.id.o03_retrieve_password_submit).performClick();
        assertTrue(await(() -> "短信验证码错误".equals(prompt())));
        // The refused reset leaves the new password unable to log in with the success value.
        assertNotEquals(151585172, new AccountApi().login(app, PHONE, "lisi2027").what);
    }
}
