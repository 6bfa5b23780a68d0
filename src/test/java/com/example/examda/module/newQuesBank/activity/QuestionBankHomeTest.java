/*
 * Drives the new question bank's home screen under Robolectric after a shared fresh start that
 * picks a subject and city. setUp keeps the chosen subject, open builds the activity from a bare
 * intent and waits on TestScreens.settle, and tap clicks a view and returns the intent that click
 * started. The first test compares the shown countdown with the exam date fetched straight from
 * TikuApi, then checks each tile's target screen and extras. The second shows the study report
 * tile is gated on being logged in.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.activity.E06_QuestionBankActivity;
import com.example.examda.activity.E11_SelectCityActivity;
import com.example.examda.api.AccountApi;
import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.ExamArea;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.activity.DateUtils;
import com.example.examda.module.quesBank.activity.Q05_MyQuestion;
import com.example.examda.module.quesBank.activity.Q25_QuestionPGActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NQ01, the new question bank's home (no caller in the app; started without extras), against the server stand-in.
 * The start chain chose 一级建造师 (101) and 北京.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankHomeTest {

    private Application app;
    /**
     * Category node returned by chooseSubjectAndCity; the past-exam tile is expected to pass its
     * class id.
     */
    private CategoryNode subject;

    @Before
    public void setUp() throws Exception {
        // Runs before the application is read and before the subject and city are chosen, so the
        // choice is made on a fresh start.
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        subject = TestScreens.chooseSubjectAndCity();
    }

    private NQ01_QuestionBankActivity open() throws InterruptedException {
        NQ01_QuestionBankActivity home = Robolectric.buildActivity(NQ01_QuestionBankActivity.class,
                new Intent(app, NQ01_QuestionBankActivity.class)).setup().get();
        // The tests read and tap the screen only after TestScreens.settle returns.
        TestScreens.settle();
        return home;
    }

    /** Taps the view and returns the screen it starts. */
    private static Intent tap(NQ01_QuestionBankActivity home, int id) throws InterruptedException {
        // performClick runs the listener synchronously, so the intent it starts is already
        // recorded when TestScreens.next reads it.
        home.findViewById(id).performClick();
        return TestScreens.next(home);
    }

    private static String text(NQ01_QuestionBankActivity home, int id) {
        // The cast requires the id to name a TextView, otherwise a ClassCastException fails the
        // test.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCountsTheDaysToTheExamAndOpensEachTile() throws Exception {
        NQ01_QuestionBankActivity home = open();

        // the days left to the first exam date the server gives for the subject in 北京
        ExamArea exam = (ExamArea) ((List<?>) new TikuApi().getExamTime(app, 101, 1).obj).get(0);
        // getDaysUntil returns a String, so the count is parsed before the digit views are
        // compared.
        int days = Integer.parseInt(DateUtils.getDaysUntil(exam.getKsStartTime()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.day_layout).getVisibility());
        // The hundreds view is read only from 100 days and the tens view only from 10, so for 47
        // days day_two plus day_one must read "47", and for 123 days all three must read "123".
        String shown = (days >= 100 ? text(home, R.id.day_three) : "") + (days >= 10 ? text(home, R.id.day_two) : "")
                + text(home, R.id.day_one);
        assertEquals(String.valueOf(days), shown);
        assertEquals("北京", text(home, R.id.but_menu));

        assertEquals(NQ02_ChapterExerciseActivity.class.getName(), tap(home, R.id.icon_chapter_exercise).getComponent().getClassName());
        Intent past = tap(home, R.id.icon_history_exam);
        assertEquals(NQ07_MockExamActivity.class.getName(), past.getComponent().getClassName());
        // Past exams and mock exams open the same NQ07 screen and differ only by flag, 0 here and
        // 1 below; the -1 default makes a missing extra fail.
        assertEquals(0, past.getIntExtra("flag", -1));
        // The past-exam class id is compared with the node from setUp, while the mock exam's is
        // compared with the literal "101"; both are read as string extras.
        assertEquals(subject.getClassId(), past.getStringExtra("classId"));
        Intent mock = tap(home, R.id.icon_mock_exam);
        assertEquals(NQ07_MockExamActivity.class.getName(), mock.getComponent().getClassName());
        assertEquals(1, mock.getIntExtra("flag", -1));
        assertEquals("101", mock.getStringExtra("classId"));
        assertEquals(NQ10_DailyExerciseActivity.class.getName(), tap(home, R.id.icon_daily_exercise).getComponent().getClassName());
        assertEquals(NQ14_StudentSpecialActivity.class.getName(), tap(home, R.id.icon_student_personal).getComponent().getClassName());
        assertEquals(NQ12_OfflineSubjectActivity.class.getName(), tap(home, R.id.icon_offline_subjectdb).getComponent().getClassName());
        assertEquals(E06_QuestionBankActivity.class.getName(), tap(home, R.id.icon_offline).getComponent().getClassName());
        assertEquals(Q05_MyQuestion.class.getName(), tap(home, R.id.image_menu).getComponent().getClassName());
        Intent city = tap(home, R.id.but_menu);
        assertEquals(E11_SelectCityActivity.class.getName(), city.getComponent().getClassName());
        // The default of 0 makes a missing type extra fail the check.
        assertEquals(1, city.getIntExtra("type", 0));
    }

    @Test
    public void theStudyReportAsksAGuestToSignInAndOpensForAUser() throws Exception {
        NQ01_QuestionBankActivity home = open();
        // As a guest, the report tile starts the login screen instead of the report.
        assertEquals(O01_UserLoginActivity.class.getName(), tap(home, R.id.icon_estimate_report).getComponent().getClassName());

        // The login must return this what value before the same home instance is tapped again, so
        // the second tap sees the session created here.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
        Intent report = tap(home, R.id.icon_estimate_report);
        assertEquals(Q25_QuestionPGActivity.class.getName(), report.getComponent().getClassName());
        // The whole CategoryNode travels as a Serializable extra, and its class id must be "101".
        assertEquals("101", ((CategoryNode) report.getSerializableExtra("data")).getClassId());
    }
}
