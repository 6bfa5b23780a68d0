/*
 * Lets the user pick an exam area from two groups: eight fixed open areas built by createCityList
 * and a second group taken from dataManager.getFavorites(), with name and pinyin search over that
 * second group. The "type" intent extra decides the exit: 3 returns the picked AreaInfo to the
 * caller, 0 and 4 open the home screen (4 also finishing the subject screen), and any other value
 * just finishes after storing the area if it changed. initViews runs once from onCreate and either
 * draws the groups or starts a network poll when getFavorites() is null. Typing feeds filterCities
 * through CitySearchWatcher, which swaps the groups for a result flow or an empty view.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.AreaInfo;
import com.bravoza.library.handler.ActivityManager;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.PinyinConverter;
import com.bravoza.library.methods.util.ScreenUtil;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.view.custom.ClearEditText;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * E11 选择考试城市
 *
 */
public class E11_SelectCityActivity extends BaseActivity {

    // ScrollView
    ScrollView scrollView;
    // FlowLayout
    FlowLayout flowLayout;
    // EmptyView
    View emptyView;
    // HintView
    View hintView;
    // 回调处理
    MessageHandler callback = new CityDataCallback(this);

    /**
     * 开通的城市列表
     */
    private List<AreaInfo> createCityList() {
        // A fresh list is built on each call with fixed entries, so the open group never shares a
        // list with dataManager and is not loaded from the network.
        List<AreaInfo> items = new ArrayList<AreaInfo>();
        items.add(new AreaInfo("4", "河北", 4, "0"));
        items.add(new AreaInfo("9", "山东", 9, "0"));
        items.add(new AreaInfo("19", "河南", 19, "0"));
        items.add(new AreaInfo("7", "江苏", 7, "0"));
        items.add(new AreaInfo("5", "湖南", 731, "0"));
        items.add(new AreaInfo("18", "福建", 18, "0"));
        items.add(new AreaInfo("8", "浙江", 8, "0"));
        items.add(new AreaInfo("20", "广东", 20, "0"));
        return items;
    }

    /**
     * 城市分组视图
     *
     * @param items List<AreaInfo>
     * @return View
     */
    private View createGroupView(String name, List<AreaInfo> items, LinearLayout container) {
        // 普通组视图
        View normal = LayoutInflater.from(activity).inflate(
                R.layout.e10_selectclustersactivity_itemview01, container, false);
        // Reuses the subject screen's group and item layouts, so item_tv, item_layout, text and
        // but must exist in them; the results are used without null checks.
        TextView categoryName = (TextView) normal.findViewById(R.id.item_tv);
        categoryName.setText(name);
        FlowLayout flowLayout = (FlowLayout) normal.findViewById(R.id.item_layout);
        flowLayout.removeAllViews();
        for (Iterator<AreaInfo> item = items.iterator(); item.hasNext(); ) {
            // 子项
            AreaInfo childNode = item.next();
            View cityItem = LayoutInflater.from(activity).inflate(
                    R.layout.e10_selectclustersactivity_itemview02, flowLayout, false);
            final TextView mView = (TextView) cityItem
                    .findViewById(R.id.text);
            View deleteView = cityItem.findViewById(R.id.but);
            // The delete button has no role on this screen and is kept INVISIBLE, still taking its
            // space.
            deleteView.setVisibility(View.INVISIBLE);
            applyItemLayout(mView);
            mView.setText(childNode.getAreaName());
            // 模式
            if (dataManager.isAreaMissing(activity)
                    || !dataManager.getArea(activity).getId().equals(childNode.getId())) {
                // Only two states: the stored area shows white and every other area secondary
                // black, with all secondary when none is stored. Areas match by getId, so an open
                // entry and a favorite with the same id both show white.
                mView.setTextColor(getResources().getColor(R.color.text_black_secondary));
                mView.setOnTouchListener(new CityTouchDimListener(this, mView));
            } else {
                // 默认城市
                mView.setTextColor(getResources().getColor(R.color.text_white));
                mView.setOnTouchListener(new CityTouchDefaultListener(this, mView));
            }
            // 通用点击监听器实例
            mView.setOnClickListener(new CityItemClickListener(this, childNode));
            flowLayout.addView(cityItem);
        }
        // Returned unattached; the caller adds it to the container.
        return normal;
    }

    /**
     * 选项布局，每行显示4个
     *
     * @param view
     */
    private void applyItemLayout(View view) {
        // 计算itemWidth，every row has 4 items
        Resources resources = getResources();
        // Reserves 50 dp for padding and splits the rest into four columns: on a 1080 px screen at
        // density 3, 50 dp is 150 px and each item is (1080 - 150) / 4 = 232.5, truncated to 232
        // px.
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, resources.getDisplayMetrics()));
        final int itemWidth = (int) (((float) new ScreenUtil().getScreenWidth(activity) - margin) / 4.0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                itemWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // 左右边距
        int me = (int) getResources().getDimension(R.dimen.margin_min);
        // Vertical margins are twice the horizontal margin_min, as on the subject screen.
        layoutParams.setMargins(me, me * 2, me, me * 2);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 选择城市
     *
     * @param item AreaInfo
     */
    void selectCity(AreaInfo item) {
        // Extras are read without a null check, so every launch must carry a "type" int; type 3
        // returns the area through setResult and changes nothing stored.
        if (getIntent().getExtras().getInt("type") == 3) {
            // 单选，返回
            Intent intent = new Intent();
            intent.putExtra("data", item);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The area is stored and broadcast code 8 is sent only when none is stored or the ids
            // differ; picking the same area again skips both.
            if (dataManager.isAreaMissing(activity) || !dataManager.getArea(activity).getId().equals(item.getId())) {
                // 当前选择的城市
                dataManager.setArea(activity, item);
                dataManager.sendMessageBroadcast(activity, 8);
            }
            // 初次进去，返回使用主界面
            if (getIntent().getExtras().getInt("type") == 0
                    || getIntent().getExtras().getInt("type") == 4) {
                // Type 4 is how E10 opens this screen on first run without finishing itself, so
                // E10 is finished here by class through ActivityManager; any exception is
                // swallowed so navigation continues.
                if (getIntent().getExtras().getInt("type") == 4) {
                    // 销毁e10页面
                    try {
                        ActivityManager.getInstance().finishActivity(E10_SelectClustersActivity.class);
                    } catch (Exception e) {
                    }
                }
                // main page
                Intent intent = new Intent(activity, E03_HomeActivity.class);
                startActivity(intent);
            }
            // Every non-3 path ends here, including types 0 and 4 after the home screen has been
            // started.
            finish();
        }
    }

    /**
     * 搜索结果
     *
     * @param items List<AreaInfo>
     */
    private void showSearchResults(final List<AreaInfo> items) {
        // Cleared on each query so only the current matches show.
        flowLayout.removeAllViews();
        for (Iterator<AreaInfo> item = items.iterator(); item.hasNext(); ) {
            final AreaInfo child = item.next();
            View cityItem = LayoutInflater.from(activity).inflate(
                    R.layout.e10_selectclustersactivity_itemview02, flowLayout, false);
            final TextView mView = (TextView) cityItem
                    .findViewById(R.id.text);
            View deleteView = cityItem.findViewById(R.id.but);
            deleteView.setVisibility(View.INVISIBLE);
            // view
            applyItemLayout(mView);
            mView.setText(child.getAreaName());
            // 模式
            if (dataManager.isAreaMissing(activity) ||
                    !dataManager.getArea(activity).getId().equals(child.getId())) {
                mView.setTextColor(getResources().getColor(R.color.text_black_secondary));
                mView.setOnTouchListener(new CityTouchAltDimListener(this, mView));
            } else {
                // 默认城市
                mView.setTextColor(getResources().getColor(R.color.text_white));
                mView.setOnTouchListener(new CityTouchAltListener(this, mView));
            }
            // 通用点击监听器实例
            mView.setOnClickListener(new CityItemSelectListener(this, child));
            flowLayout.addView(cityItem);
        }
    }

    /**
     * List<AreaInfo>是否包含给定的名称
     *
     * @param items List<AreaInfo>
     * @param name  名称
     * @return boolean
     */
    private boolean containsName(List<AreaInfo> items, String name) {
        // Linear scan by name; name is non-null here because filterCities skips null names before
        // calling this.
        boolean result = false;
        for (Iterator<AreaInfo> item = items.iterator(); item.hasNext(); ) {
            if (name.equals(item.next().getAreaName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        emptyView = findViewById(R.id.view);
        hintView = findViewById(R.id.tv01);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        try {
            // Exceptions are swallowed so setup continues even if over-scroll cannot be changed.
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
        }
        flowLayout = (FlowLayout) findViewById(R.id.filter_layout);
        ClearEditText editText = (ClearEditText) findViewById(R.id.e08_ev);
        // clear drawable
        Drawable drawable = getResources().getDrawable(R.drawable.ic_delete);
        // A drawable needs bounds before it can draw; both sides use size_icon.
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.size_icon),
                (int) getResources().getDimension(R.dimen.size_icon));
        editText.setClearDrawable(drawable);
        // 输入监听
        editText.addTextChangedListener(new CitySearchWatcher(this));
        // 已经加载了城市数据？
        if (dataManager.getFavorites() != null) {
            // With favorites cached, the screen opens in browse mode: the hint and groups are
            // shown and the result flow is hidden.
            showPlaceholder();
            emptyView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
            showCityList();
        } else {
            // load cities
            networkTask.startPolling(1, callback);
        }
    }

    /**
     * Both groups are rebuilt from scratch on each call. The open group's title carries its count
     * after a tab, for example "\t(8)" for the eight fixed entries, while the other group's title
     * has no count.
     */
    final void showCityList() {
        if (dataManager.getFavorites() == null) {
            // load cities
            networkTask.startPolling(1, callback);
        } else {
            // 城市类视图
            LinearLayout container = (LinearLayout) findViewById(R.id.addLayout);
            container.removeAllViews();
            // 开通和未开通城市
            List<AreaInfo> normalNames = createCityList(), disabledNames =
                    dataManager.getFavorites();
            // 开通
            View openGroupView = createGroupView(String.valueOf(getString(R.string.open_cities))
                    + "\t(" + normalNames.size() + ")", normalNames, container);
            // 未开通
            View disabledGroupView = createGroupView(getString(R.string.disabled_cities), disabledNames, container);
            container.addView(openGroupView);
            container.addView(disabledGroupView);
        }
    }

    /**
     * 根据关键词过滤城市
     *
     * @param query 关键词
     */
    protected void filterCities(String query) {
        // Returns before the favorites have loaded, so keystrokes do nothing until then.
        if (dataManager.getFavorites() == null) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            emptyView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        } else {
            // 对比名称
            List<AreaInfo> collection = new ArrayList<AreaInfo>();
            List<AreaInfo> items = dataManager.getFavorites();
            for (Iterator<AreaInfo> item = items.iterator(); item.hasNext(); ) {
                AreaInfo node = item.next();
                String name = node.getAreaName();
                // Only the favorites list is searched, not the fixed open areas; null names and
                // names already collected are skipped, so the first area with a given name wins.
                if (name == null || containsName(collection, name)) continue;
                // 名称包含关键词
                boolean complete = name.indexOf(query.toString()) != -1;
                // 拼音前缀匹配，关键词转换成小写
                if (complete || PinyinConverter.getInstance().toPinyin(name)
                        .startsWith(query.toString().toLowerCase())) {
                    // Added when the name contains the query as typed, or when its PinyinConverter
                    // form starts with the lowercased query.
                    collection.add(node);
                }
            }
            // No match hides the scroll view and shows the empty view instead.
            if (collection.size() > 0) {
                // 显示搜索到的城市
                emptyView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                flowLayout.setVisibility(View.VISIBLE);
                showSearchResults(collection);
            } else {
                // 显示“未找到”
                emptyView.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 上次按“返回键”的时间
     */
    private long lastBackPressTime;

    /**
     * Same back handling as E10: types other than 0 go back normally. For type 0 the first press
     * shows the toast, and a second within 2000 ms calls dataManager.initHandler; presses 1200 ms
     * apart trigger it, while presses 2500 ms apart show the toast again.
     */
    @Override
    public void onBackPressed() {
        // “选择城市”不允许返回
        if (getIntent().getExtras().getInt("type") != 0) {
            super.onBackPressed();
            return;
        }
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(activity, R.string.toast_quit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // 退出应用
            dataManager.initHandler(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e11_selectcityactivity);
        // 设置标题
        showTextStatus(R.string.select_city_title, R.color.title_bg, R.color.home_divider_color);
        if (getIntent().getExtras().getInt("type") != 0) {
            enableGesture(R.drawable.gesture_back);
        }
        // Unlike E10, initViews runs once here in onCreate, so the lists are not rebuilt on
        // resume.
        initViews();
    }
}
