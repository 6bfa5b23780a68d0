/*
 * Lets the user choose exam subjects from a two-level course tree kept by dataManager, search it
 * by name or pinyin, and see the subjects already marked for the session. The launching intent's
 * "type" extra steers each exit: 3 returns the tapped node to the caller, 0 continues to city
 * selection or the home screen, and any other value just finishes. initViews runs on each resume
 * and either draws from dataManager.getCourses() or starts a network poll when that is null.
 * showClusterList rebuilds the marked-subject strip first, then one group per category.
 * filterClusters swaps that view for a flat result flow or an empty view as the search text
 * changes.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;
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
 * E10 选择授课科目
 * 
 */
public class E10_SelectClustersActivity extends BaseActivity {

    // ScrollView
    ScrollView scrollView;
    // FlowLayout
    FlowLayout flowLayout;
    // 空状态视图
    View emptyView;
    // 输入提示视图
    View hintView;
    // 编辑模式
    boolean editMode;
    /**
     * Reset to false in initViews alongside editMode, so each resume starts from the non-loading
     * state.
     */
    boolean loading = false;
    // 回调处理
    MessageHandler callback = new ClusterLoadTask(this);

    /**
     * 选项布局，每行显示3个
     * 
     * @param view
     */
    private void applyItemLayout(View view) {
        // 计算itemWidth，every row has 3 items
        Resources resources = getResources();
        // Reserves 40 dp of the screen width for outer padding before the rest is split into three
        // columns; applyDimension turns the dp value into pixels for the current density.
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40, resources.getDisplayMetrics()));
        // Worked example: a 1080 px wide screen at density 3 gives a 120 px margin, so each item
        // is (1080 - 120) / 3 = 320 px wide; the int cast truncates any fraction.
        final int itemWidth = (int) (((float) new ScreenUtil().getScreenWidth(activity) - margin) / 3.0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                itemWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // 左右边距
        int me = (int) getResources().getDimension(R.dimen.margin_min);
        // Horizontal margin is margin_min on each side and vertical margin is twice that, so rows
        // sit further apart than columns.
        layoutParams.setMargins(me, me * 2, me, me * 2);
        // Replaces the view's layout params entirely; callers pass the inner text view, not the
        // inflated item root.
        view.setLayoutParams(layoutParams);
    }

    /**
     * 选择事件
     * 
     * @param node
     * CategoryNode
     */
    void selectCluster(final CategoryNode node) {
        // getExtras() is read without a null check, so every launch of this screen must carry
        // extras with a "type" int; type 3 is the single-pick mode that hands the node back
        // through setResult and changes no stored marks.
        if (getIntent().getExtras().getInt("type") == 3) {
            // 单选，返回选择的科目
            Intent intent = new Intent();
            intent.putExtra("data", node);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The ten-subject cap applies only to new marks: with 10 marks stored, tapping an
            // unmarked subject shows the toast, while tapping one already marked still proceeds.
            if (!UserSession.getInstance().containsMark(activity, node.getClassId())
                    && dataManager.loadMarks(activity).size() >= 10) {
                // 最多10门科目
                ToastUtil.show(activity, R.string.cluster_selected_max_count);
            } else {
                // Stored state changes only when no class marks exist or the tapped node differs
                // from the current one; tapping the current subject again goes straight to
                // navigation.
                if (dataManager.isMarksMissing(activity) || !node.getClassId()
                        .equals(dataManager.getClassMarks(activity).getClassId())) {
                    // The save thread starts only for subjects not yet marked, so reselecting a
                    // marked subject does not add it twice; the sync thread runs in either case.
                    if (!UserSession.getInstance().containsMark(activity, node.getClassId())) {
                        // 异步执行
                        new AddClusterSaveThread(
                                E10_SelectClustersActivity.this, node).start();
                    }
                    // 异步执行
                    new SyncClusterThread(
                            E10_SelectClustersActivity.this, node).start();
                    // 当前选的科目
                    dataManager.setClassMarks(activity, node);
                    // Local state is updated on the UI thread right after both threads start,
                    // without waiting for them, and then broadcast code 3 is sent through
                    // dataManager.
                    dataManager.sendMessageBroadcast(activity, 3);
                }
                // Type 0 is the first-run flow that moves on to city or home; every other non-3
                // type simply closes this screen.
                if (getIntent().getExtras().getInt("type") == 0) {
                    if (dataManager.isAreaMissing(activity)) {
                        // 选择城市
                        Intent intent = new Intent(activity, E11_SelectCityActivity.class);
                        // This activity is not finished here; E11, started with type 4, asks
                        // ActivityManager to finish this class once a city is picked.
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    } else {
                        // 主界面
                        Intent intent = new Intent(activity, E03_HomeActivity.class);
                        startActivity(intent);
                        // finish follows startActivity so the home screen replaces this one rather
                        // than sitting above it.
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 搜索结果
     * 
     * @param nodes
     * List<CategoryNode>
     */
    private void showSearchResults(final List<CategoryNode> nodes) {
        // Results are rebuilt from scratch on every query change, so the flow never holds items
        // from an earlier query.
        flowLayout.removeAllViews();
        for (int i = 0; i < nodes.size(); i++) {
            View item = LayoutInflater.from(activity).inflate(
                    R.layout.e10_selectclustersactivity_itemview02, flowLayout, false);
            final TextView mView = (TextView) item
                    .findViewById(R.id.text);
            View deleteView = item.findViewById(R.id.but);
            // INVISIBLE rather than GONE keeps the unused delete button's space in the item
            // layout.
            deleteView.setVisibility(View.INVISIBLE);
            // view
            applyItemLayout(mView);
            final CategoryNode node = nodes.get(i);
            mView.setText(node.getClassCname());
            // 模式
            if (dataManager.isMarksMissing(activity)
                    || !dataManager.getClassMarks(activity).getClassId()
                            .equals(node.getClassId())) {
                // Reached when no class marks are stored or this node is not the current one:
                // marked subjects then show lime green and unmarked ones secondary black, while
                // the current subject in the else branch shows white.
                if (UserSession.getInstance().containsMark(activity, node.getClassId())) {
                    // 已选
                    mView.setTextColor(getResources().getColor(
                            R.color.text_limegreen));
                    mView.setOnTouchListener(new ClusterTextHighlightTouchListener(this, mView));
                } else {
                    // 未选
                    mView.setTextColor(getResources().getColor(
                            R.color.text_black_secondary));
                    mView.setOnTouchListener(new ClusterTextSecondTouchListener(this, mView));
                }
            } else {
                // 当前选择
                mView.setTextColor(getResources().getColor(R.color.text_white));
                mView.setOnTouchListener(new ClusterTextResetTouchListener(this, mView));
            }
            // One listener instance serves both the text and the hidden delete button, so either
            // tap is handled the same way for this node.
            ClusterAddClickListener l = new ClusterAddClickListener(this, node);
            deleteView.setOnClickListener(l);
            mView.setOnClickListener(l);
            flowLayout.addView(item);
        }
    }

    /**
     * List<CategoryNode>是否包含给定的名称
     * @param items List<CategoryNode>
     * @param name 名称
     * @return boolean
     */
    private boolean containsName(List<CategoryNode> items, String name) {
        // Linear scan by Chinese name, so de-duplicating in filterClusters grows quadratically
        // with the number of matches; name must be non-null because equals is called on it.
        boolean result = false;
        for (Iterator<CategoryNode> item = items.iterator(); item.hasNext();) {
            if (name.equals(item.next().getClassCname())) {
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
        // initViews runs from onResume, so edit mode is switched off every time the screen returns
        // to the foreground.
        editMode = false;
        loading = false;
        emptyView = findViewById(R.id.view);
        hintView = findViewById(R.id.tv01);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        try{
            // Exceptions from setOverScrollMode are swallowed so they cannot stop the rest of the
            // view setup.
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }catch(Exception e)
        {}
        flowLayout = (FlowLayout) findViewById(R.id.filter_layout);
        ClearEditText editText = (ClearEditText) findViewById(R.id.e08_ev);
        // clear drawable
        Drawable drawable = getResources().getDrawable(R.drawable.ic_delete);
        // A drawable draws nothing until its bounds are set; both sides use size_icon, so the
        // clear icon is square.
        drawable.setBounds(0, 0,
                (int) getResources().getDimension(R.dimen.size_icon), (int) getResources()
                        .getDimension(R.dimen.size_icon));
        editText.setClearDrawable(drawable);
        // 输入监听
        editText.addTextChangedListener(new ClusterSearchWatcher(this));
        // 已经加载了科目数据？
        if (dataManager.getCourses() != null) {
            // With courses already cached, the screen opens in browse mode: the hint and category
            // scroll view are shown, the search result flow is hidden, and then the groups are
            // drawn.
            showPlaceholder();
            emptyView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
            showClusterList();
        } else {
            // Without cached courses nothing is drawn here; the view stays as laid out until the
            // poll's callback acts.
            networkTask.startPolling(1, callback);
        }
    }

    /**
     * 显示科目类视图
     */
    final void showClusterList() {
        // Repeats the null check from initViews so this method can also be called on its own and
        // still fall back to loading.
        if (dataManager.getCourses() == null) {
            // load clusters
            networkTask.startPolling(1, callback);
        } else {
            // 设置已选择的科目
            showSelectedClusters();
            // container
            LinearLayout container = (LinearLayout) findViewById(R.id.addLayout);
            // Cleared before refilling so repeated calls do not stack duplicate category groups.
            container.removeAllViews();
            // 类型
            List<CategoryNode> items = dataManager.getCourses();
            for (Iterator<CategoryNode> item = items.iterator(); item.hasNext();) {
                // 普通组视图
                View normal = LayoutInflater.from(activity).inflate(
                        R.layout.e10_selectclustersactivity_itemview01, container, false);
                CategoryNode node = item.next();
                TextView categoryName = (TextView) normal.findViewById(R.id.item_tv);
                categoryName.setText(node.getClassCname());
                // This local flowLayout shadows the search-result field of the same name; it is
                // the per-category flow inside the inflated group view.
                FlowLayout flowLayout = (FlowLayout) normal
                        .findViewById(R.id.item_layout);
                flowLayout.removeAllViews();
                // getChildList is iterated without a null check, so every category in the course
                // tree must carry a non-null child list.
                List<CategoryNode> childItems = node.getChildList();
                for (Iterator<CategoryNode> childItem = childItems
                        .iterator(); childItem.hasNext();) {
                    // 子项
                    CategoryNode childNode = childItem.next();
                    View clusterItem = LayoutInflater.from(activity).inflate(
                            R.layout.e10_selectclustersactivity_itemview02, flowLayout, false);
                    final TextView mView = (TextView) clusterItem
                            .findViewById(R.id.text);
                    View deleteView = clusterItem.findViewById(R.id.but);
                    deleteView.setVisibility(View.INVISIBLE);
                    applyItemLayout(mView);
                    mView.setText(childNode.getClassCname());
                    // 模式
                    if (dataManager.isMarksMissing(activity)
                            || !dataManager.getClassMarks(activity).getClassId()
                                    .equals(childNode.getClassId())) {
                        // Same three-state colouring as the search results (white current, lime
                        // green marked, secondary black otherwise), but with a separate set of
                        // touch listener classes.
                        if (UserSession.getInstance()
                                .containsMark(activity, childNode.getClassId())) {
                            // 已选
                            mView.setTextColor(getResources()
                                    .getColor(R.color.text_limegreen));
                            mView.setOnTouchListener(new ClusterTouchSelectedListener(this, mView));
                        } else {
                            // 未选
                            mView.setTextColor(getResources()
                                    .getColor(R.color.text_black_secondary));
                            mView.setOnTouchListener(new ClusterTouchDisabledListener(this, mView));
                        }
                    } else {
                        // 当前选择
                        mView.setTextColor(getResources().getColor(R.color.text_white));
                        mView.setOnTouchListener(new ClusterTouchHighlightListener(this, mView));
                    }
                    // 通用点击监听器实例
                    ClusterClickListener generic = new ClusterClickListener(this, childNode, mView);
                    deleteView.setOnClickListener(generic);
                    mView.setOnClickListener(generic);
                    flowLayout.addView(clusterItem);
                }
                // Each group is attached only after all of its children have been added.
                container.addView(normal);
            }
        }
    }

    /**
     * 显示设定已选择的科目
     */
    final void showSelectedClusters() {
        // Rebuilds the marked-subject strip from dataManager.loadMarks on each call; title_but is
        // the edit-mode button.
        View selectedView = findViewById(R.id.title_data_layout);
        // 编辑按钮
        Button deleteView = (Button) findViewById(R.id.title_but);
        final FlowLayout selectedFlowLayout = (FlowLayout) findViewById(R.id.title_data);
        selectedFlowLayout.removeAllViews();
        List<CategoryNode> selectedClusters = dataManager.loadMarks(activity);
        // 添加已选的科目
        if (selectedClusters.size() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            // Edit controls appear only outside single-pick mode, and their label reflects
            // editMode at the time this runs, so it changes only on the next rebuild.
            if (getIntent().getExtras().getInt("type") != 3) {
                deleteView.setVisibility(View.VISIBLE);
                if (editMode) {
                    deleteView.setText(R.string.cluster_cancel_edit_status_text);
                } else {
                    deleteView.setText(R.string.cluster_edit_status_text);
                }
                deleteView.setOnClickListener(new EditModeToggleListener(this));
            } else {
                // 单选，取消删除
                editMode = false;
                // editMode has just been forced off for single-pick mode, before the items below
                // are built, so none of them can show a delete button.
                deleteView.setVisibility(View.GONE);
            }
            // 已选科目标题
            TextView selectedTitle = (TextView) findViewById(R.id.item_tv);
            // 设置已选科目数量提示文本
            selectedTitle.setText(String.valueOf(getString(R.string.selected_clusters))
                    + "\t(" + selectedClusters.size() + ")");
            for (Iterator<CategoryNode> selectedCluster = selectedClusters
                    .iterator(); selectedCluster.hasNext();) {
                final CategoryNode selected = selectedCluster.next();
                View item = LayoutInflater.from(activity).inflate(
                        R.layout.e10_selectclustersactivity_itemview02, selectedFlowLayout,
                        false);
                final TextView mView = (TextView) item
                        .findViewById(R.id.text);
                final View deleteBtn = item.findViewById(R.id.but);
                // Delete buttons show only in edit mode and only while more than one subject is
                // marked, so with a single mark the button stays hidden even in edit mode.
                boolean editFlag = editMode && selectedClusters.size() > 1;
                if (editFlag) {
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.INVISIBLE);
                }
                // view
                applyItemLayout(mView);
                mView.setText(selected.getClassCname());
                // 模式
                if (dataManager.isMarksMissing(activity)
                        || !dataManager.getClassMarks(activity).getClassId()
                                .equals(selected.getClassId())) {
                    // The strip uses only two states: white for the current class marks and
                    // secondary black for the rest; lime green is not used here.
                    mView.setTextColor(getResources().getColor(R.color.text_black_secondary));
                    mView.setOnTouchListener(new ClusterTextAltTouchListener(this, mView));
                } else {
                    // 当前选择
                    mView.setTextColor(getResources().getColor(R.color.text_white));
                    mView.setOnTouchListener(new ClusterTextTouchListener(this, mView));
                }
                // 通用点击监听器实例
                ClusterSelectClickListener generic = new ClusterSelectClickListener(this, selectedClusters,
                        deleteBtn, mView, selectedFlowLayout, item, selected);
                // The listener receives the whole list, the strip's flow, this item and its views,
                // and serves both the text and the delete button.
                deleteBtn.setOnClickListener(generic);
                mView.setOnClickListener(generic);
                selectedFlowLayout.addView(item);
            }
        } else {
            // 没有已选科目时隐藏已选科目视图
            selectedView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据关键词过滤科目
     * @param query 关键词
     */
    protected void filterClusters(String query) {
        // Returns until the course tree has loaded, so early keystrokes have no effect.
        if (dataManager.getCourses() == null) {
            return;
        }
        // An empty query returns to browse mode without touching the result flow's children.
        if (TextUtils.isEmpty(query)) {
            emptyView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        } else {
            // 对比名称
            List<CategoryNode> collection = new ArrayList<CategoryNode>();
            List<CategoryNode> items = dataManager.getCourses();
            for (Iterator<CategoryNode> item = items.iterator(); item.hasNext();) {
                CategoryNode i = item.next();
                List<CategoryNode> childItems = i.getChildList();
                for (Iterator<CategoryNode> childItem = childItems
                        .iterator(); childItem.hasNext();) {
                    CategoryNode node = childItem.next();
                    String name = node.getClassCname();
                    // Names already collected are skipped, so when two categories hold a child
                    // with the same Chinese name only the first one found is listed; null names
                    // are skipped too.
                    if (name == null || containsName(collection, name))
                        continue;
                    // 名称包含关键词
                    boolean complete = name.indexOf(query.toString()) != -1;
                    // 拼音前缀匹配，关键词转换成小写
                    if (complete || PinyinConverter.getInstance().toPinyin(name)
                            .startsWith(query.toString().toLowerCase())) {
                        // A node matches when its name contains the query as typed, or when
                        // PinyinConverter's form of the name starts with the query in lower case;
                        // only the second test lowercases.
                        collection.add(node);
                    }
                }
            }
            // Any match hides the hint and shows the result flow; no match replaces the whole
            // scroll view with the empty view.
            if (collection.size() > 0) {
                // 显示搜索到的科目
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
     * Only type 0 guards the back key; every other type goes back normally. For type 0 a press at
     * time t shows the toast, and another at t + 1500 ms calls dataManager.initHandler because
     * 1500 is not over 2000. lastBackPressTime starts at 0, so the first press always shows the
     * toast.
     */
    @Override
    public void onBackPressed() {
        // “选择科目”不允许返回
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

    /**
     * Only the layout and title are set here; the views are built in onResume through initViews.
     * The back gesture is enabled for every type except 0, matching onBackPressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e10_selectclustersactivity);
        // 设置标题
        showTextStatus(R.string.select_cluster_title, R.color.title_bg, R.color.home_divider_color);
        if (getIntent().getExtras().getInt("type") != 0) {
            enableGesture(R.drawable.gesture_back);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds both lists from dataManager each time the activity returns to the foreground.
        initViews();
    }

}
