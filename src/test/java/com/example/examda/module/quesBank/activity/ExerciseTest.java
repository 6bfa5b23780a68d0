/*
 * Drives Q18_DoExcise under Robolectric through each practice mode and checks what reaches the
 * server by reading it back through TikuApi. Each test builds Q18 from an intent carrying one
 * mode's extras and logs in first whenever the server must tie answers or favourites to a user.
 * Screens that Q18 starts, such as PopupInit, Q21_ExciseSheet and the Q22/Q23 result screens, are
 * built by hand from the intents Q18 fires. Loading and saving finish asynchronously, so every
 * check after an action polls with idleUntil rather than asserting at once.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.tap;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.ChapterStats;
import com.example.examda.model.ExamQuestion;
import com.example.examda.model.PaperSummary;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Q18 in its practice modes: answers saved and scored, written answers through PopupInit, favourites, Q21 sheet, Q22/Q23 results. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    /**
     * The application context is set again before each test and is used for every intent and every
     * TikuApi read-back.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // QuesBankTests.start gets the context before any activity is built, because every screen
        // and API call in these tests relies on what it prepares.
        QuesBankTests.start(context);
    }

    private Intent daily() {
        // Intent for daily set 501. The type extra is the text the first test expects to see as
        // Q18's title.
        return new Intent(context, Q18_DoExcise.class).putExtra("dailyId", 501).putExtra("type", "每日一练");
    }

    /**
     * Builds Q18 through setup (create, start and resume), then waits until the static pageAdapter
     * holds exactly the expected number of questions and page 0 exists. Because pageAdapter is
     * static, it is shared by every Q18 instance in the process. Checking its size rather than
     * only non-null avoids reading the list from an earlier load.
     */
    private Q18_DoExcise open(Intent intent, int questions) throws Exception {
        Q18_DoExcise q18 = Robolectric.buildActivity(Q18_DoExcise.class, intent).setup().get();
        idleUntil(() -> Q18_DoExcise.pageAdapter.getQuestionList() != null
                && Q18_DoExcise.pageAdapter.getQuestionList().size() == questions && page(q18, 0) != null);
        return q18;
    }

    private static Fragment page(Q18_DoExcise q18, int position) {
        // Finds a page by the tag FragmentPagerAdapter gives it: "android:switcher:" plus the
        // pager id plus ":" plus the position. The result is null until the pager has created that
        // page, for example position 4 while the pager still sits at 0.
        return q18.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.p55_view_pager + ":" + position);
    }

    /**
     * Moves the pager without animation and waits until the page exists and is marked visible to
     * the user. This way the page being tapped is the one on screen.
     */
    private static View show(Q18_DoExcise q18, int position) throws Exception {
        q18.viewPager.setCurrentItem(position, false);
        idleUntil(() -> page(q18, position) != null && page(q18, position).getUserVisibleHint());
        return page(q18, position).getView();
    }

    /** The user's answer to a question of daily set 501 as the server keeps it. */
    private String dailyAnswer(int examId) {
        // Fetches set 501 from the server and scans its items for the question with this exam id,
        // returning the answer stored for it.
        for (Object q : ((PaperSummary) new TikuApi().saveDailyAnswer(context, 501, 0).obj).getItems()) {
            if (((ExamQuestion) q).getExamId() == examId)
                return ((ExamQuestion) q).getUserAnswer();
        }
        // null means the set has no question with that id. Callers treat it like "not saved yet"
        // and keep polling.
        return null;
    }

    /**
     * Hands the set in by pressing submit and then the first button of the confirmation dialog. It
     * waits until Q18 has started its next activity, which the caller then takes with
     * getNextStartedActivity.
     */
    private void handIn(Q18_DoExcise q18) throws Exception {
        q18.findViewById(R.id.p55_button_submit).performClick();
        // The latest dialog is the confirmation that the submit click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_button_dialog_button1).performClick();
        idleUntil(() -> shadowOf(q18).peekNextStartedActivity() != null);
    }

    @Test
    public void aDailyAnswerIsSavedAndShownAgainstTheRightOne() throws Exception {
        QuesBankTests.login(context);
        Q18_DoExcise q18 = open(daily(), 3);
        assertEquals("每日一练", text(q18.getWindow().getDecorView(), R.id.p55_text_title));

        View first = page(q18, 0).getView();
        // Tapping B on question 10, whose right answer is A, must show both answers and open the
        // explanation straight away.
        tap(first, "B");
        assertEquals("A", text(first, R.id.ques_right_answer));
        assertEquals("B", text(first, R.id.ques_your_answer));
        assertEquals(View.VISIBLE, first.findViewById(R.id.explain_layout).getVisibility());
        // The save runs in the background, so the test polls the server until question 10 holds B.
        idleUntil(() -> "B".equals(dailyAnswer(10)));
    }

    @Test
    public void practiceOnAPaperSavesMultipleTrueFalseAndWrittenAnswers() throws Exception {
        QuesBankTests.login(context);
        // Paper practice needs the paper id, the redo flag, the total score and the per-type
        // scoring rules from QuesBankTests.paperRules.
        Intent intent = new Intent(context, Q18_DoExcise.class).putExtra("paperId", "1001").putExtra("isRedo", false)
                .putExtra("Score", "100").putExtra("type", "模拟试题").putExtra("rulesScoreArr", QuesBankTests.paperRules());
        Q18_DoExcise q18 = open(intent, 6);

        // Three taps on the multiple-choice page build one answer. The saved form checked at the
        // end reads 3=A,B,D.
        View multiple = show(q18, 2);
        tap(multiple, "A");
        tap(multiple, "B");
        tap(multiple, "D");
        View trueFalse = show(q18, 3);
        // Tapping 对 on the true/false page stores 1, as the 4=1 entry of the expected string
        // shows.
        tap(trueFalse, "对");
        assertEquals("正确", text(trueFalse, R.id.tv_correct));
        assertEquals("正确", text(trueFalse, R.id.tv_answer));

        View written = show(q18, 4);
        // A written answer is entered in a separate PopupInit activity, not inline. The test takes
        // the intent Q18 started and builds that activity itself.
        written.findViewById(R.id.fragment_q21_tv_notes).performClick();
        Intent ask = shadowOf(q18).getNextStartedActivity();
        assertEquals(PopupInit.class.getName(), ask.getComponent().getClassName());
        PopupInit popup = Robolectric.buildActivity(PopupInit.class, ask).setup().get();
        ((EditText) popup.findViewById(R.id.d161_rename)).setText("不考虑资金时间价值的回收期");
        // Confirming must finish the popup and hand the text back. The written page then shows it
        // once Q18 has handled the result.
        popup.findViewById(R.id.d161_enter).performClick();
        assertTrue(popup.isFinishing());
        idleUntil(() -> text(written, R.id.fragment_q21_tv_notes).equals("不考虑资金时间价值的回收期"));

        // The last page is shown, then the server's copy is polled. Its expected form lists
        // number=answer pairs, each followed by a space, with no entry for the unanswered
        // questions 1, 2 and 6.
        show(q18, 5);
        idleUntil(() -> QuesBankTests.paperAnswers(context).equals("3=A,B,D 4=1 5=不考虑资金时间价值的回收期 "));
    }

    @Test
    public void aWrongQuestionAnsweredRightLeavesTheWrongBook() throws Exception {
        QuesBankTests.login(context);
        TikuApi api = new TikuApi();
        // Seeds a wrong answer B for question 10 straight through the API and checks the response
        // code. After this, the wrong book of class 101 must hold exactly one item.
        assertEquals(151585172, api.saveAnswer(context, 501, 1, "10[-]B[-]0", 3).what);
        assertEquals(1, ((ChapterStats) api.getErrorTypeList(context, 101).obj).getItems().size());
        // Wrong-question practice is keyed by class id 101, chapter "0", exam type 0 and the
        // remove extra "-".
        Intent intent = new Intent(context, Q18_DoExcise.class).putExtra("type", "错题练习").putExtra("id", 101)
                .putExtra("chapterId", "0").putExtra("examType", 0).putExtra("remove", "-");
        Q18_DoExcise q18 = open(intent, 1);
        // Answering A, the right answer shown in the first test, must take the question out of the
        // wrong book. The test polls until the list is empty.
        tap(page(q18, 0).getView(), "A");
        idleUntil(() -> ((ChapterStats) api.getErrorTypeList(context, 101).obj).getItems().isEmpty());
    }

    @Test
    public void aFavouriteIsMarkedAndUnmarked() throws Exception {
        QuesBankTests.login(context);
        Q18_DoExcise q18 = open(daily(), 3);
        q18.findViewById(R.id.p55_button_collect).performClick();
        // Marking a favourite is confirmed by a toast. The test waits for the toast text before
        // checking the icons, which swap at the same time.
        idleUntil(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, q18.findViewById(R.id.ic_unfavorite).getVisibility());
        assertEquals(View.GONE, q18.findViewById(R.id.ic_favorite).getVisibility());
        assertEquals(1, favourites());

        // Unmarking goes through p55_button_error, not the collect button, and swaps the icons
        // back.
        q18.findViewById(R.id.p55_button_error).performClick();
        idleUntil(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, q18.findViewById(R.id.ic_favorite).getVisibility());
        assertEquals(0, favourites());
    }

    private int favourites() {
        // Counts the favourites of class 101 on page 1 with a page size of 10. That is enough here
        // because only 0 or 1 is ever expected.
        return ((PaperSummary) new TikuApi().getFavPage(context, 101, 1, 10).obj).getItems().size();
    }

    @Test
    public void aGuestMarkingAFavouriteIsSentToLogin() throws Exception {
        // No login here, so a guest pressing collect must get the login-prompt dialog instead of a
        // saved favourite.
        Q18_DoExcise q18 = open(daily(), 3);
        q18.findViewById(R.id.p55_button_collect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.p71_dialog_msg_02), text(ask.getWindow().getDecorView(), R.id.dialog_message));
        // The dialog's right button is the one expected to open O01_UserLoginActivity.
        ask.findViewById(R.id.right_button).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(q18).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theExerciseSheetJumpsToTheChosenQuestion() throws Exception {
        Q18_DoExcise q18 = open(daily(), 3);
        // The sheet is started for a result, so it is found with peekNextStartedActivityForResult,
        // not peekNextStartedActivity.
        q18.findViewById(R.id.p55_button_modify).performClick();
        idleUntil(() -> shadowOf(q18).peekNextStartedActivityForResult() != null);
        Intent sheetIntent = shadowOf(q18).getNextStartedActivityForResult().intent;
        assertEquals(Q21_ExciseSheet.class.getName(), sheetIntent.getComponent().getClassName());

        Q21_ExciseSheet q21 = Robolectric.buildActivity(Q21_ExciseSheet.class, sheetIntent).setup().get();
        // Grid positions are zero-based while the labels are one-based: position 2 shows "3".
        View cell = ((GridView) q21.findViewById(R.id.Q21_gridview)).getAdapter().getView(2, null, null);
        assertEquals("3", text(cell, R.id.sheet_item_text));
        cell.findViewById(R.id.sheet_item_container).performClick();
        assertTrue(q21.isFinishing());

        // Q18 and Q21 are built separately, so the result code and intent Q21 set on finishing are
        // handed back to Q18 by hand. Q18 must then move the pager to position 2.
        shadowOf(q18).receiveResult(sheetIntent, shadowOf(q21).getResultCode(), shadowOf(q21).getResultIntent());
        idleUntil(() -> q18.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void aHandedInDailySetShowsItsResultAndReview() throws Exception {
        QuesBankTests.login(context);
        Q18_DoExcise q18 = open(daily(), 3);
        tap(page(q18, 0).getView(), "A");
        // The test waits until the answer is on the server before handing in, so that the result
        // screen counts it.
        idleUntil(() -> "A".equals(dailyAnswer(10)));
        handIn(q18);
        Intent result = shadowOf(q18).getNextStartedActivity();
        assertEquals(Q22_QuestionDailyDetails.class.getName(), result.getComponent().getClassName());

        Q22_QuestionDailyDetails q22 = Robolectric.buildActivity(Q22_QuestionDailyDetails.class, result).setup().get();
        View screen = q22.getWindow().getDecorView();
        // One question was answered, and it was answered right, so both counts are 1.
        assertEquals("已做 1 道", text(screen, R.id.Q22_yizuo));
        assertEquals("做对 1 道", text(screen, R.id.Q22_zuo_dui));
        q22.findViewById(R.id.Q20_jiexi).performClick();
        Intent review = shadowOf(q22).getNextStartedActivity();
        // The review button reopens the same set. It carries dailyId 501 and the jiexi extra "-".
        assertEquals(501, review.getIntExtra("dailyId", 0));
        assertEquals("-", review.getStringExtra("jiexi"));
    }

    @Test
    public void aHandedInChapterPracticeShowsItsResultAndStartsAnother() throws Exception {
        QuesBankTests.login(context);
        // Creates a chapter practice log for chapter 1101 through the API. The returned log id
        // ties Q18's answers to that log.
        int logId = (Integer) new TikuApi().setChapterAnswer(context, 1101, 0, 2026, 5).obj;
        Intent intent = new Intent(context, Q18_DoExcise.class).putExtra("logId", logId).putExtra("type", "章节练习")
                .putExtra("year", 2026).putExtra("num", 5).putExtra("typ", 0).putExtra("chapterId", 1101);
        Q18_DoExcise q18 = open(intent, 3);
        // Answers B on question 1 and A on question 2, so the result screen later shows 2 and 1.
        tap(page(q18, 0).getView(), "B");
        tap(show(q18, 1), "A");
        handIn(q18);
        Intent result = shadowOf(q18).getNextStartedActivity();
        assertEquals(Q23_QuestionChapterDetails.class.getName(), result.getComponent().getClassName());

        Q23_QuestionChapterDetails q23 = Robolectric.buildActivity(Q23_QuestionChapterDetails.class, result).setup().get();
        View screen = q23.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.tv_donetouser));
        assertEquals("1", text(screen, R.id.tv_alltocompute));
        q23.findViewById(R.id.button_return).performClick();
        // The return button starts a new chapter practice. The test waits because the new log is
        // created before Q18 is launched.
        idleUntil(() -> shadowOf(q23).peekNextStartedActivity() != null);
        Intent again = shadowOf(q23).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), again.getComponent().getClassName());
        // A new log must have been made, so its id is larger than the first one's.
        assertTrue(again.getIntExtra("logId", 0) > logId);
    }
}
