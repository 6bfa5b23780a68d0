/*
 * Drives the reminder list activity in Robolectric over reminders written straight into
 * ExamRemindManager's store. The first test covers listing, the RemindService start, ticking and
 * deleting one row, and the update broadcast. The second covers the toast for a delete with
 * nothing ticked and a select-all delete. The third covers the empty state's add button. Each test
 * first drops the manager singleton through RemindServiceTest.newProcess, and open() saves any
 * reminders before the activity is built.
 */
package com.example.examda.module.examinationRemind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.service.RemindService;
import com.example.examda.module.examinationRemind.service.RemindServiceTest;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ER01, the reminder list, as E07 and C09 open it, over the reminders C09 saved. */
@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clears the manager singleton so it is rebuilt against this test's application; a manager
        // kept from an earlier test would still point at that test's files dir.
        RemindServiceTest.newProcess();
    }

    /**
     * open(false) leaves the store empty, which gives the no-reminders layout. open(true) saves
     * two reminders 30 and 40 days out, so the rows are '7-1' and then '8-3'.
     */
    private ER01_ExaminationRemind open(boolean withReminders) {
        if (withReminders)
            ExamRemindManager.getInstance(app).saveReminds(Arrays.asList(
                    RemindServiceTest.remind("7-1", "一级建造师考试", 30, "提前一天"),
                    RemindServiceTest.remind("8-3", "会计从业资格考试", 40, "提前三天")));
        return Robolectric.buildActivity(ER01_ExaminationRemind.class, new Intent(app, ER01_ExaminationRemind.class))
                .setup().get();
    }

    @Test
    public void savedRemindersAreListedAndATickedOneIsDeleted() throws Exception {
        ER01_ExaminationRemind list = open(true);
        // Opening the list also starts RemindService; getNextStartedService returns the first
        // service start the shadow recorded.
        assertEquals(RemindService.class.getName(), shadowOf(list).getNextStartedService().getComponent().getClassName());
        ListView rows = (ListView) list.findViewById(R.id.er01_remind_list);
        View window = list.getWindow().getDecorView();
        // Rows are filled after setup returns, so the test polls for two children instead of
        // checking at once.
        assertTrue(TestScreens.waitFor(() -> rows.getChildCount() == 2));
        assertTrue(TestScreens.texts(window).containsAll(Arrays.asList("一级建造师考试", "会计从业资格考试", "提前三天")));

        // The menu button enters selection mode. The item click then ticks row 1, the second
        // reminder '8-3', and delete removes only that reminder.
        list.findViewById(R.id.but_menu).performClick();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        list.findViewById(R.id.er01_btn_delete).performClick();
        // The poll result is ignored here; the text checks below fail if the row is still shown.
        TestScreens.waitFor(() -> rows.getChildCount() == 1);

        assertFalse(TestScreens.texts(window).contains("会计从业资格考试"));
        assertTrue(TestScreens.texts(window).contains("一级建造师考试"));
        // Deleting row 1 leaves only '7-1', so it sits at index 0 and the size is 1.
        assertEquals("7-1", ExamRemindManager.getInstance(app).getAll().get(0).getId());
        assertEquals(1, ExamRemindManager.getInstance(app).getAll().size());
        // The delete must send the action RemindService listens for. Any recorded broadcast with
        // that action passes, whatever its position or extras.
        boolean sentUpdate = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            sentUpdate |= "android.intent.action.test".equals(sent.getAction());
        assertTrue(sentUpdate);
    }

    @Test
    public void deletingNeedsATickAndDeletingAllLeavesTheAddPrompt() throws Exception {
        ER01_ExaminationRemind list = open(true);
        list.findViewById(R.id.but_menu).performClick();
        // Delete with nothing ticked shows the examination_delete_isnull toast and keeps both
        // stored reminders.
        list.findViewById(R.id.er01_btn_delete).performClick();
        assertEquals(app.getString(R.string.examination_delete_isnull), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ExamRemindManager.getInstance(app).getAll().size());

        // Select all ticks both rows, so delete empties the store and the screen swaps the list
        // layout for the empty one.
        list.findViewById(R.id.er01_btn_select_all).performClick();
        list.findViewById(R.id.er01_btn_delete).performClick();
        assertEquals(0, ExamRemindManager.getInstance(app).getAll().size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.remind_isnull_layout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.remind_list_is_not_null).getVisibility());
    }

    @Test
    public void withoutRemindersTheAddButtonOpensTheExamCalendar() throws Exception {
        ER01_ExaminationRemind list = open(false);
        assertEquals(View.VISIBLE, list.findViewById(R.id.remind_isnull_layout).getVisibility());
        // With no reminders the menu button is gone, so selection mode cannot be reached.
        assertEquals(View.GONE, list.findViewById(R.id.but_menu).getVisibility());

        // The add button starts the exam calendar and finishes the list activity as well.
        list.findViewById(R.id.add_time_button).performClick();
        assertEquals(C09_ExamCalend.class.getName(), TestScreens.next(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
