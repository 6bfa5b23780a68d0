/*
 * Opens the ask and note screens the way the player does, at an online lesson's current position.
 * It then posts through those screens and reads the results back through StudyApi. setUp resets
 * everything through TestScreens.freshStart and logs in directly through AccountApi.
 * openFromPlayer registers a 120 s online lesson, sends the sticky connectivity broadcast so the
 * player sees a network, and starts at a study time of 82700. After 1.1 s of idling it checks that
 * the started intent carries the second and the chapter id. reply waits for the result dialog.
 */
package com.example.examda.module.play.example.meiderplaytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Note;
import com.example.examda.model.PageInfo;
import com.example.examda.model.QuestionItem2;
import com.example.examda.module.down.service.DownloadServiceTest;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P02 (ask) and P03 (note) at the current time of the lesson P01 is playing, as P01's buttons open them. */
@RunWith(RobolectricTestRunner.class)
public class AskAndNoteTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        // The login call must return 151585172 in what; every test needs this session.
        assertEquals(151585172, new AccountApi().login(context, "zhangsan", "123456").what);
    }

    /** P01 playing lesson 31011 online at 83 s; the button's screen is opened; its Intent is returned. */
    private Intent openFromPlayer(boolean ask) throws Exception {
        // Registering the media info lets ShadowMediaPlayer prepare this URL with a 120000 ms
        // duration.
        String url = PlayerTest.onlineLesson(DownloadServiceTest.URL, 120000);
        // Because the broadcast is sticky, the player's receiver gets it when it registers and
        // treats the network as up.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        P01_SurfaceViewPlayVideo player = PlayerTest.start(PlayerTest.chapter(1, url), "31011", "82700");
        // After about a second of play from 82.7 s, the ask_time extra is the whole second "83".
        PlayerTest.idle(1100);
        (ask ? player.noteButton : player.shareButton).performClick();
        Intent next = TestScreens.next(player);
        assertEquals("83", next.getStringExtra("ask_time"));
        // ChapterID carries the group id 3101 from PlayerTest.chapter, not the lesson id 31011.
        assertEquals("3101", next.getStringExtra("ChapterID"));
        return next;
    }

    /** The server's reply in the dialog the screen shows once the request is back. */
    private static String reply() throws Exception {
        // Requiring dialog_message picks out the reply dialog rather than any other dialog that
        // may be showing.
        assertTrue(TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void aQuestionAskedWhilePlayingIsPostedForTheLesson() throws Exception {
        Intent intent = openFromPlayer(true);
        assertEquals(P02_MeidiaAskActivity.class.getName(), intent.getComponent().getClassName());
        P02_MeidiaAskActivity ask = Robolectric.buildActivity(P02_MeidiaAskActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.etxt_input)).setText(" 进度偏差怎么分析？ ");
        ask.findViewById(R.id.but_menu).performClick();
        assertEquals("提问成功", reply());
        // A successful post leaves the screen open.
        assertFalse(ask.isFinishing());

        // After the fresh start, the question just asked is the only one for chapter 3101, so it
        // is at index 0.
        QuestionItem2 posted = (QuestionItem2) ((List<?>) new StudyApi().getQaList(context, "3101", 1, 10, 1).obj).get(0);
        assertEquals("进度偏差怎么分析？", posted.getOtherTitle());
        assertEquals("一级建造师精讲班", posted.getMyClassName());
        // asked under the lesson that was playing
        PageInfo lesson = (PageInfo) new StudyApi().getQaListByCourse(context, "3101", "31011", 1, 1, 10).obj;
        assertEquals(1, lesson.getTotal());
    }

    @Test
    public void aNoteTakenWhilePlayingIsInMyNotes() throws Exception {
        Intent intent = openFromPlayer(false);
        assertEquals(P03_MeidiaNoteActivity.class.getName(), intent.getComponent().getClassName());
        P03_MeidiaNoteActivity note = Robolectric.buildActivity(P03_MeidiaNoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.note_input)).setText("横道图看不出关键工作。");
        note.findViewById(R.id.but_menu).performClick();
        assertEquals("笔记保存成功", reply());
        assertFalse(note.isFinishing());

        // With empty filters, the note list returns maps whose "note" entry holds the Note; after
        // the fresh start, the first one is this note.
        Map<?, ?> first = (Map<?, ?>) ((List<?>) new StudyApi().getNoteList(context, "", "", 0, 1, 10).obj).get(0);
        assertEquals("横道图看不出关键工作。", ((Note) first.get("note")).getContent());
    }

    @Test
    public void anEmptyQuestionIsPromptedAndAGuestIsSentToLogIn() throws Exception {
        Intent intent = openFromPlayer(true);
        P02_MeidiaAskActivity ask = Robolectric.buildActivity(P02_MeidiaAskActivity.class, intent).setup().get();
        ask.findViewById(R.id.but_menu).performClick();
        // An empty question is refused locally with a toast, before the login check.
        assertEquals(context.getString(R.string.p02_un_input), ShadowToast.getTextOfLatestToast());

        // Clearing the user on the screen's own dataManager turns it into a guest, so the next
        // non-empty question goes to O01 instead of the server.
        ask.dataManager.setUser(context, null);
        ((EditText) ask.findViewById(R.id.etxt_input)).setText("进度偏差怎么分析？");
        ask.findViewById(R.id.but_menu).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(),
                shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
