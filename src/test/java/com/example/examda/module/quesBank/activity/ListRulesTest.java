/*
 * Checks two list rules with a logged-in user. A screen whose data comes back empty must show its
 * failview with that screen's own message. Q12 must refuse to start a chapter practice when the
 * chosen type and year match no question, showing a toast and starting nothing.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the lists rest on: nothing to show gives the screen's placeholder; a choice with nothing behind it is refused. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        QuesBankTests.start(context);
        QuesBankTests.login(context);
    }

    /**
     * Waits until the failview is visible and then returns its text. If a screen never shows the
     * failview, the wait does not end with a result.
     */
    private static String placeholder(Activity screen) throws Exception {
        idleUntil(() -> screen.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        return text(screen.getWindow().getDecorView(), R.id.failtext);
    }

    @Test
    public void emptyListsShowTheirPlaceholders() throws Exception {
        // The record, favourite and wrong-book screens each use a different string resource, so
        // each one is compared with its own message.
        Q07_Record records = Robolectric.buildActivity(Q07_Record.class, new Intent(context, Q07_Record.class)).setup().get();
        assertEquals(context.getString(R.string.error_no_data), placeholder(records));

        Q09_Collect favourites = Robolectric.buildActivity(Q09_Collect.class, new Intent(context, Q09_Collect.class)).setup().get();
        assertEquals(context.getString(R.string.err_collect), placeholder(favourites));

        Q08_Wrongfolder wrong = Robolectric.buildActivity(Q08_Wrongfolder.class, new Intent(context, Q08_Wrongfolder.class)).setup().get();
        assertEquals(context.getString(R.string.failview_str9), placeholder(wrong));
    }

    @Test
    public void aChapterPracticeWithNoMatchingQuestionsIsRefused() throws Exception {
        Q12_ChapterChiose q12 = Robolectric.buildActivity(Q12_ChapterChiose.class,
                new Intent(context, Q12_ChapterChiose.class).putExtra("chapterId", 1102)).setup().get();
        // Both grids must have children beyond position 1 before positions 2 and 3 can be clicked.
        idleUntil(() -> q12.gridOne.getChildCount() > 1 && q12.gridTwo.getChildCount() > 1);
        // 多选题 of 2024: chapter 1102 has none
        q12.gridOne.performItemClick(q12.gridOne.getChildAt(2), 2, 2);
        q12.gridTwo.performItemClick(q12.gridTwo.getChildAt(3), 3, 3);
        // Reading the labels after clicking confirms that the cells chosen really are 多选题 and
        // 2024.
        assertEquals("多选题", text(q12.gridOne.getChildAt(2), R.id.optionTextView));
        assertEquals("2024", text(q12.gridTwo.getChildAt(3), R.id.optionTextView));
        q12.findViewById(R.id.a02_pre_auto_btn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有符合条件的题目", ShadowToast.getTextOfLatestToast());
        // A null intent shows that Q12 started nothing after refusing.
        assertNull(shadowOf(q12).getNextStartedActivity());
    }
}
