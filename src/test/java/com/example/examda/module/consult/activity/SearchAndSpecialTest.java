/*
 * Drives the consult search screens and a special-topic screen through Robolectric. C16 takes a
 * keyword, records it in a history list and starts C19 with it in the "title" extra. C19 loads
 * results asynchronously and either lists them with the keyword coloured or shows its fail view.
 * C18 is opened with its topic extras and then followed or unfollowed through its menu dialog.
 * Whether the follow reaches the server depends on ConsultTests.login having run first.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.activity.R27_CourseDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Searching (C16 with its history → C19 results) and a special topic (C18) with its follow button. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndSpecialTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    @Test
    public void c16KeepsTheSearchInItsHistoryAndOpensC19() {
        // The controller is kept so that the activity can be paused and resumed later in the test.
        ActivityController<C16_Seacher> controller = Robolectric.buildActivity(C16_Seacher.class).setup();
        C16_Seacher search = controller.get();
        // With no history yet, the empty view stands in for the history list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.consult_empty_view).getVisibility());

        ((EditText) search.findViewById(R.id.consult_seacher_search_input)).setText("报名");
        search.findViewById(R.id.consult_seacher_search_button).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(C19_SeacherDetails.class.getName(), results.getComponent().getClassName());
        assertEquals("报名", results.getStringExtra("title"));

        // The history list is only rebuilt when the activity resumes, so the new keyword appears
        // after this pause and resume.
        controller.pause().resume();
        ListView history = (ListView) search.findViewById(R.id.consult_history_listview);
        assertEquals(View.GONE, search.findViewById(R.id.consult_empty_view).getVisibility());
        // Row 0 holds the keyword just searched; it is the only entry at this point.
        assertEquals("报名", text(history.getAdapter().getView(0, null, history), R.id.c16_item_text));
        history.performItemClick(null, 0, 0);
        // Tapping a history entry starts C19 again with that entry's keyword.
        assertEquals("报名", shadowOf(search).getNextStartedActivity().getStringExtra("title"));

        // Clearing empties the history, so the empty view comes back.
        search.findViewById(R.id.consult_history_clear).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.consult_empty_view).getVisibility());
    }

    /**
     * The wait ends on either outcome, results arriving or the fail view appearing, so the same
     * helper serves searches with and without hits.
     */
    private C19_SeacherDetails openC19(String keyword) throws InterruptedException {
        Intent intent = new Intent(context, C19_SeacherDetails.class).putExtra("title", keyword);
        C19_SeacherDetails results = Robolectric.buildActivity(C19_SeacherDetails.class, intent).setup().get();
        idleUntil(() -> results.results.size() > 0 || results.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        return results;
    }

    @Test
    public void c19ListsTheResultsWithTheKeywordHighlighted() throws Exception {
        C19_SeacherDetails results = openC19("报名");
        assertEquals("5", text(results, R.id.consul_seacher_result_count));
        View first = results.adapter.getView(0, null, results.listView);
        TextView title = (TextView) first.findViewById(R.id.title);
        assertEquals("2027年一级建造师报名时间公布", title.getText().toString());
        // Exactly one span is expected: the keyword occurs once in this title.
        ForegroundColorSpan[] marks = ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // "2027年一级建造师" is 10 characters long, so the span must start at index 10, where the
        // keyword begins.
        assertEquals("2027年一级建造师".length(), ((Spanned) title.getText()).getSpanStart(marks[0]));

        // The click is again at list position 1, the article with id 9101.
        results.listView.performItemClick(null, 1, 1);
        assertEquals("9101", shadowOf(results).getNextStartedActivity().getStringExtra("id"));
        // Row 0 is built afresh, so the highlight colour has to come from state the click left in
        // the adapter's data, not from a view.
        title = (TextView) results.adapter.getView(0, null, results.listView).findViewById(R.id.title);
        assertEquals(context.getResources().getColor(R.color.font_highlighted_color), title.getCurrentTextColor());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() throws Exception {
        C19_SeacherDetails results = openC19("护士");
        // This keyword matches nothing, so only the fail view and its message are shown.
        assertEquals(View.VISIBLE, results.findViewById(R.id.failview).getVisibility());
        assertEquals("没有找到相关内容", text(results, R.id.failtext));
    }

    private C18_Special openC18() throws InterruptedException {
        // C18 takes the topic's id, title, summary and picture path as extras. Only its body is
        // loaded after it starts.
        Intent intent = new Intent(context, C18_Special.class).putExtra("id", "7001").putExtra("title", "一级建造师专题")
                .putExtra("summary", "考前重点、真题与名师答疑汇总。").putExtra("picPath", "http://img.examsite.example/special/1.png");
        C18_Special special = Robolectric.buildActivity(C18_Special.class, intent).setup().get();
        // The panel group turns visible once the topic's body has loaded; the tests below read
        // that body.
        idleUntil(() -> special.findViewById(R.id.panel_group).getVisibility() == View.VISIBLE);
        return special;
    }

    /** The share menu's follow entry. */
    private static void follow(C18_Special special) {
        // The menu opens a dialog; the latest dialog is taken to be that menu.
        special.findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_menu_dialog_layout).performClick();
    }

    @Test
    public void c18ShowsTheTopicAndFollowsIt() throws Exception {
        // Logging in first makes follow() talk to the server instead of sending the user to login.
        ConsultTests.login(context);
        C18_Special special = openC18();
        assertEquals("考前重点、真题与名师答疑汇总。", text(special, R.id.consult_special_content_title));
        // The subject and the date are joined with two tab characters.
        assertEquals("一级建造师\t\t2026-12-02", text(special, R.id.consult_special_content_count));
        assertEquals("一建考前四周冲刺安排与答疑。", text(special, R.id.consult_special_content_description));
        // The sections' ExpandableListView sits inside the consult_special_items container.
        ExpandableListView sections = (ExpandableListView) ((LinearLayout) special.findViewById(R.id.consult_special_items))
                .findViewById(R.id.special_one_explv);
        assertEquals(2, sections.getExpandableListAdapter().getGroupCount());
        assertEquals("一级建造师备考计划", text(sections.getExpandableListAdapter().getChildView(0, 0, false, null, sections), R.id.c18_addview_title));
        LinearLayout courses = (LinearLayout) special.findViewById(R.id.consult_special_content_panel);
        assertEquals("一级建造师精讲班", text(courses.getChildAt(0), R.id.course_name_tv));
        // Each course in the panel opens the course details screen.
        courses.getChildAt(0).performClick();
        assertEquals(R27_CourseDetailsActivity.class.getName(), shadowOf(special).getNextStartedActivity().getComponent().getClassName());

        // loaded tracks whether the topic is followed: false before the first follow.
        assertFalse(special.loaded);
        follow(special);
        idleUntil(() -> special.loaded);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A newly opened C18 reads the followed state again, so true here shows the follow was
        // kept beyond this activity.
        assertTrue(openC18().loaded);

        // The same menu entry toggles, so a second follow unfollows the topic.
        follow(special);
        idleUntil(() -> !special.loaded);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(openC18().loaded);
    }

    @Test
    public void aGuestWhoWantsToFollowIsSentToLogin() throws Exception {
        // Without ConsultTests.login the follow entry leads to the login screen instead of the
        // server.
        C18_Special special = openC18();
        follow(special);
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(special).getNextStartedActivity().getComponent().getClassName());
    }
}
