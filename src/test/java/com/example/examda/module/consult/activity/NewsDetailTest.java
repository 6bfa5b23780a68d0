/*
 * Tests reading an article in C03 and C20, the plain link viewer C04, and DialogActivity, through
 * which comments are typed. openC03 passes the title, summary, picture and type line as extras. It
 * waits until the newsType field is filled or the fail view shows, and newsType stays empty when
 * loading fails. openC20 waits for the bottom bar to appear. After posting, each test reads the
 * article's comments back through NewsApi to see what the server stored.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.Comment2;
import com.example.examda.model.PageInfo;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Reading an article (C03 from the news lists, C20 from the other news screens), its links (C04), commenting through DialogActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    /**
     * C03 is given title, summary, picPath and newsType as extras; only the id is used to load the
     * article itself.
     */
    private C03_NewsDetail openC03(String id) throws InterruptedException {
        Intent intent = new Intent(context, C03_NewsDetail.class);
        intent.putExtra("id", id);
        intent.putExtra("title", "一级建造师报名即将开始");
        intent.putExtra("summary", "各地报名时间陆续公布，请考生留意本地通知。");
        intent.putExtra("picPath", "http://img.examsite.example/news/1.png");
        intent.putExtra("newsType", "示例学堂一级建造师      2026-12-10");
        C03_NewsDetail detail = Robolectric.buildActivity(C03_NewsDetail.class, intent).setup().get();
        // newsType stays empty until loading succeeds, so waiting on it or on the fail view covers
        // both outcomes.
        idleUntil(() -> !detail.newsType.equals("") || detail.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Comments of an article as the server lists them now. */
    private List<Comment2> serverComments(String newsId) {
        // Reads the first page of up to 10 comments straight from the API; the newest comment is
        // at index 0.
        return (List<Comment2>) ((PageInfo) new NewsApi().getReviews(context, "news", newsId, 1, 10).obj).getData();
    }

    @Test
    public void c03ShowsTheArticleAndPostsAComment() throws Exception {
        ConsultTests.login(context);
        C03_NewsDetail detail = openC03("9001");
        assertEquals("一级建造师报名即将开始", text(detail, R.id.textview2));
        assertEquals("示例学堂一级建造师      2026-12-10", text(detail, R.id.textview3));
        // The comment button's text is the count followed by the word for comments, so "1评论" means
        // one comment.
        assertEquals("1评论", detail.commentButton.getText().toString());

        // button6 opens DialogActivity for a result. Posting shows a toast and raises the button
        // to "2评论".
        detail.findViewById(R.id.button6).performClick();
        ShadowActivity.IntentForResult input = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), input.intent.getComponent().getClassName());
        shadowOf(detail).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("edittext", "报名材料要原件吗？"));
        idleUntil(() -> detail.commentButton.getText().toString().equals("2评论"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("报名材料要原件吗？", serverComments("9001").get(0).getContent());

        // The comment button opens C05 with domain "news" and the same article id.
        detail.commentButton.performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(C05_NewsComments.class.getName(), comments.getComponent().getClassName());
        assertEquals("news", comments.getStringExtra("domain"));
        assertEquals("9001", comments.getStringExtra("id"));
    }

    @Test
    public void aGuestWhoWantsToCommentIsSentToLogin() throws Exception {
        // A guest's button6 leads to login, while C20 offers guests the separate
        // consult_comment_login_panel.
        C03_NewsDetail detail = openC03("9001");
        detail.findViewById(R.id.button6).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        C20_NewsDetails details = openC20("9001");
        details.findViewById(R.id.consult_comment_login_panel).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsTheErrorPage() throws Exception {
        // An id the server does not know gives the fail view with the same text as a network
        // failure, and newsType stays empty.
        C03_NewsDetail detail = openC03("1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.failview).getVisibility());
        assertEquals(context.getString(R.string.err_check_internet), text(detail, R.id.failtext));
        assertEquals("", detail.newsType);
    }

    private C20_NewsDetails openC20(String id) throws InterruptedException {
        Intent intent = new Intent(context, C20_NewsDetails.class);
        intent.putExtra("id", id);
        C20_NewsDetails details = Robolectric.buildActivity(C20_NewsDetails.class, intent).setup().get();
        // Waits for consult_news_bottom to become visible, which marks the end of C20's loading.
        idleUntil(() -> details.findViewById(R.id.consult_news_bottom).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void c20ShowsTheArticleWithItsCourseAndRelatedNewsAndTakesAComment() throws Exception {
        ConsultTests.login(context);
        // C20 shows the course title and source, lists related items in consult_special_items, and
        // loads the body as data with a base URL rather than from a link.
        C20_NewsDetails details = openC20("9002");
        assertEquals("1评论", details.commentButton.getText().toString());
        assertEquals("一级建造师精讲班", text(details, R.id.consult_news_title));
        assertEquals("陈老师", text(details, R.id.consult_news_source));
        LinearLayout related = (LinearLayout) details.findViewById(R.id.consult_special_items);
        assertEquals(3, related.getChildCount());
        assertEquals("一级建造师报名即将开始", text(related.getChildAt(0), R.id.consult_special_item_name));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.consult_news_webview)).getLastLoadDataWithBaseURL().data.contains("网上缴费"));

        // A related item opens another C20 for that item's id.
        related.getChildAt(0).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(C20_NewsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("id"));

        // When signed in, consult_news_comment_panel opens the input dialog, and commentCount
        // moves from 1 to 2 once the post is stored.
        details.findViewById(R.id.consult_news_comment_panel).performClick();
        ShadowActivity.IntentForResult input = shadowOf(details).getNextStartedActivityForResult();
        shadowOf(details).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("edittext", "北京考区照片要求？"));
        idleUntil(() -> details.commentCount == 2);
        assertEquals("2评论", details.commentButton.getText().toString());
        assertEquals("北京考区照片要求？", serverComments("9002").get(0).getContent());
    }

    @Test
    public void c04OpensTheLinkItWasGiven() {
        // C04 loads the "url" extra as given.
        Intent intent = new Intent(context, C04_Html.class).putExtra("url", "http://m.examsite.example/guide/start.html");
        C04_Html html = Robolectric.buildActivity(C04_Html.class, intent).setup().get();
        assertEquals("http://m.examsite.example/guide/start.html", shadowOf(html.webView).getLastLoadedUrl());
    }

    @Test
    public void dialogActivityReturnsTheTypedTextButNotNothing() {
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        // Confirming with an empty field shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        ((EditText) dialog.findViewById(R.id.inputEditText)).setText("  写得很清楚  ");
        // The typed text is trimmed before it is returned in "edittext" with RESULT_OK.
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals("写得很清楚", shadowOf(dialog).getResultIntent().getStringExtra("edittext"));
    }
}
