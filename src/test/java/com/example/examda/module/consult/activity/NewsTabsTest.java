/*
 * Shows the news screen's two tab fragments inside a bare FragmentActivity and checks what they
 * list and open. Each test goes through show(), which hands the fragment its tab code and attaches
 * it the way a pager would. It then waits with idleUntil for the fragment's asynchronous load
 * before reading rows through titles(). Row taps and item clicks are checked through the next
 * activity the host started, so each test reads getNextStartedActivity once per launch, in order.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.examda.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tabs of the news screen E04: the hot-news home (ConsultHomeFragment) and a column (NewsListFragment), each shown
 * as E04's pager shows it: the tab's code as the fragment's target request code, then made the shown page. (E04 itself
 * cannot show them yet, see the report: its tab codes are the user name.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    private Context context;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs once per test, before the host activity exists, so every fragment starts from the
        // same ConsultTests state.
        ConsultTests.start();
        // The fragments need a live host to attach to; setup() takes the activity through create,
        // start and resume.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The fragment is made its own target so that the request code carries the tab code, for
     * example 1101 for the home tab or 111 for a column. executePendingTransactions makes the add
     * happen now, so the views exist when the caller reads them.
     */
    private <T extends Fragment> T show(T tab, int code) {
        tab.setTargetFragment(tab, code);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // the pager (support library r7) marks the page the user switches to through its menu visibility
        tab.setMenuVisibility(true);
        return tab;
    }

    /**
     * Each row is built fresh from its adapter position with no recycled view and no parent, so
     * the list follows the adapter's order whether or not the rows are on screen.
     */
    private static List<String> titles(android.widget.BaseAdapter adapter, int titleId) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++)
            titles.add(text(adapter.getView(i, null, null), titleId));
        return titles;
    }

    @Test
    public void theHomeTabListsTheSubjectsNewsUnderItsBanner() throws Exception {
        ConsultHomeFragment home = show(new ConsultHomeFragment(), 1101);
        // The banner and the list load asynchronously; the list is read only once banner items
        // have arrived.
        idleUntil(() -> home.bannerItems != null && home.bannerItems.size() > 0);
        assertEquals(List.of("一级建造师报名即将开始", "北京一级建造师报名须知", "河北一级建造师考试安排", "一级建造师备考计划",
                "上海一级建造师考点公布", "考试网客户端更新说明"),
                titles(home.listAdapter, R.id.news_title_tv));
        assertEquals(2, home.bannerAdapter.getCount());
        assertEquals("备考季，名师课程限时优惠", home.titleView.getText().toString());

        // The click reaches the list's item listener with a null view, so the listener must work
        // from the position alone.
        home.listView.performItemClick(null, 3, 3);
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(C03_NewsDetail.class.getName(), article.getComponent().getClassName());
        assertEquals("9002", article.getStringExtra("id"));
        // The newsType extra joins the label and the date with six spaces.
        assertEquals("推荐 | 一级建造师      2026-12-08", article.getStringExtra("newsType"));

        // a tap on a row itself (ConsultItemClickListener): an article (specialFlag 0) is marked read and opens in C20
        View row = home.listAdapter.getView(0, null, home.listView);
        // Unlike the item click above, this goes through the row's own click listener, built with
        // the list as parent.
        row.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(C20_NewsDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("9001", detail.getStringExtra("id"));
        // The colour is read from the same row instance that was clicked, because it is that view
        // the listener recolours.
        assertEquals(context.getResources().getColor(R.color.font_highlighted_color),
                ((android.widget.TextView) row.findViewById(R.id.news_title_tv)).getCurrentTextColor());
    }

    @Test
    public void aColumnTabListsTheColumnAndFiltersByArea() throws Exception {
        NewsListFragment column = show(new NewsListFragment(), 111);
        idleUntil(() -> column.newsList != null && column.newsList.size() > 0);
        assertEquals(List.of("2027年一级建造师报名时间公布", "北京考区报名资格审核说明"), titles(column.adapter, R.id.title));
        // List position 1 and the first title in the list are both the article with id 9101 (C19
        // below shows the same pairing).
        column.listView.performItemClick(null, 1, 1);
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals("9101", article.getStringExtra("id"));
        assertEquals("示例学堂一级建造师      2026-12-11", article.getStringExtra("newsType"));

        // E04's drawer: an area (by its id) narrows the column to that area's news
        column.loadCategory("1");
        idleUntil(() -> column.newsList.size() == 1);
        assertEquals(List.of("北京考区报名资格审核说明"), titles(column.adapter, R.id.title));
    }

    @Test
    public void anEmptyColumnShowsTheUpdatingPage() throws Exception {
        // Tab code 122 is a column with no news, so the fragment's error panel appears in place of
        // the list.
        NewsListFragment column = show(new NewsListFragment(), 122);
        idleUntil(() -> column.rootView.findViewById(R.id.errorPanel).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.err_res_update), text(column.rootView, R.id.errorText));
    }
}
