/*
 * Shows news in a ViewPager of fragments, with a matching strip of RadioButton tabs inside a
 * horizontal scroller and an indicator that slides under the chosen tab. loadData sets up the
 * title bar and starts polling with dataCallback. refreshPages rebuilds the fragments and tabs
 * from the class-type string in PreferenceStore, and saveState writes the same "id@tabs@ids"
 * format back. selectTab animates the indicator, scrolls the strip and restyles the buttons.
 * onResume reloads when the title or area label no longer matches dataManager, and onMessage
 * reloads for ids 3 and 8.
 */
package com.example.examda.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.ConsultHomeFragment;
import com.example.examda.module.consult.activity.NewsListFragment;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.owmDefile.BounceListView;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.menu.simple.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class E04_InformationActivity extends BaseTwoActivity {

	private RadioGroup radioGroup;

	/**
	 * Left edge, in pixels, where the indicator currently rests; it is the start point of the next
	 * slide animation.
	 */
	private int indicatorX = 0;

	int currentIndex = 0;
	int selectedCount = 0;
	int loadedCount = 0;
	String stateString = "";
	int lastIndex = 0;

	private SyncHorizontalScrollView scroller;
	private RelativeLayout header;
	ViewPager viewPager;

	/**
	 * fragments and tabNames are parallel by index: page i uses fragment i and shows tab i.
	 * selectedIds is the third section written by saveState.
	 */
	List fragments;
	List tabNames;
	List selectedIds;

	List pageCache;

	MessageHandler dataCallback = new InformationNetworkTask(this);

	/**
	 * 切换标签
	 * 
	 * @param currentTab 当前标签
	 */
	void selectTab(int currentTab) {
		// 此子标签存在时才切换
		if (radioGroup.getChildAt(currentTab) != null) {
			// 设定动画参数
			TranslateAnimation anim = new TranslateAnimation(indicatorX,
					((RadioButton) radioGroup.getChildAt(currentTab)).getLeft(),
					0, 0);
			// TranslateAnimation does not move the view itself, so setFillAfter keeps the
			// indicator drawn at the end position for the next 100 ms slide.
			anim.setInterpolator(new LinearInterpolator());//设定匀速变换
			anim.setDuration(100);
			anim.setFillAfter(true);
			indicatorView.startAnimation(anim);
			// indicatorX表示当前XLocation

			indicatorX = ((RadioButton) radioGroup.getChildAt(currentTab))
					.getLeft();
			// 通过计算跳转图级变换的位移
			if (radioGroup.getChildCount() > 2) {
				// Scrolls so the chosen tab sits where the third tab begins. Example: buttons 100
				// px wide, tab 4 at left 400 and tab 2 at 200 give 200. Tabs 0 and 1 give a
				// negative value, which the scroll view clamps to the start. It needs at least
				// three children, since child 2 is read.
				int i = (currentTab > 1 ? ((RadioButton) radioGroup
						.getChildAt(currentTab)).getLeft() : 0)
						- ((RadioButton) radioGroup.getChildAt(2)).getLeft();
				scroller.smoothScrollTo(i, 0);
			}
			// Every button is restyled: the chosen one gets 19sp text in the selected colour, the
			// rest get 14sp. performClick checks the chosen one, which goes through the group's
			// checked-change listener.
			for (int j = 0; j < radioGroup.getChildCount(); j++) {
				if (currentTab == j) {
					((RadioButton) this.radioGroup.getChildAt(j)).setTextSize(19);
					((RadioButton) radioGroup.getChildAt(j))
					.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
					((RadioButton) radioGroup.getChildAt(j)).performClick();// 执行radiochild的点击事件程序
				} else {
					((RadioButton) this.radioGroup.getChildAt(j)).setTextSize(14);
					((RadioButton) radioGroup.getChildAt(j))
					.setTextColor(getResources().getColor(R.color.tab_text_color));
				}
			}
		}
	}

	/**
	 * A new adapter is made on each call, and both the group and pager listeners are registered
	 * again, so repeated refreshes replace rather than stack them.
	 */
	private void setupPager(List fragments) {
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new InfoPagerAdapter(this, fm, fragments);
		viewPager.setAdapter(pagerAdapter);
		radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private LayoutInflater inflater;

	/**
	 * Each button's id is its index, which keeps getChildAt(i), selectTab(i) and pager position i
	 * aligned. The label is the part before the first "&", e.g. "News&12" becomes "News". The list
	 * must not be empty, since child 0 is clicked afterwards.
	 */
	private void buildTabs(List tabNames) {
		radioGroup.removeAllViews();
		for (int i = 0; i < tabNames.size(); i++) {
			// inflater为LayoutInflater类
			RadioButton radioBtn = (RadioButton) inflater.inflate(
					R.layout.e04_imformation_activity_item, null);
			radioBtn.setId(i);
			radioBtn.setText(((String) tabNames.get(i)).split("&")[0]);
			radioBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_general),0,getResources().getDimensionPixelOffset(R.dimen.padding_general),0);
			radioBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			radioGroup.addView(radioBtn);
		}
		viewPager.setCurrentItem(0);
		((RadioButton) radioGroup.getChildAt(0)).performClick();
		((RadioButton) radioGroup.getChildAt(0)).setTextSize(19);
		((RadioButton) radioGroup.getChildAt(0)).setTextColor(getResources()
				.getColor(R.color.tab_text_selected_color));
	}

	/**
	 * The collections are created first, and initDrawer runs here to set inflater, so buildTabs
	 * only works after initViews has run.
	 */
	private void initViews() 
	{
		fragments = new ArrayList();
		pageCache = new ArrayList();
		favoriteList = new ArrayList();
		drawerItems = new ArrayList();
		tabNames = new ArrayList();
		selectedIds = new ArrayList();
		subjectMap = new HashMap();
		idMap = new HashMap();
		
		dataObserver = new SubjectListAdapter(this);
		dataListener = new SelectedListAdapter(this);
		sideDrawer = new SimpleSideDrawer(this);
		
		drawerView = sideDrawer.setRightBehindContentView(R.layout.e04_imformation_activity_right);
		scroller = (SyncHorizontalScrollView) findViewById(R.id.e04_imformation_syncHorizontalScrollView);
		header = (RelativeLayout)findViewById(R.id.e04_imformation_rel_01);
		radioGroup = (RadioGroup) findViewById(R.id.e04_imformation_radioGroup);
		indicatorView = (ImageView) findViewById(R.id.e04_imformation_indicator);
		viewPager = (ViewPager) findViewById(R.id.e04_imformation_ViewPager);
		rightButton = (ImageButton) findViewById(R.id.image_menu);
		
		drawerAvatar = (ImageView)drawerView.findViewById(R.id.c06_more_img);
		drawerName = (TextView)drawerView.findViewById(R.id.c06_more_type);
		drawerList = (BounceListView)drawerView.findViewById(R.id.c06_more_listView);
		drawerAdapter = new ChoiceAdapter(this,drawerItems,0);
		drawerList.setAdapter(drawerAdapter);
		initDrawer();
		setRightButtonIcon(new InformationDrawerClickListener(this), R.drawable.ic_level);
		findViewById(R.id.e04_imformation_more).setOnClickListener(new SearchClickListener(this));
		rightButton.setVisibility(View.INVISIBLE);
		drawerList.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	List favoriteList;

	private void initDrawer() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// 设置滑动监听
		scroller.setup(header, null, null, this);
		// The inflater obtained here is the one buildTabs uses to create each tab button.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Copies the array into a new list in order; an empty array yields an empty list.
	 */
	public List toList(String[] s) {
		List list = new ArrayList();
		if (s.length > 0) {
			for (int i = 0; i < s.length; i++) {
				list.add(s[i]);
			}
			return list;
		}
		return list;
	}

	/**
	 * 处理消息
	 */
	@Override
	protected void onMessage(android.content.Context context,
			int messageIdentifier) {
		switch (messageIdentifier) {
		case 3:
			loadData();
			break;
		case 8:
			loadData();
			break;
		}
	}

	// 加载科目数据
	public void loadData() {
		// The title bar is set up with the refresh listener before polling starts with request id
		// 1; the data comes back through dataCallback.
		setupTitleBar(new InformationRefreshClickListener2(this));
		networkTask.startPolling(1, dataCallback);
	}

	// 更新布局下的Fragment
	public void refreshPages() {
		// Old fragments get onDestroy called directly and the list is cleared before new ones are
		// made, so pages never accumulate across refreshes.
		if (fragments.size() > 0) {
			for (int i = 0; i < fragments.size(); i++) {
				((Fragment) fragments.get(i)).onDestroy();
			}
			fragments.clear();
		}
		tabNames.clear();
		// The stored string is split on "@" keeping empty fields, and field 1 is split on "#".
		// Example: "5@News&1#Exam&2@7#9" gives tabs "News&1" and "Exam&2". The string must contain
		// at least one "@".
		tabNames.addAll(toList(new PreferenceStore(activity).getClassType()
				.split("@", -1)[1].split("#")));
		for (int i = 0; i < tabNames.size(); i++) {
			// Page 0 always gets a ConsultHomeFragment; every later page gets a NewsListFragment.
			if (i == 0) {
				fragments.add(new ConsultHomeFragment());
			} else {
				fragments.add(new NewsListFragment());
			}
		}
		// The pager needs its adapter before buildTabs sets page 0 and clicks tab 0. An offscreen
		// limit of size-1 keeps every page alive; with one tab it is 0, which ViewPager raises to
		// its minimum of 1.
		setupPager(fragments);
		buildTabs(tabNames);
		viewPager.setOffscreenPageLimit(tabNames.size() - 1);
	}

	// 保存状态
	public void saveState() {
		// Builds "newsClassId@tab#tab@id#id", trimming the last "#" of each non-empty section.
		// Example: tabs A and B with id 3 give "5@A#B@3"; empty lists give "5@@".
		stateString = dataManager.getClassMarks(activity).getNewsClassId() + "@";
		if (tabNames.size() > 0) {
			for (int i = 0; i < tabNames.size(); i++) {
				stateString = stateString + tabNames.get(i) + "#";
			}
			stateString = stateString.substring(0, stateString
					.lastIndexOf("#"));
		}
		stateString = stateString + "@";
		if (selectedIds.size() > 0) {
			for (int i = 0; i < selectedIds.size(); i++) {
				stateString = stateString + selectedIds.get(i) + "#";
			}
			stateString = stateString.substring(0, stateString
					.lastIndexOf("#"));
		}
		new PreferenceStore(activity).saveClassType(stateString);
	}

	private InfoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// halfScreenWidth is half the display width, e.g. 1080 px gives 540. initViews runs last
		// because it needs the inflated layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e04_informationactivity);
		setRightButtonIcon(new InformationEmptyClickListener(this), Integer.valueOf(R.drawable.btn_questionbank_class_transparent));
		showTitleText("", R.color.bg_header, R.color.text_color);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		halfScreenWidth = dm.widthPixels / 2;
		initViews();
	}
	private int halfScreenWidth = 0;

	@Override
	protected void onResume() {
		// Reloads when the title differs from the current class name, or the area button is
		// visible with text that differs from the stored area; otherwise the pages are kept.
		super.onResume();
		TextView tv = (TextView) findViewById(R.id.title);
		TextView btn = (TextView) findViewById(R.id.but_menu);

		if (!tv.getText().toString().trim().equals(
				dataManager.getClassMarks(activity).getClassCname())
				|| (btn.getVisibility() == View.VISIBLE && !btn.getText()
						.toString().trim().equals(dataManager.getArea(activity)
						.getAreaName()))) {
			loadData();
		}
	}

	// 侧滑课程
	List drawerItems;
	ChoiceAdapter drawerAdapter;
	ImageView drawerAvatar;
	TextView drawerName;
	ImageButton rightButton;
	BounceListView drawerList;
	SimpleSideDrawer sideDrawer;
	private View drawerView;

	// 数据相关
	private SubjectListAdapter dataObserver;
	private SelectedListAdapter dataListener;
	Map subjectMap;
	Map idMap;

	PopupWindow popupWindow;
	private ImageView indicatorView;

}
