/*
 * Exercises the exam information screens one by one: each test builds an activity, waits with
 * idleUntil for its data, then checks the rendered rows and the intent, service or WebView URL
 * that a click produces. Some tests follow one screen into the next by building the started intent
 * as a new activity (C07 to C08, C10 to C11). Results from pickers are fed back with
 * receiveResult. The reminder tests read saved items back from ExamRemindManager, and the calendar
 * tests depend on the area held by UserSession, which one test changes before building the screen.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.E11_SelectCityActivity;
import com.example.examda.model.AreaInfo;
import com.example.examda.module.examinationRemind.manager.ExamRemindManager;
import com.example.examda.module.examinationRemind.model.RemindItem;
import com.example.examda.module.examinationRemind.service.RemindService;
import com.example.examda.store.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The exam information screens the home grid (E12) opens: FAQ (C07 → C08), calendar (C09), score lookup (C10 → C11),
 * weekly news (C12), guide (C13), exam check (C22), and the exam-point type picker (C24). */
@RunWith(RobolectricTestRunner.class)
public class ExamInfoTest {

    private Context context;

    /**
     * ConsultTests.start runs before every test, after the context is taken.
     */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    @Test
    public void c07ListsTheFaqAndOpensAnAnswerInC08() throws Exception {
        // The classId extra, here 15, selects which FAQ category C07 lists.
        C07_ExamFAQ faq = Robolectric.buildActivity(C07_ExamFAQ.class, new Intent(context, C07_ExamFAQ.class).putExtra("classId", "15")).setup().get();
        idleUntil(() -> faq.faqList.size() > 0);
        assertEquals(2, faq.adapter.getCount());
        assertEquals("报名照片有什么要求？", text(faq.adapter.getView(0, null, faq.listView), R.id.contentView));

        // Position 2 leads to a question other than the one rendered at adapter index 0. Item
        // positions here are therefore not the same as adapter indices.
        faq.listView.performItemClick(null, 2, 1);
        Intent answer = shadowOf(faq).getNextStartedActivity();
        assertEquals(C08_ExamFAQ_Details.class.getName(), answer.getComponent().getClassName());
        assertEquals("考试成绩有效期是几年？", answer.getStringExtra("title"));

        // C08 is built from the very intent C07 started. The title extra shows up in tv_title, and
        // the WebView loads that answer's page.
        C08_ExamFAQ_Details details = Robolectric.buildActivity(C08_ExamFAQ_Details.class, answer).setup().get();
        assertEquals("考试成绩有效期是几年？", text(details, R.id.tv_title));
        assertEquals("http://m.examsite.example/faq/score.html",
                shadowOf((android.webkit.WebView) details.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void c09ShowsTheCityCalendarAndSavesAReminder() throws Exception {
        // C09 takes no extras; the area it shows comes from the session, and examArea is set once
        // the calendar has loaded.
        C09_ExamCalend calendar = Robolectric.buildActivity(C09_ExamCalend.class).setup().get();
        idleUntil(() -> calendar.examArea != null);
        assertEquals("北京地区", text(calendar, R.id.tv_area));
        assertTrue(calendar.ksTimeView.getText().toString().startsWith("官方时间：9月19日"));
        // ll_start holds one inflated child per sign-up news item. Clicking one opens
        // C20_NewsDetails, not C03, with that news id.
        LinearLayout signUpNews = (LinearLayout) calendar.findViewById(R.id.ll_start);
        assertEquals(2, signUpNews.getChildCount());
        assertEquals("北京一级建造师报名须知", text(signUpNews.getChildAt(0), R.id.areaTitleView));
        signUpNews.getChildAt(0).performClick();
        Intent news = shadowOf(calendar).getNextStartedActivity();
        assertEquals(C20_NewsDetails.class.getName(), news.getComponent().getClassName());
        assertEquals("9002", news.getStringExtra("id"));

        // The first click on c09_exam_remind reveals the reminder checkboxes. The second click
        // saves whatever is checked, which both stores the reminder and starts RemindService.
        View remind = calendar.findViewById(R.id.c09_exam_remind);
        remind.performClick();
        CheckBox exam = (CheckBox) calendar.findViewById(R.id.cb_ks_remind);
        assertEquals(View.VISIBLE, exam.getVisibility());
        exam.setChecked(true);
        remind.performClick();
        boolean saved = false;
        // getAll is scanned in full because it may hold other reminders; the |= keeps a match once
        // one is found.
        for (RemindItem item : ExamRemindManager.getInstance(context).getAll())
            saved |= item.getId().equals("10100001002");
        assertTrue(saved);
        assertEquals(RemindService.class.getName(), shadowOf(calendar).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theResultsReminderKeepsTheResultsDate() throws Exception {
        C09_ExamCalend calendar = Robolectric.buildActivity(C09_ExamCalend.class).setup().get();
        idleUntil(() -> calendar.examArea != null);
        // Same two-click flow, this time with the results checkbox cb_cj_remind. The saved item's
        // exam time text is the results date, not the exam date.
        View remind = calendar.findViewById(R.id.c09_exam_remind);
        remind.performClick();
        ((CheckBox) calendar.findViewById(R.id.cb_cj_remind)).setChecked(true);
        remind.performClick();

        String time = null;
        for (RemindItem item : ExamRemindManager.getInstance(context).getAll())
            if (item.getId().equals("10100001003"))
                time = item.getExamTimeText();
        assertEquals("12月01日", time);
    }

    @Test
    public void aCityWithoutCalendarShowsTheEmptyPage() throws Exception {
        // The session area is switched before the screen is built, so C09 is created for a city
        // with no calendar data.
        UserSession.getInstance().setArea(context, AreaInfo.fromJson(new JSONObject("{\"id\":\"2\",\"areaName\":\"上海\",\"areaCode\":310000}")));
        C09_ExamCalend calendar = Robolectric.buildActivity(C09_ExamCalend.class).setup().get();
        idleUntil(() -> calendar.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(calendar, R.id.failtext));
    }

    @Test
    public void c10PicksACityAndOpensTheResultC11() throws Exception {
        // rl_area opens E11_SelectCityActivity for a result with type 3. The AreaInfo returned in
        // "data" becomes the label in rt_city.
        C10_ExamCheck check = Robolectric.buildActivity(C10_ExamCheck.class).setup().get();
        check.findViewById(R.id.rl_area).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult city = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(E11_SelectCityActivity.class.getName(), city.intent.getComponent().getClassName());
        assertEquals(3, city.intent.getIntExtra("type", 0));
        shadowOf(check).receiveResult(city.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", AreaInfo.fromJson(new JSONObject("{\"id\":\"8\",\"areaName\":\"浙江\",\"areaCode\":8}"))));
        assertEquals("浙江", text(check, R.id.rt_city));

        // buttonnet starts C11_ExamResult. Its bottomLayout is visible at first and gone once the
        // main looper has run for three seconds, so a delayed task hides it.
        check.findViewById(R.id.buttonnet).performClick();
        Intent result = shadowOf(check).getNextStartedActivity();
        assertEquals(C11_ExamResult.class.getName(), result.getComponent().getClassName());
        C11_ExamResult announcement = Robolectric.buildActivity(C11_ExamResult.class, result).setup().get();
        assertEquals(View.VISIBLE, announcement.bottomLayout.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, announcement.bottomLayout.getVisibility());
    }

    @Test
    public void c12ListsTheSubjectsNewsByWeek() throws Exception {
        // Weeks are listed newest first. Each row carries its date range in tv_date and that
        // week's articles in conatainer_single_news.
        C12_Weekly weekly = Robolectric.buildActivity(C12_Weekly.class).setup().get();
        idleUntil(() -> weekly.weeklyList.size() > 0);
        assertEquals(2, weekly.adapter.getCount());
        assertEquals("12.07-12.13", text(weekly.adapter.getView(0, null, weekly.listView), R.id.tv_date));
        View lastWeek = weekly.adapter.getView(1, null, weekly.listView);
        assertEquals("11.30-12.06", text(lastWeek, R.id.tv_date));
        // The single-news container holds one child per article of that week, and clicking a child
        // opens that article's id.
        LinearLayout single = (LinearLayout) lastWeek.findViewById(R.id.conatainer_single_news);
        assertEquals(3, single.getChildCount());
        assertEquals("一级建造师备考计划", text(single.getChildAt(0), R.id.tv_title));
        single.getChildAt(0).performClick();
        assertEquals("9003", shadowOf(weekly).getNextStartedActivity().getStringExtra("id"));

        // the list's footer ("查看更多") loads the next weeks
        weekly.listView.getAdapter().getView(weekly.listView.getAdapter().getCount() - 1, null, weekly.listView).performClick();
        // The footer is read from listView.getAdapter(), which includes it, not from
        // weekly.adapter. When no further weeks exist, a toast reports it and weeklyList keeps its
        // 2 weeks.
        idleUntil(() -> "没有更多的数据了哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, weekly.weeklyList.size());
    }

    @Test
    public void c13ShowsTheGuidePages() throws Exception {
        // linkid 16 selects the guide. The first menu item's page is loaded on open, and clicking
        // position 1 switches the WebView to another page.
        C13_BeginGuide guide = Robolectric.buildActivity(C13_BeginGuide.class, new Intent(context, C13_BeginGuide.class).putExtra("linkid", "16")).setup().get();
        idleUntil(() -> guide.menuItems.size() > 0);
        assertEquals("新手入门", text(guide.adapter.getView(0, null, null), R.id.label));
        assertEquals("http://m.examsite.example/guide/start.html", shadowOf(guide.webView).getLastLoadedUrl());
        ((ListView) guide.findViewById(R.id.lv_guide)).performItemClick(null, 1, 1);
        assertEquals("http://m.examsite.example/guide/method.html", shadowOf(guide.webView).getLastLoadedUrl());
    }

    @Test
    public void c22ListsTheCitysCheckLinks() throws Exception {
        // C22 lists three check links for the session's city, with the nationwide one last. The
        // first link is loaded on open, and clicking position 1 loads another link's page.
        C22_ExamCheck check = Robolectric.buildActivity(C22_ExamCheck.class).setup().get();
        idleUntil(() -> check.items.size() > 0);
        assertEquals(3, check.adapter.getCount());
        assertEquals("北京成绩查询", text(check.adapter.getView(0, null, null), R.id.c22_item_text));
        assertEquals("全国成绩查询", text(check.adapter.getView(2, null, null), R.id.c22_item_text));
        assertEquals("http://m.examsite.example/check/bj-score.html", shadowOf(check.webView).getLastLoadedUrl());
        ((ListView) check.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals("http://m.examsite.example/check/bj-cert.html", shadowOf(check.webView).getLastLoadedUrl());
    }

    @Test
    public void c24ReturnsThePickedType() {
        // countStatus 1 marks row 1 as the current choice, which shows c24_item_img. Picking row 0
        // finishes the picker with RESULT_OK and "count" set to the picked index.
        Intent intent = new Intent(context, C24_ExamPoint_Type.class).putExtra("countStatus", 1)
                .putStringArrayListExtra("item", new ArrayList<String>(Arrays.asList("建设工程经济", "建设工程法规")));
        C24_ExamPoint_Type types = Robolectric.buildActivity(C24_ExamPoint_Type.class, intent).setup().get();
        ListView list = (ListView) types.findViewById(R.id.examPointListView);
        View current = list.getAdapter().getView(1, null, list);
        assertEquals("建设工程法规", text(current, R.id.c24_item_text));
        assertEquals(View.VISIBLE, current.findViewById(R.id.c24_item_img).getVisibility());
        list.performItemClick(null, 0, 0);
        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        assertEquals(0, shadowOf(types).getResultIntent().getIntExtra("count", -1));
    }
}
