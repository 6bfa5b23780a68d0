/*
 * Builds the two older home screens straight from explicit intents, after the same reset and
 * subject and city choice the tab tests use, and reads their visible texts from one container
 * view. The study panel has two branches. For a guest it lists the subject's packages in an
 * expandable list. For a logged-in user whose order is paid it lists that user's courses in a side
 * list.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The older home screens no other screen opens: the news screen (E04) and the study panel (E05). */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeScreensTest {

    private Context app;

    @Before
    public void returningUser() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        TestScreens.chooseSubjectAndCity();
    }

    private <T extends Activity> T open(Class<T> screen) throws Exception {
        // A plain explicit intent with no flags; setup() runs the lifecycle through resume, and
        // settle lets the loads finish.
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        TestScreens.settle();
        return activity;
    }

    @Test
    public void theNewsScreenShowsTheServersColumnsAsTabs() throws Exception {
        Activity news = open(E04_InformationActivity.class);

        // Compared as a list, so an extra tab, a missing tab or a change of order all fail.
        assertEquals(Arrays.asList("热点", "报名动态", "考试公告", "报考条件", "报名流程"),
                TestScreens.texts(news.findViewById(R.id.e04_imformation_radioGroup)));
    }

    @Test
    public void theStudyPanelShowsAGuestTheSubjectsPackages() throws Exception {
        E05_CourseActivity panel = open(E05_CourseActivity.class);

        assertEquals(View.VISIBLE, panel.findViewById(R.id.e05_expandablelistview).getVisibility());
        List<String> shown = TestScreens.texts(panel.findViewById(R.id.e05_expandablelistview));
        assertTrue(shown.toString(), shown.contains("一级建造师全程班"));
    }

    @Test
    public void theStudyPanelShowsAUserTheirCourses() throws Exception {
        new AccountApi().login(app, "zhangsan", "123456");
        // The payment happens on the server before the panel is built, so the panel's first load
        // already sees the purchased course.
        StubServer.payOrder("2026120100001"); // zhangsan's seed order of 3101
        E05_CourseActivity panel = open(E05_CourseActivity.class);

        // The side list, not the expandable list, is what a logged-in user sees.
        assertEquals(View.VISIBLE, panel.sideList.getVisibility());
        List<String> shown = TestScreens.texts(panel.sideList);
        assertTrue(shown.toString(), shown.contains("一级建造师精讲班"));
    }
}
