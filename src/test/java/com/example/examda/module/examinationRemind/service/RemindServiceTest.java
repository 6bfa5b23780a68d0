/*
 * Runs RemindService in Robolectric over reminders saved through ExamRemindManager and checks the
 * notification it posts with id 100. It then opens ER03 from that notification's content intent.
 * setUp drops the manager singleton, and stopTimers cancels the started service's timers after
 * each test. remind() and newProcess are public static so ReminderListTest can build the same
 * reminders and reset the same store.
 */
package com.example.examda.module.examinationRemind.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.date.ExamDateUtil;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.model.RemindItem;
import com.example.examda.util.TimeUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RemindService as ER01 and C09 start it, with the reminders C09 saves; ER03 as its notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the instance started in this test so stopTimers can cancel its timers; it stays null
     * when a test never starts the service.
     */
    private RemindService service;

    /** Drops the reminder store the way a new process would (it holds an earlier test's files dir). */
    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    /**
     * Sets ExamRemindManager's private static instance to null by reflection, so the next
     * getInstance builds a new manager.
     */
    public static void newProcess() throws Exception {
        Field instance = ExamRemindManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopTimers() {
        if (service != null)
            service.cancelTimers();
    }

    /** A reminder as C09 saves it: an exam some days from today, reminded the given way at 07:30. */
    public static RemindItem remind(String id, String exam, int daysFromToday, String before) {
        // The exam date is today shifted by daysFromToday, so whether a reminder is due depends
        // only on the offset and the before-setting, never on the day the suite runs.
        String day = ExamDateUtil.addDays(TimeUtil.getCurrentDate(), daysFromToday);
        // The remind time is fixed at 07:30 to match the clock that startService installs.
        return new RemindItem(id, "北京", "考试", before, "", "07:30", day, "2101", exam, "0", "09月19日-09月20日", "1", 0);
    }

    /** The started service, on a clock that reads 07:30:00. */
    private void startService() {
        service = Robolectric.buildService(RemindService.class).create().get();
        // A pattern made only of a quoted literal formats every time as 07:30:00, so the service
        // always finds the reminders' 07:30 time has come, whatever the real clock says.
        service.timeFormat = new SimpleDateFormat("'07:30:00'");
    }

    private Notification notification() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted from the service's timer, so the test polls for id 100; if it
        // never appears this returns null and assertNotNull reports it.
        TestScreens.waitFor(() -> shadowOf(manager).getNotification(100) != null);
        return shadowOf(manager).getNotification(100);
    }

    @Test
    public void aReminderDueTodayIsNotifiedAndOpensTodaysReminder() throws Exception {
        ExamRemindManager.getInstance(app).saveReminds(Arrays.asList(remind("7-1", "一级建造师考试", 1, "提前一天")));
        startService();

        Notification due = notification();
        assertNotNull(due);
        assertEquals(app.getString(R.string.daily_schedule), shadowOf(due).getContentTitle());
        assertTrue(shadowOf(due).getContentText().toString().startsWith("一级建造师考试"));
        // contentIntent is a PendingIntent; the shadow exposes the Intent it wraps, so the test
        // can check the target and then launch ER03 with that same Intent.
        Intent opens = shadowOf(due.contentIntent).getSavedIntent();
        assertEquals(ER03_RemindTodayActivity.class.getName(), opens.getComponent().getClassName());

        ER03_RemindTodayActivity today = Robolectric.buildActivity(ER03_RemindTodayActivity.class, opens).setup().get();
        assertEquals("一级建造师考试", ((TextView) today.findViewById(R.id.er03_textview_02)).getText().toString());
        // ER03 joins the saved location and the before-setting with two spaces and a fixed suffix.
        assertEquals("北京  提前一天提醒", ((TextView) today.findViewById(R.id.er03_textview_05)).getText().toString());
        // A second reminder with the same offset of 1 yields the same exam date as the saved one,
        // provided the day does not change during the test.
        assertEquals(app.getString(R.string.examine) + remind("7-1", "", 1, "").getExamDate(),
                ((TextView) today.findViewById(R.id.er03_textview_03)).getText().toString());
    }

    @Test
    public void aReminderSavedWhileTheServiceRunsIsPickedUpOnTheUpdateBroadcast() throws Exception {
        // The service starts on an empty store, so only the broadcast below can make it see the
        // reminders saved afterwards.
        startService();
        // C09 saves a reminder due today and one that is not, then tells the service
        ExamRemindManager.getInstance(app).saveReminds(Arrays.asList(
                remind("7-3", "一级建造师考试", 3, "提前三天"), remind("7-7", "二级建造师考试", 10, "提前一周")));
        // After the update broadcast, '7-3' (three days out with the three-day setting) is due
        // today, while '7-7' (ten days out with the one-week setting) is not. So the notification
        // must name the first exam.
        app.sendBroadcast(new Intent("android.intent.action.test").putExtra("up_ui", ""));

        Notification due = notification();
        assertNotNull(due);
        assertTrue(shadowOf(due).getContentText().toString().startsWith("一级建造师考试"));
        // The reminder travels to ER03 as the serializable extra reminddata, which lets the test
        // identify the notified one by id.
        RemindItem shown = (RemindItem) shadowOf(due.contentIntent).getSavedIntent().getSerializableExtra("reminddata");
        assertEquals("7-3", shown.getId());
    }
}
