/*
 * Checks ExamRemindManager's persistence. What saveReminds stores is read back by a freshly built
 * singleton. Saving an existing id again replaces that entry. A batch past the limit is refused
 * whole. newProcess nulls the private static instance field by reflection before and after every
 * test, so each getInstance here has to build a new manager.
 */
package com.example.examda.module.examinationRemind.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.example.examda.module.examinationRemind.model.RemindItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reminders C09 saves are kept for ER01 and RemindService. */
@RunWith(RobolectricTestRunner.class)
public class ExamRemindManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Drops the manager the way a new process would (also around each test: it holds the test's files dir). */
    @Before
    @After
    public void newProcess() throws Exception {
        // The field is found by its name as a string, so renaming ExamRemindManager's instance
        // field breaks every test class that resets the store this way.
        Field instance = ExamRemindManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static RemindItem remind(String id, String before) {
        return new RemindItem(id, "一级建造师", "1", before, "", "09:00", "2027-09-19", "7", "一级建造师考试",
                "0", "09月19日-09月20日", "2101", 1);
    }

    @Test
    public void savedRemindersAreReadBackAfterANewStart() throws Exception {
        ExamRemindManager.getInstance(context).saveReminds(Arrays.asList(remind("7-1", "提前一天"), remind("7-3", "提前三天")));
        // Saving the same reminder again replaces it.
        ExamRemindManager.getInstance(context).saveReminds(Arrays.asList(remind("7-1", "提前一周")));
        // Forces the next getInstance to build a new manager, so the list read below comes back
        // through what was stored.
        newProcess();

        List<RemindItem> kept = ExamRemindManager.getInstance(context).getAll();
        assertEquals(2, kept.size());
        // '7-3' is now first and the resaved '7-1' second, carrying the later remindBefore. The
        // replacement took the end of the list, not its old slot.
        assertEquals("7-3", kept.get(0).getId());
        assertEquals("提前一周", kept.get(1).getRemindBefore());
    }

    @Test
    public void aBatchPastThirtyIsRefusedAndNothingIsStored() {
        List<RemindItem> many = new ArrayList<RemindItem>();
        // 31 reminders is one past the thirty in the test's name. The false return and the empty
        // store together show that none of the batch was kept.
        for (int i = 0; i < 31; i++) {
            many.add(remind("r" + i, "提前一天"));
        }
        assertFalse(ExamRemindManager.getInstance(context).saveReminds(many));
        assertEquals(0, ExamRemindManager.getInstance(context).getAll().size());
    }
}
