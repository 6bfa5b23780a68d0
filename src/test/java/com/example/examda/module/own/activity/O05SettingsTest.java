/*
 * Tests the O05 settings screen: the update check, clearing the cache, logging out, and the
 * logged-out button that opens the login screen. Each test starts logged out with StubServer reset
 * and logs in through OwnScreens.logIn when it needs a user. confirm presses the right button of
 * the latest dialog, so it must follow the click that shows one.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.logIn;
import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.store.PreferenceStore;
import com.example.examda.store.UserSession;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** O05: the settings screen the "me" tab opens (no extras). */
@RunWith(RobolectricTestRunner.class)
public class O05SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Tests start logged out; those needing a user log in before opening the screen.
        UserSession.getInstance().setUser(app, null);
    }

    private O05_SettingsActivity open() {
        return Robolectric.buildActivity(O05_SettingsActivity.class, new Intent(app, O05_SettingsActivity.class))
                .setup().get();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
    }

    @Test
    public void checksForUpdatesThenClearsTheCache() throws IOException {
        assertTrue(logIn(app, "zhangsan", "123456"));
        File video = new File(new PreferenceStore(app).getVideoRoad(), "lesson.mp4");
        // mkdirs returns false when the directory already exists, so this assert needs it absent
        // at the start; the file gives the cache clearing something to delete.
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile());
        O05_SettingsActivity screen = open();
        TextView account = screen.findViewById(R.id.o05_settings_logout);
        // Logged in, the account row shows the logout label.
        assertEquals(app.getString(R.string.o05_logout), account.getText().toString());

        screen.findViewById(R.id.o05_settings_middle_contain_row_three).performClick();
        // The update check answers asynchronously, so the test waits for the e03_string_12 toast.
        assertTrue(await(() -> app.getString(R.string.e03_string_12).equals(ShadowToast.getTextOfLatestToast())));

        screen.findViewById(R.id.o05_settings_clear_cache).performClick();
        assertEquals(app.getString(R.string.o05_confirm_clear_cache), prompt());
        confirm();
        // Clearing the cache deletes the video file, removes the stored user and switches the same
        // TextView to the login label.
        assertFalse(video.exists());
        assertTrue(UserSession.getInstance().isUserMissing(app));
        assertEquals(app.getString(R.string.o05_login), account.getText().toString());
    }

    @Test
    public void logsOutAndCloses() {
        assertTrue(logIn(app, "zhangsan", "123456"));
        O05_SettingsActivity screen = open();
        screen.findViewById(R.id.o05_settings_logout).performClick();
        assertEquals(app.getString(R.string.o05_confirm_logout), prompt());
        confirm();

        // Confirming the logout finishes the screen.
        assertTrue(screen.isFinishing());
        assertTrue(UserSession.getInstance().isUserMissing(app));
    }

    @Test
    public void loggedOutTheButtonOpensTheLoginScreen() {
        O05_SettingsActivity screen = open();
        // Logged out, the same button starts the login screen instead of asking for confirmation.
        screen.findViewById(R.id.o05_settings_logout).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
