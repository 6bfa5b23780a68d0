/*
 * Welcome pager. initViews builds one full-screen page and one indicator dot per entry of
 * PAGE_IMAGES, then attaches a pager adapter and a page-change listener. The start button is
 * hidden unless there is only one page. openNextScreen records that this version's guide has been
 * seen, routes to the subject picker, the city picker or home, and finishes this screen so going
 * back does not return to it.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.store.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * E02 欢迎引导页（首次安装或版本更新后显示）
 * 
 */
public class E02_WelcomeActivity extends BaseActivity {

    // 引导页图片
    private static final int[] PAGE_IMAGES = { R.drawable.welcome_page_one,
            R.drawable.welcome_page_two, R.drawable.welcome_page_three };
    // 页面指示圆点，每页一个
    View[] dotViews;

    /**
     * 初始化引导页和指示圆点
     */
    private void initViews() {
        List<View> pages = new ArrayList<View>();
        LinearLayout indicator = (LinearLayout) findViewById(R.id.indicator);
        dotViews = new View[PAGE_IMAGES.length];
        // One margin value pads both sides of each dot, so neighbouring dots sit two margins
        // apart.
        int margin = (int) getResources().getDimension(R.dimen.margin_z);
        for (int i = 0; i < PAGE_IMAGES.length; i++) {
            // 页面
            ImageView page = new ImageView(activity);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(PAGE_IMAGES[i]);
            pages.add(page);
            // 圆点，第一页选中
            ImageView dot = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            // Only the dot at index 0 starts with the first background and all others with the
            // second, so the indicator matches the first page at launch.
            dot.setBackgroundResource(i == 0 ? 2130837621 : 2130837620);
            indicator.addView(dot);
            dotViews[i] = dot;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpage);
        viewPager.setAdapter(new WelcomePagerAdapter(this, pages));
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
        // 开始按钮只在最后一页显示
        View start = findViewById(R.id.start_Button);
        // With the three images here the button starts INVISIBLE, keeping its layout space; only a
        // one-image list shows it at once.
        start.setVisibility(PAGE_IMAGES.length == 1 ? View.VISIBLE : View.INVISIBLE);
        start.setOnClickListener(new WelcomeStartClickListener(this));
    }

    /**
     * 进入下一个界面：与启动界面的顺序相同，先选择科目，再选择城市，否则进入主界面
     */
    final void openNextScreen() {
        // 本版本的引导页已看过
        new PreferenceStore(activity).saveCurrentVersion();
        Intent intent;
        // Subject is checked before city, so a user missing both lands on the subject picker
        // first.
        if (dataManager.isMarksMissing(activity)) {
            // 选择科目
            intent = new Intent(activity, E10_SelectClustersActivity.class);
            intent.putExtra("type", 0);
        } else if (dataManager.isAreaMissing(activity)) {
            // 选择城市
            intent = new Intent(activity, E11_SelectCityActivity.class);
            intent.putExtra("type", 0);
        } else {
            // 主界面
            intent = new Intent(activity, E03_HomeActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e02_welcomeactivity);
        initViews();
    }

}
