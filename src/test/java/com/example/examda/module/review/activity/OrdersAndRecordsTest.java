/*
 * Robolectric tests that drive the order, payment and record screens of the review module. Each
 * test builds an activity with Robolectric and works it by clicking views or by calling
 * onActivityResult directly. It waits with TestScreens.waitFor for the asynchronous loads, then
 * checks the screen against what StudyApi returns for the same account. setUp restarts through
 * TestScreens.freshStart and clears a.paid, and tearDown clears it again. Every test except the
 * cart one logs in before building its activity, and orders paid through StubServer.payOrder or
 * through R25 change what the later lists and queries return within that test.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.android.app.sdk.a;
import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.StudyApi;
import com.example.examda.model.Comment;
import com.example.examda.model.GoodsItem;
import com.example.examda.model.MyClass;
import com.example.examda.model.Order;
import com.example.examda.model.PageInfo;
import com.example.examda.model.Question;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.store.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;


/**
 * The order, payment and my-records jobs of module/review (R10 to R17, R19 to R26, R30), against the
 * server stand-in and its seed data (user zhangsan: unpaid orders 2026121000002, paid through the Alipay stand-in
 * and its payment notice in the payment test, and 2026120100001, paid through StubServer.payOrder by the tests that
 * need a bought course).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class OrdersAndRecordsTest {

    /**
     * Set in setUp from Robolectric's runtime; used as the Context for every intent and every
     * AccountApi and StudyApi call below.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // a.paid starts false in every test; only the payment test sets it true, and only after
        // checking the false case.
        a.paid = false;
    }

    @After
    public void tearDown() {
        // Cleared again after the test, so a test that fails after setting it true does not hand
        // that value to whatever runs next.
        a.paid = false;
    }

    /**
     * Logs in through AccountApi and fails at once if UserSession still reports no user, so a
     * failed login is not mistaken for a screen fault later.
     */
    private void login() {
        new AccountApi().login(app, "zhangsan", "123456");
        assertFalse(UserSession.getInstance().isUserMissing(app));
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Queries StudyApi outside any screen for the logged-in account's orders; the tests pass 0 for
     * the unpaid list and 1 for the paid list. obj is cast to a raw List of Order, so any other
     * result type fails with ClassCastException.
     */
    private List<String> orderIds(int isPay) {
        List<String> ids = new ArrayList<String>();
        for (Object order : (List) new StudyApi().getOrders(app, isPay).obj)
            ids.add(((Order) order).getOrdersId());
        return ids;
    }

    @Test
    public void cartListsRemovesAndSendsGuestToLogin() throws Exception {
        // Two comma-separated ids go in mid, and the wait below expects one row per id plus a
        // visible bottom bar.
        Intent intent = new Intent(app, R10_PurchaseOrdersActivity.class).putExtra("mid", "3101,9101");
        R10_PurchaseOrdersActivity r10 = Robolectric.buildActivity(R10_PurchaseOrdersActivity.class, intent).setup().get();
        LinearLayout items = (LinearLayout) r10.findViewById(R.id.llItems);
        assertTrue(TestScreens.waitFor(() -> items.getChildCount() == 2 && r10.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE));
        assertEquals("一级建造师精讲班", ((TextView) items.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The total label covers both rows: 2 items, 880 in all.
        assertEquals("共2件，合计：￥880", text(r10, R.id.tv_total_price));
        // btPay on the second row (9101) removes that row, and the cart kept in UserSession then
        // holds only 3101.
        items.getChildAt(1).findViewById(R.id.btPay).performClick();
        assertTrue(TestScreens.waitFor(() -> items.getChildCount() == 1));
        assertEquals("[3101]", UserSession.getInstance().getShoppingCart().toString());
        // No one is logged in, so checkout starts the O01 login screen instead of placing an
        // order.
        r10.findViewById(R.id.btCheckout).performClick();
        Intent next = shadowOf(r10).getNextStartedActivity();
        assertEquals(O01_UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void contactFormRefusesBadPhoneAndPlacesOrder() throws Exception {
        login();
        // tel is passed empty, so the form opens with the submit button not clickable.
        Intent intent = new Intent(app, R11_InformationActivity.class).putExtra("course", "3201").putExtra("book", "")
                .putExtra("datas", new ArrayList<String>()).putExtra("trueName", "张三").putExtra("tel", "")
                .putExtra("address", "北京市海淀区");
        R11_InformationActivity r11 = Robolectric.buildActivity(R11_InformationActivity.class, intent).setup().get();
        Button submit = (Button) r11.findViewById(R.id.bt);
        assertFalse(submit.isClickable());
        // Clickability follows the phone field: it stays off for empty and for five-digit input
        // and turns on for the 11-digit number.
        r11.phoneInput.setText("");
        assertFalse(submit.isClickable());
        r11.phoneInput.setText("12345");
        assertFalse(submit.isClickable());
        r11.phoneInput.setText("13912345678");
        assertTrue(submit.isClickable());
        // The click places the order and starts R25 with type 1 and the new order id as msg. That
        // id must already appear in the unpaid list, and R11 finishes itself.
        submit.performClick();
        Intent next = TestScreens.next(r11);
        assertEquals(R25_PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(orderIds(0).contains(next.getStringExtra("msg")));
        assertTrue(r11.isFinishing());
    }

    @Test
    public void paymentUnpaidKeepsOrderUnpaidAndPaidOpensResult() throws Exception {
        login();
        // This R25 is opened with type 0, unlike the type 1 that R11 passes.
        Intent intent = new Intent(app, R25_PaymentActivity.class).putExtra("msg", "2026121000002").putExtra("type", 0);
        R25_PaymentActivity r25 = Robolectric.buildActivity(R25_PaymentActivity.class, intent).setup().get();
        // The order id and price arrive asynchronously, so the test waits for the id before
        // reading the amount.
        assertTrue(TestScreens.waitFor(() -> text(r25, R.id.r25_ordId).endsWith("2026121000002")));
        assertEquals("￥580", text(r25, R.id.r25_renminbi));
        // With a.paid false, the click ends in a dialog rather than a new screen.
        r25.findViewById(R.id.r25_but).performClick();
        // The wait is for a showing dialog that already contains a dialog_message view, so the
        // message read below exists.
        assertTrue(TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        // a.lastOrderInfo must carry the order id as a quoted out_trade_no value, and the order
        // must stay in the unpaid list.
        assertTrue(a.lastOrderInfo.contains("out_trade_no=\"2026121000002\""));
        assertEquals("用户中途取消",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(r25).getNextStartedActivity());
        assertTrue(orderIds(0).contains("2026121000002"));

        // With a.paid true, the same button starts R26 with what 9000 and the order id as msg.
        a.paid = true;
        r25.findViewById(R.id.r25_but).performClick();
        Intent next = TestScreens.next(r25);
        assertEquals(R26_PayTheCallbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9000, next.getIntExtra("what", 0));
        assertEquals("2026121000002", next.getStringExtra("msg"));
        // R26 is built from the very intent R25 started and shows the order's time and number. The
        // order has moved to the paid list, so R30 then lists one class.
        R26_PayTheCallbackActivity r26 = Robolectric.buildActivity(R26_PayTheCallbackActivity.class, next).setup().get();
        assertEquals("2026-12-10 09:05:00", text(r26, R.id.textView_bmtime));
        assertEquals("订单号：2026121000002", text(r26, R.id.textView_tip));
        assertTrue(orderIds(1).contains("2026121000002"));
        R30_MyCourseActivity r30 = Robolectric.buildActivity(R30_MyCourseActivity.class).setup().get();
        assertTrue(TestScreens.waitFor(() -> r30.adapter.getCount() == 1));
        assertEquals("会计基础精讲班", ((MyClass) r30.adapter.getItem(0)).getMyClassName());
    }

    @Test
    public void ordersListUnpaidAndPaidAndDetailCancels() throws Exception {
        login();
        // Paid before R14 is built, so the paid tab has exactly this order to show.
        StubServer.payOrder("2026120100001");
        R14_MyOrdersActivity r14 = Robolectric.buildActivity(R14_MyOrdersActivity.class).setup().get();
        // R14 keeps each tab's R23 in its LocalActivityManager under the string form of the tab's
        // radio button id; rbLeft holds the unpaid list.
        R23_MyOrdersListActivity unpaid = (R23_MyOrdersListActivity) r14.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.rbLeft));
        assertTrue(TestScreens.waitFor(() -> unpaid.ordersAdapter.getCount() == 1));
        assertEquals("2026121000002", ((Order) unpaid.ordersAdapter.getItem(0)).getOrdersId());
        // Books (shopList) come before courses (orderMyClassList).
        assertEquals("一级建造师考试用书（全套）",
                ((GoodsItem) ((Order) unpaid.ordersAdapter.getItem(0)).getProducts().get(0)).getName());
        ((RadioButton) r14.findViewById(R.id.rbRight)).setChecked(true);
        // Checking rbRight brings up the paid tab, fetched the same way under its own id.
        R23_MyOrdersListActivity paid = (R23_MyOrdersListActivity) r14.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.rbRight));
        assertTrue(TestScreens.waitFor(() -> paid.ordersAdapter.getCount() == 1));
        assertEquals("2026120100001", ((Order) paid.ordersAdapter.getItem(0)).getOrdersId());

        // Detail of the unpaid order: status 等待付款 and two product rows.
        Intent intent = new Intent(app, R24_MyOrderdetailActivity.class).putExtra("msg", "2026121000002");
        R24_MyOrderdetailActivity r24 = Robolectric.buildActivity(R24_MyOrderdetailActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> text(r24, R.id.r24_layout_05_orderno).endsWith("2026121000002")));
        assertEquals("等待付款", text(r24, R.id.r24_orderstatus_str));
        assertEquals(2, ((LinearLayout) r24.findViewById(R.id.r24_orderdetail_course_layout)).getChildCount());
        // btn01 opens a confirm dialog, and its left_button carries out the cancel. The status
        // text then changes, the action bar at r24_layout_06 goes, and the server reports stateTf
        // 4.
        r24.findViewById(R.id.r24_layout_06_btn01).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.left_button).performClick();
        assertTrue(TestScreens.waitFor(() -> text(r24, R.id.r24_orderstatus_str).equals("订单已取消")));
        assertEquals(View.GONE, r24.findViewById(R.id.r24_layout_06).getVisibility());
        Order cancelled = (Order) new StudyApi().getOrderInfo(app, "2026121000002").obj;
        assertEquals(4, cancelled.getStateTf());
    }

    @Test
    public void myCourseMenuOpensPages() throws Exception {
        login();
        R13_MyCourseActivity r13 = Robolectric.buildActivity(R13_MyCourseActivity.class).setup().get();
        // items and pages are parallel arrays: clicking items[i] must start pages[i], so their
        // order must match.
        int[] items = { R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5 };
        Class[] pages = { R10_PurchaseOrdersActivity.class, R14_MyOrdersActivity.class, R15_MyRecordActivity.class,
                R16_MyNotesActivity.class, R17_MyCommentsActivity.class };
        for (int i = 0; i < items.length; i++) {
            r13.findViewById(items[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity its own click started.
            assertEquals(pages[i].getName(), shadowOf(r13).getNextStartedActivity().getComponent().getClassName());
        }
        // All five items start other screens without closing R13.
        assertFalse(r13.isFinishing());
    }

    @Test
    public void recordsListMyQuestionsAndAnswers() throws Exception {
        login();
        R15_MyRecordActivity r15 = Robolectric.buildActivity(R15_MyRecordActivity.class).setup().get();
        // R15 holds its tabs the same way R14 does; the rbLeft tab is R19 with the account's
        // questions.
        R19_MyRecordLeftActivity questions = (R19_MyRecordLeftActivity) r15.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.rbLeft));
        // The wait is on the adapter being set; its count is then checked once.
        assertTrue(TestScreens.waitFor(() -> questions.adapter != null));
        assertEquals(1, questions.adapter.getCount());
        // A null convertView makes the adapter build a fresh row, whose text must contain the
        // seeded question.
        View row = questions.adapter.getView(0, null, questions.listView);
        assertTrue(((TextView) row.findViewById(R.id.r15_text_name_content)).getText().toString()
                .contains("施工进度计划的调整方法有哪些？"));
        ((RadioButton) r15.findViewById(R.id.rbRight)).setChecked(true);
        // The rbRight tab is R20; the wait needs both its items and the list's adapter before
        // counting.
        R20_MyRecordRrightActivity answers = (R20_MyRecordRrightActivity) r15.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.rbRight));
        assertTrue(TestScreens.waitFor(() -> answers.items != null && answers.listView.getAdapter() != null));
        assertEquals(1, answers.items.size());
    }

    @Test
    public void notesListed() throws Exception {
        login();
        R16_MyNotesActivity r16 = Robolectric.buildActivity(R16_MyNotesActivity.class).setup().get();
        assertTrue(TestScreens.waitFor(() -> r16.adapter != null));
        assertEquals(2, r16.adapter.getCount());
        View row = r16.adapter.getView(0, null, r16.notesList);
        assertEquals("关键线路上的工作总时差最小。", ((TextView) row.findViewById(R.id.noteContent)).getText().toString());
        assertEquals("2026-12-03", ((TextView) row.findViewById(R.id.noteTime)).getText().toString());

        // a note taken meanwhile shows after a pull down the list
        assertEquals(151585172, new StudyApi().addNote(app, "31011", "第一讲", "前锋线比较实际进度。", "83", 1).what);
        // A pull down the list at x 50: ACTION_DOWN at y 0, then ACTION_MOVE at 100, 200 and on to
        // 600, seven events in all, and ACTION_UP at y 600.
        for (int y = 0; y <= 600; y += 100)
            r16.notesList.dispatchTouchEvent(MotionEvent.obtain(0, y, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, y, 0));
        r16.notesList.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 50, 600, 0));
        // After the pull the list reloads with three notes, and the newest is first.
        assertTrue(TestScreens.waitFor(() -> r16.adapter.getCount() == 3));
        row = r16.adapter.getView(0, null, r16.notesList);
        assertEquals("前锋线比较实际进度。", ((TextView) row.findViewById(R.id.noteContent)).getText().toString());
        // the note carries its lesson's class, shown and asked for by it
        assertEquals("课程：一级建造师精讲班", ((TextView) row.findViewById(R.id.noteCount)).getText().toString());
        // The note was added under lesson 31011, and the note list of class 3101 now returns all
        // three.
        assertEquals(3, ((List) new StudyApi().getNoteList(app, "3101", "", 0, 1, 10).obj).size());
    }

    @Test
    public void myCommentsEditAndDelete() throws Exception {
        login();
        R17_MyCommentsActivity r17 = Robolectric.buildActivity(R17_MyCommentsActivity.class).setup().get();
        // Two comments load; image_menu turns on edit mode and shows the top bar.
        assertTrue(TestScreens.waitFor(() -> r17.commentsAdapter.getCount() == 2));
        r17.findViewById(R.id.image_menu).performClick();
        assertTrue(r17.editMode);
        assertEquals(View.VISIBLE, r17.findViewById(R.id.llTopbar).getVisibility());
        ((Comment) r17.commentsAdapter.getItem(0)).setExpanded(true);
        String deleted = ((Comment) r17.commentsAdapter.getItem(0)).getId();
        r17.findViewById(R.id.btRight).performClick();
        assertTrue(TestScreens.waitFor(() -> r17.commentsAdapter.getCount() == 1));
        assertFalse(r17.editMode);
        // The comment page queried with "0" must hold one comment, and it must not be the deleted
        // one.
        PageInfo mine = (PageInfo) new StudyApi().getTaolun(app, "0", 1, 1, 10).obj;
        assertEquals(1, ((List) mine.getData()).size());
        assertFalse(((Comment) ((List) mine.getData()).get(0)).getId().equals(deleted));
    }

    @Test
    public void answerThreadAnswersAsksMoreAndLikes() throws Exception {
        login();
        // 502 was asked by someone else: answer it.
        Intent other = new Intent(app, R21_CurriculumAnswerDetailsActivity.class).putExtra("askid", "502")
                .putExtra("isAsker", false);
        // isAsker false: the screen opens as someone answering, with one answer loaded.
        R21_CurriculumAnswerDetailsActivity r21 = Robolectric.buildActivity(R21_CurriculumAnswerDetailsActivity.class, other).setup().get();
        assertTrue(TestScreens.waitFor(() -> r21.answerList.size() == 1));
        r21.findViewById(R.id.r21_curricu_degtail).performClick();
        // onActivityResult delivers the edited text as an editor would return it, and the new
        // answer raises the count to 2.
        r21.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "先算各线路持续时间"));
        assertTrue(TestScreens.waitFor(() -> r21.answerList.size() == 2));

        // 501 is zhangsan's own question: ask more from the bottom bar, then like an answer.
        Intent own = new Intent(app, R21_CurriculumAnswerDetailsActivity.class).putExtra("askid", "501")
                .putExtra("isAsker", true);
        // isAsker true: the same screen opens as the asker, with two answers.
        R21_CurriculumAnswerDetailsActivity asker = Robolectric.buildActivity(R21_CurriculumAnswerDetailsActivity.class, own).setup().get();
        assertTrue(TestScreens.waitFor(() -> asker.answerList.size() == 2));
        // For the asker, the returned text becomes one row in headerLayout rather than a new
        // answer.
        asker.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "补充：是否包括资源调整？"));
        assertTrue(TestScreens.waitFor(() -> asker.headerLayout.getChildCount() == 1));

        // tagLayout on the first answer's row likes it. Its level turns nonzero, and the server
        // then reports 4 agrees for the first answer.
        View row = asker.answerAdapter.getView(0, null, asker.listView);
        row.findViewById(R.id.tagLayout).performClick();
        assertTrue(TestScreens.waitFor(() -> asker.answerList.get(0).getLevel() != 0));
        Comment liked = (Comment) ((List) ((Question) new StudyApi().getAskAnswers(app, "501", 1, 10).obj).getData()).get(0);
        assertEquals(4, liked.getAgree());
    }

    /**
     * The asker's menu on an answer: "追问" asks on under it (appendAsk) and "采纳" adopts it (setAnswer).
     * PopupAnswerClickListener and PopupActionClickListener recognise those buttons by the texts of
     * R.string.reply_on_the and R.string.set_best_answer, which must read as r21_string_06 and r21_string_09 do.
     */
    @Test
    public void answerThreadAsksOnAndAdopts() throws Exception {
        login();
        Intent own = new Intent(app, R21_CurriculumAnswerDetailsActivity.class).putExtra("askid", "501")
                .putExtra("isAsker", true);
        R21_CurriculumAnswerDetailsActivity asker = Robolectric.buildActivity(R21_CurriculumAnswerDetailsActivity.class, own).setup().get();
        assertTrue(TestScreens.waitFor(() -> asker.answerList.size() == 2));
        // The second answer's row; clicking its content opens the popup menu, which is fetched as
        // the latest PopupWindow.
        View row = asker.answerAdapter.getView(1, null, asker.listView);
        ((TextView) row.findViewById(R.id.answer_content)).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.log10_reply).performClick();
        // After log10_reply, the returned text is added under that answer as a second review of
        // type 4.
        asker.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "为什么？"));
        assertTrue(TestScreens.waitFor(() -> asker.answerList.get(1).getReviews().size() == 2));
        assertEquals(4, ((Comment) asker.answerList.get(1).getReviews().get(1)).getType());

        // The row is rebuilt from the changed list before opening the menu again.
        row = asker.answerAdapter.getView(1, null, asker.listView);
        ((TextView) row.findViewById(R.id.answer_content)).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.log10_praise).performClick();
        // After log10_praise, the check reads index 0, so the adopted answer is expected first in
        // answerList; isLoading must then be true.
        assertTrue(TestScreens.waitFor(() -> asker.answerList.get(0).isBest()));
        assertTrue(asker.isLoading);
    }

    @Test
    public void moreCommentsShowsRepliesAndReplies() throws Exception {
        login();
        // The second comment of class 3101 must be 801; the Comment object itself goes to R22 in
        // the extra all.
        Comment comment = (Comment) ((List) ((PageInfo) new StudyApi().getTaolun(app, "3101", 0, 1, 10).obj).getData()).get(1);
        assertEquals("801", comment.getId());
        Intent intent = new Intent(app, R22_MoreComments.class).putExtra("all", comment);
        R22_MoreComments r22 = Robolectric.buildActivity(R22_MoreComments.class, intent).setup().get();
        // R22 loads one reply and shows the comment's content at the top.
        assertTrue(TestScreens.waitFor(() -> r22.commentList.size() == 1));
        assertEquals("陈老师讲得很清楚，重点突出。", ((TextView) r22.findViewById(R.id.c06_comments_content)).getText().toString());
        r22.findViewById(R.id.c06_newsdetail_degtail).performClick();
        // The reply text comes back through onActivityResult and is appended after the existing
        // reply.
        r22.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("edittext", "我也觉得"));
        assertTrue(TestScreens.waitFor(() -> r22.commentList.size() == 2));
        assertEquals("我也觉得", ((Comment) r22.commentList.get(1)).getContent());
        // The praise click sets isLoading, and the praise count then reads 5.
        r22.findViewById(R.id.c06_comments_praise_click).performClick();
        assertTrue(TestScreens.waitFor(() -> r22.isLoading));
        assertEquals("5", ((TextView) r22.findViewById(R.id.c06_comments_praise_count)).getText().toString());
    }

    @Test
    public void myCoursesListed() throws Exception {
        login();
        // Paying this order gives the account one bought class to list.
        StubServer.payOrder("2026120100001");
        R30_MyCourseActivity r30 = Robolectric.buildActivity(R30_MyCourseActivity.class).setup().get();
        ListView list = (ListView) r30.findViewById(R.id.activity_all_list_list);
        assertTrue(TestScreens.waitFor(() -> r30.adapter.getCount() == 1));
        View row = r30.adapter.getView(0, null, list);
        assertEquals("一级建造师精讲班", ((TextView) row.findViewById(R.id.tv01)).getText().toString());
        // Clicking that row starts the course detail screen R04.
        row.performClick();
        assertEquals(R04_CourseDetailsActivity.class.getName(),
                shadowOf(r30).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCombinedClassInMyCoursesOpensTheChoiceOfItsClasses() throws Exception {
        // The combined-class case needs another seeded account, so login() with its fixed account
        // is not used.
        new AccountApi().login(app, "wangwu", "wangwu88");
        StubServer.payOrder("2026121200004"); // wangwu's seed order of the combined class 3103
        R30_MyCourseActivity r30 = Robolectric.buildActivity(R30_MyCourseActivity.class).setup().get();
        ListView list = (ListView) r30.findViewById(R.id.activity_all_list_list);
        assertTrue(TestScreens.waitFor(() -> r30.adapter.getCount() == 1));
        // A combined class starts R03 rather than R04, with free set to 0; the default -1 shows
        // the extra was really sent.
        r30.adapter.getView(0, null, list).performClick();
        Intent select = shadowOf(r30).getNextStartedActivity();
        assertEquals(R03_SelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(0, select.getIntExtra("free", -1));

        R03_SelectActivity r03 = Robolectric.buildActivity(R03_SelectActivity.class, select).setup().get();
        ListView classes = (ListView) r03.findViewById(R.id.act_fullListView_listView);
        // R03 lists the two classes inside the combined one. Clicking the first row's layout
        // starts a screen with classId 3101.
        assertEquals(2, classes.getAdapter().getCount());
        View first = classes.getAdapter().getView(0, null, classes);
        assertTrue(TestScreens.texts(first).contains("一级建造师精讲班"));
        first.findViewById(R.id.layout).performClick();
        assertEquals("3101", shadowOf(r03).getNextStartedActivity().getStringExtra("classId"));
    }
}
