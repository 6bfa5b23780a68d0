/*
 * Drives the "my questions" screens under Robolectric against the seed data that
 * QuesBankTests.start restores before every test. Each test either signs in or stays a guest,
 * builds one activity with setup(), taps its views and reads the intent the activity's shadow
 * recorded. The records and wrong-book tests first save a fully answered daily set through TikuApi
 * so those screens have something to list. They wait with idleUntil because the lists fill after
 * replies arrive on other threads. Each recorded intent can be read only once, so every tap is
 * followed by exactly one read.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My questions: Q05 hub and its login gate, Q07 practice records, Q08 wrong-question book, Q09 favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The application context is shared by the API calls, the intents and the string lookups
        // in every test.
        context = RuntimeEnvironment.getApplication();
        // Resetting before every test keeps a sign-in, saved answers or favourites from one test
        // out of the next.
        QuesBankTests.start(context);
    }

    private String opened(android.app.Activity from) {
        // getNextStartedActivity removes the oldest unread intent, so each call must follow the
        // tap that started it; if nothing was started it returns null and this line throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * zhangsan answers every question of today's daily set (10 wrong, 11 wrong, 12 right), each saved as Q18 saves
     * it; Q18 sends a fully answered set straight to its result, with no hand-in call.
     */
    private void practiseDaily() {
        // Saving answers is tied to the signed-in user, so the login has to come before the save.
        QuesBankTests.login(context);
        // Daily set 501 is saved here so that the record screen can later reopen it with the same
        // dailyId.
        assertEquals(151585172, new TikuApi().saveAnswer(context, 501, 1, "10[-]B[-]0[|]11[-]0[-]4[|]12[-]B[-]0", 3).what);
    }

    @Test
    public void myQuestionsOpensRecordsWrongBookAndFavourites() throws Exception {
        // Signed in, so each tap opens its screen directly instead of showing the login dialog
        // that the guest test checks.
        QuesBankTests.login(context);
        Q05_MyQuestion q05 = Robolectric.buildActivity(Q05_MyQuestion.class,
                new Intent(context, Q05_MyQuestion.class)).setup().get();
        // The three taps are each followed by one opened() call, which keeps each intent paired
        // with its own button.
        q05.findViewById(R.id.exerciseRecord).performClick();
        assertEquals(Q07_Record.class.getName(), opened(q05));
        q05.findViewById(R.id.myMistakes).performClick();
        assertEquals(Q08_Wrongfolder.class.getName(), opened(q05));
        q05.findViewById(R.id.myFavorites).performClick();
        assertEquals(Q09_Collect.class.getName(), opened(q05));
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        // No login here, so after start the session has no user and any tap hits the gate.
        Q05_MyQuestion q05 = Robolectric.buildActivity(Q05_MyQuestion.class,
                new Intent(context, Q05_MyQuestion.class)).setup().get();
        q05.findViewById(R.id.myMistakes).performClick();
        // The tap shows a Dialog rather than an activity, so its message is read through the
        // dialog window's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.login_tips), text(dialog.getWindow().getDecorView(), R.id.dialog_message));
        // The right button confirms the prompt, and the login screen is started from q05 itself.
        dialog.findViewById(R.id.right_button).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), opened(q05));
    }

    @Test
    public void recordsListThePracticeDoneAndReopenIt() throws Exception {
        practiseDaily();
        Q07_Record q07 = Robolectric.buildActivity(Q07_Record.class, new Intent(context, Q07_Record.class)).setup().get();
        // The adapter starts empty and fills only when the records reply arrives, so the test
        // polls its count.
        idleUntil(() -> q07.adapter.getCount() > 0);
        View row = q07.adapter.getView(0, null, null);
        assertEquals("每日一练", text(row, R.id.tv_record_title));
        assertEquals(context.getString(R.string.papertype_daily), text(row, R.id.btn_exercise_record_typelabel));
        // Only the tail of the text is checked: the count 3, the unit string, a full-width colon,
        // then 1.
        assertTrue(text(row, R.id.tv_exam_info).endsWith("3" + context.getString(R.string.question_unit) + "： 1"));
        // All three questions were answered, so the status must not read as unfinished.
        assertNotEquals(context.getString(R.string.question_title_exam_status_unfinished), text(row, R.id.tv_exercise_status));
        // a finished record's greyed button takes no tap
        assertEquals(context.getString(R.string.q07_noreturn), text(row, R.id.btn_exercise_action));
        assertFalse(row.findViewById(R.id.btn_exercise_action).isClickable());
        // The status text, not the greyed button, is what reopens the practice in Q18 with its
        // daily id.
        row.findViewById(R.id.tv_exercise_status).performClick();
        Intent next = shadowOf(q07).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("dailyId", 0));
    }

    @Test
    public void wrongBookListsWrongAnswersByTypeAndByChapter() throws Exception {
        practiseDaily();
        Q08_Wrongfolder q08 = Robolectric.buildActivity(Q08_Wrongfolder.class,
                new Intent(context, Q08_Wrongfolder.class)).setup().get();
        // Two type rows are expected once the wrong answers load; row 0 is the one whose button
        // passes examType 0.
        idleUntil(() -> q08.paperAdapter.getCount() == 2);
        View single = q08.paperAdapter.getView(0, null, null);
        assertEquals(context.getString(R.string.errorcount) + "： 1", text(single, R.id.itemAnswerText));
        assertEquals("50%", text(single, R.id.itemPercentText));
        // The row's action button starts the wrong-question practice for that question type.
        single.findViewById(R.id.itemActionButton).performClick();
        Intent byType = shadowOf(q08).getNextStartedActivity();
        assertEquals("错题练习", byType.getStringExtra("type"));
        assertEquals(0, byType.getIntExtra("examType", -1));

        // The mode button opens a popup list, which is found through the application shadow's
        // latest popup window.
        q08.findViewById(R.id.a08_q08_model).performClick();
        ListView modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.a07_popup_city_list);
        // Item 1 switches to the by-chapter view, which swaps the list to groupAdapter.
        shadowOf(modes).performItemClick(1);
        // Grouped by chapter, both wrong answers fall into one chapter group, whose count then
        // reads 2.
        idleUntil(() -> q08.groupAdapter.getGroupCount() == 1);
        View chapter = q08.groupAdapter.getGroupView(0, false, null, null);
        assertEquals("第一章 工程经济", text(chapter, R.id.expandableTitle));
        assertEquals(context.getString(R.string.errorcount) + "： 2", text(chapter, R.id.expandableCount));
        chapter.findViewById(R.id.expandedOpenText).performClick();
        // The chapter id travels as a String extra here, whereas Q02 passes the same chapter as an
        // int.
        assertEquals("1101", shadowOf(q08).getNextStartedActivity().getStringExtra("chapterId"));
    }

    @Test
    public void favouritesListTheSubjectsWithFavouriteQuestions() throws Exception {
        QuesBankTests.login(context);
        // The favourite is added through the API so that Q09 has a subject to list when it loads.
        assertEquals(151585172, new TikuApi().addFavorite(context, 3, 1, 0).what);
        Q09_Collect q09 = Robolectric.buildActivity(Q09_Collect.class, new Intent(context, Q09_Collect.class)).setup().get();
        idleUntil(() -> q09.collectAdapter.getCount() > 0);
        View row = q09.collectAdapter.getView(0, null, null);
        assertEquals("一级建造师", text(row, R.id.title));
        // The subject title belongs to the activity's header rather than to the row, so it is read
        // from the window.
        assertEquals("建筑工程", text(q09.getWindow().getDecorView(), R.id.collectTitle));
        row.findViewById(R.id.startExam).performClick();
        Intent next = shadowOf(q09).getNextStartedActivity();
        assertEquals("收藏练习", next.getStringExtra("type"));
        // The id passed on is 101, the subject that start chose.
        assertEquals(101, next.getIntExtra("id", 0));
    }
}
