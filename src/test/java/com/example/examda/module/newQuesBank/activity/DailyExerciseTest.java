/*
 * Opens NQ10 and checks its seven day pages, where page 6 is today. Each page's rows come from
 * that day's list adapter, and tapping a row starts NQ04 with the set's dailyId. open() waits
 * until today's page holds its list and then lets pending work run; list() gives null until a
 * page's view contains the list. One test saves answers first, so the row shows a participant, a
 * rate and progress. Another switches to a subject whose sets cover only recent days, to reach an
 * empty day.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;
import com.example.examda.module.newQuesBank.model.ClassInfo;
import com.example.examda.store.UserSession;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NQ10, the daily exercise of the last seven days (started by NQ01 without extras), against the server stand-in.
 * Seed daily sets of 一级建造师 (101): 501 today (questions 10 single "A", 11 true/false "1", 12 single "B"),
 * 502 yesterday, ... 507 six days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyExerciseTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        TestScreens.chooseSubjectAndCity();
    }

    private NQ10_DailyExerciseActivity open() throws InterruptedException {
        NQ10_DailyExerciseActivity nq10 = Robolectric.buildActivity(NQ10_DailyExerciseActivity.class,
                new Intent(app, NQ10_DailyExerciseActivity.class)).setup().get();
        // A non-null list on page 6 means the first load has put today's view in place.
        assertTrue(TestScreens.waitFor(() -> list(nq10, 6) != null));
        TestScreens.settle();
        return nq10;
    }

    /** The list on the day's page, or null while it is loading. */
    private static ListView list(NQ10_DailyExerciseActivity nq10, int day) {
        // pageViews runs from six days ago at index 0 to today at index 6, so index 6 - k is the
        // day k days ago.
        return (ListView) ((View) nq10.pageViews.get(day)).findViewById(R.id.module_daily_list);
    }

    private static View row(NQ10_DailyExerciseActivity nq10, int day, int position) {
        ListView list = list(nq10, day);
        // Builds the row from the adapter with no convertView, so it reflects the adapter's data
        // whether or not the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysPageListsTodaysSetAndOpensItForPractice() throws Exception {
        NQ10_DailyExerciseActivity nq10 = open();
        assertEquals(7, ((RadioGroup) nq10.findViewById(R.id.nq10_dates)).getChildCount());
        assertEquals(6, nq10.viewPager.getCurrentItem());
        assertEquals(1, list(nq10, 6).getAdapter().getCount());
        View today = row(nq10, 6, 0);
        assertEquals("每日一练", text(today, R.id.daily_item_title));
        // With no answers saved yet, the row shows zero participants and a 0% rate.
        assertEquals("0人参与　正确率0%", text(today, R.id.daily_item_progress));

        today.findViewById(R.id.daily_item_click_view).performClick();
        Intent next = TestScreens.next(nq10);
        assertEquals(NQ04_ExerciseModeActivity.class.getName(), next.getComponent().getClassName());
        // dailyId is the set's id; examFlag 3 marks a daily exercise for NQ04.
        assertEquals(501L, next.getLongExtra("dailyId", 0));
        assertEquals(3, next.getIntExtra("examFlag", 0));
    }

    @Test
    public void anotherDaysTabLoadsThatDaysSet() throws Exception {
        NQ10_DailyExerciseActivity nq10 = open();
        ((RadioGroup) nq10.findViewById(R.id.nq10_tabs)).check(4);
        // Checking tab id 4 selects page 4, two days ago, whose list loads on its own, hence the
        // poll.
        assertTrue(TestScreens.waitFor(() -> list(nq10, 4) != null));
        assertEquals(4, nq10.viewPager.getCurrentItem());
        row(nq10, 4, 0).findViewById(R.id.daily_item_click_view).performClick();
        // Page 4 holds set 503, two days before today's 501.
        assertEquals(503L, TestScreens.next(nq10).getLongExtra("dailyId", 0));
        // Today's page keeps its own set 501 after another day has loaded.
        assertEquals(501L, ((ClassInfo) list(nq10, 6).getAdapter().getItem(0)).getId());
    }

    @Test
    public void aSetShowsWhoAnsweredItTheirShareRightAndTheUsersProgress() throws Exception {
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
        // Saves answers to set 501 with flag 3 as user zhangsan: question 10 answered right and
        // question 11 answered wrong against the seed answers.
        assertEquals(151585172, new ExamApi().saveAnswer(app, 501, 0, "10[-]A[-]1[|]11[-]0[-]4", 3).what);

        NQ10_DailyExerciseActivity nq10 = open();
        View today = row(nq10, 6, 0);
        // One participant with one of two answers right gives 50%, and the time field counts the
        // two saved answers.
        assertEquals("1人参与　正确率50%", text(today, R.id.daily_item_progress));
        assertEquals("已完成2/10", text(today, R.id.daily_item_time));
    }

    @Test
    public void aDayWithoutASetShowsTheNoExerciseView() throws Exception {
        // 会计从业资格 (201), chosen as E10 does, has sets for the last three days only
        CategoryNode accounting = (CategoryNode) ((CategoryNode) ((List<?>) new TikuApi().getTags(app).obj).get(1)).getChildList().get(0);
        // The first child of the second top-level tag becomes the class marks, replacing the
        // subject chosen in setUp before NQ10 opens.
        UserSession.getInstance().setClassMarks(app, accounting);
        NQ10_DailyExerciseActivity nq10 = open();
        ((RadioGroup) nq10.findViewById(R.id.nq10_tabs)).check(2);
        // Tab 2 is four days ago, earlier than this subject's three days of sets, so the fail view
        // shows string_hint26 instead of a list.
        TestScreens.settle();
        assertEquals(View.VISIBLE, nq10.findViewById(R.id.failview).getVisibility());
        assertEquals(nq10.getString(R.string.string_hint26), ((TextView) nq10.findViewById(R.id.failtext)).getText().toString());
    }
}
