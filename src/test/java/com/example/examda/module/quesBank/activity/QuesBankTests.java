/*
 * Provides the helpers that the question-bank tests share: resetting the app and its singletons to
 * the seed state, signing in, waiting on asynchronous work, and reading or tapping views by id or
 * text. start runs in every setUp before any activity is built, and login runs after it. idleUntil
 * alternates between idling the main looper and real sleeps so that replies arriving on request
 * threads get delivered. paperRules and paperAnswers build the score rules and read back saved
 * answers for paper 1001.
 */
package com.example.examda.module.quesBank.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.AnswerRecord;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.ExamScore;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.down.DownloadQueue;
import com.example.examda.store.UserSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/** What the question-bank screens' tests share: the server, the subject chosen before them, waiting for replies. */
final class QuesBankTests {

    /**
     * The private constructor means only the static helpers are used.
     */
    private QuesBankTests() {
    }

    /**
     * The server in its seed state, the app's singletons (with this module's stores of papers and audio) empty,
     * no one signed in, and the subject (一级建造师, 101) the start chain chooses.
     */
    static void start(Context context) throws Exception {
        // freshStart runs first, so the fields cleared and the subject set below land on a clean
        // state.
        TestScreens.freshStart();
        // Each class keeps a static field named instance; nulling it makes the next access build a
        // fresh object, and a renamed field makes getDeclaredField throw NoSuchFieldException.
        for (Class<?> single : new Class<?>[] {QuestionDatabase.class, DownloadDatabase.class, DownloadQueue.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The subject is set directly from JSON, so screens find a chosen subject without walking
        // the start screens.
        UserSession.getInstance().setClassMarks(context, CategoryNode.fromJson(context, new JSONObject(
                "{\"classId\":\"101\",\"parentId\":\"100\",\"classCname\":\"一级建造师\",\"newsClassId\":\"1101\",\"courseClassId\":\"2101\"}")));
    }

    /** zhangsan signs in (his default subject is 101 too). */
    static void login(Context context) {
        // A non-null obj is what the test takes as a successful login.
        assertTrue(new AccountApi().login(context, "zhangsan", "123456").obj != null);
    }

    /** Runs the main looper (and requests on their threads) until done, at most 5 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds run; each advances the looper by 100 ms and sleeps 20 ms of real time
        // so that request threads can post their replies.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A final idle flushes work posted just as the condition turned true, before the check.
        ShadowLooper.idleMainLooper();
        // If the condition is still false after the last round, the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(View root, int id) {
        // This throws ClassCastException if the id is not a TextView, and NullPointerException if
        // the id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView (or Button) under root showing exactly this text, or null. */
    static View withText(View root, String label) {
        // The search is depth-first in child order, and a matching view is returned before its
        // children are searched.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), label);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Taps what shows this text: the nearest view up from it that takes clicks. */
    static void tap(View root, String label) {
        View v = withText(root, label);
        // The loop climbs parents until it finds a click listener; if the text is absent, v is
        // null and this line throws.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
    }

    /** The per-type scores of paper 1001 (its detail's rulesScore), as Q11 passes them on in "rulesScoreArr". */
    static ArrayList<ExamScore> paperRules() {
        ArrayList<ExamScore> rules = new ArrayList<ExamScore>();
        // Each pair gives an exam type followed by the score string that is stored unparsed.
        String[][] seed = {{"0", "1|0"}, {"2", "2|0.5"}, {"4", "1|0"}, {"5", "10|0"}};
        for (String[] r : seed) {
            ExamScore rule = new ExamScore();
            rule.setExamType(Integer.parseInt(r[0]));
            rule.setScore(r[1]);
            rules.add(rule);
        }
        return rules;
    }

    /** The answers of the user's attempt at paper 1001 as the server keeps them: "examId=answer " each. */
    static String paperAnswers(Context context) {
        StringBuilder s = new StringBuilder();
        // Each element of getAnswers is cast to AnswerRecord, and every entry, the last included,
        // ends with a space.
        for (Object a : ((AnswerRecord) new TikuApi().getUserAnswer(context, "1001").obj).getAnswers())
            s.append(((AnswerRecord) a).getExamId()).append('=').append(((AnswerRecord) a).getContent()).append(' ');
        return s.toString();
    }
}
