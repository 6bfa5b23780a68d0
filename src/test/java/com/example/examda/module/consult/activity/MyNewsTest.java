/*
 * Covers the signed-in user's collected news screen C21 and own-comments screen C23. Tests sign in
 * through ConsultTests.login or AccountApi before building the activity, then wait until rows
 * arrive or the fail view shows. The deletion test checks the screen and then asks NewsApi for
 * what the server still holds. A last test shows that neither screen stays open without a
 * signed-in user.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsItem;
import com.example.examda.model.PageInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user's collected news (C21) and own comments (C23), both opened from the "my" tab (E07). */
@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    private Context context;

    /**
     * ConsultTests.start runs before every test. No test here starts signed in unless it logs in
     * itself.
     */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    /**
     * Waits for rows or the fail view, so one helper serves both a filled collection and an empty
     * one.
     */
    private C21_InformationCollectionActivity openC21() throws InterruptedException {
        C21_InformationCollectionActivity screen = Robolectric.buildActivity(C21_InformationCollectionActivity.class).setup().get();
        idleUntil(() -> screen.items.size() > 0 || screen.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void c21ListsTheCollectionAndDeletesMarkedNews() throws Exception {
        // Login must come before the screen is created, because without a user C21 finishes during
        // setup.
        ConsultTests.login(context);
        C21_InformationCollectionActivity screen = openC21();
        assertEquals(2, screen.adapter.getCount());
        View first = screen.adapter.getView(0, null, screen.listView);
        assertEquals("北京一级建造师报名须知", text(first, R.id.c21_item_title));
        assertEquals("2026-12-08 20:00:00", text(first, R.id.c21_item_time));
        // Outside edit mode, clicking position 1 opens the article in row 0.
        screen.listView.performItemClick(null, 1, 1);
        assertEquals("9002", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));

        // but_menu switches to edit mode: submit appears, and the same click on position 1 now
        // ticks row 0's checkbox instead of opening the article.
        screen.findViewById(R.id.but_menu).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit).getVisibility());
        screen.listView.performItemClick(null, 1, 1);
        assertTrue(((CheckBox) screen.adapter.getView(0, null, screen.listView).findViewById(R.id.c21_checkBox_01)).isChecked());
        // Submit deletes the ticked news. The list drops to the remaining item, and edit mode
        // ends, which hides submit again.
        screen.findViewById(R.id.submit).performClick();
        idleUntil(() -> screen.items.size() == 1);
        assertEquals("一级建造师备考计划", text(screen.adapter.getView(0, null, screen.listView), R.id.c21_item_title));
        assertEquals(View.GONE, screen.findViewById(R.id.submit).getVisibility());
        // Asks for the first page of up to 10 collected items straight from the API, to confirm
        // the deletion reached the server and not only the list.
        List<NewsItem> left = (List<NewsItem>) ((PageInfo) new NewsApi().getMyCollectedNews(context, 1, 10, 0).obj).getData();
        assertEquals(1, left.size());
        assertEquals("9003", left.get(0).getNewsId());
    }

    @Test
    public void anEmptyCollectionSaysSo() throws Exception {
        // Signs in as another account whose collection is empty. The login result's what must
        // match the expected value before the screen opens.
        assertEquals(151585172, new AccountApi().login(context, "lisi", "lisi2026").what);
        C21_InformationCollectionActivity screen = openC21();
        assertEquals("暂无数据", text(screen, R.id.failtext));
    }

    @Test
    public void c23ListsTheUsersComments() throws Exception {
        ConsultTests.login(context);
        // Each C23 row shows the news title, the comment cut short with a trailing "...", the news
        // id and the commenter's nickname. The most recent comment comes first.
        C23_MyComments screen = Robolectric.buildActivity(C23_MyComments.class).setup().get();
        idleUntil(() -> screen.items.size() > 0);
        assertEquals(2, screen.adapter.getCount());
        View latest = screen.adapter.getView(0, null, screen.listView);
        assertEquals("北京一级建造师报名须知", text(latest, R.id.newsTitle));
        assertEquals("北京网上缴...", text(latest, R.id.comments));
        assertEquals("9002", text(latest, R.id.newsIdView));
        assertEquals("张三", text(latest, R.id.nickName));
        assertEquals("一级建造师报名即将开始", text(screen.adapter.getView(1, null, screen.listView), R.id.newsTitle));
    }

    @Test
    public void withoutAUserBothScreensClose() {
        // With nobody signed in, both screens finish during setup.
        assertTrue(Robolectric.buildActivity(C21_InformationCollectionActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(C23_MyComments.class).setup().get().isFinishing());
    }
}
