/*
 * Shows the saved search history and wires the search input, buttons and history list to listener
 * classes built with this activity. onResume calls loadHistory, so history is reread from
 * PreferenceStore each time the screen returns to the foreground. The stored value holds entries
 * each followed by '@'; loadHistory drops the text after the last '@', splits the rest and lists
 * entries newest first.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.store.PreferenceStore;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class C16_Seacher extends BaseActivity {

	EditText searchInput;
	AnimationButton searchButton;
	private TextView backButton;
	private HistoryAdapter historyAdapter;
	private ListView historyList;
	private ImageView clearIcon;
	private LinearLayout emptyView;
	List history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_seacher);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadHistory();
	}

	/**
	 * 重新加载搜索记录
	 */
	final void loadHistory() {
		// Cleared first so a reload replaces the entries rather than appending.
		history.clear();
		// An empty stored value shows the empty view, hides the list and tells the adapter that
		// history is now empty.
		if (new PreferenceStore(activity).getSearchHistory().equals("")) {
			emptyView.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
			historyAdapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);

			// A non-empty value is expected to contain '@'. If the part before the last '@' has no
			// further '@', it is one entry: "math@" gives "math".
			if (new PreferenceStore(activity)
					.getSearchHistory()
					.substring(
							0,
							new PreferenceStore(activity).getSearchHistory()
									.lastIndexOf("@")).indexOf("@") < 0) {
				history.add(new PreferenceStore(activity).getSearchHistory()
						.substring(
								0,
								new PreferenceStore(activity)
										.getSearchHistory().lastIndexOf("@")));
				Log.d("TAG", new PreferenceStore(activity).getSearchHistory());
			} else {

				// Otherwise the pieces are added in reverse, so the last stored entry comes first:
				// "math@english@" gives english, then math.
				String[] temp = new PreferenceStore(activity)
						.getSearchHistory()
						.substring(
								0,
								new PreferenceStore(activity).getSearchHistory()
										.lastIndexOf("@")).split("@");
				Log.d("TAG", new PreferenceStore(activity).getSearchHistory());
				for (int i = temp.length - 1; i >= 0; i--) {
					history.add(temp[i]);
				}
			}
			historyAdapter.notifyDataSetChanged();
		}
	}

	/** 初始化控件 */
	public void initViews() {
		// Created here because loadHistory, run from onResume after onCreate, clears and refills
		// it.
		history = new ArrayList<String>();
		searchButton = (AnimationButton) findViewById(R.id.consult_seacher_search_button);
		searchInput = (EditText) findViewById(R.id.consult_seacher_search_input);
		backButton = (TextView) findViewById(R.id.consult_seacher_back_button);
		emptyView = (LinearLayout) findViewById(R.id.consult_empty_view);
		historyList = (ListView) findViewById(R.id.consult_history_listview);
		clearIcon = (ImageView) findViewById(R.id.consult_seacher_clear_icon);
		View hfView = LayoutInflater.from(activity).inflate(
				R.layout.c_history_footerview, null);
		// The footer is added before setAdapter, as ListView requires on older Android versions.
		historyList.addFooterView(hfView);
		historyAdapter = new HistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		clearIcon.setOnClickListener(new ClearIconClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));

		backButton.setOnClickListener(new BackButtonClickListener(this));
		findViewById(R.id.consult_history_clear).setOnClickListener(
				new ClearHistoryClickListener(this));

		// Replaces the item-click listener set above, since a ListView holds only one.
		historyList.setOnItemClickListener(new HistorySelectListener(this));
		searchInput
				.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

}
