/*
 * Tests DownloadService by standing in for the system: lessons are queued through
 * DownloadService.enqueue or commands sent with a servicetype extra. deliver() then hands each
 * pending start to one shared service instance, in order. Downloads run on their own threads
 * against the stub server, so tests wait with TestScreens.waitFor or runFor. They check the
 * outcome through the queue, the database rows, the file and the broadcasts. freshStart resets the
 * singletons and the service, and CacheScreensTest reuses it along with deliver and lesson.
 */
package com.example.examda.module.down.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.examda.TestScreens;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.CourseItem;
import com.example.examda.module.down.model.DownloadMovieItem;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** DownloadService as R18 and P01 queue lessons (enqueue) and D03's buttons command it (servicetype). */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * The file behind this URL is the one read from stubs/server/data/files/video/31011.mp4 in the
     * first test.
     */
    public static final String URL = "http://files.examsite.example/video/31011.mp4";

    /**
     * Static so that one service instance receives every start until freshStart drops it.
     */
    private static DownloadService service;
    /**
     * Never reset, so start ids keep increasing across tests in the same JVM.
     */
    private static int startId;

    /** No session, no downloads and no queue left from an earlier test in this JVM. */
    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /**
     * Clearing each class's static instance field by reflection makes the next getInstance build a
     * new database helper and a new queue. This depends on both classes keeping that field name.
     */
    public static void freshStart() throws Exception {
        TestScreens.freshStart();
        for (Class<?> single : new Class<?>[] {NetSchoolDbHelper.class, DownloadQueue.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        service = null;
    }

    /** The system's part: each start of DownloadService the app asked for reaches the one running service. */
    public static void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the started-service list, so each start is handled exactly once, in the order it
        // was made.
        for (Intent start = shadowOf(app).getNextStartedService(); start != null; start = shadowOf(app).getNextStartedService()) {
            if (!start.getComponent().getClassName().equals(DownloadService.class.getName()))
                continue;
            // The service is created on the first start that reaches it, the way the system
            // creates one before its first onStartCommand.
            if (service == null)
                service = Robolectric.buildService(DownloadService.class).create().get();
            service.onStartCommand(start, 0, ++startId);
        }
    }

    /** A lesson of chapter 301 of course 3101 as R18 queues it. */
    public static DownloadMovieItem lesson(String id, String name) {
        return new DownloadMovieItem(id, name, "第一章 建设工程项目管理", "301", "3101", "一级建造师精讲班", "41", "陈老师",
                "2026", "1", 4, URL);
    }

    private static void command(int servicetype, DownloadMovieItem current) {
        // The current item is set before the start is sent, because the command acts on whatever
        // item the queue holds as current.
        DownloadQueue.getInstance().setCurrent(current);
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, DownloadService.class).putExtra("servicetype", servicetype));
        deliver();
    }

    /** Lets the download threads and the main looper run for a while. */
    private static void runFor(int ms) throws InterruptedException {
        // Each pass sleeps 20 ms of real time and advances the main looper by 50 ms; runFor(500)
        // makes 10 passes, 200 ms of real time and 500 ms of looper time.
        for (int i = 0; i < ms / 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean announcedDone() {
        // Scans every broadcast sent so far, so a message "5" from any earlier download in the
        // same test also counts.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("233_Message".equals(sent.getAction()) && "5".equals(sent.getStringExtra("message")))
                return true;
        return false;
    }

    private static List<?> cachedCourses() {
        return NetSchoolDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMyClasses();
    }

    @Test
    public void aQueuedLessonIsDownloadedRecordedAndAnnounced() throws Exception {
        DownloadMovieItem lesson = lesson("31011", "1.1 第1讲");
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), Arrays.asList(lesson));
        deliver();
        assertTrue(TestScreens.waitFor(DownloadServiceTest::announcedDone));

        byte[] served = Files.readAllBytes(new File("stubs/server/data/files/video/31011.mp4").toPath());
        // getOrderId holds the local path the lesson was saved to.
        byte[] kept = Files.readAllBytes(new File(lesson.getOrderId()).toPath());
        assertEquals(served.length, kept.length);
        // the app marks its own copies in the first ten bytes
        assertArrayEquals(Arrays.copyOfRange(served, 10, served.length), Arrays.copyOfRange(kept, 10, kept.length));
        // A finished lesson becomes a cached course and leaves neither its download row nor its
        // queue task behind.
        assertEquals(1, cachedCourses().size());
        assertEquals("一级建造师精讲班", ((CourseItem) cachedCourses().get(0)).getCourseName());
        assertEquals(0, NetSchoolDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllDownloadItems().size());
        assertEquals(0, DownloadQueue.getInstance().getTasks().size());
    }

    @Test
    public void aPausedDownloadIsKeptPausedAndFinishesWhenResumed() throws Exception {
        DownloadMovieItem lesson = lesson("31011", "1.1 第1讲");
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), Arrays.asList(lesson));
        deliver();
        // State 2 marks a running download, set as soon as the service takes the lesson.
        assertEquals(2, lesson.getDownloadState().intValue());

        // D03's button on a running row
        lesson.setDownloadState(3);
        // Servicetype 3 pauses the current lesson; the state is set on the item first, as D03's
        // button does.
        command(3, lesson);
        runFor(500);
        List<?> rows = NetSchoolDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllDownloadItems();
        // The paused state is written to the lesson's database row.
        assertEquals(3, ((DownloadMovieItem) rows.get(0)).getDownloadState().intValue());
        assertFalse(announcedDone());
        assertEquals(0, cachedCourses().size());

        // D03's button on a paused row
        lesson.setDownloadState(4);
        command(7, lesson);
        assertTrue(TestScreens.waitFor(DownloadServiceTest::announcedDone));
        assertEquals(1, cachedCourses().size());
    }

    @Test
    public void startAllLeavesTheRunningDownloadAlone() throws Exception {
        DownloadMovieItem lesson = lesson("31011", "1.1 第1讲");
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), Arrays.asList(lesson));
        deliver();
        // The task object running the lesson is kept to compare after the start-all command.
        DownloadTask running = lesson.getService();

        // D03's start-all button while the lesson downloads
        command(14, null);
        // Start-all (servicetype 14) leaves an already running lesson on the same task.
        assertSame(running, lesson.getService());
        assertTrue(TestScreens.waitFor(DownloadServiceTest::announcedDone));
    }

    @Test
    public void aTickedDownloadIsDeletedWithItsFile() throws Exception {
        DownloadMovieItem lesson = lesson("31012", "1.2 第2讲");
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), Arrays.asList(lesson));
        deliver();
        File file = new File(lesson.getOrderId());

        // ticked in D03's edit mode, then its delete button
        lesson.setEditState(true);
        // Servicetype 8 deletes every ticked lesson, so no current item is needed.
        command(8, null);
        runFor(500);
        assertFalse(file.exists());
        assertEquals(0, DownloadQueue.getInstance().getTasks().size());
        assertEquals(0, NetSchoolDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllDownloadItems().size());
        assertEquals(0, cachedCourses().size());
    }

    @Test
    public void twoDownloadAtOnceTheThirdWhenOneEndsAndALessonIsQueuedOnce() throws Exception {
        List<DownloadMovieItem> lessons = Arrays.asList(lesson("31011", "1.1 第1讲"), lesson("31012", "1.2 第2讲"),
                lesson("31013", "1.3 第3讲"));
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), lessons);
        // A second item with the same id is not queued again, which leaves three tasks.
        DownloadService.enqueue(RuntimeEnvironment.getApplication(), Arrays.asList(lesson("31011", "1.1 第1讲")));
        deliver();
        assertEquals(3, DownloadQueue.getInstance().getTasks().size());
        // Two lessons run at once (state 2) and the third waits in state 4 until one of them ends.
        assertEquals(Arrays.asList(2, 2, 4), Arrays.asList(lessons.get(0).getDownloadState(),
                lessons.get(1).getDownloadState(), lessons.get(2).getDownloadState()));

        assertTrue(TestScreens.waitFor(() -> DownloadQueue.getInstance().getTasks().isEmpty()));
        // All three lessons finish, each leaving a row in getAllDetails.
        assertEquals(3, NetSchoolDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllDetails().size());
    }
}
