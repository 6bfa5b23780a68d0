/*
 * Drives the video player on ShadowMediaPlayer. Every data source is registered with a duration
 * before the player opens it. chapter() builds one group with numbered child lessons, and start()
 * passes them as the data extra together with the lesson id and an optional studyTime. Online
 * tests send a sticky connectivity broadcast first so that the player's network receiver sees a
 * connection. idle() then advances the main looper, letting prepare, play and completion run on
 * simulated time. The tests cover playing lessons in sequence and logging study time, resuming at
 * a position, losing the network, screen broadcasts, empty or missing media, and queueing a
 * download.
 */
package com.example.examda.module.play.example.meiderplaytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.service.DownloadServiceTest;
import com.example.examda.module.play.model.PlayItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

/** The video player P01 as R04/R27 (online lessons) and D02 (cached lessons) start it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Zhangsan (user 1) logged in; no downloads or queue left from an earlier test. */
    @Before
    public void setUp() throws Exception {
        DownloadServiceTest.freshStart();
        assertEquals(151585172, new AccountApi().login(context, "zhangsan", "123456").what);
    }

    /** A chapter of lessons as the callers build it: lesson ids 31011, 31012 ... with the given urls. */
    static List<PlayItem> chapter(int studyType, String... urls) {
        // The tests pass studyType 0 with local files and 1 with URLs.
        PlayItem group = new PlayItem("3101", "第一章 建设工程项目管理", "0", studyType);
        for (int i = 0; i < urls.length; i++)
            group.addChild(new PlayItem("3101" + (i + 1), "1." + (i + 1) + " 第" + (i + 1) + "讲", "" + i, "3101",
                    "一级建造师精讲班", "41", "陈老师", "2026", urls[i], studyType));
        List<PlayItem> list = new ArrayList<PlayItem>();
        list.add(group);
        return list;
    }

    /**
     * The file holds 64 bytes only so that it exists; its duration comes from the registered
     * MediaInfo, keyed by the absolute path.
     */
    private String cachedFile(String name, int durationMs) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file.getAbsolutePath();
    }

    static P01_SurfaceViewPlayVideo start(List<PlayItem> list, String id, String studyTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P01_SurfaceViewPlayVideo.class);
        intent.putExtra("data", (Serializable) list);
        intent.putExtra("id", id);
        // When null, the extra is left out entirely rather than stored as null.
        if (studyTime != null)
            intent.putExtra("studyTime", studyTime);
        return Robolectric.buildActivity(P01_SurfaceViewPlayVideo.class, intent).setup().get();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void cachedLessonsPlayOneAfterTheOtherAndTheWatchedTimeIsLogged() throws Exception {
        // The first lesson lasts 1 s and the second 10 s.
        String first = cachedFile("31011.mp4", 1000);
        String second = cachedFile("31012.mp4", 10000);
        P01_SurfaceViewPlayVideo player = start(chapter(0, first, second), "31011", null);

        // 1100 ms is enough for the first lesson to prepare.
        idle(1100);
        assertTrue(player.prepared);
        assertEquals(DataSource.toDataSource(first), shadowOf(player.mediaPlayer).getDataSource());
        // One more second runs past the end of the 1 s lesson, so completion moves the player to
        // the second lesson.
        idle(1000);
        assertEquals("1.2 第2讲", player.chapterTitleText.getText().toString());
        assertEquals(DataSource.toDataSource(second), shadowOf(player.mediaPlayer).getDataSource());
        // Three seconds of the second lesson, which is the "3" the server is expected to log.
        idle(3000);

        // The study time reaches the stub server from another thread, so the loop polls up to 250
        // × 20 ms, about 5 s.
        player.lockButton.performClick();
        for (int i = 0; i < 250 && StubServer.studyTime("1", "31012") == null; i++)
            Thread.sleep(20);
        assertEquals("3", StubServer.studyTime("1", "31012"));
    }

    static String onlineLesson(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return url;
    }

    @Test
    public void anOnlineLessonPlaysWhenTheNetworkIsUpAndResumesAtItsStudyTime() {
        String url = onlineLesson(DownloadServiceTest.URL, 60000);
        // The system's sticky connectivity report reaches the player's receiver when it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A studyTime of "4000" makes playback resume near 4000 ms; the check allows 200 ms either
        // way.
        P01_SurfaceViewPlayVideo player = start(chapter(1, url), "31011", "4000");
        idle(1100);

        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals(4000, player.mediaPlayer.getCurrentPosition(), 200);
    }

    @Test
    public void losingTheNetworkStopsAnOnlineLessonWithAPromptThatClosesThePlayer() {
        String url = onlineLesson(DownloadServiceTest.URL, 60000);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        P01_SurfaceViewPlayVideo player = start(chapter(1, url), "31011", null);
        idle(1100);
        assertTrue(player.mediaPlayer.isPlaying());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a plain broadcast now reports the connection lost.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 400 ms lets the receiver stop playback and show the prompt.
        idle(400);

        assertFalse(player.mediaPlayer.isPlaying());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.video_exception_6),
                ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        // The prompt's right button is what closes the player.
        prompt.findViewById(R.id.right_button).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void screenOffOnAndUnlockReachThePlayerUntilItCloses() throws Exception {
        Intent intent = new Intent(context, P01_SurfaceViewPlayVideo.class);
        intent.putExtra("data", (Serializable) chapter(0, cachedFile("31011.mp4", 60000)));
        intent.putExtra("id", "31011");
        ActivityController<P01_SurfaceViewPlayVideo> player = Robolectric.buildActivity(P01_SurfaceViewPlayVideo.class, intent).setup();
        // The log is cleared after setup so that only tags from the three broadcasts are counted.
        ShadowLog.clear();
        for (String action : new String[] {Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT})
            context.sendBroadcast(new Intent(action));
        idle(10);
        // The player logs each screen broadcast under its own tag, in the order the broadcasts
        // arrived.
        assertEquals(Arrays.asList("onScreenOff", "onScreenOn", "onUserPresent"), screenLogs());

        // After destroy, the player's receiver no longer reacts, so a further SCREEN_OFF logs
        // nothing.
        player.pause().stop().destroy();
        ShadowLog.clear();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        assertEquals(0, screenLogs().size());
    }

    private static List<String> screenLogs() {
        List<String> tags = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.tag.startsWith("onScreen") || item.tag.equals("onUserPresent"))
                tags.add(item.tag);
        return tags;
    }

    @Test
    public void nothingToPlayIsSaid() {
        // An empty list is handled during setup with a toast and finish, with no idling needed.
        P01_SurfaceViewPlayVideo empty = start(new ArrayList<PlayItem>(), "31011", null);
        assertEquals(context.getString(R.string.play_list_no_data), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        // An online lesson with an empty url shows the media_path_empty dialog instead of playing.
        start(chapter(1, ""), "31011", null);
        assertEquals(context.getString(R.string.media_path_empty),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

        // A local path that does not exist never prepares and ends in the media_file_not_exists
        // toast.
        P01_SurfaceViewPlayVideo missing = start(chapter(0, new File(context.getFilesDir(), "gone.mp4").getPath()), "31011", null);
        idle(1100);
        assertFalse(missing.prepared);
        assertEquals(context.getString(R.string.media_file_not_exists), ShadowToast.getTextOfLatestToast());
    }

    /** P01's download button, as a lesson is queued from the player (the service queue empty before). */
    @Test
    public void theDownloadButtonQueuesThePlayingLessonOnce() throws Exception {
        String url = onlineLesson(DownloadServiceTest.URL, 60000);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        P01_SurfaceViewPlayVideo player = start(chapter(1, url), "31011", null);
        idle(1100);

        // The first click reports the lesson as queued (video_exception_5), and the second reports
        // it as already queued (video_exception_4).
        player.moreButton.performClick();
        assertEquals(context.getString(R.string.video_exception_5), ShadowToast.getTextOfLatestToast());
        player.moreButton.performClick();
        assertEquals(context.getString(R.string.video_exception_4), ShadowToast.getTextOfLatestToast());

        // The queued item shows up as one class in the database only after deliver has run the
        // service, and that row is written off the main thread.
        DownloadServiceTest.deliver();
        assertTrue(TestScreens.waitFor(() -> NetSchoolDbHelper.getInstance(context).getAllMyClasses().size() == 1));
    }
}
