/*
 * Shows one DownloadFragment page per stored subject, with a row of radio-button tabs above the
 * ViewPager, an animated indicator under the selected tab, and a line of used and available
 * storage. onCreate calls findViews, which calls loadData; loadData fills subjects and fragments,
 * sets up the pager and its listeners, then lays out the tabs. Tabs get equal widths when all
 * titles fit the screen and otherwise size by title length inside the scrolling strip, while
 * selectTab moves the indicator and recolors the tabs. The activity also acts as an
 * EditModeCallback that switches its action button text.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseTwoActivity;
import com.example.examda.model.CategoryNode;
import com.example.examda.module.newQuesBank.util.StorageInfo;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线科目选择
 */
public class NQ12_OfflineSubjectActivity extends BaseTwoActivity implements
		EditModeCallback {

	private SyncHorizontalScrollView scrollView;
	private RelativeLayout tabContainer;
	private RadioGroup tabGroup;
	private LayoutInflater inflater;

	private ImageView indicator;
	/**
	 * Set only when all tabs fit the screen; it sizes both each tab and the indicator.
	 */
	private int tabWidth;
	/**
	 * Start x of the next indicator animation, updated in selectTab to the selected tab's left
	 * edge plus lay_s2.
	 */
	private int indicatorX = 0;

	ViewPager viewPager;
	private SubjectFragmentAdapter pagerAdapter;

	/**
	 * CategoryNode items; an item's index is also its tab id and its page index.
	 */
	List subjects;
	List fragments;

	private DisplayMetrics metrics;
	
	
	EditModeCallback pageListener;
	int selectedTabs;
	Button actionButton;
	
	boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_subject_layout);
		enableGesture(R.drawable.selector_forum_button);
		actionButton = (Button) findViewById(R.id.but_menu);
		setGestureEnabled(false);
		// The bottom button starts with the offline_edit label, the same text setEditMode(false)
		// restores.
		setBottomButtonTextRes(new ShowAnswerClickListener(this),
				R.string.offline_edit, R.color.theme_green_color);
		showTextStatus(R.string.jj_tittle, R.color.text_green_color,
				R.color.theme_green_color);
		
		findViews();
	}
	
	

	private void findViews() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		fragments = new ArrayList();

		scrollView = (SyncHorizontalScrollView) findViewById(R.id.menu_scrollview);
		tabContainer = (RelativeLayout) findViewById(R.id.rl_tab);

		tabGroup = (RadioGroup) findViewById(R.id.rg_sada);
		indicator = (ImageView) findViewById(R.id.indicator);

		viewPager = (ViewPager) findViewById(R.id.content);
		
		loadData();
		
	}
	
	
	private void loadData(){
		
		// When marks are missing, no fragments, adapter or tabs are built, but the storage line
		// below is still shown.
		if(!dataManager.isMarksMissing(activity)){
			subjects = dataManager.loadMarks(activity);
			
			int pageCount = 0;
			
			if(subjects != null && subjects.size() > 0){
				pageCount = subjects.size();
			}
			
			for(int i = 0; i < pageCount; i++){
				fragments.add(new DownloadFragment());
			}
			
			setupViewPager(fragments);
			if(pageCount > 0)
				layoutTabs(subjects);
			// Keeps every other page alive beside the current one. Example: 4 subjects give a
			// limit of 3.
			viewPager.setOffscreenPageLimit(pageCount - 1);
		}
		
		TextView statusView = (TextView) findViewById(R.id.lnjj_text_status);
		
		if(statusView != null){
			statusView.setText(getString(R.string.na_templet)+StorageInfo.getUsedSize(activity)+"    "+getString(R.string.nb_templet)+StorageInfo.getAvailableSize(activity));
		}
		
		
	}
	

	private void layoutTabs(List subjects) {
		if (isTabsFitScreen()){
			// Example: on a 1080-pixel screen one subject gets 540 pixels and three subjects get
			// 360 each.
			if (subjects.size() == 1)
				tabWidth = metrics.widthPixels / 2;
			else
				tabWidth = metrics.widthPixels / subjects.size();
			ViewGroup.LayoutParams params = indicator.getLayoutParams();
			params.width = tabWidth;
			indicator.setLayoutParams(params);
		}
		scrollView.setup(tabContainer, null, null, this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tabGroup.removeAllViews();

		for (int m = 0; m < subjects.size(); m++) {
			RadioButton tab = (RadioButton) inflater.inflate(
					R.layout.subject_tab, null);
			// The id equals the index, so the checked id maps straight to a subject and a page.
			tab.setId(m);
			tab.setText(((CategoryNode) subjects.get(m)).getClassCname());
			if(isTabsFitScreen()){
				tab.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			else{
				// width grows with the title length
				int textSize = getResources().getDimensionPixelOffset(R.dimen.table_width);
				
				// Example: a four-character title is 4 times table_width plus lay_s wide, the same
				// estimate isTabsFitScreen sums.
				int width = textSize*((CategoryNode) subjects.get(m)).getClassCname().length()+getResources().getDimensionPixelOffset(R.dimen.lay_s);
				
			
				
				tab.setLayoutParams(new ViewGroup.LayoutParams(width,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			tabGroup.addView(tab);
		}

		// Starts on the first page; the click checks tab 0, and its text turns white. layoutTabs
		// is only called with at least one subject, so tab 0 exists.
		viewPager.setCurrentItem(0);

		((RadioButton) tabGroup.getChildAt(0)).performClick();
		((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources()
				.getColor(R.color.white));
	}

	private void setupViewPager(List fragments) {
		FragmentManager manager = getSupportFragmentManager();
		pagerAdapter = new SubjectFragmentAdapter(this, manager, fragments);
		viewPager.setAdapter(pagerAdapter);

		tabGroup.setOnCheckedChangeListener(new SubjectCheckedListener(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	// true when all tabs at their text width fit on the screen
	private boolean isTabsFitScreen() {
		// Sums each title's estimated width (table_width per character plus lay_s) over all
		// subjects and compares it with the screen width; an exact match counts as fitting.
		boolean is = false;
		int screenWidth = metrics.widthPixels;
		int tabsWidth = 0;
		for (int m = 0; m < subjects.size(); m++){
			int textSize = getResources().getDimensionPixelOffset(R.dimen.table_width);
			tabsWidth += textSize*((CategoryNode) subjects.get(m)).getClassCname().length()+getResources().getDimensionPixelOffset(R.dimen.lay_s);
		}

		if (screenWidth >= tabsWidth)
			is = true;
		else
			is = false;
		return is;
	}
	
	protected void selectTab(final int checkedId) {

		if (tabGroup.getChildAt(checkedId) != null) {

			if(!isTabsFitScreen()){
				// In scroll mode the indicator width follows the selected title; in fit mode it
				// keeps the tabWidth set in layoutTabs.
				ViewGroup.LayoutParams params = indicator.getLayoutParams();
				
				int textSize = getResources().getDimensionPixelOffset(R.dimen.table_width);
				
				params.width = textSize*((CategoryNode) subjects.get(checkedId)).getClassCname().length()+getResources().getDimensionPixelOffset(R.dimen.lay_s);
				indicator.setLayoutParams(params);
			}

			// Moves the indicator from the previous indicatorX to the tab's left edge over 100 ms;
			// fillAfter keeps it at the end point.
			TranslateAnimation animation = new TranslateAnimation(indicatorX,
					((RadioButton) tabGroup.getChildAt(checkedId)).getLeft(),
					0, 0);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(100);
			animation.setFillAfter(true);
			indicator.startAnimation(animation);
			indicatorX = ((RadioButton) (tabGroup.getChildAt(checkedId)))
					.getLeft() + getResources().getDimensionPixelOffset(R.dimen.lay_s2);

			// scroll so the selected tab stays in view
			if(tabGroup.getChildCount() > 1)
				scrollView
					.smoothScrollTo(
							(checkedId > 1 ? ((RadioButton) tabGroup
									.getChildAt(checkedId)).getLeft() : 0)
									- ((RadioButton) tabGroup.getChildAt(1))
											.getLeft(), 0);

			// Only the checked tab turns white and gets clicked; all others turn gray.
			for (int m = 0; m < tabGroup.getChildCount(); m++) {
				if (checkedId == m) {
					((RadioButton) tabGroup.getChildAt(m)).setTextColor(getResources()
							.getColor(R.color.white));
					((RadioButton) tabGroup.getChildAt(m)).performClick();
				} else {
					((RadioButton) tabGroup.getChildAt(m)).setTextColor(getResources()
							.getColor(R.color.text_gray_color));
				}
			}

		}
	}

	@Override
	public void setEditMode(boolean editMode) {
		if(editMode)
			actionButton.setText(getString(R.string.done_finish));
		else
			actionButton.setText(getString(R.string.offline_edit));
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		try{
			// Fragments that do not implement EditModeCallback throw ClassCastException here,
			// which is caught, so pageListener keeps its previous value; super always runs in
			// finally.
			pageListener = (EditModeCallback) fragment;
		}
		catch(Exception e){
			
		}
		finally{
			super.onAttachFragment(fragment);
		}
	}
	
	
}
