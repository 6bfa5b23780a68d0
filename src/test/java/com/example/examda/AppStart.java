/*
 * open, print and the reached list carry the walk. open turns an Intent into a running activity,
 * waits with TestScreens.settle, then calls print, which appends the class name to reached and
 * writes out the screen's texts. The final assertion compares reached with the whole route, so any
 * screen that is added, dropped or reordered makes it fail. Tabs inside the home ActivityGroup are
 * found through its LocalActivityManager: their own class names are recorded, while their texts
 * come from the group's window.
 */
package com.example.examda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start in its host: the server stand-in runs, the launcher activity of the manifest starts, and a
 * first-time user goes through the welcome pages, picks the first subject and the first city and reaches home,
 * then opens each of its four tabs. Every screen reached is printed with its visible texts.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class AppStart {

    /**
     * Simple class names in the order the screens were shown; each tab is added under its own
     * activity's name.
     */
    private final List<String> reached = new ArrayList<String>();

    @Test
    public void aFirstRunGoesFromTheLauncherThroughWelcomeSubjectAndCityToHome() throws Exception {
        // Clears state left by earlier tests in this JVM before the launcher starts.
        TestScreens.freshStart();
        Context app = RuntimeEnvironment.getApplication();
        Activity access = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        Activity welcome = open(TestScreens.next(access));
        // The start button is only checked for visibility after the pager has reached its last
        // page.
        TestScreens.swipeToLastPage((ViewPager) welcome.findViewById(R.id.viewpage));
        View start = welcome.findViewById(R.id.start_Button);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        Intent toSubjects = TestScreens.next(welcome);
        assertEquals(0, toSubjects.getIntExtra("type", -1));
        Activity subjects = open(toSubjects);
        firstChoice(subjects).performClick();

        Intent toCities = TestScreens.next(subjects);
        assertEquals(4, toCities.getIntExtra("type", -1));
        Activity cities = open(toCities);
        firstChoice(cities).performClick();

        ActivityGroup home = (ActivityGroup) open(TestScreens.next(cities));
        // Both choice screens must have finished themselves once home is open.
        assertTrue(subjects.isFinishing() && cities.isFinishing());
        for (int tab : new int[] {R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4}) {
            home.findViewById(tab).performClick();
            TestScreens.settle();
            // The current tab's activity gives the name, but its texts are read from the home
            // window that hosts it.
            print(home.getLocalActivityManager().getCurrentActivity(), home);
        }

        assertEquals(Arrays.asList("E01_AccessActivity", "E02_WelcomeActivity", "E10_SelectClustersActivity",
                "E11_SelectCityActivity", "E03_HomeActivity", "E12_InformationActivity", "R29_CourseHomeActivity",
                "E06_QuestionBankActivity", "E07_MyPronActivity"), reached);
    }

    /** Starts the screen the Intent names, as the system would, lets its requests finish and prints it. */
    private Activity open(Intent intent) throws Exception {
        // Loads the class named by the Intent's component, so only explicit Intents can be opened.
        // Robolectric's setup then takes the activity through create and resume with that Intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestScreens.settle();
        print(activity, activity);
        return activity;
    }

    private void print(Activity screen, Activity window) {
        reached.add(screen.getClass().getSimpleName());
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": "
                + TestScreens.texts(window.getWindow().getDecorView()));
    }

    /** The first item of the first group of a choice screen (E10 subjects, E11 cities). */
    private static View firstChoice(Activity screen) {
        // The path through the layout: addLayout's first child is the first group, its item_layout
        // holds the items, and the view clicked is the first item's text.
        ViewGroup group = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.addLayout)).getChildAt(0);
        return ((ViewGroup) group.findViewById(R.id.item_layout)).getChildAt(0).findViewById(R.id.text);
    }
}
