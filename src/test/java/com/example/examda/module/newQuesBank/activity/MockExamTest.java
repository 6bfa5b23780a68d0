/*
 * Drives the NQ07 paper list and the NQ08 paper detail screen under Robolectric against the seeded
 * papers. The tests check list rows, year filtering, downloads with queued audio, the sign-in gate
 * for guests, and the extras each screen hands to the next. Before every test, setUp resets the
 * app, drops the three store singletons and picks the subject and city. papers and detail then
 * build a screen with the extras its caller would send and block until its asynchronous load has
 * finished. Tests that download or enter exam mode call login first, because a guest is sent to
 * O01 instead.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PaperItem;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.newQuesBank.model.PaperSummary;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.down.DownloadAudioService;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.down.DownloadQueue;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Papers of the new question bank: NQ07 lists a subject's mock (flag 1) or past (flag 0) papers with filters and
 * downloads them with their audio; NQ08 shows one and starts practice or exam mode. Seeds for 一级建造师 (101):
 * mock papers 1001 (2026, nationwide, 6 questions) and 1004 (2025, 北京, 2 questions); past paper 1002 (2025),
 * whose question 13 has a recording.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Application context used for intents, API calls and stores; fetched in setUp only after the
     * reset.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run before the singletons are cleared and before the application is fetched.
        TestScreens.freshStart();
        // the stores of downloaded papers and audio, as after an install
        for (Class<?> single : new Class<?>[] {QuestionDatabase.class, DownloadDatabase.class, DownloadQueue.class}) {
            // Reflection reaches each class's static field named instance; nulling it drops the
            // object the previous test filled, and a class without that field makes setUp throw
            // NoSuchFieldException.
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // Makes 一级建造师 (101) the chosen subject that every classId below refers to.
        TestScreens.chooseSubjectAndCity();
    }

    private void login() {
        // The login result's what field must equal this code, so a failed sign-in stops the test
        // here rather than later at an unexpected sign-in screen.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
    }

    /** NQ07 as NQ01 (flag, classId) or DownloadFragment (also isDownload) opens it, with its first page shown. */
    private NQ07_MockExamActivity papers(int flag, boolean download, int count) throws InterruptedException {
        // classId travels as the String "101" while flag is an int, matching what NQ01 sends.
        Intent intent = new Intent(app, NQ07_MockExamActivity.class).putExtra("flag", flag).putExtra("classId", "101");
        if (download)
            intent.putExtra("isDownload", true);
        // setup() runs create, start and resume, but the papers arrive asynchronously. The next
        // line therefore polls until the adapter holds count rows: 2 for mock papers 1001 and
        // 1004, or 1 for past paper 1002. If it never does, assertTrue fails.
        NQ07_MockExamActivity nq07 = Robolectric.buildActivity(NQ07_MockExamActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq07.examAdapter.getCount() == count));
        return nq07;
    }

    private static View row(NQ07_MockExamActivity nq07, int position) {
        // A null convertView makes the adapter inflate a fresh row on each call, so a row read
        // after a state change shows current data; rows taken earlier are not updated.
        return nq07.examAdapter.getView(position, null, nq07.listView);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** NQ08 as NQ07 opens a paper. */
    private NQ08_ExamPaperDetailActivity detail(long paperId) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putLong("paperId", paperId);
        extras.putInt("examFlag", 1);
        // completedTf is the paper id narrowed to int, the same value NQ07 puts in its intent
        // (1004 for paper 1004 below).
        extras.putInt("completedTf", (int) paperId);
        NQ08_ExamPaperDetailActivity nq08 = Robolectric.buildActivity(NQ08_ExamPaperDetailActivity.class,
                new Intent(app, NQ08_ExamPaperDetailActivity.class).putExtras(extras)).setup().get();
        // paperDetail stays null until the asynchronous detail request returns, so reading the
        // header before this would see an empty screen.
        assertTrue(TestScreens.waitFor(() -> nq08.paperDetail != null));
        return nq08;
    }

    @Test
    public void mockExamListsTheSubjectsPapersFiltersThemByYearAndOpensOne() throws Exception {
        // Mock papers (flag 1) come newest first: 1001 from 2026, then 1004 from 2025.
        NQ07_MockExamActivity nq07 = papers(1, false, 2);
        View first = row(nq07, 0);
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）", text(first, R.id.nq07_paper_title));
        // The count label is the question count followed by the q3_done string, e.g. "6" for paper
        // 1001.
        assertEquals("6" + nq07.getString(R.string.q3_done), text(first, R.id.nq07_havedone_num));
        assertEquals("2025年一级建造师《建设工程经济》北京地区模拟试卷", text(row(nq07, 1), R.id.nq07_paper_title));

        // Clicking the year label opens a popup, which the application shadow records as its
        // latest popup window.
        nq07.findViewById(R.id.nq07_year_tv).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView years = (ListView) popup.getContentView().findViewById(R.id.numberGrid);
        // The years are offered in descending order, 2026 then 2025.
        assertEquals(List.of(2026, 2025), List.of(years.getAdapter().getItem(0), years.getAdapter().getItem(1)));
        // Clicking the entry at position 1 (2025) reloads the list, so the test waits until only
        // paper 1004 remains and the label reads 2025.
        years.getAdapter().getView(1, null, years).performClick();
        assertTrue(TestScreens.waitFor(() -> nq07.examAdapter.getCount() == 1));
        assertEquals("2025", ((TextView) nq07.findViewById(R.id.nq07_year_tv)).getText().toString());
        assertEquals("2025年一级建造师《建设工程经济》北京地区模拟试卷", ((PaperInfo) nq07.examAdapter.getItem(0)).getName());

        // A row click on a mock paper starts NQ08 with paperId 1004, examFlag 1 and completedTf
        // 1004.
        row(nq07, 0).findViewById(R.id.outer_layout).performClick();
        Intent next = TestScreens.next(nq07);
        assertEquals(NQ08_ExamPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1004L, next.getLongExtra("paperId", 0));
        assertEquals(1, next.getIntExtra("examFlag", 0));
        assertEquals(1004, next.getIntExtra("completedTf", 0));
    }

    @Test
    public void aDownloadedPaperIsStoredAndItsAudioQueuedAndFetched() throws Exception {
        // Downloading needs an account; the guest test below shows the same click going to O01.
        login();
        // flag 0 with isDownload lists the single past paper 1002, with its download-state icon
        // shown.
        NQ07_MockExamActivity nq07 = papers(0, true, 1);
        assertEquals("2025年一级建造师《建设工程经济》真题", ((PaperInfo) nq07.examAdapter.getItem(0)).getName());
        assertEquals(View.VISIBLE, row(nq07, 0).findViewById(R.id.download_state_iv).getVisibility());

        row(nq07, 0).findViewById(R.id.outer_layout).performClick();
        ShadowApplication shadowApp = shadowOf(app);
        // The service start happens asynchronously. peek waits without consuming the intent, and
        // getNextStartedService then takes it.
        assertTrue(TestScreens.waitFor(() -> shadowApp.peekNextStartedService() != null));
        Intent start = shadowApp.getNextStartedService();
        assertEquals(DownloadAudioService.class.getName(), start.getComponent().getClassName());
        assertEquals(999, start.getIntExtra("servicetype", 0));
        // the paper, its detail and its questions are stored; its recording waits in the queue
        PaperItem stored = (PaperItem) QuestionDatabase.getInstance(app).listPapersByClass("101").get(0);
        assertEquals("1002", stored.getPaperId());
        assertEquals(1, QuestionDatabase.getInstance(app).listDetailsByPaper("1002").size());
        // The first queued task holds the download address of question 13's recording in its
        // description.
        DownloadItem audio = (DownloadItem) DownloadQueue.getInstance().getTasks().get(0);
        assertEquals("http://files.examsite.example/audio/13.mp3", audio.getDescription());
        // pendingQueue holds 1002 as a Long while its audio is outstanding; copying it into an
        // ArrayList lets equals compare it with List.of whatever the queue's own type is.
        assertEquals(List.of(1002L), new ArrayList<Object>(nq07.pendingQueue));

        // Robolectric only records started services, so the service is created and its start
        // command run by hand. Its completion empties pendingQueue and adds 1002 to loadedIds.
        Robolectric.buildService(DownloadAudioService.class, start).create().startCommand(0, 1);
        assertTrue(TestScreens.waitFor(() -> nq07.pendingQueue.isEmpty()));
        assertTrue(nq07.loadedIds.contains(1002L));
        File folder = new File(new PreferenceStore(app).getAudioRoad());
        // The audio folder must hold exactly one file, and that file must be non-empty.
        assertTrue(folder.list().length == 1 && new File(folder, folder.list()[0]).length() > 0);
        ImageView state = (ImageView) row(nq07, 0).findViewById(R.id.download_state_iv);
        // The fresh row now shows the paper_download_done drawable, checked by the resource id it
        // was created from.
        assertEquals(R.drawable.paper_download_done, shadowOf(state.getDrawable()).getCreatedFromResId());

        // a stored paper is not fetched again
        row(nq07, 0).findViewById(R.id.outer_layout).performClick();
        // The second click shows the q03_downed toast instead of starting another download.
        assertEquals(nq07.getString(R.string.q03_downed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestMustSignInToDownloadAndThePaperLinkOfMockPapersOpensTheirDetail() throws Exception {
        // As a guest, the download click opens O01 and queues nothing.
        NQ07_MockExamActivity past = papers(0, true, 1);
        row(past, 0).findViewById(R.id.outer_layout).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), TestScreens.next(past).getComponent().getClassName());
        assertTrue(past.pendingQueue.isEmpty());

        NQ07_MockExamActivity mock = papers(1, false, 2);
        // The nq07_paper_test link opens the same detail with examFlag 10, where a row click sends
        // 1.
        row(mock, 1).findViewById(R.id.nq07_paper_test).performClick();
        Intent next = TestScreens.next(mock);
        assertEquals(1004L, next.getLongExtra("paperId", 0));
        assertEquals(10, next.getIntExtra("examFlag", 0));
    }

    @Test
    public void comingBackToTheListShowsEachPaperOnce() throws Exception {
        // The controller is kept so the test can drive the activity's lifecycle.
        ActivityController<NQ07_MockExamActivity> screen = Robolectric.buildActivity(
                NQ07_MockExamActivity.class, new Intent(app, NQ07_MockExamActivity.class).putExtra("flag", 1).putExtra("classId", "101")).setup();
        assertTrue(TestScreens.waitFor(() -> screen.get().examAdapter.getCount() == 2));
        // The stop and restart cycle makes the screen load again. A count still at 2 afterwards
        // means the reload replaced the rows rather than appending a second copy.
        screen.pause().stop().restart().start().resume();
        TestScreens.settle();
        assertEquals(2, screen.get().examAdapter.getCount());
    }

    @Test
    public void paperDetailShowsThePaperAndStartsPractice() throws Exception {
        login();
        // Paper 1001's header formats each field: year with 年, score with 分, pass score with two
        // decimals, and time in 分钟.
        NQ08_ExamPaperDetailActivity nq08 = detail(1001);
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）", text(nq08.getWindow().getDecorView(), R.id.nq04_title));
        assertEquals("2026年", text(nq08.getWindow().getDecorView(), R.id.nq04_year));
        assertEquals("模拟试题", text(nq08.getWindow().getDecorView(), R.id.nq04_type));
        assertEquals("100分", text(nq08.getWindow().getDecorView(), R.id.nq04_score));
        assertEquals("60.00分", text(nq08.getWindow().getDecorView(), R.id.nq04_passScore));
        assertEquals("120分钟", text(nq08.getWindow().getDecorView(), R.id.nq04_time));
        // texts reads the hint view's texts in order, each question type followed by its scoring
        // rule.
        List<String> rules = TestScreens.texts(nq08.findViewById(R.id.nq04_hint));
        assertEquals(List.of("单项选择题", "每题1分，四个备选项中只有一个最符合题意", "多项选择题", "每题2分，错选不得分，少选每个选项得0.5分",
                "判断题", "每题1分", "简答题", "每题10分，按要点给分"), rules);

        // Practice mode starts NQ04 with examTime 120 (the header's minutes), isloc false for a
        // server paper, isRedo false and the serialized paperDetail, and NQ08 finishes itself.
        nq08.findViewById(R.id.nq04_exerciseBtn).performClick();
        Intent next = TestScreens.next(nq08);
        assertEquals(NQ04_ExerciseModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("paperId", 0));
        assertEquals(1, next.getIntExtra("examFlag", 0));
        assertEquals(120, next.getIntExtra("examTime", 0));
        assertFalse(next.getBooleanExtra("isloc", true));
        assertFalse(next.getBooleanExtra("isRedo", true));
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）",
                ((PaperSummary) ((PaperDetail) next.getSerializableExtra("paperDetail"))
                        .getPapers().get(0)).getPaperName());
        assertTrue(nq08.isFinishing());
    }

    @Test
    public void paperDetailSendsAGuestToSignInAndAUserToTimedExamMode() throws Exception {
        // As a guest, the exam button opens O01.
        NQ08_ExamPaperDetailActivity guest = detail(1004);
        guest.findViewById(R.id.nq04_examBtn).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), TestScreens.next(guest).getComponent().getClassName());

        // After signing in, a fresh NQ08 for 1004 starts NQ09 with that paper's 60-minute time.
        login();
        NQ08_ExamPaperDetailActivity nq08 = detail(1004);
        nq08.findViewById(R.id.nq04_examBtn).performClick();
        Intent next = TestScreens.next(nq08);
        assertEquals(NQ09_ExamModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1004L, next.getLongExtra("paperId", 0));
        assertEquals(60, next.getIntExtra("examTime", 0));
    }
}
