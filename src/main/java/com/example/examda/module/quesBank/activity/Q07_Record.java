/*
 * Lists exercise records in an XListView and offers two filter popups: a fixed list of four record
 * types and a chapter list. initViews attaches ExerciseRecordAdapter, starts the inherited
 * networkTask with request code 1 for RecordLoadCallback and builds the type titles. Each tap
 * rebuilds its popup from scratch, and the chapter popup opens only once chapters is non-null.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.ClassItem;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Q07_Record extends BaseActivity implements View.OnClickListener {

	XListView listView;
	ExerciseRecordAdapter adapter;

	RadioGroup filterGroup;
	private RadioButton chapterButton;
	private RadioButton recordButton;
	boolean firstLoad = true;

	int totalCount = 0;
	int pageSize;
	int currentPage = 1;
	
	MessageHandler loadCallback = new RecordLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d07_activity);
		showTextStatus(R.string.entrance_record, R.color.lighter_blue, R.color.deep_blue);
		enableGesture(R.drawable.back_blue2);
		initViews();
	}
	
	int areaIndex;
	int typeIndex;

	private void initViews() {
		filterGroup = (RadioGroup) findViewById(R.id.record_tabs_rg);
		recordButton = (RadioButton) findViewById(R.id.right_subject);
		chapterButton = (RadioButton) findViewById(R.id.left_subject);

		recordButton.setOnClickListener(this);
		chapterButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.llv);
		adapter = new ExerciseRecordAdapter(this, activity);
		listView.setAdapter(adapter);

		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new RecordRefreshListener(this));
		
		// Polling starts before filterItems exists; the list is read only when the record button
		// is tapped.
		networkTask.startPolling(1, loadCallback);

		// Four titles in a fixed order, positions 0 to 3: exam, model exam, chapter practice and
		// daily practice.
		filterItems = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> item = new HashMap<String, String>();
		item.put("title", getString(R.string.exam));
		filterItems.add(item);

		item = new HashMap<String, String>();
		item.put("title", getString(R.string.entrance_modelExam));
		filterItems.add(item);

		item = new HashMap<String, String>();
		item.put("title", getString(R.string.entrance_chapterPractice));
		filterItems.add(item);

		item = new HashMap<String, String>();
		item.put("title", getString(R.string.entrance_dailyPractice));
		filterItems.add(item);
	}

	// number of pages of ten items
	final int pageCount() {
		// Rounds up to pages of ten: 0 records give 0 pages, 11 give 2, and 20 give 2.
		return totalCount % 10 == 0 ? totalCount / 10 : (totalCount / 10 + 1);
	}

	private View popupView;
	PopupWindow popupWindow;
	ChapterTitleAdapter popupAdapter;
	List<ClassItem> chapters;
	ArrayList<HashMap<String, String>> filterItems;

	private void showPopup(final RadioButton title, String type) {
		Display display = getWindowManager().getDefaultDisplay();
		popupView = getLayoutInflater().inflate(R.layout.d61_popup_filter, null, true);
		popupWindow = new PopupWindow(popupView, display.getWidth(), display.getHeight(), true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		popupView.setOnClickListener(new DismissPopupListener(this));

		final ListView gl = (ListView) popupView.findViewById(R.id.glv_filter);
		final LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.second);

		popupAdapter = new ChapterTitleAdapter(this, activity, type);
		gl.setAdapter(popupAdapter);
		// The new adapter is given -1 as its selected position and then invalidated, so the list
		// redraws from that state.
		popupAdapter.setSelectedPosition(-1);
		popupAdapter.notifyDataSetInvalidated();
		// This popup uses a single column, so the second panel is always hidden, unlike the
		// subject popup in Q03_ModelExam.
		linearLayout.setVisibility(View.GONE);
		gl.setOnItemClickListener(new SelectItemListener(this, type, title));

		popupWindow.setOnDismissListener(new ResetCheckOnDismissListener(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.right_subject:
			// filterItems is built in initViews, so after onCreate this check always passes; the
			// chapter case waits until chapters is set.
			if (filterItems != null) {
				showPopup(recordButton, "");
				// showPopup only builds the window; it is shown here, anchored below the filter
				// row.
				popupWindow.showAsDropDown(filterGroup);
			}
			break;
		case R.id.left_subject:
			if (chapters != null) {
				showPopup(chapterButton, "chapter");
				popupWindow.showAsDropDown(filterGroup);
			}
			break;
		}
	}

}
