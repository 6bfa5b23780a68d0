/*
 * Exercises the paper modes of the question bank on paper 1001, logged in as its user. NQ04
 * practice covers per-page answers, the favourite and the hand-in; NQ05 covers answer-sheet jumps
 * and the redo; NQ06 covers the result counts and the choices it returns; NQ09 covers the timed
 * exam with pause, hand-in scoring and redo. Answers are checked both on the pages' tagged
 * Question objects and in the server's record read by savedAnswers(). That separates answers saved
 * as they are given (practice) from answers sent only at hand-in (exam). Results from NQ05 and
 * NQ06 are handed to the opener with receiveResult, since Robolectric does not route results
 * between separately built activities.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ExamApi;
import com.example.examda.model.PageInfo;
import com.example.examda.module.newQuesBank.model.ExamSummary;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The practice and exam jobs of the new question bank (NQ04, NQ05, NQ06, NQ09) against the server stand-in.
 * Seed paper 1001 (user zhangsan): 1 single "B", 2 single "C", 3 multiple "A,B,D", 4 true/false "1", 5 written,
 * 6 single "C"; one point for a single or true/false, two for a multiple.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseAndExamModeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // Every test logs in as the seed paper's user, so the saves and scores read below are that
        // user's.
        assertEquals(151585172, new AccountApi().login(app, "zhangsan", "123456").what);
    }

    /**
     * paperId 1001 and examFlag 1 are the extras NQ04 and NQ09 both read for a paper; exam() adds
     * the further extras NQ09 needs.
     */
    private static Intent paper(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("paperId", 1001L);
        intent.putExtra("examFlag", 1);
        return intent;
    }

    private static View page(List pages, int index) {
        return (View) pages.get(index);
    }

    /** The option row (or grid cell) of the page whose label button or check box shows the letter. */
    private static View option(View page, int containerId, String letter) {
        // Walks the container's children and returns the first that holds a view showing the
        // letter; the tests click that row or cell itself.
        ViewGroup rows = (ViewGroup) page.findViewById(containerId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = TestScreens.find(rows.getChildAt(i), letter);
            if (label != null)
                return rows.getChildAt(i);
        }
        throw new AssertionError("no option " + letter);
    }

    /** The server's record of the user's answers on paper 1001, by examId. */
    private Map<Long, Question> savedAnswers() {
        // Fetches the user's record for paper 1001 and keys each Question by examId, so tests can
        // read an answer or a score by question number.
        Message msg = new ExamApi().requestPaperDo(app, 1001, 1, 20, false, false);
        assertEquals(151585172, msg.what);
        Map<Long, Question> out = new HashMap<Long, Question>();
        for (Object q : ((ExamSummary) ((PageInfo) msg.obj).getData()).getDeal().getQuestions())
            out.put(((Question) q).getExamId(), (Question) q);
        return out;
    }

    /**
     * Builds a bare Question for NQ06's quesnumList; the types used below are 1 single, 2 multiple
     * and 4 true/false, as in the seed paper.
     */
    private static Question question(long examId, int type, String answer, String userAnswer) {
        Question q = new Question();
        q.setExamId(examId);
        q.setExamType(type);
        q.setAnswer(answer);
        q.setUserAnswer(userAnswer);
        return q;
    }

    @Test
    public void practiceAnswersMarksAFavouriteHandsInAndShowsTheAnalysis() throws Exception {
        NQ04_ExerciseModeActivity nq04 = Robolectric.buildActivity(NQ04_ExerciseModeActivity.class, paper(NQ04_ExerciseModeActivity.class)).setup().get();
        // Pages appear once the paper has loaded; six matches the seed's six questions.
        assertTrue(TestScreens.waitFor(() -> nq04.pageViews.size() == 6));
        assertEquals("/6", ((TextView) page(nq04.pageViews, 0).findViewById(R.id.txt_total)).getText().toString());

        // single choice, right: no analysis
        option(page(nq04.pageViews, 0), R.id.nq03_singlechoice_options, "B").performClick();
        assertEquals("B", ((TextView) page(nq04.pageViews, 0).findViewById(R.id.nq03_answer_user)).getText().toString());
        // The right answer B leaves the analysis hidden.
        assertEquals(View.GONE, page(nq04.pageViews, 0).findViewById(R.id.nq03_answer_analyze_rl).getVisibility());

        // single choice, wrong: the analysis opens and the answer button offers the favourite
        nq04.viewPager.setCurrentItem(1);
        TestScreens.settle();
        option(page(nq04.pageViews, 1), R.id.nq03_singlechoice_options, "A").performClick();
        assertEquals(View.VISIBLE, page(nq04.pageViews, 1).findViewById(R.id.nq03_answer_analyze_rl).getVisibility());
        // A wrong answer leaves markView offering the favourite. Tapping the answer bar saves it,
        // the label changes when the call returns, and question 2's id lands in tempList.
        assertEquals("收藏", nq04.markView.getText().toString());
        TestScreens.settle();
        nq04.findViewById(R.id.nq03_choice_answerll).performClick();
        assertTrue(TestScreens.waitFor(() -> nq04.markView.getText().toString().equals("已收藏")));
        assertTrue(nq04.tempList.contains(2L));
        TestScreens.settle();

        // multiple choice: the picks are saved when the page is left
        nq04.viewPager.setCurrentItem(2);
        TestScreens.settle();
        // The letters are tapped as D, A, B, yet the stored answer reads A,B,D, so picks end up in
        // letter order before being joined.
        for (String letter : new String[] {"D", "A", "B"})
            option(page(nq04.pageViews, 2), R.id.nq03_singlechoice_options, letter).performClick();
        // The next-question button leaves the page, which is when the multiple choice's picks are
        // stored, and it moves the pager to page 3.
        nq04.findViewById(R.id.nq03_choice_right_ques).performClick();
        assertEquals("A,B,D", ((Question) page(nq04.pageViews, 2).getTag(R.id.tag_ques)).getUserAnswer());
        TestScreens.settle();

        // true/false, the next button's page
        assertEquals(3, nq04.viewPager.getCurrentItem());
        TestScreens.settle();
        // opt_yes answers true: the page shows the q16_right string and the server keeps "1".
        page(nq04.pageViews, 3).findViewById(R.id.opt_yes).performClick();
        assertEquals(nq04.getString(R.string.q16_right), ((TextView) page(nq04.pageViews, 3).findViewById(R.id.nq03_answer_user)).getText().toString());
        TestScreens.settle();

        // All four answers are on the server with no hand-in yet, because practice saves each
        // answer as it is given.
        Map<Long, Question> saved = savedAnswers();
        assertEquals("B", saved.get(1L).getUserAnswer());
        assertEquals("A", saved.get(2L).getUserAnswer());
        assertEquals("A,B,D", saved.get(3L).getUserAnswer());
        assertEquals("1", saved.get(4L).getUserAnswer());

        // the last page offers the hand-in, which opens the result with the answered questions
        nq04.viewPager.setCurrentItem(5);
        TestScreens.settle();
        // right_ques_btn is the visible hand-in on the last page.
        Button handIn = (Button) nq04.findViewById(R.id.right_ques_btn);
        assertEquals(View.VISIBLE, handIn.getVisibility());
        handIn.performClick();
        Intent result = TestScreens.next(nq04);
        assertEquals(NQ06_QuesResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("isExamMode", true));
        // quesnumList carries all six questions, the two left unanswered included.
        assertEquals(6, ((List) result.getSerializableExtra("quesnumList")).size());

        // "答案及解析" on the result comes back as review mode: the analysis shows from the first page
        NQ06_QuesResultActivity nq06 = Robolectric.buildActivity(NQ06_QuesResultActivity.class, result).setup().get();
        nq06.findViewById(R.id.create_paper_button).performClick();
        // NQ06's result is handed to NQ04 by hand. NQ04 then sets displayAnalyze, returns to page
        // 0 and shows the analysis there.
        shadowOf(nq04).receiveResult(result, shadowOf(nq06).getResultCode(), shadowOf(nq06).getResultIntent());
        TestScreens.settle();
        assertTrue(nq04.displayAnalyze);
        assertEquals(0, nq04.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(nq04.pageViews, 0).findViewById(R.id.nq03_answer_analyze_rl).getVisibility());
    }

    @Test
    public void answerSheetJumpsToAQuestionAndRedoes() throws Exception {
        NQ04_ExerciseModeActivity nq04 = Robolectric.buildActivity(NQ04_ExerciseModeActivity.class, paper(NQ04_ExerciseModeActivity.class)).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq04.pageViews.size() == 6));
        option(page(nq04.pageViews, 0), R.id.nq03_singlechoice_options, "B").performClick();
        TestScreens.settle();
        // Question 1's answer is on the server before the answer sheet opens.
        assertEquals("B", savedAnswers().get(1L).getUserAnswer());

        nq04.findViewById(R.id.nq03_choice_answercard).performClick();
        // The sheet is started for a result; its Intent is reused both to build NQ05 and to route
        // that result back to NQ04.
        Intent intent = shadowOf(nq04).getNextStartedActivityForResult().intent;
        NQ05_AnswerSheetActivity sheet = Robolectric.buildActivity(NQ05_AnswerSheetActivity.class, intent).setup().get();
        GridView grid = (GridView) sheet.findViewById(R.id.answer_sheet_grid);
        assertEquals(6, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("2", ((TextView) cell.findViewById(R.id.NQ05_tv_2)).getText().toString());
        // Clicking grid position 3 finishes the sheet with a result that moves NQ04 to page 3, the
        // fourth question.
        grid.performItemClick(null, 3, 3);
        assertTrue(sheet.isFinishing());
        shadowOf(nq04).receiveResult(intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals(3, nq04.viewPager.getCurrentItem());

        // the redo starts the paper again: the server forgets the answer and the pages show none
        NQ05_AnswerSheetActivity again = Robolectric.buildActivity(NQ05_AnswerSheetActivity.class, intent).setup().get();
        // refresh_button returns a redo result. NQ04 reloads its six pages at page 0, page 0 shows
        // string_no_str as the user's answer, and the server clears question 1's answer to an
        // empty string.
        again.findViewById(R.id.refresh_button).performClick();
        shadowOf(nq04).receiveResult(intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(TestScreens.waitFor(() -> nq04.pageViews.size() == 6));
        TestScreens.settle();
        assertEquals(0, nq04.viewPager.getCurrentItem());
        assertEquals(nq04.getString(R.string.string_no_str), ((TextView) page(nq04.pageViews, 0).findViewById(R.id.nq03_answer_user)).getText().toString());
        assertEquals("", savedAnswers().get(1L).getUserAnswer());
    }

    @Test
    public void resultShowsRightAndWrongByTypeAndReturnsTheChoice() throws Exception {
        // Question 1 right, 2 wrong, 3 a right multiple choice, and 4 with a null user answer
        // counted as unanswered.
        ArrayList<Question> done = new ArrayList<Question>();
        done.add(question(1, 1, "B", "B"));
        done.add(question(2, 1, "C", "A"));
        done.add(question(3, 2, "A,B,D", "A,B,D"));
        done.add(question(4, 4, "1", null));
        Intent intent = new Intent(app, NQ06_QuesResultActivity.class);
        intent.putExtra("quesnumList", done);
        intent.putExtra("isExamMode", false);
        intent.putExtra("totalCount", 4);
        intent.putExtra("examFlag", 1);

        NQ06_QuesResultActivity result = Robolectric.buildActivity(NQ06_QuesResultActivity.class, intent).setup().get();
        // Two right, one wrong and three answered. Accuracy is 2 of 3, about 66.7, shown as 66%
        // because it is cut down, not rounded.
        assertEquals("2", ((TextView) result.findViewById(R.id.correct_label)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.wrong_label)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.answerd_label)).getText().toString());
        assertEquals("66%", ((TextView) result.findViewById(R.id.accuracy_label)).getText().toString());
        LinearLayout right = (LinearLayout) result.findViewById(R.id.correct_layout);
        LinearLayout wrong = (LinearLayout) result.findViewById(R.id.wrong_layout);
        // Each side has one row per question type; the first rows count the single choices, one
        // right (question 1) and one wrong (question 2).
        assertEquals(3, right.getChildCount());
        assertEquals("1", ((TextView) right.getChildAt(0).findViewById(R.id.question_type_count)).getText().toString());
        assertEquals("1", ((TextView) wrong.getChildAt(0).findViewById(R.id.question_type_count)).getText().toString());
        assertEquals("0", ((TextView) wrong.getChildAt(1).findViewById(R.id.question_type_count)).getText().toString());

        // leave_button ends NQ06 with RESULT_OK, isRedo true and isDisplayAnalyze false; the redo
        // test below feeds this same return to NQ09.
        result.findViewById(R.id.leave_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("isRedo", false));
        assertFalse(shadowOf(result).getResultIntent().getBooleanExtra("isDisplayAnalyze", true));
    }

    /** NQ09 on paper 1001 with the extras NQ08 adds for a paper not handed in (not a redo); its six pages loaded. */
    private NQ09_ExamModeActivity exam() throws Exception {
        // The paper detail is fetched first because NQ09 takes it as the paperDetail extra, next
        // to examTime 120 and isRedo false.
        Message detail = new ExamApi().requestPaper(app, 1001);
        assertEquals(151585172, detail.what);
        Intent intent = paper(NQ09_ExamModeActivity.class);
        intent.putExtra("examTime", 120);
        intent.putExtra("paperDetail", (Serializable) ((PageInfo) detail.obj).getData());
        intent.putExtra("isRedo", false);
        NQ09_ExamModeActivity exam = Robolectric.buildActivity(NQ09_ExamModeActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> exam.pageViews.size() == 6));
        return exam;
    }

    /** Hands the exam in through its submit dialog; the result screen NQ09 opens. */
    private static NQ06_QuesResultActivity handIn(NQ09_ExamModeActivity exam) throws Exception {
        // Submit opens a confirm dialog. Its button1 confirms, and NQ09 then starts NQ06 with
        // isExamMode true.
        exam.findViewById(R.id.test_begion_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_button_dialog_button1).performClick();
        Intent handedIn = TestScreens.next(exam);
        assertEquals(NQ06_QuesResultActivity.class.getName(), handedIn.getComponent().getClassName());
        assertTrue(handedIn.getBooleanExtra("isExamMode", false));
        return Robolectric.buildActivity(NQ06_QuesResultActivity.class, handedIn).setup().get();
    }

    @Test
    public void examRunsTimedKeepsAnswersPausesAndHandsInWithTheScore() throws Exception {
        NQ09_ExamModeActivity exam = exam();

        // the clock runs down from 120 minutes
        assertTrue(TestScreens.waitFor(() -> "59".equals(((TextView) exam.findViewById(R.id.question_minute)).getText().toString())));
        // 120 minutes start at two hours; once the minute field shows 59, the hour field reads 01.
        assertEquals("01", ((TextView) exam.findViewById(R.id.question_hour)).getText().toString());

        option(page(exam.pageViews, 0), R.id.option_lay, "B").performClick();
        exam.viewPager.setCurrentItem(2, false);
        // Runs the work queued by the page change before page 2's option views are clicked.
        ShadowLooper.idleMainLooper();
        for (String letter : new String[] {"A", "B", "D"})
            option(page(exam.pageViews, 2), R.id.option_lay, letter).performClick();
        // As with NQ04's next button, this stores the multiple choice's picks and moves to page 3.
        exam.findViewById(R.id.listmarkLL).performClick();
        assertEquals(3, exam.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper();
        // marked_lay on the true/false page gives the third answer, so with B and A,B,D the answer
        // map holds three entries.
        page(exam.pageViews, 3).findViewById(R.id.marked_lay).performClick();
        exam.viewPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();

        // answers are kept across pages, nothing is handed in yet
        assertEquals(3, exam.answerMap.size());
        assertEquals("B", ((Question) page(exam.pageViews, 0).getTag(R.id.question_entity)).getUserAnswer());
        assertEquals("A,B,D", ((Question) page(exam.pageViews, 2).getTag(R.id.question_entity)).getUserAnswer());
        // Exam answers stay in the activity until hand-in, so the server still holds an empty
        // answer for question 1.
        assertEquals("", savedAnswers().get(1L).getUserAnswer());

        // pause stops the clock, a second tap resumes it
        exam.findViewById(R.id.listchartLL).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        // Tapping the pause dialog's layout sets pendingLoad and stops the countdown.
        pause.findViewById(R.id.view_detail_dialog_layout).performClick();
        assertTrue(exam.pendingLoad);
        ShadowLooper.idleMainLooper();
        long paused = exam.remainTime;
        // Over 1.5 seconds of real time, with the looper idled afterwards, a running clock would
        // have lowered remainTime; it stays equal while paused.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(paused, exam.remainTime);
        // The second tap on the same dialog resumes the clock and clears pendingLoad.
        exam.findViewById(R.id.listchartLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_detail_dialog_layout).performClick();
        assertFalse(exam.pendingLoad);
        assertTrue(TestScreens.waitFor(() -> exam.remainTime < paused));

        // hand in: the answers go to the server, the result shows the score by the paper's rules
        NQ06_QuesResultActivity result = handIn(exam);
        // The answers reach the server after NQ06 has opened, so the test waits for question 4's
        // answer before reading any scores.
        assertTrue(TestScreens.waitFor(() -> savedAnswers().get(4L).getUserAnswer().length() > 0));
        Map<Long, Question> saved = savedAnswers();
        assertEquals("B", saved.get(1L).getUserAnswer());
        // Scores follow the seed's points: 1 for single question 1, 2 for multiple question 3 and
        // 1 for true/false question 4, giving the total of 4 the result shows.
        assertEquals(1, saved.get(1L).getUserScore());
        assertEquals(2, saved.get(3L).getUserScore());
        assertEquals(1, saved.get(4L).getUserScore());

        assertEquals("4 " + result.getString(R.string.score), ((TextView) result.findViewById(R.id.total_score_label)).getText().toString());
        assertNotNull(result.findViewById(R.id.exam_mode_layout));
        assertEquals(View.VISIBLE, result.findViewById(R.id.exam_mode_layout).getVisibility());
    }

    @Test
    public void aSecondAttemptScoresAnAnswerChangedToAWrongOneZero() throws Exception {
        // The first attempt answers question 1 with B and question 2 with C, both right.
        NQ09_ExamModeActivity first = exam();
        option(page(first.pageViews, 0), R.id.option_lay, "B").performClick();
        first.viewPager.setCurrentItem(1, false);
        option(page(first.pageViews, 1), R.id.option_lay, "C").performClick();
        handIn(first);
        assertTrue(TestScreens.waitFor(() -> "C".equals(savedAnswers().get(2L).getUserAnswer())));

        // the paper again: the second answer, right before, is now wrong
        NQ09_ExamModeActivity second = exam();
        // The second attempt only changes question 2 to A. The total of 1 is question 1's point,
        // and question 2 now scores 0 on the server.
        second.viewPager.setCurrentItem(1, false);
        option(page(second.pageViews, 1), R.id.option_lay, "A").performClick();
        NQ06_QuesResultActivity result = handIn(second);
        assertEquals("1 " + result.getString(R.string.score), ((TextView) result.findViewById(R.id.total_score_label)).getText().toString());
        assertTrue(TestScreens.waitFor(() -> "A".equals(savedAnswers().get(2L).getUserAnswer())));
        assertEquals(0, savedAnswers().get(2L).getUserScore());
    }

    @Test
    public void aFullyRightMultipleChoiceStoredWithCommaSpaceScoresInFull() throws Exception {
        NQ09_ExamModeActivity exam = exam();
        // Jumps straight to the multiple-choice page without a scroll animation.
        exam.viewPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        ((Question) page(exam.pageViews, 2).getTag(R.id.question_entity)).setAnswer("A, B, D");
        // The page's Question now holds A, B, D with spaces after the commas. Picking A, B and D
        // still scores the full two points, so the comparison ignores those spaces.
        for (String letter : new String[] {"A", "B", "D"})
            option(page(exam.pageViews, 2), R.id.option_lay, letter).performClick();
        // Leaving the page stores the picks before the hand-in.
        exam.findViewById(R.id.listmarkLL).performClick();
        NQ06_QuesResultActivity result = handIn(exam);
        assertEquals("2 " + result.getString(R.string.score), ((TextView) result.findViewById(R.id.total_score_label)).getText().toString());
    }

    @Test
    public void aRedoFromTheResultStartsTheExamWithNoAnswers() throws Exception {
        NQ09_ExamModeActivity exam = exam();
        option(page(exam.pageViews, 0), R.id.option_lay, "B").performClick();
        NQ06_QuesResultActivity result = handIn(exam);
        result.findViewById(R.id.leave_button).performClick();
        // Feeding NQ06's redo result back makes NQ09 reload: the answer map empties and all six
        // questions are loaded again.
        shadowOf(exam).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertTrue(TestScreens.waitFor(() -> exam.pageViews.size() == 6));
        TestScreens.settle();
        assertEquals(0, exam.answerMap.size());
        assertEquals(6, exam.questionList.size());
    }

    @Test
    public void theBackKeyAsksBeforeLeavingAPracticeOrAnExam() throws Exception {
        NQ04_ExerciseModeActivity nq04 = Robolectric.buildActivity(NQ04_ExerciseModeActivity.class, paper(NQ04_ExerciseModeActivity.class)).setup().get();
        assertTrue(TestScreens.waitFor(() -> nq04.pageViews.size() == 6));
        // exam() is built after nq04 is open, and in each pass the latest dialog is the one raised
        // by the back key just sent.
        for (Activity screen : new Activity[] {nq04, exam()}) {
            // A full back press, down then up; each screen stays open and shows a confirm dialog
            // instead of finishing.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(screen.isFinishing());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
