/*
 * Drives the course catalogue screens of the review module under Robolectric against the seed data
 * restored in setUp. The R29 tests wait for tabs and banner pages, then find the list page and
 * coupon page that hold data, since ViewPager children carry no index. Taps are checked through
 * the dialogs, toasts, recorded intents and the session's cart. The R02 and R03 tests build their
 * intents from packages fetched through StudyApi, in the shape R01 and R29 send, so those screens
 * can be tested alone. Tests that need a user call login before building the screen.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.StudyApi;
import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;
import com.example.examda.model.CoursePackage;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.review.model.CouponInfo;
import com.example.examda.store.UserSession;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The course catalogue of module/review: the home's course tab (R29), the packages of a subject (R01), applying
 * for a package (R02) and picking a class (R03), against the server stand-in's seed data (data/courses.json:
 * subject 一级建造师 sells package 一级建造师全程班 with 3101 精讲班 ￥680 and 3102 冲刺班 ￥480, and package 一级建造师组合班
 * with the combined class 3103 made of those two; coupons 61, 62, 63, 62 already received by zhangsan).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The reset must come before anything reads the session or the singletons.
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // A subject and a city must be chosen before the course screens can load anything.
        TestScreens.chooseSubjectAndCity();
    }

    private void login() {
        new AccountApi().login(app, "zhangsan", "123456");
        // The login call's return is ignored, and success is confirmed through the session
        // instead.
        assertFalse(UserSession.getInstance().isUserMissing(app));
    }

    /**
     * There are two overloads because Activity and View each have their own findViewById.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The course list of the home's first tab (全部). */
    private static ListView firstTabList(R29_CourseHomeActivity r29) {
        // The pager's children are all expected to be ListViews, and the first one whose adapter
        // holds rows is returned; any other child type would fail the cast.
        ViewGroup pages = (ViewGroup) r29.findViewById(R.id.course_home_box);
        for (int i = 0; i < pages.getChildCount(); i++)
            if (((ListView) pages.getChildAt(i)).getAdapter().getCount() > 0)
                return (ListView) pages.getChildAt(i);
        return null;
    }

    /** The banner page holding the first two coupons (the one whose right image is shown). */
    private static View firstCouponPage(R29_CourseHomeActivity r29) {
        // Children of a ViewPager are not in page order, so the right page is found by a visible
        // view rather than by index.
        for (int i = 0; i < r29.bannerPager.getChildCount(); i++) {
            View page = r29.bannerPager.getChildAt(i);
            if (page.findViewById(R.id.r29_item01_image02).getVisibility() == View.VISIBLE)
                return page;
        }
        return null;
    }

    private R29_CourseHomeActivity courseHome() throws InterruptedException {
        // No intent is passed, so R29 depends only on the session state that setUp and login
        // leave.
        R29_CourseHomeActivity r29 = Robolectric.buildActivity(R29_CourseHomeActivity.class).setup().get();
        // Both the tab data and at least one banner page must be present before tests can read
        // either.
        assertTrue(TestScreens.waitFor(() -> r29.tabItems != null && r29.bannerPager.getChildCount() > 0));
        return r29;
    }

    @Test
    public void courseHomeShowsCouponsCoursesAndCartAndReceivesACoupon() throws Exception {
        login();
        // The cart holds one item before the screen opens, so its badge must read 1 when it loads.
        UserSession.getInstance().addShoppingItem("3102");
        R29_CourseHomeActivity r29 = courseHome();
        // The three tabs include the all-courses tab; index 1 is the first package.
        assertEquals(3, r29.tabItems.size());
        assertEquals("一级建造师全程班", r29.tabItems.get(1).getName());
        ListView list = firstTabList(r29);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // texts collects every text in the row, so this checks the name, the learners, the price
        // and the second price without knowing their ids.
        assertTrue(TestScreens.texts(row).containsAll(Arrays.asList("一级建造师精讲班", "1260人学习", "￥680", "￥980")));
        assertEquals("1", text(r29, R.id.course_home_mycart_num));
        assertEquals(3, r29.courses.size());
        // Two columns means each banner page shows two coupons.
        assertEquals(2, r29.bannerAdapter.getColumnCount());

        // The first image receives a coupon; the reply is asynchronous, so the test waits until
        // the dialog and its message view exist.
        firstCouponPage(r29).findViewById(R.id.r29_item01_image01).performClick();
        assertTrue(TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        assertEquals("领取成功，购课满500元减50元", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
        // The receipt must change both the screen's own coupon list and what the server returns
        // afterwards.
        assertEquals(1, ((CouponInfo) r29.courses.get(0)).getIsReceive());
        assertEquals(1, ((CouponInfo) ((List) new StudyApi().getCoupons(app).obj).get(0)).getIsReceive());
    }

    @Test
    public void courseHomeSendsGuestToLoginForACouponAndRefusesOneReceivedBefore() throws Exception {
        R29_CourseHomeActivity r29 = courseHome();
        // A guest's tap starts the login screen instead of receiving the coupon.
        firstCouponPage(r29).findViewById(R.id.r29_item01_image01).performClick();
        assertEquals(O01_UserLoginActivity.class.getName(),
                shadowOf(r29).getNextStartedActivity().getComponent().getClassName());

        login();
        // A new activity is built after login so that the coupons reload with this user's receipt
        // state.
        R29_CourseHomeActivity again = courseHome();
        // The second image on the page is a coupon this user already has, so the tap only toasts.
        firstCouponPage(again).findViewById(R.id.r29_item01_image02).performClick();
        assertEquals("您已经领取过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseHomeAddsACourseToTheCartOnceAndOpensIt() throws Exception {
        R29_CourseHomeActivity r29 = courseHome();
        ListView list = firstTabList(r29);
        // Row 1 is class 3102, which the cart string below shows.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.r29_item02_shopping).performClick();
        // The badge updates after an asynchronous add, so the test waits on its text.
        assertTrue(TestScreens.waitFor(() -> "1".equals(text(r29, R.id.course_home_mycart_num))));
        assertEquals("[3102]", UserSession.getInstance().getShoppingCart().toString());
        // The row view is fetched again so that the second tap works on the view the adapter
        // builds now.
        row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.r29_item02_shopping).performClick();
        assertEquals("该课程已在选课单中", ShadowToast.getTextOfLatestToast());
        // The duplicate is refused, so the count stays at one.
        assertEquals(1, UserSession.getInstance().getShoppingCount());

        row.performClick();
        Intent next = shadowOf(r29).getNextStartedActivity();
        assertEquals(R04_CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3102", next.getStringExtra("classId"));
        // A single class is opened with free 1.
        assertEquals(1, next.getIntExtra("free", -1));
        // The cart icon opens the purchase-orders screen.
        r29.findViewById(R.id.course_home_mycart).performClick();
        next = shadowOf(r29).getNextStartedActivity();
        assertEquals(R10_PurchaseOrdersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCombinedClassOpensTheChoiceOfItsClasses() throws Exception {
        R29_CourseHomeActivity r29 = courseHome();
        ListView list = firstTabList(r29);
        // Row 2 is the combined class 3103.
        View row = list.getAdapter().getView(2, null, list);
        assertTrue(TestScreens.texts(row).contains("一级建造师精讲冲刺组合班"));
        row.performClick();
        Intent select = shadowOf(r29).getNextStartedActivity();
        assertEquals(R03_SelectActivity.class.getName(), select.getComponent().getClassName());
        // A combined class is opened with free 3 and goes to the class choice instead of straight
        // to details.
        assertEquals(3, select.getIntExtra("free", 0));

        // R03 is built from the recorded intent itself, so it gets exactly the extras R29 sent.
        R03_SelectActivity r03 = Robolectric.buildActivity(R03_SelectActivity.class, select).setup().get();
        ListView classes = (ListView) r03.findViewById(R.id.act_fullListView_listView);
        assertEquals(2, classes.getAdapter().getCount());
        View second = classes.getAdapter().getView(1, null, classes);
        assertTrue(TestScreens.texts(second).contains("一级建造师冲刺班"));
        // The click is taken by the row's inner layout view, not by the row.
        second.findViewById(R.id.layout).performClick();
        Intent next = shadowOf(r03).getNextStartedActivity();
        assertEquals(R04_CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3102", next.getStringExtra("classId"));
    }

    @Test
    public void courseListShowsPackagesAndOpensApplyAndSelect() throws Exception {
        R01_CourseActivity r01 = Robolectric.buildActivity(R01_CourseActivity.class).setup().get();
        // R01 loads the subject's two packages asynchronously.
        assertTrue(TestScreens.waitFor(() -> r01.courseAdapter.getGroupCount() == 2));
        ExpandableListView list = (ExpandableListView) r01.findViewById(R.id.act_fullListView_listView);
        View group = r01.courseAdapter.getGroupView(0, true, null, list);
        assertEquals("一级建造师全程班", text(group, R.id.text_class_name));
        // The header price is the range of the package's classes, cheapest first.
        assertEquals("￥480-￥680", text(group, R.id.text_teacher));
        assertEquals(2, r01.courseAdapter.getChildrenCount(0));
        View child = r01.courseAdapter.getChildView(0, 1, true, null, list);
        assertTrue(TestScreens.texts(child).contains("一级建造师冲刺班"));

        // The divider view in the group header is what opens the apply screen.
        group.findViewById(R.id.view_divider).performClick();
        Intent apply = shadowOf(r01).getNextStartedActivity();
        assertEquals(R02_ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("一级建造师全程班", apply.getStringExtra("title"));
        // The whole package, with both of its classes, travels as a Serializable extra.
        assertEquals(2, ((CoursePackage) apply.getSerializableExtra("data")).getChildren().size());
        // A child row opens the class choice for that class, with free 1.
        child.performClick();
        Intent select = shadowOf(r01).getNextStartedActivity();
        assertEquals(R03_SelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("3102", select.getStringExtra("dataMyClassId"));
        assertEquals(1, select.getIntExtra("free", 0));
    }

    @Test
    public void courseListWithoutPackagesSaysSo() throws Exception {
        // The first group's second child is a subject with no course packages, and it becomes the
        // chosen subject.
        List<?> groups = (List<?>) new TikuApi().getTags(app).obj;
        UserSession.getInstance().setClassMarks(app, (CategoryNode) ((CategoryNode) groups.get(0)).getChildList().get(1));
        R01_CourseActivity r01 = Robolectric.buildActivity(R01_CourseActivity.class).setup().get();
        // Once the empty reply arrives, the fail view is shown instead of the list.
        assertTrue(TestScreens.waitFor(() -> r01.findViewById(R.id.failview).getVisibility() == View.VISIBLE));
        assertEquals("暂无课程套餐", text(r01, R.id.failtext));
    }

    private CoursePackage firstPackage() {
        // The first package of the listing fetched with "2101" is the full-course package used by
        // the next two tests.
        return (CoursePackage) ((List) new StudyApi().getBz(app, "2101").obj).get(0);
    }

    @Test
    public void applyShowsThePackageAndPutsTheChosenCourseInTheCart() throws Exception {
        CoursePackage bz = firstPackage();
        // The intent carries the title and the package, as R01 sends them.
        Intent intent = new Intent(app, R02_ApplyActivity.class).putExtra("title", bz.getBzName()).putExtra("data", bz);
        R02_ApplyActivity r02 = Robolectric.buildActivity(R02_ApplyActivity.class, intent).setup().get();
        assertEquals("一级建造师全程班课程报名", text(r02, R.id.act_r02_tv_action));
        assertEquals("￥480-￥680", text(r02, R.id.act_r02_tv_price));
        LinearLayout classes = (LinearLayout) r02.findViewById(R.id.act_r02_ll_classes);
        assertEquals(2, classes.getChildCount());
        assertEquals("一级建造师精讲班", text(classes.getChildAt(0), R.id.act_r02cc_tv_class));

        // The detail link shows the package description in a dialog, which is dismissed before the
        // next step.
        r02.findViewById(R.id.act_r02_tv_detail).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("含精讲班与冲刺班，一次报名学到考前。", text(detail.getWindow().getDecorView(), R.id.dialog_message));
        detail.dismiss();

        // With no class checked, Next only toasts and starts nothing.
        r02.findViewById(R.id.act_r02_bt_next).performClick();
        assertEquals("请至少选择一门课程", ShadowToast.getTextOfLatestToast());
        ((CheckBox) classes.getChildAt(0).findViewById(R.id.act_r02cc_cb)).setChecked(true);
        // With the first class checked, Next starts the cart with that class id as "mid".
        r02.findViewById(R.id.act_r02_bt_next).performClick();
        Intent cart = shadowOf(r02).getNextStartedActivity();
        assertEquals(R10_PurchaseOrdersActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("3101", cart.getStringExtra("mid"));
        // The apply screen finishes itself after handing over to the cart.
        assertTrue(r02.isFinishing());
    }

    @Test
    public void selectListsTheClassesAndOpensOne() throws Exception {
        // The first class of the package supplies its title, its id and its own child list for
        // R03.
        CoursePackage course = (CoursePackage) firstPackage().getChildren().get(0);
        Intent intent = new Intent(app, R03_SelectActivity.class).putExtra("title", course.getMyClassName())
                .putExtra("dataMyClassId", course.getMyClassId()).putExtra("free", 1)
                .putExtra("data", (Serializable) course.getChildren());
        R03_SelectActivity r03 = Robolectric.buildActivity(R03_SelectActivity.class, intent).setup().get();
        ListView list = (ListView) r03.findViewById(R.id.act_fullListView_listView);
        // The class has one child class, so R03 lists one row.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(TestScreens.texts(row).contains("一级建造师精讲班"));
        row.findViewById(R.id.layout).performClick();
        Intent next = shadowOf(r03).getNextStartedActivity();
        assertEquals(R04_CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3101", next.getStringExtra("classId"));
        // Both classId and dataMyClassId carry the chosen class on to the details screen.
        assertEquals("3101", next.getStringExtra("dataMyClassId"));
        assertEquals(1, next.getIntExtra("free", 0));
    }
}
