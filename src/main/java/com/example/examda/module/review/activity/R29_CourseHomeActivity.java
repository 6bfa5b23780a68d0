/*
 * Runs the course home screen, covering the banner pager and its dots, the subject tabs with one
 * course list page each, and the cart badge and fly-to-cart animation. onCreate shows the
 * first-use guide and wires the buttons, and onResume reloads user info when the shown subject
 * name or the area has changed, otherwise refreshing the current tab. Course loading is gated by
 * isFirstEnter, so loadCourses starts a load at most once per onCreate. populateContent needs
 * tabItems, and it falls back to loadUserInfo when they are null. Messages 2, 3 and 8 from
 * onMessage rerun parts of the resume logic.
 */
package com.example.examda.module.review.activity;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.model.CouponInfo;
import com.example.examda.module.review.model.CourseNode;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class R29_CourseHomeActivity extends BaseActivity {

    // 加载框
    LoadingDialog loadingDialog;

    /**
     * Receives the what=1 message that initViews posts 5000 ms after setup; that is the only
     * message this class sends to it.
     */
    final Handler handler = new BannerAutoScrollHandler(this);

    /**
     * 上次刷新时记录的城市（地区 id）
     */
    private String lastCourseKey = "";

    // 课程数据
    List<CouponInfo> courses;
    // 标签页数据
    List<CourseNode> tabItems;

    // 加入购物车动画
    ImageView flyImage;

    /**
     * 为 true 时才会发起课程数据加载
     */
    boolean isFirstEnter = true;

    ViewPager bannerPager;

    BannerPagerAdapter bannerAdapter;
    /**
     * 底部的圆点
     */
    private ImageView[] dots;
    /**
     * Index of the dot shown as selected; the selected dot is the one with enabled set to false.
     */
    private int currentDot;

    /**
     * 当前选中的标签页下标
     */
    int tabIndex;

    boolean isSlipBanner = true;

    /**
     * 选中的点发生变化，更改图标
     */
    void selectDot(int position) {

        // The index must lie within the banner column count and differ from the current dot. With
        // 3 columns, position 3 or a repeat of the current index is ignored, so a dot is never
        // toggled twice.
        if(position >= 0 && position <= bannerAdapter.getColumnCount() - 1 && currentDot != position) {
            dots[position].setEnabled(false);
            dots[currentDot].setEnabled(true);
            currentDot = position;
        }

    }

    /**
     * 为按钮绑定对应课程的点击事件
     */
    void bindTabClick(int tag, final ImageView add) {

        // tag is an index into courses, so courses must be loaded and hold at least tag+1 entries.
        final CouponInfo course = courses.get(tag);

        add.setOnClickListener(new BuyButtonClickListener(this, course));
    }

    /**
     * 执行飞入购物车的动画
     * @param add
     */
    void animateToCart(ImageView add) {
        // Button width in pixels, used both to lift the start point and to widen the travel
        // distance.
        float width = getResources().getDimension(R.dimen.course_home_banner_card_item_right_button_width);

        int[] addLoc = new int[2];
        add.getLocationOnScreen(addLoc);

        TextView cart = (TextView) findViewById(R.id.course_home_mycart_num);
        int[] cartLoc = new int[2];
        cart.getLocationOnScreen(cartLoc);

        flyImage.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) flyImage.getLayoutParams();
        rlParams.leftMargin = addLoc[0];
        // The flying image starts at the add button's left edge, 1.5 button widths above its top.
        rlParams.topMargin = (int) (addLoc[1] - 1.5 * width);
        flyImage.setLayoutParams(rlParams);

        // Vertical pixel distance to the cart, used both as the number of keyframes and as the
        // base for the duration.
        int others = (int) Math.abs(cartLoc[1] - addLoc[1] + width);
        // The duration is clamped to 300–800 ms, so 1200 px gives 800, 150 gives 300 and 500 stays
        // 500.
        int duration = others > 800 ? 800 : others < 300 ? 300 : others;

        Keyframe[] transAxisY = new Keyframe[others];
        Keyframe[] transAxisX = new Keyframe[others];

        // Keyframe i sits at time fraction (i+1)/others, so the last one lands at about 1.
        float fraction = 1f / others;

        for(int i = 0; i < others; i++) {
            // Y rises one pixel per keyframe and ends at -others.
            transAxisY[i] = Keyframe.ofFloat(fraction, -(i + 1));
            // X follows a half circle of diameter others, scaled by the fraction and never by less
            // than 20/others. With others=100 the midpoint (i+1=50) gives -sqrt(2500)·0.5 = -25,
            // the first point gives about -sqrt(99)·0.2 ≈ -2, and the last returns to 0.
            transAxisX[i] = Keyframe.ofFloat(fraction, -(float) (Math.pow(Math.pow(others / 2.0, 2) - Math.pow((i + 1) - others / 2.0, 2), 0.5) * (fraction < (20f / others) ? (20f / others) : fraction)));

            fraction += 1f / others;
        }

        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe("translationY", transAxisY);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe("translationX", transAxisX);

        // Only the previous set's listeners are detached, so its end listener cannot act after a
        // new flight has begun; the set itself is not cancelled here.
        if(flyAnimator != null) {
            flyAnimator.removeAllListeners();
        }

        flyAnimator = new AnimatorSet();

        // Position, scaleX and scaleY run together for the same duration, so the image shrinks to
        // half size as it reaches the cart.
        ObjectAnimator holder = ObjectAnimator.ofPropertyValuesHolder(flyImage, holderY, holderX).setDuration(duration);
        holder.setInterpolator(new AccelerateDecelerateInterpolator());
        flyAnimator.play(holder);
        flyAnimator.play(ObjectAnimator.ofFloat(flyImage, "scaleX", 1f, .5f).setDuration(duration));
        flyAnimator.play(ObjectAnimator.ofFloat(flyImage, "scaleY", 1f, .5f).setDuration(duration));
        flyAnimator.addListener(new AnimationEndListener(this));
        flyAnimator.start();
    }

    /**
     * 加载课程数据
     */
    final void loadCourses(final boolean justLoad) {

        // A placeholder view for a missing banner, which is passed to the load task so it can
        // update it later.
        final View emptyList = findViewById(R.id.course_home_no_banner);

        // A load needs isFirstEnter and either no course list yet or justLoad. Clearing the flag
        // first blocks further loads, and within this class only onCreate sets it back to true.
        if(isFirstEnter && (courses == null || justLoad)) {
            isFirstEnter = false;

            // Calls from onResume pass false and hide the placeholder before loading, while
            // message 2 passes true and leaves it as it is.
            if(!justLoad) {
                emptyList.setVisibility(View.GONE);
            }

            // A new Poller is made on every load, with BannerLoadTask as the work.
            new com.bravoza.library.methods.networking.Poller().startPolling(1, new BannerLoadTask(this, emptyList));
        } else {
            // Here the list has loaded but is empty; a null list leaves the placeholder untouched.
            if(courses != null && courses.size() <= 0) {
                emptyList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化控件相关信息
     */
    private void initViews() {

        flyImage = (ImageView) findViewById(R.id.course_home_fly_cart);
        // Kept hidden until animateToCart places and shows it.
        flyImage.setVisibility(View.GONE);

        // 购物车打开监听器
        findViewById(R.id.course_home_mycart).setOnClickListener(new OpenOrdersClickListener(this));

        // 我的课程
        findViewById(R.id.course_home_mycourse).setOnClickListener(new OpenMyCourseClickListener(this));

        // 邀请
        findViewById(R.id.course_home_invite).setOnClickListener(new ShowUnavailableToastListener(this));

        // 学习记录
        findViewById(R.id.course_home_record).setOnClickListener(new OpenRecordClickListener(this));

        // 我的订单
        findViewById(R.id.course_home_charge).setOnClickListener(new OpenMyOrdersClickListener(this));

        bannerPager = (ViewPager) findViewById(R.id.course_home_banner);
        // Schedules the first banner message 5 seconds after the views are set up.
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * 初始化底部圆点
     */
    final void initDots() {
        // Builds one dot per banner column, so bannerAdapter must be set before this runs.
        dots = new ImageView[bannerAdapter.getColumnCount()];

        LinearLayout dotContainer = (LinearLayout) findViewById(R.id.course_home_dots);
        // Old dots are removed so a repeat call does not stack a second row.
        dotContainer.removeAllViews();
        for(int i = 0; i < bannerAdapter.getColumnCount(); i++) {
            ImageView iv = new ImageView(activity);
            iv.setImageResource(R.drawable.dot_selector);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.course_home_dot_size)));
            iv.setClickable(true);
            iv.setPadding(getResources().getDimensionPixelOffset(R.dimen.course_home_dot_padding), 0, getResources().getDimensionPixelOffset(R.dimen.course_home_dot_padding), 0);

            // With a single banner the lone dot is hidden, but it is still stored so selectDot
            // indexing stays valid.
            if(bannerAdapter.getColumnCount() == 1) {
                iv.setVisibility(View.GONE);
            }

            dotContainer.addView(iv);
            dots[i] = iv;

            dots[i].setEnabled(true);
            dots[i].setTag(i);
        }

        // getColumnCount() must be at least 1 here, because dots[0] is indexed unconditionally to
        // mark the first banner as selected.
        currentDot = 0;
        dots[currentDot].setEnabled(false);
    }

    /**
     * The last started fly animation, kept so the next call can detach its listeners.
     */
    private AnimatorSet flyAnimator;

    Thread thread;

    /**
     * 查询当前用户数据并设置到 View 中
     */
    final void loadUserInfo() {

        Drawable arrow = getResources().getDrawable(R.drawable.course_home_arrow);
        if(arrow != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly to
            // the arrow dimensions.
            arrow.setBounds(0, 0, (int) getResources().getDimension(R.dimen.course_home_banner_arrow_width), (int) getResources().getDimension(R.dimen.course_home_banner_arrow_height));
        }

        TextView tv = (TextView) findViewById(R.id.course_home_name);
        tv.setCompoundDrawables(null, null, arrow, null);

        // Without a subject the default text from the layout stays.
        if(!dataManager.isMarksMissing(activity)) {
            tv.setText(new StringBuilder(String.valueOf(dataManager.getClassMarks(activity).getClassCname())).append("\t").toString());
        }

        findViewById(R.id.course_home_popup_trigger).setOnClickListener(new ShowPopupClickListener(this));

        // Each call starts a new CourseListCallback2 poll on the shared networkTask.
        networkTask.startPolling(1, new CourseListCallback2(this));
    }

    final void updateCartBadge() {
        TextView cart = (TextView) findViewById(R.id.course_home_mycart_num);

        // A positive count shows the number, while zero or less hides the badge and clears its
        // text.
        if(dataManager.getShoppingCount() > 0) {
            cart.setVisibility(View.VISIBLE);
            cart.setText(String.valueOf(dataManager.getShoppingCount()));
        } else {
            cart.setVisibility(View.GONE);
            cart.setText("");
        }

        // The cart button pulses on every call, scaling up to 1.1 over the first 100 ms and back
        // to 1 over the next 100 ms around its centre.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);
        ScaleAnimation anima = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anima.setDuration(100);
        anima.setStartOffset(0);
        anima.setFillAfter(true);

        set.addAnimation(anima);

        anima = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anima.setDuration(100);
        anima.setStartOffset(100);
        anima.setFillAfter(true);

        set.addAnimation(anima);

        findViewById(R.id.course_home_mycart).startAnimation(set);
    }

    /**
     * 将课程数据设置到标签与页面中
     */
    final void populateContent() {

        // Without tab data the screen reloads user info instead, which is the else branch below.
        if(tabItems != null) {
            // Alpha 230 of 255 leaves the top bar about 90% opaque.
            findViewById(R.id.course_home_top_top).getBackground().setAlpha(230);

            HorizontalScrollView tabScroll = (HorizontalScrollView) findViewById(R.id.course_home_tab_scrollview);
            LinearLayout tabContainer = (LinearLayout) findViewById(R.id.course_home_tabs);
            ImageView tabArrow = (ImageView) findViewById(R.id.course_home_arrow);
            ViewPager pageContainer = (ViewPager) findViewById(R.id.course_home_box);
            ScrollView pageScrollView = (ScrollView) findViewById(R.id.course_home_scrollview);
            FlowLayout pageContainer2 = (FlowLayout) findViewById(R.id.course_home_container);

            // The grid of all tab names starts hidden; the arrow's listener toggles it.
            pageScrollView.setVisibility(View.GONE);
            tabArrow.setImageResource(R.drawable.ic_overflow_more2);
            tabArrow.setOnClickListener(new ToggleVisibilityListener(this, pageScrollView, tabArrow));
            // Both containers are cleared so running this again does not duplicate tabs.
            tabContainer.removeAllViews();
            pageContainer2.removeAllViews();

            // 取消过度滚动
            try {
                tabScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
                pageScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                pageContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } catch(Exception e) {

            }

            // tabs 的 layout params
            LinearLayout.LayoutParams tabsParam = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // 总 padding
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
            // 每个显示多少
            int grids = (int) (((float) new com.bravoza.library.methods.util.ScreenUtil().getScreenWidth(activity) - padding) / 3.0);
            LinearLayout.LayoutParams pageParam = new LinearLayout.LayoutParams(grids, LinearLayout.LayoutParams.WRAP_CONTENT);


            // 主 Top
            int paddingMain = (int) getResources().getDimension(R.dimen.course_home_page_tab_main_padding);

            for(int i = 0; i < tabItems.size(); i++) {

                final CourseNode tabItem = tabItems.get(i);
                TextView tab = (TextView) getLayoutInflater().inflate(R.layout.activity_course_home_course_tab, null);

                // One listener serves both the tab and its grid entry, so either switches the
                // pager to page i.
                final PageSwitchClickListener cl = new PageSwitchClickListener(this, pageContainer, i);

                // 设置 tab 显示的文字以及位置
                tab.setLayoutParams(tabsParam);
                int padding0 = (int) getResources().getDimension(R.dimen.tab_padding_dimen);
                tab.setPadding(padding0, 0, padding0, 0);
                tab.setOnClickListener(cl);

                // 副 Top
                TextView page = (TextView) getLayoutInflater().inflate(R.layout.activity_course_home_course_item, null);

                page.setLayoutParams(pageParam);
                // Vertical padding is four times the horizontal padding.
                page.setPadding(paddingMain, paddingMain * 4, paddingMain, paddingMain * 4);
                page.setOnClickListener(cl);

                page.setText(tabItem.getName());
                tab.setText(tabItem.getName());

                tabContainer.addView(tab);
                // Each node keeps its tab view and grid view so later selection changes can reach
                // them.
                tabItem.setMainView(tab);

                pageContainer2.addView(page);
                tabItem.setSubView(page);

                // 判断是否第一个
                if(i == 0) {
                    // Only the first node starts selected, which matches tabIndex and the pager
                    // being set to page 0 below.
                    tabItem.setSelected(true);
                    tabScroll.scrollTo(tab.getLeft() - tab.getWidth() * 2, 0);
                } else {
                    tabItem.setSelected(false);
                }
            }

            // 底部课程列表
            ArrayList<View> pages = new ArrayList<View>();

            for(int i = 0; i < tabItems.size(); i++) {

                // One ListView page per tab, each with its own CourseHomeAdapter stored on its
                // node for later refresh.
                ListView page = (ListView) getLayoutInflater().inflate(R.layout.activity_course_home_course_page, null);

                // 取消 ListView 过度滚动
                try {
                    page.setOverScrollMode(View.OVER_SCROLL_NEVER);
                } catch(Exception e) {

                }

                CourseHomeAdapter adapter = new CourseHomeAdapter(this, activity);

                tabItems.get(i).setAdapter(adapter);

                page.setAdapter(adapter);
                adapter.setItems(tabItems.get(i).getChildren());

                // Only the first page's adapter is notified right away, because that is the page
                // shown first.
                if(i == 0) {
                    adapter.notifyDataSetChanged();
                }

                pages.add(page);
            }

            pageContainer.setAdapter(new ListPagerAdapter(this, pages));
            // The page listener gets the tab strip, grid and arrow so it can keep them in step
            // with the current page.
            pageContainer.setOnPageChangeListener(new BannerPageChangeListener(this, tabScroll, pageScrollView, tabArrow));

            // Reset together with the pager so onResume refreshes the right node.
            tabIndex = 0;
            pageContainer.setCurrentItem(0);
        } else {
            // 加载用户信息
            loadUserInfo();
        }
    }

    @Override
    protected void onMessage(Context context, int what) {
        TextView tv = (TextView) findViewById(R.id.course_home_name);

        switch(what) {
            case 2: {
                // justLoad=true only skips the null-courses test, so nothing loads once
                // isFirstEnter is false.
                loadCourses(true);

                updateCartBadge();

                break;
            }
            case 3:
            case 8: {
                // && binds tighter than ||. Reload happens when the shown name matches neither the
                // default title nor the subject name, or when the city has changed.
                if(!tv.getText().toString().trim().equals(getString(R.string.title_main_tab_name_course)) && !tv.getText().toString().trim().equals(dataManager.getClassMarks(activity).getClassCname())
                        || !lastCourseKey.equals(dataManager.getArea(activity).getId())) {

                    loadUserInfo();

                    // Recorded after the reload, so the same city does not trigger it again.
                    lastCourseKey = dataManager.getArea(activity).getId();
                }

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_home);

        // Set again on each creation, so the first onResume can load courses.
        isFirstEnter = true;

        // 引导遮罩
        final View masker = findViewById(R.id.course_home_view_guide_help);
        // The guide overlay takes all touches so the screen below cannot be used while it shows.
        masker.setOnTouchListener(new ConsumeTouchListener(this));

        PreferenceStore pre = new PreferenceStore(activity);
        // A PreferenceStore flag decides whether the guide is shown; the enter button then
        // dismisses it.
        if(pre.isR29()) {
            masker.setVisibility(View.VISIBLE);
            findViewById(R.id.course_home_view_guide_help_enter).setOnClickListener(new DismissViewClickListener(this, masker));
        } else {
            masker.setVisibility(View.GONE);
        }

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        TextView tv = (TextView) findViewById(R.id.course_home_name);

        // This is the same test as for messages 3 and 8. Until a reload records the area id,
        // lastCourseKey keeps its initial value, so any other id forces loadUserInfo.
        if(!tv.getText().toString().trim().equals(getString(R.string.title_main_tab_name_course)) && !tv.getText().toString().trim().equals(dataManager.getClassMarks(activity).getClassCname())
                || !lastCourseKey.equals(dataManager.getArea(activity).getId())) {

            loadUserInfo();

            lastCourseKey = dataManager.getArea(activity).getId();

        } else {
            if(tabItems != null) {
                // Otherwise only the node of the selected tab is refreshed, so tabIndex must be a
                // valid index into tabItems.
                tabItems.get(tabIndex).refresh();
            }
        }

        // The banner adapter exists only after banners have loaded, hence the null check.
        if(bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
        updateCartBadge();
        // It runs on every resume, but loadCourses itself limits loading to the first entry.
        loadCourses(false);
    }
}
