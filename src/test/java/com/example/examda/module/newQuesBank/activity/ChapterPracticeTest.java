/*
 * Drives NQ02 and NQ03 and checks the practice they set up by reading it back through
 * ExamApi.requestChapterDo. Each test starts from TestScreens.freshStart with a subject and a city
 * chosen, and practice tests log in first. filter() opens NQ03 for chapter 1101, choose() taps a
 * labelled choice, and start() taps start and returns the next Intent. practice() turns that
 * Intent's logId into the question ids the server set up, which are compared against the seed
 * chapter in the class comment.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Chapter practice of the new question bank: NQ02 lists the subject's chapters, NQ03 sets a practice of one up.
 * Seed chapter 1101 (一级建造师): questions 1, 2 (single, 2026), 3 (multiple, 2026), 7 (single, 2025), 10 (single,
 * 2024), 11 (true/false, 2024), 31 (single, 2026).
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        TestScreens.chooseSubjectAndCity();
    }

    private void login() {
        // The login must return the same what code the api calls below are checked against; a
        // guest's start goes to O01 instead, as the last test shows.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
    }

    /** NQ03 for chapter 1101 as NQ02 opens it, with its choices shown. */
    private NQ03_ChapterFilterActivity filter() throws InterruptedException {
        Intent intent = new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", 1101);
        NQ03_ChapterFilterActivity nq03 = Robolectric.buildActivity(NQ03_ChapterFilterActivity.class, intent).setup().get();
        // The choices arrive after setup. The number row having children is taken as the sign that
        // they are in before any test taps them.
        assertTrue(TestScreens.waitFor(() -> ((ViewGroup) nq03.findViewById(R.id.number_ll)).getChildCount() > 0));
        return nq03;
    }

    /** Taps the choice button with this text in the row and returns it. */
    private static TextView choose(NQ03_ChapterFilterActivity nq03, int row, String label) {
        // TestScreens.find looks inside the row for the view showing this text; if the label is
        // absent it fails at performClick.
        TextView button = TestScreens.find(nq03.findViewById(row), label);
        button.performClick();
        return button;
    }

    /** The question ids of the server's chapter practice with this logId. */
    private List<Long> practice(long logId) {
        // Asks the server for the practice under this logId. msg.obj is a PageInfo whose data is a
        // QuestionGroup, and the ids are collected in the order the server returns them.
        Message msg = new ExamApi().requestChapterDo(app, (int) logId, false);
        assertEquals(151585172, msg.what);
        List<Long> ids = new ArrayList<Long>();
        for (Object q : ((QuestionGroup) ((PageInfo) msg.obj).getData()).getQuestions())
            ids.add(((Question) q).getExamId());
        return ids;
    }

    /** Starts the practice as set and returns NQ04's Intent. */
    private static Intent start(NQ03_ChapterFilterActivity nq03) throws InterruptedException {
        nq03.findViewById(R.id.fine_start_bt).performClick();
        return TestScreens.next(nq03);
    }

    @Test
    public void chaptersListTheSubjectsChaptersAndOpenTheFilter() throws Exception {
        NQ02_ChapterExerciseActivity nq02 = Robolectric.buildActivity(NQ02_ChapterExerciseActivity.class,
                new Intent(app, NQ02_ChapterExerciseActivity.class)).setup().get();
        // The adapter's groups load in the background; two groups means both seed chapters have
        // arrived.
        assertTrue(TestScreens.waitFor(() -> nq02.chapterAdapter.getGroupCount() == 2));
        assertEquals("一级建造师", ((TextView) nq02.findViewById(R.id.chapter_name)).getText().toString());
        ExpandableListView list = (ExpandableListView) nq02.findViewById(R.id.chapter_list);
        // Builds the group row straight from the adapter with no convertView, so the check does
        // not depend on what the list has laid out.
        View first = nq02.chapterAdapter.getGroupView(0, false, null, list);
        assertEquals("第一章 工程经济", ((TextView) first.findViewById(R.id.chapter_item_count_btn)).getText().toString());
        assertEquals("第二章 工程财务", ((TextView) nq02.chapterAdapter.getGroupView(1, false, null, list)
                .findViewById(R.id.chapter_item_count_btn)).getText().toString());

        // Tapping chapter one's title opens NQ03 with that chapter's id, 1101.
        first.findViewById(R.id.chapter_item_title).performClick();
        Intent next = TestScreens.next(nq02);
        assertEquals(NQ03_ChapterFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1101, next.getIntExtra("chapterId", 0));
    }

    @Test
    public void filterSetsUpAChapterPracticeOfTheChosenTypeAndSize() throws Exception {
        login();
        NQ03_ChapterFilterActivity nq03 = filter();
        // Each of the type and year rows starts with a resource label, followed by the chapter's
        // question types and then its years, newest first.
        assertEquals(List.of(nq03.getString(R.string.select_type), "单选题", "多选题", "判断题"), TestScreens.texts(nq03.findViewById(R.id.section_ll)));
        assertEquals(List.of(nq03.getString(R.string.radio_limit), "2026", "2025", "2024"), TestScreens.texts(nq03.findViewById(R.id.part_ll)));
        assertEquals(List.of("5", "10", "20"), TestScreens.texts(nq03.findViewById(R.id.number_ll)));

        TextView single = choose(nq03, R.id.section_ll, "单选题");
        // A chosen button shows in ui_blue.
        assertEquals(nq03.getResources().getColor(R.color.ui_blue), single.getCurrentTextColor());
        choose(nq03, R.id.number_ll, "10");
        Intent next = start(nq03);
        assertEquals(NQ04_ExerciseModeActivity.class.getName(), next.getComponent().getClassName());
        // examFlag 2 is what NQ04 gets for a chapter practice; paper practice uses 1 and the daily
        // exercise uses 3 in the other tests.
        assertEquals(2, next.getIntExtra("examFlag", 0));
        // Single choice with size 10 finds the chapter's five single-choice questions, 1, 2, 7, 10
        // and 31. All five come back in id order, fewer than the size allows.
        assertEquals(List.of(1L, 2L, 7L, 10L, 31L), practice(next.getLongExtra("logId", 0)));
    }

    @Test
    public void aChosenYearNarrowsThePracticeAndSizeCapsIt() throws Exception {
        login();
        NQ03_ChapterFilterActivity nq03 = filter();
        choose(nq03, R.id.part_ll, "2025");
        // Year 2025 alone leaves only question 7, whatever its type.
        assertEquals(List.of(7L), practice(start(nq03).getLongExtra("logId", 0)));

        NQ03_ChapterFilterActivity again = filter();
        choose(again, R.id.part_ll, "2024");
        // Tapping 2024 moves the year choice there, and the row's first label then clears it. With
        // no type and no year, the practice is capped at five: 1, 2, 3, 7, 10, so 11 and 31 are
        // left out.
        choose(again, R.id.part_ll, again.getString(R.string.radio_limit));
        assertEquals(List.of(1L, 2L, 3L, 7L, 10L), practice(start(again).getLongExtra("logId", 0)));
    }

    @Test
    public void aChoiceWithoutQuestionsIsRefusedAndAGuestIsSentToSignIn() throws Exception {
        NQ03_ChapterFilterActivity guest = filter();
        // Without a login, the start button opens O01 instead of NQ04.
        assertEquals(O01_UserLoginActivity.class.getName(), start(guest).getComponent().getClassName());

        login();
        NQ03_ChapterFilterActivity nq03 = filter();
        // The chapter's only multiple-choice question, 3, is from 2026, so multiple choice in 2025
        // matches nothing. A toast appears and no activity is started.
        choose(nq03, R.id.section_ll, "多选题");
        choose(nq03, R.id.part_ll, "2025");
        nq03.findViewById(R.id.fine_start_bt).performClick();
        assertTrue(TestScreens.waitFor(() -> "没有符合条件的题目".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(nq03).getNextStartedActivity());
    }
}
