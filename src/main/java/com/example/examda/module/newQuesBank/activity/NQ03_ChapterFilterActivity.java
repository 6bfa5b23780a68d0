/*
 * Shows the fine-filter screen: after a network poll with flag 1 that ChapterFilterCallback
 * handles, three groups of filter buttons are built in rows of three, each group with a map from
 * index to button. The first button of each group starts blue and its value goes into a selection
 * field; click listeners get this activity and their index, and highlightButton recolours a group
 * when a button is picked. The start button uses LoginClickListener, and onDestroy clears and
 * drops the maps.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.FilterOptions;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NQ03_ChapterFilterActivity extends BaseActivity {
	
	/**
	 * Buttons keyed by their index in the list; highlightButton matches the clicked index against
	 * these keys.
	 */
	private Map<Integer, Button> stringButtons = new HashMap<Integer, Button>();
	private Map<Integer, Button> numberButtons = new HashMap<Integer, Button>();
	/**
	 * Uses key -1 for the leading limit button and 0..n-1 for the value buttons.
	 */
	private Map<Integer, Button> chapterButtons = new HashMap<Integer, Button>();
	
	int selectedValue = -1;
	int selectedNumber;
	int selectedChapter;
	int selectedSection;
	
	MessageHandler dataCallback = new ChapterFilterCallback(this);
	View.OnClickListener clickListener = new LoginClickListener(this);
	
	/**
	 * Fills number_ll with one button per Integer. The first button is blue and its value goes
	 * into selectedChapter. Buttons are grouped three to a row: for 7 values, index 3 closes the
	 * first row and starts a new one, index 6 starts a third, and the last index adds that row,
	 * giving rows of 3, 3 and 1.
	 */
	final void addNumberButtons(List objects, ViewGroup.LayoutParams params) {
		// A null or empty list gives 0, so the loop builds no rows at all.
		int count = 0;
		if (objects != null && objects.size() > 0) {
			count = objects.size();
		}
		numberButtons.clear();
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.number_ll);
		// 设置横向布局
		LinearLayout horizontalLayout = new LinearLayout(activity);
		for (int i = 0; i < count; i++) {
			View view = View.inflate(activity, R.layout.n_qb_wg_filterbutton, null);
			Button button = (Button) view.findViewById(R.id.filter_bt);
			// The map was cleared above, so each index is new and its button is stored.
			if (!numberButtons.containsKey(i)) {
				numberButtons.put(i, button);
			}
			int object = (Integer) objects.get(i);
			if (i == 0) {
				button.setTextColor(getResources().getColor(R.color.ui_blue));
				selectedChapter = object;
			} else {
				button.setTextColor(getResources().getColor(R.color.app_base_black));
			}
			button.setText(object+"");
			// 注册点击事件
			button.setOnClickListener(new ChapterIdClickListener(this, i, object));
			view.setLayoutParams(params);// 注册控件位置
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置横向方向布局
			// A row is added to the parent only when a fourth view arrives; the final partial row
			// is added by the check on the last index below.
			if (horizontalLayout.getChildCount() < 3) {
				horizontalLayout.addView(view);
			} else if (horizontalLayout.getChildCount() == 3) {
				linearLayout.addView(horizontalLayout);
				horizontalLayout = new LinearLayout(activity);
				horizontalLayout.addView(view);
			}
			if (i == count - 1) {
				linearLayout.addView(horizontalLayout);
			}
		}
	}
	
	/**
	 * Builds the section_ll group from Strings, using the same three-per-row layout. The first
	 * entry is blue and sets selectedSection to -1; each listener also receives the shared
	 * FilterOptions.
	 */
	void addStringButtons(List objects, ViewGroup.LayoutParams params, final FilterOptions options) {
		int count = 0;
		if (objects != null && objects.size() > 0) {
			count = objects.size();
		}
		stringButtons.clear();
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.section_ll);
		// 设置横向布局
		LinearLayout horizontalLayout = new LinearLayout(activity);
		for (int i = 0; i < count; i++) {
			View view = View.inflate(activity, R.layout.n_qb_wg_filterbutton, null);
			Button button = (Button) view.findViewById(R.id.filter_bt);
			if (!stringButtons.containsKey(i)) {
				stringButtons.put(i, button);
			}
			String object = (String) objects.get(i);
			if (i == 0) {
				button.setTextColor(getResources().getColor(R.color.ui_blue));
				selectedSection = -1;
			} else {
				button.setTextColor(getResources().getColor(R.color.app_base_black));
			}
			button.setText(object);
			// 注册点击事件
			button.setOnClickListener(new ChapterItemClickListener(this, i, options, object));
			view.setLayoutParams(params);// 注册控件位置
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置横向方向布局
			if (horizontalLayout.getChildCount() < 3) {
				horizontalLayout.addView(view);
			} else if (horizontalLayout.getChildCount() == 3) {
				linearLayout.addView(horizontalLayout);
				horizontalLayout = new LinearLayout(activity);
				horizontalLayout.addView(view);
			}
			if (i == count - 1) {
				linearLayout.addView(horizontalLayout);
			}
		}
	}

	/**
	 * Builds the part_ll group from Integers, with one extra leading button labelled by
	 * radio_limit and keyed -1. Even with an empty list the loop runs once, for i = -1, and since
	 * -1 equals count-1 that lone button's row is still added. For 5 values the 6 buttons form two
	 * rows of 3.
	 */
	void addChapterButtons(List objects, ViewGroup.LayoutParams params) {
		int count = 0;
		if (objects != null && objects.size() > 0) {
			count = objects.size();
		}
		chapterButtons.clear();
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.part_ll);
		// 设置横向布局
		LinearLayout horizontalLayout = new LinearLayout(activity);
		for (int i = -1; i < count; i++) {
			View view = View.inflate(activity, R.layout.n_qb_wg_filterbutton, null);
			Button button = (Button) view.findViewById(R.id.filter_bt);
			if (!chapterButtons.containsKey(i)) {
				chapterButtons.put(i, button);
			}
			String title;
			if (i == -1) {
				button.setTextColor(getResources().getColor(R.color.ui_blue));
				// The limit button sets both selection fields to -1.
				selectedNumber = -1;
				selectedValue = -1;
				title = getString(R.string.radio_limit);
			} else {
				button.setTextColor(getResources().getColor(R.color.app_base_black));
				int object = (Integer) objects.get(i);
				selectedValue = object;
				title = object+"";
			}
			button.setText(title);
			// 注册点击事件
			button.setOnClickListener(new ModeClickListener(this, i));
			view.setLayoutParams(params);// 注册控件位置
			horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);// 设置横向方向布局
			if (horizontalLayout.getChildCount() < 3) {
				horizontalLayout.addView(view);
			} else if (horizontalLayout.getChildCount() == 3) {
				linearLayout.addView(horizontalLayout);
				horizontalLayout = new LinearLayout(activity);
				horizontalLayout.addView(view);
			}
			// The count-1 check also works for i = -1, which is how an empty list still shows its
			// limit button.
			if (i == count - 1) {
				linearLayout.addView(horizontalLayout);
			}
		}
	}
	
	/**
	 * type 0 selects stringButtons, 1 chapterButtons and 2 numberButtons. The chosen map must
	 * already be filled, because map is used unchecked after this selection. Every button turns
	 * black and only the one keyed index turns blue.
	 */
	public void highlightButton(int index, int type) {
		Map<Integer, Button> map = null;
		if (type == 0 && stringButtons != null && stringButtons.size() > 0) {
			map = stringButtons;
		} else if (type == 1 && chapterButtons != null && chapterButtons.size() > 0) {
			map = chapterButtons;
		} else if (type == 2 && numberButtons != null && numberButtons.size() > 0){
			map = numberButtons;
		}
		Iterator iterator = map.entrySet().iterator(); 
		while (iterator.hasNext()) { 
			Map.Entry entry = (Map.Entry) iterator.next(); 
			int key = (Integer) entry.getKey(); 
			Button val = (Button) entry.getValue(); 
			if (val != null) {
				val.setTextColor(getResources().getColor(R.color.app_base_black));
			    if (key == index) {
			    	val.setTextColor(getResources().getColor(R.color.ui_blue));
			    }	
			}
	    } 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.n_qb_activity_chapterfilter);		
		showTextStatus(R.string.fine_filtering, Integer.valueOf(2131034146), Integer.valueOf(2131034149));
		
		enableGesture((Integer) R.drawable.title_line);
		// 加载数据
		networkTask.startPolling(1, dataCallback);
		// 开始练习
		Button button = (Button) findViewById(R.id.fine_start_bt);
		if (button != null) {
			button.setOnClickListener(clickListener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The maps are cleared and set to null; highlightButton's null checks depend on this.
		if (stringButtons != null) {
			stringButtons.clear();
			stringButtons = null;
		}
		if (chapterButtons != null) {
			chapterButtons.clear();
			chapterButtons = null;
		}
		if (numberButtons != null) {
			numberButtons.clear();
			numberButtons = null;
		}
	}
}
