/*
 * Shows search results for the keyword passed in the "title" extra, which becomes the title-bar
 * text and the initial text of the search input. initViews wires the result list, input and
 * buttons to listener classes built with this activity and starts polling request 1 with listener.
 * getPageCount turns totalCount into a count of ten-result pages, and highlightKeyword colours
 * each match of a key in a result text.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class C19_SeacherDetails extends BaseActivity {

	int totalCount = 0;
	int pageNumber = 1;
	XListView listView;
	SearchResultAdapter adapter;
	List<NewsSection> results;
	LoadingDialog dialog;
	EditText searchInput;
	AnimationButton searchButton;
	String keyword;
	private TextView clearButton;
	TextView countView;
	List items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_seacher_details);

		keyword = this.getIntent().getStringExtra("title");
		showTitleText(keyword,R.color.small_button_text,R.color.small_button_background);
		enableGesture(R.drawable.guide_background);
		initViews();
	}

	/**
	 * 产生页数显示
	 * 
	 * @return int
	 */
	final int getPageCount() {
		// Rounds up: 25 results give 3 pages, 30 give 3 and 0 gives 0.
		int ret = 1;
		if (totalCount % 10 == 0) {
			ret = totalCount / 10;
		} else {
			ret = (totalCount / 10) + 1;
		}
		return ret;
	}

	/** 重绑定控件 */
	public void initViews() {
		items = new ArrayList();
		items.addAll(new ReadHistoryStore(activity).getAllIds());
		searchInput = (EditText) findViewById(R.id.consul_seacher_edit_text);
		searchInput.setText(keyword);
		// Puts the cursor after the prefilled keyword.
		searchInput.setSelection(searchInput.getText().length());
		clearButton = (TextView) findViewById(R.id.consul_seacher_clear_text);
		searchButton = (AnimationButton) findViewById(R.id.consul_seacher_search_button);
		countView = (TextView) findViewById(R.id.consul_seacher_result_count);
		listView = (XListView) findViewById(R.id.bottom_xlistview);

		results = new ArrayList<NewsSection>();
		adapter = new SearchResultAdapter(this);
		listView.setAdapter(adapter);
		// Loading more by pulling up starts disabled.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new SearchListViewListener(this));

		listView.setOnItemClickListener(new SearchItemClickListener(this));
		searchInput.addTextChangedListener(new SearchInputWatcher(this));
		searchButton.setOnClickListener(new ClearSearchClickListener(this));
		clearButton.setOnClickListener(new SearchSubmitClickListener(this));
		searchInput
				.setOnEditorActionListener(new SearchDetailsEditorActionListener(this));
		networkTask.startPolling(1,
				listener);

	}

	MessageHandler listener = new SearchResultRequestHandler(
			this);

	/** 关键字高亮显示 */
	SpannableStringBuilder highlightKeyword(String content, String key) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		int lenth = key.length();

		int index = 0;
		List list = new ArrayList(); // 存放要更改字体颜色的字的起始位置
		// The search restarts one character after each match, so overlapping matches all count:
		// key "aa" in "aaa" is found at 0 and 1.
		while (content.indexOf(key, index) >= 0) {
			list.add(content.indexOf(key, index));
			index = content.indexOf(key, index) + 1;
		}

		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.consult_blue));
				// Each match gets its own blue span; SPAN_EXCLUSIVE_INCLUSIVE means text inserted
				// right after a match also takes the colour.
				ssb.setSpan(span, (Integer) list.get(i),
						(Integer) list.get(i) + lenth,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return ssb;
	}
}
