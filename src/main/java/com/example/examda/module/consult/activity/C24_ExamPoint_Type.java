/*
 * Lists exam point entries passed in by the starting intent. onCreate sets the layout and title
 * before initViews, which reads the "countStatus" number (default 0) and the "item" string list
 * from the intent, then binds the adapter and the item click listener.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.util.List;

public class C24_ExamPoint_Type extends BaseActivity {
	private ListView listView;
	private ExamPointTypeAdapter adapter;
	List items;
	int countStatus = 0;

	public void initViews() {
		countStatus = getIntent().getIntExtra("countStatus", 0);
		items = getIntent().getStringArrayListExtra("item");

		// Requires the "item" extra to be a non-empty list, since its size and first entry are
		// read for the debug log.
		Log.d("TAG", String.valueOf(items.size()) + "== ====" + (String) items.get(0));
		listView = (ListView) findViewById(R.id.examPointListView);

		adapter = new ExamPointTypeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExamPointItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c24_exam_point_type);
		showTextStatus(R.string.title_function_collection,
				R.dimen.title_bar_icon_width,
				R.dimen.title_bar_icon_height);
		enableGesture(R.drawable.bg_app);

		initViews();
	}

}
