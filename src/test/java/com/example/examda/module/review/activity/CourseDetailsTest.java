/*
 * Tests the course detail screen and the screens it leads to under Robolectric. Each test builds
 * an activity from an Intent, waits through TestScreens.waitFor for data that arrives after setup,
 * then checks widget texts and the Intent that the next click starts. setUp resets shared state
 * and picks a subject and city before any screen is built. Tests of a bought course must log in as
 * zhangsan and pay the seed order before they build the screen, because the screens read purchase
 * state when they load. R05 and R18 take the editions through the "data" extra, and R04's static
 * selection is set before that list is fetched.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Comment;
import com.example.examda.model.PageInfo;
import com.example.examda.model.QuestionItem;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.down.activity.D04_CachePublicActivity;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadServiceTest;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.play.example.meiderplaytest.P01_SurfaceViewPlayVideo;
import com.example.examda.store.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * A course's detail screen R04 with its tabs R05 (chapters), R06 (introduction), R07 (reviews) and R08 (questions),
 * the switch R09 and the download picker R18, against the server stand-in's seed data (data/courses.json: 3101
 * 一级建造师精讲班, edition 2027 by 陈老师 with lessons 31011 (free), 31012, 31013 and edition 2026 by 王老师;
 * zhangsan's seed order 2026120100001 of 3101 is unpaid, tests of a bought course pay it through StubServer.payOrder;
 * data/taolun.json and data/qa.json hold its reviews and questions).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class CourseDetailsTest {

    /**
     * The Robolectric application, fetched again in every setUp; all Intents and API calls in the
     * tests use it as their context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs first in every test so each one starts from the same state.
        // downloadPickerQueuesTheChapters, for example, expects exactly three queued tasks, so
        // tasks left by an earlier test would break it.
        DownloadServiceTest.freshStart();
        app = RuntimeEnvironment.getApplication();
        // The subject and city are chosen before any screen is built, because every test builds
        // its screens after setUp.
        TestScreens.chooseSubjectAndCity();
    }

    /**
     * Logs in through the API call, not the login screen. The assertion makes a failed login fail
     * here rather than later on a screen check.
     */
    private void login() {
        new AccountApi().login(app, "zhangsan", "123456");
        assertFalse(UserSession.getInstance().isUserMissing(app));
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** R04 as the course home starts it for a guest (free 1) or as my courses does (free 0). */
    private ActivityController<R04_CourseDetailsActivity> courseDetails(int free) {
        // Both dataMyClassId and classId carry 3101. A free value of 1 takes the guest path, and 0
        // takes the path that needs a logged-in user.
        Intent intent = new Intent(app, R04_CourseDetailsActivity.class).putExtra("free", free)
                .putExtra("dataMyClassId", "3101").putExtra("classId", "3101");
        // setup() runs create, start and resume. The course data fills in after that, so callers
        // wait on pager or a dialog before they check anything.
        return Robolectric.buildActivity(R04_CourseDetailsActivity.class, intent).setup();
    }

    /** The course's editions as R04 passes them on, with the selection R04 makes first (2027, 陈老师). */
    private Serializable editions() {
        // These are static fields on R04, so they stay set across instances and tests until
        // something overwrites them. They are set here before the detail request.
        R04_CourseDetailsActivity.classId = "2027";
        R04_CourseDetailsActivity.chapterId = "陈老师";
        // The result is cast to Serializable so it can travel as the "data" extra of the R05 and
        // R18 Intents.
        return (Serializable) new StudyApi().getCourseDetail(app, "3101", 1).obj;
    }

    /**
     * The page index and the tab id don't follow the same order: page 0 is R06 under
     * r04_radiobutton001, and page 1 is R05 under r04_radiobutton002. The child activity is looked
     * up under the string form of the radio button id, and only once it appears after the page
     * change.
     */
    private static Activity tab(R04_CourseDetailsActivity r04, int page, int tabId) throws InterruptedException {
        r04.pager.setCurrentItem(page);
        assertTrue(TestScreens.waitFor(() -> r04.getLocalActivityManager().getActivity(String.valueOf(tabId)) != null));
        return r04.getLocalActivityManager().getActivity(String.valueOf(tabId));
    }

    @Test
    public void detailsShowTheCourseWithItsFourTabs() throws Exception {
        R04_CourseDetailsActivity r04 = courseDetails(1).get();
        // pager stays null until the course detail has loaded, so none of the text checks below
        // are valid before this wait.
        assertTrue(TestScreens.waitFor(() -> r04.pager != null));
        assertEquals("一级建造师精讲班", text(r04, R.id.textview_demo));
        assertEquals("陈老师", text(r04, R.id.textview_teachername));
        assertEquals("课程编号：2027", text(r04, R.id.textview_courseID));
        // The count of 2 matches the two seed reviews that R07 loads further down in this test.
        assertEquals("2人评价", text(r04, R.id.textview_number));
        assertEquals(4, r04.pager.getAdapter().getCount());
        // Page 1 is checked before page 0, so the tab lookup by radio id is checked for a page
        // other than the first.
        assertTrue(tab(r04, 1, R.id.r04_radiobutton002) instanceof R05_CourseCategoriesActivity);
        R06_CourseIntroductionActivity intro = (R06_CourseIntroductionActivity) tab(r04, 0, R.id.r04_radiobutton001);
        assertTrue(TestScreens.waitFor(() -> text(intro, R.id.tv_course_teacher_name).equals("陈老师")));
        R07_CourseEvaluationActivity reviews = (R07_CourseEvaluationActivity) tab(r04, 2, R.id.r04_radiobutton003);
        // Two items, consistent with the "2人评价" count in the header.
        assertTrue(TestScreens.waitFor(() -> reviews.items.size() == 2));
        R08_CurriculumAnsweringActivity questions = (R08_CurriculumAnsweringActivity) tab(r04, 3, R.id.r04_radiobutton004);
        assertTrue(TestScreens.waitFor(() -> questions.items.size() == 2));

        // Not bought: the purchase button puts the course in the cart.
        assertEquals(View.VISIBLE, r04.findViewById(R.id.textview_mylearning).getVisibility());
        r04.findViewById(R.id.textview_mylearning).performClick();
        Intent cart = shadowOf(r04).getNextStartedActivity();
        assertEquals(R10_PurchaseOrdersActivity.class.getName(), cart.getComponent().getClassName());
        // mid carries the class id. R10 also accepts a comma-separated list, as the cart test in
        // OrdersAndRecordsTest shows with "3101,9101".
        assertEquals("3101", cart.getStringExtra("mid"));
    }

    @Test
    public void detailsOfMyCourseSendGuestToLogin() throws Exception {
        // A free value of 0 with no user logged in. This path must end in the login prompt, not in
        // the tabs.
        R04_CourseDetailsActivity r04 = courseDetails(0).get();
        // The dialog shows up only after setup, so the test waits for it before it reads the
        // message.
        assertTrue(TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // The dialog's right button is the one that leads to the login screen.
        dialog.findViewById(R.id.right_button).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(),
                shadowOf(r04).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchPicksAnotherEditionAndTeacher() throws Exception {
        // The controller is kept so the test can drive R04 through pause and resume after R09
        // closes.
        ActivityController<R04_CourseDetailsActivity> details = courseDetails(1);
        R04_CourseDetailsActivity r04 = details.get();
        assertTrue(TestScreens.waitFor(() -> r04.pager != null));
        r04.findViewById(R.id.but_menu).performClick();
        Intent intent = shadowOf(r04).getNextStartedActivity();
        assertEquals(R09_SwitchActivity.class.getName(), intent.getComponent().getClassName());

        // R09 is built from the exact Intent R04 started, so whatever extras R04 put in reach R09
        // unchanged.
        R09_SwitchActivity r09 = Robolectric.buildActivity(R09_SwitchActivity.class, intent).setup().get();
        ExpandableListView list = r09.expandableList;
        // Two groups, one for each edition: 2027 at index 0 and 2026 at index 1.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        View group = list.getExpandableListAdapter().getGroupView(1, true, null, list);
        assertTrue(TestScreens.texts(group).contains("2026"));
        View teacher = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.r09_skjshda_dji_bt)).getText().toString());
        // Clicking the ry view of the teacher row both picks 王老师 and finishes R09.
        teacher.findViewById(R.id.r09_skjshda_dji_ry).performClick();
        assertTrue(r09.isFinishing());

        // No result is delivered to R04, only a pause and a resume. R04 must therefore pick up the
        // new edition and teacher on resume from the state R09 left behind.
        details.pause().resume();
        assertEquals("王老师", text(r04, R.id.textview_teachername));
        assertEquals("课程编号：2026", text(r04, R.id.textview_courseID));
    }

    @Test
    public void chaptersListLessonsAndPlayAFreeOne() throws Exception {
        // R05 is built directly with the editions list and free 1, the same setup R04 makes for a
        // guest.
        Intent intent = new Intent(app, R05_CourseCategoriesActivity.class).putExtra("data", editions()).putExtra("free", 1);
        R05_CourseCategoriesActivity r05 = Robolectric.buildActivity(R05_CourseCategoriesActivity.class, intent).setup().get();
        ExpandableListView list = r05.categoryList;
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(TestScreens.texts(list.getExpandableListAdapter().getGroupView(0, true, null, list))
                .contains("第一章 建设工程项目管理"));
        // Child 1 of chapter 0 is lesson 31012, a lesson that is not free.
        View paid = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("1.2 项目管理目标", ((TextView) paid.findViewById(R.id.title)).getText().toString());
        paid.findViewById(R.id.rootRow).performClick();
        // For a guest on a course not bought, clicking this lesson starts nothing and the download
        // entry stays hidden.
        assertNull(shadowOf(r05).getNextStartedActivity());
        assertEquals(View.INVISIBLE, r05.findViewById(R.id.layout_shop_cart).getVisibility());

        // Child 0 is lesson 31011, the free lesson, so even a guest can start playback of it.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.rootRow).performClick();
        Intent play = shadowOf(r05).getNextStartedActivity();
        assertEquals(P01_SurfaceViewPlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("31011", play.getStringExtra("id"));
        assertEquals(2, ((List) play.getSerializableExtra("data")).size());
    }

    @Test
    public void chaptersOfABoughtCoursePlayEveryLessonAndOfferDownload() throws Exception {
        // The order of these steps matters: log in, pay the seed order, then build R05, so that
        // 3101 already counts as bought when the screen loads.
        login();
        StubServer.payOrder("2026120100001");
        Intent intent = new Intent(app, R05_CourseCategoriesActivity.class).putExtra("data", editions()).putExtra("free", 0);
        R05_CourseCategoriesActivity r05 = Robolectric.buildActivity(R05_CourseCategoriesActivity.class, intent).setup().get();
        ExpandableListView list = r05.categoryList;
        // This is the same non-free lesson that did nothing for the guest; once the course is
        // bought, clicking it starts playback with id 31012.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.rootRow).performClick();
        assertEquals("31012", shadowOf(r05).getNextStartedActivity().getStringExtra("id"));
        assertEquals(View.VISIBLE, r05.findViewById(R.id.layout_shop_cart).getVisibility());
        r05.findViewById(R.id.layout_shop_cart).performClick();
        // The download entry opens R18, the download picker.
        assertEquals(R18_DlgTriggerEditActivity.class.getName(),
                shadowOf(r05).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadPickerQueuesTheChapters() throws Exception {
        login();
        StubServer.payOrder("2026120100001");
        // R18 gets only the editions list. Whether the user can download comes from the login and
        // the order paid just above.
        Intent intent = new Intent(app, R18_DlgTriggerEditActivity.class).putExtra("data", editions());
        R18_DlgTriggerEditActivity r18 = Robolectric.buildActivity(R18_DlgTriggerEditActivity.class, intent).setup().get();
        ExpandableListView list = r18.listView;
        assertEquals(2, r18.adapter.getGroupCount());
        View lesson = r18.adapter.getChildView(0, 1, false, null, list);
        assertTrue(TestScreens.texts(lesson).contains("1.2 项目管理目标"));
        // Clicking lesson 31012 queues it at once and shows a toast.
        lesson.performClick();
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());

        // The confirm button opens D04 and finishes R18.
        r18.findViewById(R.id.btDialogRight).performClick();
        Intent next = TestScreens.next(r18);
        assertEquals(D04_CachePublicActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(r18.isFinishing());
        // The tasks are read back from the DownloadQueue singleton, not from any screen.
        List<String> queued = new ArrayList<String>();
        for (Object item : DownloadQueue.getInstance().getTasks())
            queued.add(((DownloadMovieItem) item).getCourseId());
        // The clicked lesson 31012 is queued first, at the click. The confirm then adds 31011 and
        // 31013, which gives [31012, 31011, 31013].
        assertEquals("[31012, 31011, 31013]", queued.toString());
        assertEquals("http://files.examsite.example/video/31013.mp4", ((DownloadMovieItem) DownloadQueue.getInstance().getTasks().get(2)).getDownloadUrl());
    }

    @Test
    public void introductionShowsTheCourseAndItsTeacher() throws Exception {
        // The order is paid without logging in. The single paid order is what makes the sold count
        // read "1人已购买".
        StubServer.payOrder("2026120100001");
        Intent intent = new Intent(app, R06_CourseIntroductionActivity.class).putExtra("myclassid", "3101").putExtra("teacherid", "41");
        R06_CourseIntroductionActivity r06 = Robolectric.buildActivity(R06_CourseIntroductionActivity.class, intent).setup().get();
        // The teacher name is empty until the course data arrives, so the wait uses it as a sign
        // that the data has loaded.
        assertTrue(TestScreens.waitFor(() -> text(r06, R.id.tv_course_teacher_name).length() > 0));
        assertEquals("课程编号：3101", text(r06, R.id.tv_course_number));
        assertEquals("￥680", text(r06, R.id.tv_course_price));
        assertEquals("1人已购买", text(r06, R.id.tv_course_soldnumber));
        assertEquals("系统讲解建设工程项目管理的核心考点。", text(r06, R.id.tv_course_description));
        assertEquals("陈老师", text(r06, R.id.tv_course_teacher_name));
        assertEquals("一级建造师考试辅导专家，十年授课经验。", text(r06, R.id.tv_course_teacher_intro));
    }

    /**
     * Builds R07 for course 3101 and waits for both seed reviews. Both the logged-in test and the
     * guest test use it.
     */
    private R07_CourseEvaluationActivity reviews() throws InterruptedException {
        Intent intent = new Intent(app, R07_CourseEvaluationActivity.class).putExtra("myclassid", "3101").putExtra("teacherid", "41");
        R07_CourseEvaluationActivity r07 = Robolectric.buildActivity(R07_CourseEvaluationActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> r07.items.size() == 2));
        return r07;
    }

    @Test
    public void reviewsArePostedAndLiked() throws Exception {
        login();
        R07_CourseEvaluationActivity r07 = reviews();
        // Clicking write opens DialogActivity. The test then hands the typed text straight to
        // onActivityResult with request code 0, without running that dialog.
        r07.findViewById(R.id.layout_write_answer).performClick();
        assertEquals(DialogActivity.class.getName(), shadowOf(r07).getNextStartedActivity().getComponent().getClassName());
        r07.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "例题讲解很透彻"));
        // The new review is inserted at index 0, so the list grows from 2 to 3 and every older
        // review moves down by one.
        assertTrue(TestScreens.waitFor(() -> r07.items.size() == 3));
        assertEquals("例题讲解很透彻", ((Comment) r07.items.get(0)).getContent());

        // 801 (陈老师讲得很清楚) has 4 likes.
        View row = r07.adapter.getView(2, null, r07.listView);
        // The row's button opens a popup window, and the like button is found inside that popup.
        row.findViewById(R.id.r04_qjcx_nr_item_bt).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_like).performClick();
        // The like count rises from 4 to 5.
        assertTrue(TestScreens.waitFor(() -> ((Comment) r07.items.get(2)).getAgree() == 5));
        // The row View was taken before the like, so this checks that the same View was updated in
        // place.
        assertEquals("5", ((TextView) row.findViewById(R.id.r04_qjcx_nr_item_xxs)).getText().toString());
        // Page 1 with 10 per page is read back from the server, which confirms that both the new
        // review and the like were saved.
        PageInfo page = (PageInfo) new StudyApi().getTaolun(app, "3101", 0, 1, 10).obj;
        assertEquals(3, ((List) page.getData()).size());
        assertEquals(5, ((Comment) ((List) page.getData()).get(2)).getAgree());
    }

    @Test
    public void questionsAreAsked() throws Exception {
        login();
        Intent intent = new Intent(app, R08_CurriculumAnsweringActivity.class).putExtra("myclassid", "3101");
        R08_CurriculumAnsweringActivity r08 = Robolectric.buildActivity(R08_CurriculumAnsweringActivity.class, intent).setup().get();
        // The two seed questions must be in place before the ask action, so the count after asking
        // can be checked against them.
        assertTrue(TestScreens.waitFor(() -> r08.items.size() == 2));
        assertEquals("双代号网络图中关键线路怎么找？", ((QuestionItem) r08.items.get(0)).getOtherTitle());
        r08.findViewById(R.id.layout_ask_question).performClick();
        assertEquals(DialogActivity.class.getName(), shadowOf(r08).getNextStartedActivity().getComponent().getClassName());
        // The new question lands at index 0, ahead of the seed questions.
        r08.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "总时差怎么计算？"));
        assertTrue(TestScreens.waitFor(() -> r08.items.size() == 3));
        assertEquals("总时差怎么计算？", ((QuestionItem) r08.items.get(0)).getOtherTitle());
    }

    @Test
    public void reviewsAndQuestionsSendGuestToLogin() throws Exception {
        // No login here, so every write action on R07 and R08 below must open the login screen
        // instead.
        R07_CourseEvaluationActivity r07 = reviews();
        r07.findViewById(R.id.layout_write_answer).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(r07).getNextStartedActivity().getComponent().getClassName());
        View row = r07.adapter.getView(0, null, r07.listView);
        row.findViewById(R.id.r04_qjcx_nr_item_bt).performClick();
        // Liking from the popup also redirects a guest to login rather than changing the count.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_like).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(r07).getNextStartedActivity().getComponent().getClassName());

        Intent intent = new Intent(app, R08_CurriculumAnsweringActivity.class).putExtra("myclassid", "3101");
        R08_CurriculumAnsweringActivity r08 = Robolectric.buildActivity(R08_CurriculumAnsweringActivity.class, intent).setup().get();
        r08.findViewById(R.id.layout_ask_question).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(r08).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewsOfACourseWithoutAnySaySo() throws Exception {
        // Course 3102 has no reviews in the seed data. The wait is on the fail view, not on items,
        // because the list never fills.
        Intent intent = new Intent(app, R07_CourseEvaluationActivity.class).putExtra("myclassid", "3102").putExtra("teacherid", "41");
        R07_CourseEvaluationActivity r07 = Robolectric.buildActivity(R07_CourseEvaluationActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> r07.findViewById(R.id.failview).getVisibility() == View.VISIBLE));
        // The fail view shows this fixed text here, whatever the text suggests.
        assertEquals("暂无讲师信息", text(r07, R.id.failtext));
    }
}
