/*
 * Exercises NQ12 and NQ08 on a paper already stored on the phone, without running NQ07's download.
 * setUp resets the app like MockExamTest and signs in. It then fetches paper 1002's list row, its
 * result and its question page from ExamApi and writes them into QuestionDatabase under class 101.
 * open builds NQ12 and waits for its DownloadFragment page. The tests read that page's tab and
 * list, follow its links to NQ08 and NQ07, open the stored paper in NQ08, and delete it in edit
 * mode.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.FilterOptions2;
import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.down.DownloadQueue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NQ12, the offline subjects (started by NQ01 without extras), one DownloadFragment page per chosen subject listing
 * the papers NQ07 downloaded; and NQ08 opening such a paper from the phone's store. The start chain chose
 * 一级建造师 (101); its past paper 1002 is stored as NQ07 stores a download.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSubjectTest {

    /**
     * Application context for intents, API calls and the question store.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        // The stores must be dropped before the seed is written; otherwise rows from an earlier
        // test would sit beside paper 1002.
        for (Class<?> single : new Class<?>[] {QuestionDatabase.class, DownloadDatabase.class, DownloadQueue.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        TestScreens.chooseSubjectAndCity();
        // Seeding happens after sign-in; a login returning any other code fails setUp.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
        // what NQ07's download chain stores for paper 1002: its row, its detail and its questions
        PaperInfo row = (PaperInfo) ((FilterOptions2) ((PageInfo) new ExamApi().requestExamList(app, 101, 10, 0).obj).getData()).getGroups().get(0);
        QuestionDatabase store = QuestionDatabase.getInstance(app);
        store.insertPaper(PaperInfo.toReport(row), "101");
        // The detail is stored as the response object's string form, keyed by the id as a String.
        store.insertDetail("1002", new ExamApi().requestPaperResult(app, 1002).obj.toString());
        // The question page is requested with 1, 500 and two false flags, and its string form is
        // stored under "1002".
        store.insertQuestionList("1002", new ExamApi().requestPaperDoPage(app, 1002, 1, 500, false, false).obj.toString());
    }

    private NQ12_OfflineSubjectActivity open() throws InterruptedException {
        NQ12_OfflineSubjectActivity nq12 = Robolectric.buildActivity(NQ12_OfflineSubjectActivity.class,
                new Intent(app, NQ12_OfflineSubjectActivity.class)).setup().get();
        // The list view belongs to the subject's page, which appears only after creation, so the
        // test polls until findViewById finds it.
        assertTrue(TestScreens.waitFor(() -> nq12.findViewById(R.id.download_list) != null));
        return nq12;
    }

    @Test
    public void offlineSubjectsListTheStoredPapersAndOpenThem() throws Exception {
        NQ12_OfflineSubjectActivity nq12 = open();
        RadioGroup tabs = (RadioGroup) nq12.findViewById(R.id.rg_sada);
        // One tab, because only one subject was chosen.
        assertEquals(1, tabs.getChildCount());
        assertEquals("一级建造师", ((TextView) tabs.getChildAt(0)).getText().toString());

        ListView papers = (ListView) nq12.findViewById(R.id.download_list);
        assertEquals(1, papers.getAdapter().getCount());
        View row = papers.getAdapter().getView(0, null, papers);
        assertEquals("2025年一级建造师《建设工程经济》真题", ((TextView) row.findViewById(R.id.download_item_title)).getText().toString());
        // The empty-page button stays hidden while a stored paper exists.
        assertEquals(View.GONE, nq12.findViewById(R.id.mock_empty_button).getVisibility());

        // The detail link opens NQ08 for 1002 with examFlag 1.
        row.findViewById(R.id.download_item_detail).performClick();
        Intent detail = TestScreens.next(nq12);
        assertEquals(NQ08_ExamPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1002L, detail.getLongExtra("paperId", 0));
        assertEquals(1, detail.getIntExtra("examFlag", 0));

        // download_mock_exam opens NQ07 for the tab's class with flag 1 and isDownload true;
        // online_mock_exam sends flag 0.
        nq12.findViewById(R.id.download_mock_exam).performClick();
        Intent mock = TestScreens.next(nq12);
        assertEquals(NQ07_MockExamActivity.class.getName(), mock.getComponent().getClassName());
        assertEquals(1, mock.getIntExtra("flag", -1));
        assertEquals("101", mock.getStringExtra("classId"));
        assertTrue(mock.getBooleanExtra("isDownload", false));
        nq12.findViewById(R.id.online_mock_exam).performClick();
        assertEquals(0, TestScreens.next(nq12).getIntExtra("flag", -1));
    }

    @Test
    public void aStoredPaperOpensFromThePhoneAndStartsWithoutAskingTheServer() throws Exception {
        // Only paperId and examFlag are sent; there is no completedTf as NQ07 would send.
        Intent intent = new Intent(app, NQ08_ExamPaperDetailActivity.class).putExtra("paperId", 1002L).putExtra("examFlag", 1);
        NQ08_ExamPaperDetailActivity nq08 = Robolectric.buildActivity(NQ08_ExamPaperDetailActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq08.paperDetail != null));
        // isLocal is true because paper 1002 was found in the store.
        assertTrue(nq08.isLocal);
        assertEquals("2025年一级建造师《建设工程经济》真题", ((TextView) nq08.findViewById(R.id.nq04_title)).getText().toString());

        nq08.findViewById(R.id.nq04_examBtn).performClick();
        Intent exam = shadowOf(nq08).getNextStartedActivity();
        assertEquals(NQ09_ExamModeActivity.class.getName(), exam.getComponent().getClassName());
        // An exam from the stored paper passes isloc true and the paper's 90-minute time.
        assertTrue(exam.getBooleanExtra("isloc", false));
        assertEquals(90, exam.getIntExtra("examTime", 0));
    }

    @Test
    public void deletingInEditModeEmptiesTheSubjectsPage() throws Exception {
        NQ12_OfflineSubjectActivity nq12 = open();
        // but_menu switches the page into edit mode, which shows each row's selection control.
        nq12.findViewById(R.id.but_menu).performClick();
        ListView papers = (ListView) nq12.findViewById(R.id.download_list);
        View row = papers.getAdapter().getView(0, null, papers);
        assertEquals(View.VISIBLE, row.findViewById(R.id.download_item_selected).getVisibility());
        // Clicking the selection control deletes the paper's row and detail from the store, and
        // the emptied page then shows its empty button.
        row.findViewById(R.id.download_item_selected).performClick();
        assertEquals(0, QuestionDatabase.getInstance(app).listPapersByClass("101").size());
        assertEquals(0, QuestionDatabase.getInstance(app).listDetailsByPaper("1002").size());
        assertEquals(View.VISIBLE, nq12.findViewById(R.id.mock_empty_button).getVisibility());
    }
}
