/*
 * Drives the home screen and the three tab screens it hosts, checking what each screen shows and
 * which screen it would start next. Before every test, returningUser resets the app and picks a
 * subject and city. Each test then builds either the home ActivityGroup or one tab through tab(),
 * and lets pending work finish with TestScreens.settle. Robolectric does not launch the activities
 * a screen starts; it records their intents. nextScreen takes the oldest recorded intent, so every
 * click must be read before the next click. Login state and the current subject live in the
 * UserSession singleton, which some tests change before they build a tab.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.TikuApi;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.ExamArea;
import com.example.examda.module.consult.activity.C21_InformationCollectionActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.quesBank.activity.Q01_DailyPractice;
import com.example.examda.module.quesBank.activity.Q02_ChapterPractice;
import com.example.examda.module.quesBank.activity.Q03_ModelExam;
import com.example.examda.module.review.activity.R01_CourseActivity;
import com.example.examda.module.review.activity.R29_CourseHomeActivity;
import com.example.examda.store.UserSession;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Home (E03) and its tabs as it starts them: information (E12), question bank (E06), my page (E07). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class HomeTabsTest {

    /**
     * Application context used to build intents and passed to the api and session calls; it is set
     * in returningUser after the reset.
     */
    private Context app;

    @Before
    public void returningUser() throws Exception {
        // The reset runs first so that the subject and city chosen on the next line are the ones
        // the tests see.
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // Gives every test the subject and city a returning user already has; later checks depend
        // on it, for example the mock exam intent carrying ClassId 101.
        TestScreens.chooseSubjectAndCity();
    }

    /** A tab as E03 starts it. */
    private <T extends Activity> T tab(Class<T> screen) throws Exception {
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views and adapters exist when the caller looks at them.
        T activity = Robolectric.buildActivity(screen,
                new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        TestScreens.settle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call after one click sees
     * a different intent or null. A click that started nothing fails here with a
     * NullPointerException rather than an assertion.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeSwitchesItsTabsAndBackReturnsToTheFirst() throws Exception {
        // Built as an ActivityGroup so its LocalActivityManager can report which child screen is
        // embedded.
        ActivityGroup home = Robolectric.buildActivity(E03_HomeActivity.class, new Intent(app, E03_HomeActivity.class))
                .setup().get();
        TestScreens.settle();
        // Before any tab is clicked, the information screen is the embedded child.
        assertEquals(E12_InformationActivity.class, home.getLocalActivityManager().getCurrentActivity().getClass());

        // The two lists are parallel: clicking the i-th radio button must embed the i-th class.
        // The first of these buttons embeds the course home screen, not an E screen.
        int[] tabs = {R.id.radio_button2, R.id.radio_button3, R.id.radio_button4};
        List<Class<?>> screens = Arrays.asList(R29_CourseHomeActivity.class, E06_QuestionBankActivity.class,
                E07_MyPronActivity.class);
        for (int i = 0; i < tabs.length; i++) {
            // Settling after each click lets the child started by the switch become current before
            // it is checked.
            home.findViewById(tabs[i]).performClick();
            TestScreens.settle();
            assertEquals(screens.get(i), home.getLocalActivityManager().getCurrentActivity().getClass());
        }

        // Back is pressed while the last tab is showing; it should switch to the first tab instead
        // of closing home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(E12_InformationActivity.class, home.getLocalActivityManager().getCurrentActivity().getClass());
        // Home not finishing shows that the tab switch used up the back key.
        assertFalse(home.isFinishing());
    }

    @Test
    public void informationShowsTheServersBannerAndArticles() throws Exception {
        E12_InformationActivity info = tab(E12_InformationActivity.class);

        // The count and the title both come from the seeded banner data, so changing the seed
        // changes these values.
        assertEquals(2, info.bannerIndicator.getChildCount());
        assertEquals("备考季，名师课程限时优惠", info.bannerTitle.getText().toString());
        // Collects text from the whole decor view, so an article in any section of the screen
        // counts.
        List<String> shown = TestScreens.texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("一级建造师报名即将开始", "北京一级建造师报名须知",
                "一级建造师备考计划", "考试网客户端更新说明", "一建考前冲刺")));
        // The city chosen in returningUser is 北京, so the Beijing article must show and the article
        // for another city must be left out.
        assertFalse(shown.contains("上海一级建造师考点公布"));
    }

    @Test
    public void aTopicArticleShowsItsTopicTag() throws Exception {
        E12_InformationActivity info = tab(E12_InformationActivity.class);

        View row = TestScreens.find(info.getWindow().getDecorView(), "一级建造师备考计划");
        // Climbs from the title's TextView through its parents until it reaches the ancestor that
        // holds the tag view, which is the article row. If no ancestor holds one, the climb ends
        // in an exception instead of a failed assertion.
        while (row.findViewById(R.id.e12_special_title_biaoqian) == null)
            row = (View) row.getParent();
        TextView tag = row.findViewById(R.id.e12_special_title_biaoqian);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("专题", tag.getText().toString());
    }

    @Test
    public void aSubjectWithFewerColumnsGetsTheCourseEntryAndAWebArticleOpensItsPage() throws Exception {
        // Choosing the subject by index (second child of the second group) depends on the order of
        // the seeded tag list.
        List<?> groups = (List<?>) new TikuApi().getTags(app).obj;
        UserSession.getInstance().setClassMarks(app, (CategoryNode) ((CategoryNode) groups.get(1)).getChildList().get(1));
        E12_InformationActivity info = tab(E12_InformationActivity.class);

        // This subject yields eight grid items, and the last one, index 7, is the course entry.
        assertEquals(8, info.gridAdapter.getCount());
        // Passing null as both convertView and parent makes the adapter build a fresh item view.
        View courses = info.gridAdapter.getView(7, null, null);
        assertEquals("网校课程", ((TextView) courses.findViewById(R.id.e12_griditem_title)).getText().toString());
        courses.performClick();
        assertEquals(R01_CourseActivity.class.getName(), nextScreen(info));

        View row = TestScreens.find(info.getWindow().getDecorView(), "初级会计职称报名入口");
        // Climbs to the first ancestor with a click listener, which is the clickable container of
        // the article row.
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(O04_PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // Fetches the page behind the url extra over java.net.URL, so the running test server must
        // serve a page whose heading matches the article title.
        try (InputStream page = new URL(web.getStringExtra("url")).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>初级会计职称报名入口</h1>"));
        }
    }

    @Test
    public void aCityPickedFromTheOpenListGetsItsExamTimeAndLocalNews() throws Exception {
        E06_QuestionBankActivity bank = tab(E06_QuestionBankActivity.class);
        // Clicking the area text records an intent for the city picker; the next line builds that
        // picker from the recorded intent.
        bank.findViewById(R.id.tiku_are_text).performClick();
        // The picker is built from the exact intent the bank recorded, so any extras the bank puts
        // on it reach the picker.
        Activity cities = Robolectric.buildActivity(E11_SelectCityActivity.class, shadowOf(bank).getNextStartedActivity()).setup().get();
        TestScreens.settle();
        TestScreens.find(cities.findViewById(R.id.addLayout), "河北").performClick();

        // The pick is stored in UserSession straight away on click, with no extra step.
        AreaInfo city = UserSession.getInstance().getArea(app);
        assertEquals("河北", city.getAreaName());
        // 101 is the class id chosen in returningUser. The exam times for that subject and the new
        // area id start with an entry titled with the province.
        List<?> times = (List<?>) new TikuApi().getExamTime(app, 101, Integer.parseInt(city.getId())).obj;
        assertEquals("一级建造师河北考区", ((ExamArea) times.get(0)).getTitle());
        // Only a tab built after the pick is checked, and it must show news local to the new
        // province.
        E12_InformationActivity info = tab(E12_InformationActivity.class);
        assertTrue(TestScreens.texts(info.getWindow().getDecorView()).contains("河北一级建造师考试安排"));
    }

    @Test
    public void theSubjectSwitcherChangesTheCurrentSubject() throws Exception {
        E12_InformationActivity info = tab(E12_InformationActivity.class);

        // Clicking the title area opens the subject switcher, which the latest PopupWindow on the
        // shadow application captures.
        info.findViewById(R.id.title_layout).performClick();
        TestScreens.settle();
        // Taken after settling so that the popup the click posted has been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Picking a subject closes the popup, stores the subject in UserSession, updates the title
        // and reloads the news; the next lines check each of these.
        TestScreens.find(popup.getContentView().findViewById(R.id.addLayout), "二级建造师").performClick();
        TestScreens.settle();

        assertFalse(popup.isShowing());
        assertEquals("二级建造师", UserSession.getInstance().getClassMarks(app).getClassCname());
        assertEquals("二级建造师", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertTrue(TestScreens.texts(info.getWindow().getDecorView()).contains("二级建造师各省报名汇总"));
    }

    @Test
    public void questionBankOpensDailyChapterAndMockPractice() throws Exception {
        E06_QuestionBankActivity bank = tab(E06_QuestionBankActivity.class);
        assertEquals(View.VISIBLE, bank.headerLayout.getVisibility());

        // Each icon is clicked and then read once, so the recorded intents pair up with the clicks
        // in order.
        bank.findViewById(R.id.icon_mryl).performClick();
        assertEquals(Q01_DailyPractice.class.getName(), nextScreen(bank));
        bank.findViewById(R.id.icon_zjlx).performClick();
        assertEquals(Q02_ChapterPractice.class.getName(), nextScreen(bank));
        bank.findViewById(R.id.icon_mlst).performClick();
        Intent mock = shadowOf(bank).getNextStartedActivity();
        assertEquals(Q03_ModelExam.class.getName(), mock.getComponent().getClassName());
        // ClassId is passed as the string "101", not as an int, and comes from the subject chosen
        // in returningUser.
        assertEquals("101", mock.getStringExtra("ClassId"));
    }

    @Test
    public void myPageSendsAGuestToLogin() throws Exception {
        // No one logs in during returningUser, so this builds the page as a guest sees it.
        E07_MyPronActivity my = tab(E07_MyPronActivity.class);

        my.findViewById(R.id.e07_logn_butt).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), nextScreen(my));
        my.findViewById(R.id.e07_add_layout01).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), nextScreen(my));
    }

    @Test
    public void myPageShowsAUsersEntries() throws Exception {
        // Logging in before the page is built stores the user in UserSession, so the page shows
        // the account from its first layout.
        new AccountApi().login(app, "zhangsan", "123456");
        E07_MyPronActivity my = tab(E07_MyPronActivity.class);

        assertEquals(View.GONE, my.findViewById(R.id.e07_logn_butt).getVisibility());
        assertEquals("张三", ((TextView) my.findViewById(R.id.e07_user_name)).getText().toString());
        assertEquals("zhangsan", ((TextView) my.findViewById(R.id.e07_user_userName)).getText().toString());
        assertEquals("120", ((TextView) my.findViewById(R.id.e07_tv_jifen)).getText().toString());
        assertEquals("一级建造师", ((TextView) my.findViewById(R.id.e07_dangqian_kaoshi)).getText().toString());
        // The same entry that sent a guest to login opens the information collection screen for a
        // user.
        my.findViewById(R.id.e07_add_layout01).performClick();
        assertEquals(C21_InformationCollectionActivity.class.getName(), nextScreen(my));
        my.findViewById(R.id.e07_center_change).performClick();
        Intent subjects = shadowOf(my).getNextStartedActivity();
        assertEquals(E10_SelectClustersActivity.class.getName(), subjects.getComponent().getClassName());
        // The default of -1 would show up if the type extra were missing; the subject picker is
        // expected to get type 1.
        assertEquals(1, subjects.getIntExtra("type", -1));
    }
}
