/*
 * Robolectric tests of the timed mock exam on paper 1001: answering and handing in on Q13, jumping
 * and handing in from the Q19 answer sheet, and the scores and analysis link on Q20. startPaper
 * opens Q13 with the extras Q11 sends and waits for the static pageAdapter to hold questions.
 * choose pages the ViewPager and taps an option on that page's fragment. Screens pass control
 * through started intents that Robolectric's shadows capture; the tests rebuild each captured
 * intent as the next activity and feed results back with receiveResult.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The timed mock exam: Q13 paging and handing in, Q19 answer sheet, Q20 result and analysis. */
@RunWith(RobolectricTestRunner.class)
public class ModelDoTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the question-bank setup and a logged-in user.
        context = RuntimeEnvironment.getApplication();
        QuesBankTests.start(context);
        QuesBankTests.login(context);
    }

    /** Q13 on paper 1001 as Q11 starts it (its rules and time from the paper detail). */
    private Q13_ModelDo startPaper() throws Exception {
        // Time 120 and Score "100" mirror paper 1001's detail, and rulesScoreArr carries the
        // per-type scoring rules that Q20 uses.
        Intent intent = new Intent(context, Q13_ModelDo.class).putExtra("paperId", "1001").putExtra("Time", 120)
                .putExtra("type", "模拟试题").putExtra("isRedo", false).putExtra("rulesScoreArr", QuesBankTests.paperRules())
                .putExtra("Score", "100");
        Q13_ModelDo q13 = Robolectric.buildActivity(Q13_ModelDo.class, intent).setup().get();
        // pageAdapter is static on Q13_ModelDo, so the wait also needs page 0's fragment before a
        // test can touch its view.
        idleUntil(() -> Q13_ModelDo.pageAdapter.getQuestions() != null && page(q13, 0) != null);
        return q13;
    }

    private static Fragment page(Q13_ModelDo q13, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the fragment at a position without asking the adapter.
        return q13.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.p14_view_pager + ":" + position);
    }

    private static void choose(Q13_ModelDo q13, int position, String label) throws Exception {
        // Paging without smooth scrolling attaches the target page at once, and the wait then
        // covers its fragment being added.
        q13.viewPager.setCurrentItem(position, false);
        idleUntil(() -> page(q13, position) != null);
        QuesBankTests.tap(page(q13, position).getView(), label);
    }

    @Test
    public void aTimedPaperIsHandedInAndScored() throws Exception {
        Q13_ModelDo q13 = startPaper();
        // A 120-minute limit shows as "02" in the hour field.
        assertEquals("02", text(q13.getWindow().getDecorView(), R.id.p14_text_hour));
        assertEquals(6, Q13_ModelDo.pageAdapter.getQuestions().size());
        choose(q13, 0, "B");
        choose(q13, 1, "A");
        // Answers are saved as "number=label " pairs, each ending in a space, so two answers read
        // "1=B 2=A ".
        idleUntil(() -> QuesBankTests.paperAnswers(context).equals("1=B 2=A "));

        q13.findViewById(R.id.p14_button_submit).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // The confirm dialog reports the unanswered count: 6 questions minus 2 answered gives 4.
        assertEquals(context.getString(R.string.dialog_space) + " 4 " + context.getString(R.string.dialog_people),
                text(sure.getWindow().getDecorView(), R.id.view_button_dialog_text1));
        sure.findViewById(R.id.view_button_dialog_button1).performClick();
        idleUntil(() -> shadowOf(q13).peekNextStartedActivity() != null);
        Intent result = shadowOf(q13).getNextStartedActivity();
        assertEquals(Q20_QuestionModelDetails.class.getName(), result.getComponent().getClassName());
        assertTrue(q13.isFinishing());
        // After the hand-in, checkExamDo on paper 1001 gives 2, the same value the sheet hand-in
        // test reads.
        assertEquals(2, new TikuApi().checkExamDo(context, "1001", false).obj);

        Q20_QuestionModelDetails q20 = Robolectric.buildActivity(Q20_QuestionModelDetails.class, result).setup().get();
        View screen = q20.getWindow().getDecorView();
        assertEquals("总分数： 100", text(screen, R.id.Q20_tv1));
        // Of the two answers, B and A, only one is right, and the score field shows 1.0.
        assertEquals("答对： 1 道", text(screen, R.id.Q20_tv7));
        assertEquals("1.0", text(screen, R.id.Q20_tv8));
        q20.findViewById(R.id.Q20_jiexi).performClick();
        Intent analysis = shadowOf(q20).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), analysis.getComponent().getClassName());
        assertEquals("1001", analysis.getStringExtra("paperId"));
        // The analysis opens Q18 on the same paper with isAnalysis set.
        assertTrue(analysis.getBooleanExtra("isAnalysis", false));
    }

    @Test
    public void theAnswerSheetJumpsToTheChosenQuestion() throws Exception {
        Q13_ModelDo q13 = startPaper();
        q13.findViewById(R.id.p14_button_modify).performClick();
        idleUntil(() -> shadowOf(q13).peekNextStartedActivityForResult() != null);
        // The answer sheet is started for a result, so its reply can later go back to Q13.
        Intent sheetIntent = shadowOf(q13).getNextStartedActivityForResult().intent;
        assertEquals(Q19_ModelSheet.class.getName(), sheetIntent.getComponent().getClassName());

        Q19_ModelSheet q19 = Robolectric.buildActivity(Q19_ModelSheet.class, sheetIntent).setup().get();
        View cell = ((android.widget.GridView) q19.findViewById(R.id.sheet_grid_view)).getAdapter().getView(3, null, null);
        // Grid positions start at 0, so the cell at position 3 is labelled "4".
        assertEquals("4", text(cell, R.id.sheet_item_text));
        cell.findViewById(R.id.sheet_item_container).performClick();
        assertTrue(q19.isFinishing());

        // The sheet's result is fed back to Q13 as the system would deliver it, and Q13 then pages
        // to index 3.
        shadowOf(q13).receiveResult(sheetIntent, shadowOf(q19).getResultCode(), shadowOf(q19).getResultIntent());
        idleUntil(() -> q13.viewPager.getCurrentItem() == 3);
    }

    @Test
    public void theAnswerSheetHandsThePaperIn() throws Exception {
        Q13_ModelDo q13 = startPaper();
        choose(q13, 0, "B");
        idleUntil(() -> QuesBankTests.paperAnswers(context).equals("1=B "));
        q13.findViewById(R.id.p14_button_modify).performClick();
        idleUntil(() -> shadowOf(q13).peekNextStartedActivityForResult() != null);
        Intent sheetIntent = shadowOf(q13).getNextStartedActivityForResult().intent;

        Q19_ModelSheet q19 = Robolectric.buildActivity(Q19_ModelSheet.class, sheetIntent).setup().get();
        // The save button on the sheet hands the paper in, and Q13 then opens Q20 when it receives
        // the sheet's result.
        q19.findViewById(R.id.button_sheet_save).performClick();
        idleUntil(q19::isFinishing);
        assertEquals(2, new TikuApi().checkExamDo(context, "1001", false).obj);

        shadowOf(q13).receiveResult(sheetIntent, shadowOf(q19).getResultCode(), shadowOf(q19).getResultIntent());
        idleUntil(() -> shadowOf(q13).peekNextStartedActivity() != null);
        Intent result = shadowOf(q13).getNextStartedActivity();
        assertEquals(Q20_QuestionModelDetails.class.getName(), result.getComponent().getClassName());
        Q20_QuestionModelDetails q20 = Robolectric.buildActivity(Q20_QuestionModelDetails.class, result).setup().get();
        assertEquals("答对： 1 道", text(q20.getWindow().getDecorView(), R.id.Q20_tv7));
    }

    @Test
    public void onlyWhollyRightAnswersEarnTheirRuleScore() throws Exception {
        Q13_ModelDo q13 = startPaper();
        for (Object q : Q13_ModelDo.pageAdapter.getQuestions()) {
            ExamQuestion question = (ExamQuestion) q;
            // every single choice right, the multiple choice (A,B,D) only in part
            question.setUserAnswer(question.getExamType() == 2 ? "A,B" : question.getExamType() == 0 ? question.getAnswer() : "");
        }
        // Q20 gets Q13's own extras plus the question count, as if Q13 had handed in the six
        // questions.
        Intent intent = new Intent(context, Q20_QuestionModelDetails.class).putExtras(q13.getIntent())
                .putExtra("questionNum", 6);
        Q20_QuestionModelDetails q20 = Robolectric.buildActivity(Q20_QuestionModelDetails.class, intent).setup().get();
        // Three single-choice answers count as right; the partial multiple choice earns nothing.
        // With 3 of 6 right, Q20_tv3 shows 50.
        assertEquals("答对： 3 道", text(q20.getWindow().getDecorView(), R.id.Q20_tv7));
        assertEquals("3.0", text(q20.getWindow().getDecorView(), R.id.Q20_tv8));
        assertEquals("50", text(q20.getWindow().getDecorView(), R.id.Q20_tv3));
    }

    @Test
    public void aPhoneCallPausesTheAudioUntilItEnds() throws Exception {
        Q13_ModelDo q13 = startPaper();
        String audio = "http://files.examsite.example/audio/13.mp3";
        // Robolectric's ShadowMediaPlayer needs media info registered for a data source before it
        // can be prepared; here that is a 60000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        q13.player.setDataSource(audio);
        q13.player.prepare();
        q13.player.start();
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off-hook pauses the playing audio, and returning to idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(q13.player.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(q13.player.isPlaying());
    }
}
