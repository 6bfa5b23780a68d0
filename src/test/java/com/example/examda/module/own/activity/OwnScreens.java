/*
 * Helpers shared by the account tests. await polls a condition while running the main looper,
 * because the app's requests complete on other threads and post their results back to the main
 * thread. prompt scans the shown dialogs, newest first, for either of the two message views. logIn
 * drives O01 and uses await to detect that the login has finished.
 */
package com.example.examda.module.own.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the account tests share: waiting for the request threads, and the prompt on screen. */
final class OwnScreens {

    private OwnScreens() {
    }

    /** Runs the main looper while the Poller's threads work, until the condition holds (at most 5 s). */
    static boolean await(BooleanSupplier condition) {
        // The deadline is checked only after a failed condition, so a condition that already holds
        // returns true at once; otherwise there are about 5 s of real time to succeed.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            // Idling advances the main looper's clock by 100 ms, and the real sleep below gives
            // the worker threads time to post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports the wait as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** The message of the app's prompt (ConfirmDialog2 or MessageDialog) now showing, or null. */
    static String prompt() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The search runs newest first, so the topmost of several shown dialogs is the one read.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            TextView message = dialog.findViewById(R.id.dialog_message);
            // The two dialog layouts use different ids for their message view.
            if (message == null)
                message = dialog.findViewById(R.id.view_message_dialog_textview);
            // Dismissed dialogs stay in the shown list, so isShowing filters them out.
            if (dialog.isShowing() && message != null)
                return message.getText().toString();
        }
        return null;
    }

    /** Logs the user in the way the app does it, through the login screen (which also keeps the account for re-logins). */
    static boolean logIn(Context context, String account, String password) {
        O01_UserLoginActivity login = Robolectric.buildActivity(O01_UserLoginActivity.class,
                new Intent(context, O01_UserLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.o01_user_login_account_input)).setText(account);
        ((EditText) login.findViewById(R.id.o01_user_login_password_input)).setText(password);
        login.findViewById(R.id.o01_user_login_submit).performClick();
        // The login screen finishing is the only sign of success; a refused login leaves it open,
        // and this returns false after the 5 s wait.
        return await(login::isFinishing);
    }
}
