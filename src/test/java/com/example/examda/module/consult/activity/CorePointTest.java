/*
 * Drives the column screen C14_CorePointActivity for each entry type and checks its tab strip, the
 * pages its pager holds, and where their rows and buttons lead. Each test opens the screen through
 * open, which waits until the pager has an adapter. tabs reads the radio buttons' labels, page
 * takes a fragment out of the CorePointPagerAdapter by position, and titles waits for a
 * NewsListFragment to load and renders each row's title. The type 2 test also makes the round trip
 * to C24_ExamPoint_Type and back, and reads ReadHistoryStore directly to see what a click
 * recorded.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.module.consult.db.ReadHistoryStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The column screen C14 as the home grid opens it (type 0 news columns, 1 guide columns, 2 exam points with C24). */
@RunWith(RobolectricTestRunner.class)
public class CorePointTest {

    /**
     * Application context, used both to build the intents and to open ReadHistoryStore when the
     * test reads back which articles were recorded as read.
     */
    private Context context;

    /**
     * Runs ConsultTests.start before every test, so each test begins from the state that helper
     * sets up.
     */
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    /**
     * Waiting for the adapter is needed because the pager only gets one after the columns have
     * arrived. Without the wait, tabs and page would find nothing. A linkid with no columns never
     * gets an adapter, which is why the empty-page test builds the screen itself.
     */
    private C14_CorePointActivity open(int type, String linkId) throws InterruptedException {
        Intent intent = new Intent(context, C14_CorePointActivity.class).putExtra("type", type).putExtra("linkid", linkId);
        C14_CorePointActivity screen = Robolectric.buildActivity(C14_CorePointActivity.class, intent).setup().get();
        idleUntil(() -> screen.viewPager.getAdapter() != null);
        return screen;
    }

    /**
     * Labels come back in child order, so index i of the result is the tab at position i. The cast
     * assumes the group holds only RadioButtons.
     */
    private static List<String> tabs(C14_CorePointActivity screen) {
        RadioGroup group = (RadioGroup) screen.findViewById(R.id.consult_corepoint_tabgroup);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++)
            titles.add(((RadioButton) group.getChildAt(i)).getText().toString());
        return titles;
    }

    /**
     * The index is the pager position, which lines up with the tab position: clicking tab 1 and
     * reading page 1 gives that column's news. The return type is Object because types 0 and 1
     * hold NewsListFragment and type 2 holds CorePointChildFragment.
     */
    private static Object page(C14_CorePointActivity screen, int index) {
        return ((CorePointPagerAdapter) screen.viewPager.getAdapter()).fragments.get(index);
    }

    /** The news titles a column page lists once loaded. */
    private static List<String> titles(NewsListFragment page) throws InterruptedException {
        // Waits for at least one item. A column whose list stays empty never satisfies this
        // condition.
        idleUntil(() -> page.newsList != null && page.newsList.size() > 0);
        List<String> titles = new ArrayList<String>();
        // Each row is rendered fresh, with no recycled view, and its R.id.title text is read with
        // ConsultTests.text.
        for (int i = 0; i < page.adapter.getCount(); i++)
            titles.add(text(page.adapter.getView(i, null, page.listView), R.id.title));
        return titles;
    }

    @Test
    public void type0ShowsTheColumnsAndTheCityAndListsEachColumnsNews() throws Exception {
        // Type 0 with linkid 11 gives a tab strip that starts with an empty label, then the two
        // columns, and ends with the user's city as a tab.
        C14_CorePointActivity screen = open(0, "11");
        assertEquals(List.of("", "报名动态", "考试公告", "北京"), tabs(screen));
        assertEquals(9, titles((NewsListFragment) page(screen, 0)).size());

        ((RadioGroup) screen.findViewById(R.id.consult_corepoint_tabgroup)).getChildAt(1).performClick();
        NewsListFragment column = (NewsListFragment) page(screen, 1);
        assertEquals(List.of("2027年一级建造师报名时间公布", "北京考区报名资格审核说明"), titles(column));
        // Clicking position 1 in the column's list must start C03_NewsDetail, carrying that
        // article's id in the "id" extra.
        column.listView.performItemClick(null, 1, 1);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(C03_NewsDetail.class.getName(), article.getComponent().getClassName());
        assertEquals("9101", article.getStringExtra("id"));

        // The menu button on this screen leads to the search screen C16_Seacher.
        screen.findViewById(R.id.menu).performClick();
        assertEquals(C16_Seacher.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void type1ShowsTheGuideColumnsWithoutTheCity() throws Exception {
        // Type 1 with linkid 12 lists guide columns and, unlike type 0, adds no city tab after
        // them.
        C14_CorePointActivity screen = open(1, "12");
        assertEquals(List.of("", "报考条件", "报名流程"), tabs(screen));
        ((RadioGroup) screen.findViewById(R.id.consult_corepoint_tabgroup)).getChildAt(1).performClick();
        assertEquals(List.of("一级建造师报考条件"), titles((NewsListFragment) page(screen, 1)));
    }

    @Test
    public void type2ListsExamPointsByTagAndSwitchesTypeThroughC24() throws Exception {
        // Type 2 with linkid 17 names its tabs after exam-point tags. Its pages are
        // CorePointChildFragment, whose rows show c15_item_title and whose subAdapter renders the
        // point's labels.
        C14_CorePointActivity screen = open(2, "17");
        assertEquals(List.of("资金时间价值", "财务分析"), tabs(screen));
        CorePointChildFragment points = (CorePointChildFragment) page(screen, 0);
        idleUntil(() -> points.newsItems != null && points.newsItems.size() > 0);
        View row = points.adapter.getView(0, null, points.listView);
        assertEquals("名义利率与有效利率", text(row, R.id.c15_item_title));
        assertEquals("利率", text(points.subAdapter.getView(0, null, null), R.id.label));

        // a read article is greyed in the list
        points.listView.performItemClick(null, 1, 1);
        assertEquals("9132", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        // The click is recorded in ReadHistoryStore as the only id, so the store started empty.
        // Item position 1 maps to the row rendered at adapter index 0, since that is the row whose
        // title switches to font_highlighted_color.
        assertEquals(List.of("9132"), new ReadHistoryStore(context).getAllIds());
        assertEquals(context.getResources().getColor(R.color.font_highlighted_color),
                ((android.widget.TextView) points.adapter.getView(0, null, points.listView).findViewById(R.id.c15_item_title)).getCurrentTextColor());

        // but_menu starts C24 for a result. It passes the subject names in "item" and the current
        // choice, 0, in "countStatus".
        screen.findViewById(R.id.but_menu).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(C24_ExamPoint_Type.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(List.of("建设工程经济", "建设工程法规"), pick.intent.getStringArrayListExtra("item"));
        assertEquals(0, pick.intent.getIntExtra("countStatus", -1));
        // Returning count 1 picks the second subject. The screen then rebuilds its tabs around
        // that subject's single tag and replaces page 0, so the test reads page 0 again instead of
        // reusing points.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("count", 1));
        idleUntil(() -> tabs(screen).equals(List.of("法律体系")));
        CorePointChildFragment law = (CorePointChildFragment) page(screen, 0);
        idleUntil(() -> law.newsItems != null && law.newsItems.size() > 0);
        assertEquals("建设工程法律体系", text(law.adapter.getView(0, null, law.listView), R.id.c15_item_title));
    }

    @Test
    public void aNavigationEntryWithoutColumnsShowsTheEmptyPage() throws Exception {
        Intent intent = new Intent(context, C14_CorePointActivity.class).putExtra("type", 1).putExtra("linkid", "99");
        // Built directly rather than through open, because with no columns for linkid 99 the pager
        // never gets an adapter and open would wait forever.
        C14_CorePointActivity screen = Robolectric.buildActivity(C14_CorePointActivity.class, intent).setup().get();
        idleUntil(() -> screen.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        // The message comes from a string resource, and the pager is left without an adapter.
        assertEquals(context.getString(2131099852), text(screen, R.id.failtext));
        assertFalse(screen.viewPager.getAdapter() != null);
    }
}
