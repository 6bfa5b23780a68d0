/*
 * Drives the feedback screen against the stub server, starting every test logged out: setUp
 * restarts and resets the server, clears the stored user, then builds the screen with no extras.
 * send fills both text inputs and clicks the menu button. Each test then reads whatever followed,
 * either a prompt dialog or a started activity. The logged-in path posts in the background, so the
 * test pumps the main looper through OwnScreens.await before reading the prompt.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.logIn;
import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.store.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** O06: the feedback screen, opened from settings or the "me" tab (no extras). */
@RunWith(RobolectricTestRunner.class)
public class O06FeedbackTest {

    private Application app;
    private O06_FeedbackActivity screen;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Clearing the user is what sends the first click in the second test to the login screen
        // instead of posting.
        UserSession.getInstance().setUser(app, null);
        screen = Robolectric.buildActivity(O06_FeedbackActivity.class, new Intent(app, O06_FeedbackActivity.class))
                .setup().get();
    }

    private void send(String feedback, String contact) {
        ((EditText) screen.findViewById(R.id.o06_feedback_contact_input)).setText(feedback);
        ((EditText) screen.findViewById(R.id.o06_feedback_content_input)).setText(contact);
        screen.findViewById(R.id.but_menu).performClick();
    }

    @Test
    public void feedbackIsSentAndNumbered() {
        assertTrue(logIn(app, "zhangsan", "123456"));
        screen.findViewById(R.id.o06_feedback_type_three).performClick();
        send("第3题的解析有错字", "13800000001");

        // The reply comes back from a request thread, so the prompt exists only after await has
        // run the main looper; reading it at once would give null.
        assertTrue(await(() -> prompt() != null));
        assertEquals("您的反馈已提交，反馈编号：1，感谢您的反馈！", prompt());
        // Closing the message dialog is what finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_message_dialog_view).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendingNeedsALoginAFeedbackAndAContactToReply() {
        // With no login, the screen starts O01 before it looks at either input.
        send("第3题的解析有错字", "");
        assertEquals(O01_UserLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertTrue(logIn(app, "zhangsan", "123456"));
        send("", "13800000001");
        // The hints are read straight after the click, with no await, so the check happens before
        // any request is made.
        assertEquals(app.getString(R.string.feedback_type_hint), prompt());
        send("第3题的解析有错字", "找我");
        assertEquals(app.getString(R.string.feedback_hint), prompt());
    }
}
