/*
 * Static helpers for the consult package's screen tests. The class is package-private and cannot
 * be instantiated. start must run before a screen is built, and login before a screen that needs a
 * user.
 */
package com.example.examda.module.consult.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the news screens' tests share besides TestScreens: the start they all have, signing in, a view's text. */
final class ConsultTests {

    private ConsultTests() {
    }

    /**
     * A fresh start with the subject (一级建造师) and city (北京) the start chain has chosen before any news screen
     * opens; no one signed in.
     */
    static void start() throws Exception {
        TestScreens.freshStart();
        // Checking the class id here makes a test fail early if the chosen subject is not 101.
        assertEquals("101", TestScreens.chooseSubjectAndCity().getClassId());
    }

    static void login(Context context) {
        // Fails at once unless the seeded account's login returns the success code.
        assertEquals(151585172, new AccountApi().login(context, "zhangsan", "123456").what);
    }

    /** Runs the main looper (and requests on their threads) until done, at most 5 s, then what it posted. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", TestScreens.waitFor(done));
        // Idling after the wait runs the callbacks that finished requests posted to the main
        // looper.
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // A view with the id that is not a TextView fails with a ClassCastException, and a missing
        // id fails with a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
