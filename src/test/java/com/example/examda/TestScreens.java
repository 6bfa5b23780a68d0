/*
 * Helpers shared by the screen tests. freshStart starts and resets StubServer and nulls the
 * private static instance fields of UserSession and GetMarksDbHelper. Requests run on Poller
 * threads while the main looper is paused, so waitFor and settle alternate between idling that
 * looper and short sleeps until a condition holds. next, texts and find read what a screen started
 * or shows. chooseSubjectAndCity stores a returning user's choices through the app's own API and
 * session calls.
 */
package com.example.examda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.api.NewsApi;
import com.example.examda.api.TikuApi;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * What the screen tests share: a fresh start (server stand-in in its seed state, no session or chosen subjects
 * left from an earlier test in this JVM), running the paused main looper while requests work on the Poller's
 * threads, and a screen's visible texts.
 */
public final class TestScreens {

    private TestScreens() {
    }

    /** The server stand-in in its seed state and the app's singletons empty, as after an install. */
    public static void freshStart() throws Exception {
        StubServer.start();
        StubServer.reset();
        for (Class<?> single : new Class<?>[] {UserSession.class, GetMarksDbHelper.class}) {
            // Reflection reaches the private static field named instance, and setting it to null
            // drops whatever the previous test left there.
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * A returning user's choices of an earlier run, stored through the setters E10 and E11 use: the first subject
     * and the first city of the server's lists. Returns the subject.
     */
    public static CategoryNode chooseSubjectAndCity() {
        Context app = RuntimeEnvironment.getApplication();
        // getTags runs directly on the test thread and returns its result in the Message's obj: a
        // list of groups whose child lists hold the subjects.
        List<?> groups = (List<?>) new TikuApi().getTags(app).obj;
        CategoryNode subject = (CategoryNode) ((CategoryNode) groups.get(0)).getChildList().get(0);
        UserSession.getInstance().setClassMarks(app, subject);
        UserSession.getInstance().setArea(app, (AreaInfo) ((List<?>) new NewsApi().getAreaList(app).obj).get(0));
        return subject;
    }

    /** Runs the main looper (and its clock) until the condition holds; at most 5 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // Each round advances the looper clock by 100 ms and runs whatever is due, so delayed
            // posts fire too. 200 rounds with 25 ms sleeps bound the wait at about 5 s of real
            // time and 20 s of looper time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** Runs the main looper until no request of the app's Poller is in flight and nothing is due; at most 5 s. */
    public static boolean settle() throws InterruptedException {
        // Threads first: a request that has ended has already posted its result, so the looper is not idle then.
        return waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().endsWith(".networking.PollThread") && t.isAlive())
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next screen the activity starts, waiting for it; null when none comes. */
    public static Intent next(Activity activity) throws InterruptedException {
        // The result of waitFor is ignored. If nothing was started, getNextStartedActivity returns
        // null; otherwise it removes the Intent it returns, so a second call sees the next one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Swipes the pager page by page to its last page, as a finger does. */
    public static void swipeToLastPage(ViewPager pager) {
        // Drags left by the pager's width each round until the current item is the last index,
        // getCount() - 1.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth());
            pager.endFakeDrag();
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the walk stops there. TextViews
        // with empty text are not added.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The visible text view under the view showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        // Searches depth-first in child order, so the first match in layout order wins, and hidden
        // subtrees are never searched.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
