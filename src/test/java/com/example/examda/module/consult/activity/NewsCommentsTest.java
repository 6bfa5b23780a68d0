/*
 * Tests an article's comment list C05 and the full reply thread C06, checking both the rows shown
 * and, through NewsApi, what the server stored. openC05 builds C05 with domain "news" and an
 * article id, then waits for rows or the fail view. menuOf opens the popup that a comment's text
 * shows, and the like and reply actions are taken from it. Posting goes through DialogActivity,
 * whose result is fed back with receiveResult. Guests are sent to O01_UserLoginActivity when they
 * try to post or reply.
 */
package com.example.examda.module.consult.activity;

import static com.example.examda.module.consult.activity.ConsultTests.idleUntil;
import static com.example.examda.module.consult.activity.ConsultTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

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

/** An article's comments (C05, opened from C03/C20 with domain and id) and all replies of one comment (C06). */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ConsultTests.start();
    }

    /**
     * Waits for either comments or the fail view, so the helper also serves an article with no
     * comments.
     */
    private C05_NewsComments openC05(String newsId) throws InterruptedException {
        Intent intent = new Intent(context, C05_NewsComments.class).putExtra("domain", "news").putExtra("id", newsId);
        C05_NewsComments screen = Robolectric.buildActivity(C05_NewsComments.class, intent).setup().get();
        idleUntil(() -> screen.comments.size() > 0 || screen.findViewById(R.id.failview).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Reads the first page of up to 10 comments straight from the API, so likes and replies can be
     * checked apart from what the screen shows.
     */
    private List<Comment2> serverComments(String newsId) {
        return (List<Comment2>) ((PageInfo) new NewsApi().getReviews(context, "news", newsId, 1, 10).obj).getData();
    }

    /** The popup menu of the comment row's text (copy / like / reply). */
    private View menuOf(View row) {
        // Clicking the comment text opens the popup, and the application shadow's latest popup
        // window is that menu.
        row.findViewById(R.id.c05_comments_content_01).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu.getContentView();
    }

    @Test
    public void c05ListsPostsAndLikesComments() throws Exception {
        ConsultTests.login(context);
        // Article 9001 has one comment. Its row shows the comment, two replies inline and the
        // c05_comments_more link.
        C05_NewsComments screen = openC05("9001");
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("李四", text(row, R.id.c05_comments_name_01));
        assertEquals("今年报名什么时候截止？", text(row, R.id.c05_comments_content_01));
        assertEquals("王五", text(row, R.id.c05_comments_name_02));
        assertEquals("七月上旬截止，看本地通知。", text(row, R.id.c05_comments_content_02));
        assertEquals("谢谢，已经报上了。", text(row, R.id.c05_comments_content_03));
        assertEquals(View.VISIBLE, row.findViewById(R.id.c05_comments_more).getVisibility());

        // Liking through the popup raises the row's count to 4, and the server's digg for that
        // comment matches.
        menuOf(row).findViewById(R.id.log10_praise).performClick();
        idleUntil(() -> text(row, R.id.c05_comments_praise_count_01).equals("4"));
        assertEquals(4, serverComments("9001").get(0).getDigg());

        // button1 asks DialogActivity for text. Posting it shows a toast, grows the list to 2, and
        // puts the new comment in row 0.
        screen.findViewById(R.id.button1).performClick();
        ShadowActivity.IntentForResult input = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), input.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("edittext", "准考证什么时候打印？"));
        idleUntil(() -> screen.comments.size() == 2);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        View first = screen.adapter.getView(0, null, screen.listView);
        assertEquals("张三", text(first, R.id.c05_comments_name_01));
        assertEquals("准考证什么时候打印？", text(first, R.id.c05_comments_content_01));
    }

    @Test
    public void aCommentIsLikedOnlyOnce() throws Exception {
        // No login happens in this test, so a guest can like a comment. The first like lifts the
        // count to 3.
        C05_NewsComments screen = openC05("9002");
        View row = screen.adapter.getView(0, null, screen.listView);
        menuOf(row).findViewById(R.id.log10_praise).performClick();
        idleUntil(() -> text(row, R.id.c05_comments_praise_count_01).equals("3"));

        // A second like is refused with a toast, and the server count stays at 3.
        menuOf(row).findViewById(R.id.log10_praise).performClick();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, serverComments("9002").get(0).getDigg());
    }

    @Test
    public void aGuestWhoWantsToCommentIsSentToLogin() throws Exception {
        // As a guest, both button1 and the popup's reply item start the login screen instead of
        // the input dialog.
        C05_NewsComments screen = openC05("9001");
        screen.findViewById(R.id.button1).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        menuOf(screen.adapter.getView(0, null, screen.listView)).findViewById(R.id.log10_reply).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anArticleWithoutCommentsSaysSo() throws Exception {
        // Article 9003 has no comments, so the fail view shows its "no comments yet" text.
        C05_NewsComments screen = openC05("9003");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.failview).getVisibility());
        assertEquals("暂无评论，快来抢沙发吧", text(screen, R.id.failtext));
    }

    @Test
    public void c06ListsAllRepliesTakesAReplyAndALike() throws Exception {
        ConsultTests.login(context);
        C05_NewsComments comments = openC05("9001");
        // c05_comments_more starts C06_MoreComments, and the test builds that screen from the same
        // intent.
        comments.adapter.getView(0, null, comments.listView).findViewById(R.id.c05_comments_more).performClick();
        Intent intent = shadowOf(comments).getNextStartedActivity();
        assertEquals(C06_MoreComments.class.getName(), intent.getComponent().getClassName());

        C06_MoreComments screen = Robolectric.buildActivity(C06_MoreComments.class, intent).setup().get();
        // C06 shows all three replies, though the C05 row showed only two. tv_comment holds the
        // original comment.
        idleUntil(() -> screen.comments.size() == 3);
        assertEquals("今年报名什么时候截止？", text(screen, R.id.tv_comment));
        View reply = screen.adapter.getView(2, null, screen.listView);
        assertEquals("李四", text(reply, R.id.examTitle));
        assertEquals("报名费多少？", text(reply, R.id.countdownView));

        // btnContainer likes that reply, and its count shows up in dateTextView.
        reply.findViewById(R.id.btnContainer).performClick();
        idleUntil(() -> text(reply, R.id.dateTextView).equals("1"));

        // ll_reply opens the input dialog, and the reply is added at the end of the list, at index
        // 3.
        screen.findViewById(R.id.ll_reply).performClick();
        ShadowActivity.IntentForResult input = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("edittext", "报名费各省不同。"));
        idleUntil(() -> screen.comments.size() == 4);
        assertEquals("报名费各省不同。", text(screen.adapter.getView(3, null, screen.listView), R.id.countdownView));

        // a reply to a reply (from the row's menu) joins the same thread
        screen.listView.performItemClick(reply, screen.listView.getHeaderViewsCount() + 2, 0);
        // Position 2 is offset by the header count, so it is comments index 2. Clicking that row
        // makes it the reply target before its popup's reply item is used.
        assertEquals(((Comment2) screen.comments.get(2)).getId(), screen.targetId);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.log10_reply).performClick();
        input = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("edittext", "北京是多少？"));
        // The reply to a reply also lands at the end. The server then holds 5 replies on the first
        // comment: the original 3 plus the 2 just posted.
        idleUntil(() -> screen.comments.size() == 5);
        assertEquals("北京是多少？", text(screen.adapter.getView(4, null, screen.listView), R.id.countdownView));
        assertEquals(5, ((Comment2) serverComments("9001").get(0)).getReplies().size());
    }
}
