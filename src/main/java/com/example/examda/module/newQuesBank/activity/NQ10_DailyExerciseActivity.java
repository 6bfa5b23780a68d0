/*
 * Shows exercises for the last seven days, with one ViewPager page and one tab per day, ending
 * with today. initViews inflates seven placeholder pages and builds matching weekday labels and
 * date keys, oldest first. setupTabs builds two RadioGroups, weekday names and dates, each a
 * quarter screen per tab, then selects and loads index 6. A day is requested in selectTab only
 * when its date key is not yet in loadedPages.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.util.TextHelper;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class NQ10_DailyExerciseActivity extends BaseActivity {

    /***** start: view process ******/
    ViewPager viewPager;
    /**
     * Keyed by date key; a day present here is not requested again by selectTab.
     */
    Map loadedPages;
    /**
     * Seven inflated pages, index 0 for the oldest day and 6 for today, each first tagged loading.
     */
    ArrayList pageViews;
    /***** end: view process ******/

    /***** start: logic control ******/
    private LinkedList dateLabels;
    private LinkedList dateKeys;
    /***** end: logic control ******/

    String currentDate;
    SyncHorizontalScrollView tabScrollView;
    /**
     * Left edge the indicator last moved to; the next slide animation starts from here.
     */
    private int indicatorX;
    int selectedIndex;
    /**
     * A quarter of the screen width, so four tabs fit on screen at once; for example, a 1080 px
     * screen gives 270.
     */
    int tabWidth;

    public NQ10_DailyExerciseActivity() {
        loadedPages = new HashMap();
        pageViews = new ArrayList();
    }

	/*** start: network process ***/
    MessageHandler loadListener = new DailyExerciseCallback(this);
    /***** end: network process ****/

    private void highlightTab(int index) {
        // Resets every button in both groups to its default colour, then colours the one at index;
        // an index with no button leaves all of them at the default.
        RadioGroup tabs = (RadioGroup) findViewById(R.id.nq10_tabs);
        RadioGroup dates = (RadioGroup) findViewById(R.id.nq10_dates);
        for (int i = 0; i < dates.getChildCount(); i++) {
            RadioButton button = (RadioButton) dates.getChildAt(i);
            button.setTextColor(getResources().getColor(R.color.defaultColor));
            if (i == index) button.setTextColor(getResources().getColor(R.color.tabNormalColor));
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton button = (RadioButton) tabs.getChildAt(i);
            button.setTextColor(getResources().getColor(R.color.grayDeep));
            if (i == index) button.setTextColor(getResources().getColor(R.color.tabNormalColor));
        }
    }

    /**
     * Does nothing when group has no child at index. Otherwise it loads the day if not cached,
     * slides the indicator from indicatorX to the button in 100 ms, scrolls the strip and turns
     * the pager to the same index.
     */
    void selectTab(RadioGroup group, ImageView imageView, int index) {
        RadioButton button = (RadioButton) group.getChildAt(index);
        if (button != null) {
            currentDate = (String) dateKeys.get(index);
            if (!loadedPages.containsKey(currentDate))
                networkTask.startPolling(1, loadListener);
            highlightTab(index);
            TranslateAnimation anim = new TranslateAnimation(indicatorX, button.getLeft(), 0.0f, 0.0f);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(100);
            anim.setFillAfter(true);
            imageView.startAnimation(anim);
            indicatorX = button.getLeft();
            // Scroll target is the button's offset minus that of the third tab, which keeps the
            // chosen tab two places from the left edge. For example, with tabWidth 270, tab 6 at
            // 1620 minus 540 gives 1080. The group needs at least three children.
            tabScrollView.smoothScrollTo(button.getLeft() - ((RadioButton) group.getChildAt(2)).getLeft(), 0);
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Called by DailyExerciseCallback when a day's request has ended: the tab strip is set back to
     * the page in view.
     */
    void onTaskFinished() {
        highlightTab(selectedIndex);
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.nq10_pager);
        tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.nq10_scrollView);
        tabScrollView.setup((RelativeLayout) findViewById(R.id.nq10_wrapper), (ImageView) findViewById(R.id.shadow_left), (ImageView) findViewById(R.id.shadow_right), activity);
        // A limit of 6 keeps all seven pages alive at once, so a loaded day is not rebuilt when
        // paging away.
        viewPager.setOffscreenPageLimit(6);
        for (int i = 0; i < 7; i++) {
            View v = View.inflate(activity, R.layout.nq05_exercisesubitem, null);
            v.setTag("loading");
            pageViews.add(v);
        }
        viewPager.setAdapter(new ExercisePagerAdapter(this));
        dateLabels = new LinkedList();
        dateKeys = new LinkedList();
        // Counts down so the oldest day is added first: i = 6 puts six days ago at index 0, and i
        // = 0 puts today at index 6.
        for (int i = 6; i >= 0; i--) {
            Date date = TextHelper.minusDays(new Date(), i);
            String dateKey = TextHelper.formatDate(date);
            String label = TextHelper.getWeekdayName(activity, date);
            dateLabels.add(label);
            dateKeys.add(dateKey);
        }
        // Runs last because it reads dateLabels and dateKeys.
        setupTabs();
    }

    private void setupTabs() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        tabWidth = dm.widthPixels / 4;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.nq10_tabs);
        ImageView indicator = (ImageView) findViewById(R.id.img_tab_line);
        RadioGroup dates = (RadioGroup) findViewById(R.id.nq10_dates);
        tabs.removeAllViews();
        for (int i = 0; i < dateLabels.size(); i++) {
            RadioButton button = (RadioButton) inflater.inflate(R.layout.nq10_tab_indicator, null);
            // Each button's id equals its index, so a checked id is also the day's position.
            button.setId(i);
            button.setText((CharSequence) dateLabels.get(i));
            button.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            tabs.addView(button);
        }
        dates.removeAllViews();
        for (int i = 0; i < dateKeys.size(); i++) {
            RadioButton button = (RadioButton) View.inflate(activity, R.layout.nq10_date_indicator, null);
            // No request per day here: every answer lands on the page in view (selectedIndex) and is cached under
            // currentDate, so the days are loaded as their tabs are chosen; today's below.
            currentDate = (String) dateKeys.get(i);
            button.setText((CharSequence) dateKeys.get(i));
            button.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            dates.addView(button);
        }
        // Slides the indicator from the sixth to the seventh slot, ending under today.
        TranslateAnimation anim = new TranslateAnimation(5 * tabWidth, 6 * tabWidth, 0.0f, 0.0f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(100);
        anim.setFillAfter(true);
        if (indicator != null) {
            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = tabWidth;
            indicator.setLayoutParams(params);
            indicator.setAnimation(anim);
        }
        // Both run later on the main looper: the runnable after this method returns, and the idle
        // handler once the queue has no pending messages.
        new Handler().post(new ScrollRunnable(this));
        MessageQueue queue = Looper.myQueue();
        queue.addIdleHandler(new ScrollIdleHandler(this));
        // Today is selected and loaded directly. The listeners are attached only afterwards, so
        // this setup click does not go through them and start a second load.
        viewPager.setCurrentItem(6, true);
        ((RadioButton) tabs.getChildAt(6)).performClick();
        highlightTab(6);
        this.selectedIndex = 6;
        this.currentDate = (String) dateKeys.get(6);
        this.networkTask.startPolling(1, loadListener);
        tabs.setOnCheckedChangeListener(new RadioCheckListener(this, dates, indicator));
        viewPager.setOnPageChangeListener(new PageChangeListener3(this, dates, indicator));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq05_exercise);
        showTextStatus(R.string.textTitle05, Integer.valueOf(2131034146), Integer.valueOf(2131034149));
        enableGesture(Integer.valueOf(R.drawable.finishcover_bg));
        // Needs the layout set above, since every view it looks up comes from nq05_exercise.
        initViews();
    }

}
