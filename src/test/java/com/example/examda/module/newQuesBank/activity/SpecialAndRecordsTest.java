/*
 * Exercises four user screens of the new question bank: the paid-class list, the papers of one
 * class, the "my question bank" menu and the practice records. Each test starts fresh with a
 * subject and city chosen. Tests that need the user's data log in through AccountApi first, and
 * the class tests also mark the seed order paid with StubServer.payOrder before the screen is
 * built. Lists are checked by polling the adapter count with TestScreens.waitFor, then inflating
 * the first row through adapter.getView with a null convertView and reading its views.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ExamPaper;
import com.example.examda.module.quesBank.activity.Q08_Wrongfolder;
import com.example.examda.module.quesBank.activity.Q09_Collect;
import com.example.examda.module.quesBank.activity.Q18_DoExcise;
import com.example.examda.module.review.activity.R01_CourseActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The user's own corners of the new question bank: NQ14 lists the classes zhangsan paid for (一级建造师精讲班, 3101,
 * his seed order 2026120100001 paid through StubServer.payOrder),
 * NQ15 the papers kept for a class (1003), NQ16 "my question bank", NQ17 the practice records.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialAndRecordsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // Unlike the home test, the chosen subject is not kept, because nothing here compares
        // against it.
        TestScreens.chooseSubjectAndCity();
    }

    private void login() {
        // Asserting the login result stops a test at this point, before any screen is built, if
        // the login does not return the expected what value.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
    }

    @Test
    public void studentSpecialListsTheUsersClassesAndOpensTheirPapers() throws Exception {
        login();
        // The order is paid before the screen is built, so the load that the screen starts sees
        // the paid class.
        StubServer.payOrder("2026120100001");
        NQ14_StudentSpecialActivity nq14 = Robolectric.buildActivity(NQ14_StudentSpecialActivity.class,
                new Intent(app, NQ14_StudentSpecialActivity.class)).setup().get();
        // waitFor polls until the adapter holds exactly one row; it returns false if that never
        // happens, which fails the test.
        assertTrue(TestScreens.waitFor(() -> nq14.adapter.getCount() == 1));
        ListView list = (ListView) nq14.findViewById(R.id.nq14_listview);
        // A null convertView makes the adapter inflate a fresh row, so the row is read straight
        // from the adapter.
        View row = nq14.adapter.getView(0, null, list);
        assertEquals("一级建造师精讲班", ((TextView) row.findViewById(R.id.course_list_item_name)).getText().toString());

        // The shadow's performItemClick runs the list's item click listener for position 0.
        shadowOf(list).performItemClick(0);
        Intent next = TestScreens.next(nq14);
        assertEquals(NQ15_SpecialListActivity.class.getName(), next.getComponent().getClassName());
        // The class id travels as a long extra; the default of 0 makes a missing extra fail.
        assertEquals(3101L, next.getLongExtra("myClassId", 0));

        // The screen's bottom button leads to the course screen whether or not the list has rows.
        nq14.findViewById(R.id.nq14_button).performClick();
        assertEquals(R01_CourseActivity.class.getName(), TestScreens.next(nq14).getComponent().getClassName());
    }

    @Test
    public void studentSpecialShowsTheLoadFailureToAGuest() throws Exception {
        NQ14_StudentSpecialActivity nq14 = Robolectric.buildActivity(NQ14_StudentSpecialActivity.class,
                new Intent(app, NQ14_StudentSpecialActivity.class)).setup().get();
        // settle is used instead of waitFor because a count of zero already holds before the load
        // ends, so waiting on the count would prove nothing.
        TestScreens.settle();
        assertEquals(0, nq14.adapter.getCount());
        assertEquals(View.VISIBLE, nq14.findViewById(R.id.failview).getVisibility());
        // For a guest, the failure text must be failview_str2.
        assertEquals(nq14.getString(R.string.failview_str2), ((TextView) nq14.findViewById(R.id.failtext)).getText().toString());
    }

    @Test
    public void specialListShowsTheClassesPapersAndOpensOne() throws Exception {
        login();
        StubServer.payOrder("2026120100001"); // the class 3101 bought
        // NQ15 receives the same long myClassId extra that NQ14 was shown to pass.
        NQ15_SpecialListActivity nq15 = Robolectric.buildActivity(NQ15_SpecialListActivity.class,
                new Intent(app, NQ15_SpecialListActivity.class).putExtra("myClassId", 3101L)).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq15.adapter.getCount() == 1));
        // NQ15's layout reuses the nq14_listview id.
        ListView list = (ListView) nq15.findViewById(R.id.nq14_listview);
        View row = nq15.adapter.getView(0, null, list);
        assertEquals("2026年一级建造师学员专属模考大赛（一）", ((TextView) row.findViewById(R.id.item_exampaper_title)).getText().toString());
        assertEquals("2026-11-20 09:00:00", ((ExamPaper) nq15.adapter.getItem(0)).getPaperName());

        // The click goes to the row's open view rather than to the list item.
        row.findViewById(R.id.item_exampaper_open).performClick();
        Intent next = TestScreens.next(nq15);
        assertEquals(NQ08_ExamPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003L, next.getLongExtra("paperId", 0));
        // paperId is read as a long and examFlag as an int; their defaults of 0 make a missing
        // extra fail.
        assertEquals(5, next.getIntExtra("examFlag", 0));
    }

    @Test
    public void myQuestionBankOpensTheFavouritesTheWrongBookAndItsPractice() throws Exception {
        // No login here: the menu labels and the screens they start are checked as a guest.
        NQ16_MyQuesDbActivity nq16 = Robolectric.buildActivity(NQ16_MyQuesDbActivity.class,
                new Intent(app, NQ16_MyQuesDbActivity.class)).setup().get();
        // containsAll ignores the order of the texts and any other texts on the screen.
        assertTrue(TestScreens.texts(nq16.getWindow().getDecorView()).containsAll(List.of(
                nq16.getString(R.string.na_tittle_a5), "收藏的试题", "错题集", "错题练习")));
        nq16.findViewById(R.id.nq16_9).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent of the click just before it.
        assertEquals(Q09_Collect.class.getName(), shadowOf(nq16).getNextStartedActivity().getComponent().getClassName());
        nq16.findViewById(R.id.nq16_10).performClick();
        assertEquals(Q08_Wrongfolder.class.getName(), shadowOf(nq16).getNextStartedActivity().getComponent().getClassName());
        nq16.findViewById(R.id.nq16_11).performClick();
        Intent practice = shadowOf(nq16).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), practice.getComponent().getClassName());
        // The practice screen gets the label text as its type, "0" as a string chapterId, and 0 as
        // an int examType whose default of -1 makes a missing extra fail.
        assertEquals("错题练习", practice.getStringExtra("type"));
        assertEquals("0", practice.getStringExtra("chapterId"));
        assertEquals(0, practice.getIntExtra("examType", -1));
    }

    @Test
    public void recordsShowTheUsersPracticeRecords() throws Exception {
        login();
        // one chapter practice of 1101 set up
        assertEquals(151585172, new ExamApi().saveChapterSetting(app, 1101, -1, -1, 5).what);
        NQ17_DoQuesRecordActivity nq17 = Robolectric.buildActivity(NQ17_DoQuesRecordActivity.class,
                new Intent(app, NQ17_DoQuesRecordActivity.class)).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq17.adapter.getCount() == 1));
        ListView list = (ListView) nq17.findViewById(R.id.nq17_listview);
        // The first five texts of the row in view order; subList throws if the row shows fewer
        // than five.
        assertEquals(List.of("章节练习", "第一章 工程经济", "一级建造师", "未完成", "已做 0/5道题  答对 0  答错 0"),
                TestScreens.texts(nq17.adapter.getView(0, null, list)).subList(0, 5));
    }
}
