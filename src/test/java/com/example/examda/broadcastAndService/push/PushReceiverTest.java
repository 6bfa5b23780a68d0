/*
 * Gives PushReceiver a hand-built intent with the extras of a pass-through message and inspects
 * the notification it posts. receive() puts the JSON payload in as UTF-8 bytes, calls onReceive
 * directly, and returns the first notification from the shadow NotificationManager. A type 1
 * payload must open the article detail with its id and report feedback to PushManager; any other
 * type opens home.
 */
package com.example.examda.broadcastAndService.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Getui pass-through message (action 10001) as the push service delivers it to the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification receive(String payload) {
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putByteArray("payload", payload.getBytes(StandardCharsets.UTF_8));
        extras.putString("taskid", "task-9");
        extras.putString("messageid", "msg-9");
        // onReceive is called directly, so no intent filter is matched; the receiver works only
        // from the extras.
        new PushReceiver().onReceive(app, new Intent("com.igexin.sdk.action.test").putExtras(extras));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric gives each test a fresh application, so the first notification is the one
        // this call posted.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void anArticlePushOpensTheArticleAndSendsTheFeedback() {
        Notification notification = receive("{\"type\":1,\"id\":\"1002\",\"title\":\"报名开始\",\"content\":\"2027年报名已开始\"}");

        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(C20_NewsDetails.class.getName(), opens.getComponent().getClassName());
        // The article id reaches the detail screen as a string extra.
        assertEquals("1002", opens.getStringExtra("id"));
        assertEquals("报名开始", shadowOf(notification).getContentTitle());
        assertEquals("2027年报名已开始", shadowOf(notification).getContentText());
        assertEquals("task-9", PushManager.getInstance().lastTaskId);
        assertEquals("msg-9", PushManager.getInstance().lastMessageId);
        // The task id, message id and action 90001 must have reached PushManager's feedback
        // fields.
        assertEquals(90001, PushManager.getInstance().lastActionId);
    }

    @Test
    public void anyOtherPushOpensHome() {
        Notification notification = receive("{\"type\":2,\"title\":\"新版本\",\"content\":\"快来更新\"}");

        assertEquals(E03_HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
