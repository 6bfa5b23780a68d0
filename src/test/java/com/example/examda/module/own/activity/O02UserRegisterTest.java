/*
 * Tests O02 registration in steps: o02_submit asks the server to text a code for the phone and
 * starts a countdown, o02_phone_check_resend_code reveals the password panel, and
 * o02_password_match_register submits. StubServer records the texted codes, which lastSms reads
 * back. passwordStep fills the phone and code, opens the password panel and types both passwords
 * without submitting. Local checks (phone format, password match) answer with toasts at once;
 * server refusals come back as dialog text read through prompt.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.store.PreferenceStore;
import com.example.examda.store.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** O02: registering with a phone code, opened from the login screen (no extras). */
@RunWith(RobolectricTestRunner.class)
public class O02UserRegisterTest {

    /**
     * Not a registered number in the seed data, unlike 13800000001, which the server reports as
     * taken.
     */
    private static final String PHONE = "13900000011";

    private Application app;
    private O02_UserRegisterActivity screen;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Setup clears any stored user before the screen is built.
        UserSession.getInstance().setUser(app, null);
        screen = Robolectric.buildActivity(O02_UserRegisterActivity.class,
                new Intent(app, O02_UserRegisterActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void passwordStep(String code, String password, String again) {
        type(R.id.o02_register_phone_input, PHONE);
        type(R.id.o02_register_code_input, code);
        screen.findViewById(R.id.o02_phone_check_resend_code).performClick();
        // The panel is checked without waiting, so this click reveals it synchronously.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.panelTwo).getVisibility());
        type(R.id.o02_register_new_password, password);
        type(R.id.o02_register_confirm_password, again);
    }

    @Test
    public void aNewPhoneRegistersWithTheTextedCode() {
        type(R.id.o02_register_phone_input, PHONE);
        Button getCode = screen.findViewById(R.id.o02_submit);
        getCode.performClick();
        // The button label ends with "S" once the countdown runs, which happens only after the
        // server has answered.
        assertTrue(await(() -> getCode.getText().toString().endsWith("S")));

        // The code the server texted to PHONE is typed, and both passwords match.
        passwordStep(StubServer.lastSms(PHONE), "secret7", "secret7");
        screen.findViewById(R.id.o02_password_match_register).performClick();

        assertTrue(await(screen::isFinishing));
        assertEquals(PHONE, new PreferenceStore(app).getLoginUser());
        // The new account works: the chosen password logs in with the success value.
        assertEquals(151585172, new AccountApi().login(app, PHONE, "secret7").what);
    }

    @Test
    public void theServiceAgreementOpensInO04() {
        screen.findViewById(R.id.o02_middle_box_contain_agreement).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // O04 is built from the intent O02 started, so the title and the loaded URL come from the
        // extras O02 set.
        O04_PublicWebActivity web = Robolectric.buildActivity(O04_PublicWebActivity.class, page).setup().get();

        assertEquals(app.getString(R.string.serviceAgreement), ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/233service.html",
                shadowOf((WebView) web.findViewById(R.id.o04_public_web_webview)).getLastLoadedUrl());
    }

    @Test
    public void thePhoneStepRefusesABadOrTakenNumber() {
        // A seven-digit number is refused locally with the o02_string_03 toast, checked without
        // waiting.
        type(R.id.o02_register_phone_input, "1380000");
        screen.findViewById(R.id.o02_submit).performClick();
        assertEquals(app.getString(R.string.o02_string_03), ShadowToast.getTextOfLatestToast());

        type(R.id.o02_register_phone_input, "13800000001");
        screen.findViewById(R.id.o02_submit).performClick();
        assertTrue(await(() -> prompt() != null));
        assertEquals("该手机号已注册", prompt());
        // lastSms returns null because no code was texted for the taken number.
        assertNull(StubServer.lastSms("13800000001"));
    }

    @Test
    public void thePasswordStepChecksLengthMatchAndCode() {
        passwordStep("1234", "short", "short");
        // A five-character password leaves the submit button unclickable, while the seven
        // characters of "secret7" let the later clicks go through.
        assertFalse(screen.findViewById(R.id.o02_password_match_register).isClickable());

        type(R.id.o02_register_new_password, "secret7");
        type(R.id.o02_register_confirm_password, "secret8");
        screen.findViewById(R.id.o02_password_match_register).performClick();
        // The mismatch is caught locally with an immediate toast.
        assertEquals(app.getString(R.string.passwordNotMatch), ShadowToast.getTextOfLatestToast());

        type(R.id.o02_register_confirm_password, "secret7");
        screen.findViewById(R.id.o02_password_match_register).performClick();
        // "1234" was never texted, so the server refuses the code.
        assertTrue(await(() -> prompt() != null));
        assertEquals("验证码错误", prompt());
        // This login returns a different what value from a successful one, so the refused
        // registration created no account.
        assertEquals(151585171, new AccountApi().login(app, PHONE, "secret7").what);
    }
}
