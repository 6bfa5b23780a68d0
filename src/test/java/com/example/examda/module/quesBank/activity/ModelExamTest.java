/*
 * Robolectric tests of the paper screens: Q03's list with its year filter and offline download,
 * Q04's VIP classes, Q10's class papers, Q11's paper details and Q24's stored papers. Each test
 * builds a screen, waits with idleUntil for its data from StubServer, reads adapter rows or views,
 * taps, and checks the next started intent and its extras. setUp leaves the user a guest; tests
 * that need an account log in, and StubServer.payOrder marks the seed order paid so class 3101
 * counts as bought.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PageInfo;
import com.example.examda.model.ResultBundle;
import com.example.examda.model.PaperItem;
import com.example.examda.module.quesBank.down.DownloadAudioService;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.down.DownloadQueue;
import com.example.examda.module.quesBank.model.DownloadItem;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.StubServer;

/** Papers: Q03 lists (filters, offline download with its audio), Q04/Q10 VIP classes and papers, Q11 paper details. */
@RunWith(RobolectricTestRunner.class)
public class ModelExamTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // No login here, so the guest test sees the logged-out flow.
        QuesBankTests.start(context);
    }

    @Test
    public void mockExamListsTheSubjectsPapersAndFiltersThemByYear() throws Exception {
        Q03_ModelExam q03 = Robolectric.buildActivity(Q03_ModelExam.class,
                new Intent(context, Q03_ModelExam.class).putExtra("ClassId", "101")).setup().get();
        // Class 101 with no "type" extra lists two papers.
        idleUntil(() -> q03.adapter.getCount() == 2);
        View row = q03.adapter.getView(0, null, q03.listView);
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）", text(row, R.id.item_name));

        q03.findViewById(R.id.year).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView years = popup.getContentView().findViewById(R.id.glv_filter);
        // The year popup lists "2025" at position 1, and picking it narrows the list to the one
        // 2025 paper.
        assertEquals("2025", years.getAdapter().getItem(1));
        shadowOf(years).performItemClick(1);
        idleUntil(() -> q03.adapter.getCount() == 1);
        assertEquals("2025年一级建造师《建设工程经济》北京地区模拟试卷", ((PaperItem) q03.adapter.getItem(0)).getPaperName());

        // The row's second state area opens Q11 for paper 1004.
        q03.adapter.getView(0, null, q03.listView).findViewById(R.id.item_state_ll2).performClick();
        Intent next = shadowOf(q03).getNextStartedActivity();
        assertEquals(Q11_ModelexamDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("paperId"));
    }

    @Test
    public void anOfflinePaperIsStoredAndItsAudioDownloaded() throws Exception {
        QuesBankTests.login(context);
        Q03_ModelExam q03 = Robolectric.buildActivity(Q03_ModelExam.class, new Intent(context, Q03_ModelExam.class)
                .putExtra("type", "历年真题").putExtra("ClassId", "101")).setup().get();
        idleUntil(() -> q03.adapter.getCount() == 1);
        // The menu button puts the list into the mode where a row's state area starts a download.
        q03.findViewById(R.id.but_menu).performClick();
        View row = q03.adapter.getView(0, null, q03.listView);
        row.findViewById(R.id.item_state_ll).performClick();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        idleUntil(() -> app.peekNextStartedService() != null);
        Intent start = app.getNextStartedService();
        // The download starts the audio service with servicetype 999, and the paper is already
        // stored under class 101 as 1002.
        assertEquals(999, start.getIntExtra("servicetype", 0));
        assertEquals("1002", ((PaperItem) QuestionDatabase.getInstance(context).listPapersByClass("101").get(0)).getPaperId());

        // The captured start intent is delivered with start id 1, so the service downloads the
        // audio the screen queued.
        DownloadAudioService service = Robolectric.buildService(DownloadAudioService.class, start).create().startCommand(0, 1).get();
        // Waiting for Q03's pending list to empty covers the download finishing and being reported
        // back.
        idleUntil(() -> q03.pendingDownloads.isEmpty());
        File audio = new File(new com.example.examda.store.PreferenceStore(context).getAudioRoad());
        // The audio folder holds exactly one non-empty file.
        assertTrue(audio.list().length == 1 && new File(audio, audio.list()[0]).length() > 0);
        View stored = q03.adapter.getView(0, null, q03.listView);
        // The stored row's progress bar reads 100.
        assertEquals(100, ((RoundProgressBar) stored.findViewById(R.id.my_progressBar)).getProgress());

        // loaded again, then all cancelled and resumed, the finished recording stays finished
        for (int type : new int[] {10, 11, 14})
            service.onStartCommand(new Intent(context, DownloadAudioService.class).putExtra("servicetype", type), 0, 2);
        // The finished record keeps status 6 in both the queue and the database.
        assertEquals(6, ((DownloadItem) DownloadQueue.getInstance().getTasks().get(0)).getStatus());
        assertEquals(6, ((DownloadItem) DownloadDatabase.getInstance(context).queryAll().get(0)).getStatus());
    }

    @Test
    public void vipStudentListsTheUsersClassesAndOpensTheirPapers() throws Exception {
        QuesBankTests.login(context);
        StubServer.payOrder("2026120100001"); // zhangsan's seed order of 3101
        Q04_VipStudent q04 = Robolectric.buildActivity(Q04_VipStudent.class,
                new Intent(context, Q04_VipStudent.class)).setup().get();
        // The wait is for any rows to load; the next check then requires exactly one class.
        idleUntil(() -> q04.adapter.getCount() > 0);
        assertEquals(1, q04.adapter.getCount());
        View row = q04.adapter.getView(0, null, null);
        assertEquals("一级建造师精讲班", text(row, R.id.text_exam_title));
        row.findViewById(R.id.container_exam).performClick();
        Intent next = shadowOf(q04).getNextStartedActivity();
        assertEquals(Q10_VipListPaper.class.getName(), next.getComponent().getClassName());
        // Tapping a class opens its paper list with the class id in "myClassId".
        assertEquals("3101", next.getStringExtra("myClassId"));
    }

    @Test
    public void vipPaperListShowsTheClassesPapers() throws Exception {
        QuesBankTests.login(context);
        StubServer.payOrder("2026120100001"); // the class 3101 bought
        Q10_VipListPaper q10 = Robolectric.buildActivity(Q10_VipListPaper.class,
                new Intent(context, Q10_VipListPaper.class).putExtra("myClassId", "3101")).setup().get();
        idleUntil(() -> q10.vipAdapter.getCount() > 0);
        View row = q10.vipAdapter.getView(0, null, null);
        assertEquals("2026年一级建造师学员专属模考大赛（一）", text(row, R.id.vip_content).trim());
        row.findViewById(R.id.vip_exercise).performClick();
        Intent next = shadowOf(q10).getNextStartedActivity();
        assertEquals(Q11_ModelexamDetails.class.getName(), next.getComponent().getClassName());
        // Tapping a paper's exercise button opens its details with paperId 1003.
        assertEquals("1003", next.getStringExtra("paperId"));
    }

    @Test
    public void paperDetailsShowTheRulesAndStartTheTimedExam() throws Exception {
        QuesBankTests.login(context);
        StubServer.payOrder("2026120100001"); // 1003 is kept for the class 3101
        Q11_ModelexamDetails q11 = Robolectric.buildActivity(Q11_ModelexamDetails.class,
                new Intent(context, Q11_ModelexamDetails.class).putExtra("paperId", "1003")).setup().get();
        View screen = q11.getWindow().getDecorView();
        // The title filling in marks the detail load as done.
        idleUntil(() -> text(screen, R.id.tv_sk_r_detail_1).length() > 0);
        assertEquals("2026年一级建造师学员专属模考大赛（一）", text(screen, R.id.tv_sk_r_detail_1));
        // The scoring rules appear as text such as "判断题：每题1分".
        assertNotNull(QuesBankTests.withText(screen, "判断题：每题1分"));

        q11.findViewById(R.id.a02_exam_detail_btn_start_with_cache).performClick();
        idleUntil(() -> shadowOf(q11).peekNextStartedActivity() != null);
        Intent next = shadowOf(q11).getNextStartedActivity();
        assertEquals(Q13_ModelDo.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("paperId"));
        // The cached start passes paper 1003's 30-minute limit and total score "100".
        assertEquals(30, next.getIntExtra("Time", 0));
        assertEquals("100", next.getStringExtra("Score"));
    }

    @Test
    public void aClassPaperIsRefusedToAUserWhoHasNotBoughtTheClass() throws Exception {
        QuesBankTests.login(context);
        Q11_ModelexamDetails q11 = Robolectric.buildActivity(Q11_ModelexamDetails.class,
                new Intent(context, Q11_ModelexamDetails.class).putExtra("paperId", "1003")).setup().get();
        View screen = q11.getWindow().getDecorView();
        // Without the paid order, paper 1003 shows the no-content message, and its title stays
        // empty.
        idleUntil(() -> QuesBankTests.withText(screen, context.getString(R.string.sk_error_message_no_content)) != null);
        assertEquals("", text(screen, R.id.tv_sk_r_detail_1));
    }

    @Test
    public void startingAPaperAsAGuestOpensLogin() throws Exception {
        Q11_ModelexamDetails q11 = Robolectric.buildActivity(Q11_ModelexamDetails.class,
                new Intent(context, Q11_ModelexamDetails.class).putExtra("paperId", "1001")).setup().get();
        View screen = q11.getWindow().getDecorView();
        idleUntil(() -> text(screen, R.id.tv_sk_r_detail_1).length() > 0);
        // A guest pressing start is sent to the login screen, not to the exam.
        q11.findViewById(R.id.a02_exam_detail_btn_start).performClick();
        idleUntil(() -> shadowOf(q11).peekNextStartedActivity() != null);
        assertEquals(com.example.examda.module.own.activity.O01_UserLoginActivity.class.getName(),
                shadowOf(q11).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredPaperIsListedAndDoneOffline() throws Exception {
        // paper 1001 as Q03 stores it when downloaded: its row, its detail and its questions
        TikuApi api = new TikuApi();
        // The first list row, the detail and up to 400 questions are stored as Q03's download
        // stores them.
        ResultBundle list = (ResultBundle) ((PageInfo) api.getExamList(context, 101, 10, 0).obj).getData();
        QuestionDatabase db = QuestionDatabase.getInstance(context);
        db.insertPaper((PaperItem) list.getRecords().get(0), "101");
        // The API results are stored as their string form.
        db.insertDetail("1001", "" + api.getExamByPaper(context, "1001").obj);
        db.insertQuestionList("1001", "" + api.getExamDoPaged(context, 1001, 1, 400, false, false).obj);

        Q24_QuestionLx q24 = Robolectric.buildActivity(Q24_QuestionLx.class, new Intent(context, Q24_QuestionLx.class)).setup().get();
        // Q24 lists papers from the local database, so the one stored paper is its only row.
        assertEquals(1, q24.adapter.getCount());
        View row = q24.adapter.getView(0, null, null);
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）", text(row, R.id.q24_model_tvTitle).trim());
        row.findViewById(R.id.q24_lin_model).performClick();
        Intent details = shadowOf(q24).getNextStartedActivity();
        assertEquals(Q11_ModelexamDetails.class.getName(), details.getComponent().getClassName());

        Q11_ModelexamDetails q11 = Robolectric.buildActivity(Q11_ModelexamDetails.class, details).setup().get();
        // No wait is needed because the stored detail already shows the title after setup.
        assertEquals("2026年一级建造师《建设工程经济》模拟试卷（一）", text(q11.getWindow().getDecorView(), R.id.tv_sk_r_detail_1));
        q11.findViewById(R.id.a02_exam_detail_btn_start_with_cache).performClick();
        Intent exam = shadowOf(q11).getNextStartedActivity();
        assertEquals(Q13_ModelDo.class.getName(), exam.getComponent().getClassName());
        // The stored detail gives paper 1001's 120-minute limit, and Q13 then loads the six stored
        // questions.
        assertEquals(120, exam.getIntExtra("Time", 0));

        Robolectric.buildActivity(Q13_ModelDo.class, exam).setup();
        idleUntil(() -> Q13_ModelDo.pageAdapter.getQuestions() != null);
        assertEquals(6, Q13_ModelDo.pageAdapter.getQuestions().size());
    }
}
