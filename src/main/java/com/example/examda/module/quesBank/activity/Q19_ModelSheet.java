/*
 * Shows the mock exam's answer sheet as a grid built by ModelSheetAdapter. The grid uses the
 * question list taken from Q13_ModelDo's static adapter and the "total" count from the intent.
 * After the views are set up, a background thread runs ProgressRunnable, and loadData refreshes
 * the grid through notifyDataSetChanged.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class Q19_ModelSheet extends BaseActivity {

	private GridView gridView;
	private ModelSheetAdapter sheetAdapter;
	private List questionList;
	Handler messageHandler = new SheetHandler(this);
	LoadingDialog loadingDialog;
	int totalCount;
	MessageHandler requestCallback = new ModelSheetTask(this);

	private void initViews() {
		gridView = (GridView) findViewById(R.id.sheet_grid_view);
		sheetAdapter = new ModelSheetAdapter(this, activity, questionList);
		gridView.setAdapter(sheetAdapter);
		findViewById(R.id.button_sheet_save).setOnClickListener(
				new ModelSheetClickListener(this));
		((RelativeLayout) findViewById(R.id.sheet_button_finish))
				.setOnClickListener(new FinishClickListener2(this));
	}

	/**
	 * Redraws the grid from the question list once the delayed message arrives.
	 */
	void loadData() {
		sheetAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_answer_sheet);

		// Read before initViews, which builds the grid adapter from questionList. If the exam
		// screen has already been destroyed, the static adapter is null and the list stays null.
		if (Q13_ModelDo.getPageAdapter() != null) {
			questionList = Q13_ModelDo.getPageAdapter().getQuestions();
		}
		totalCount = getIntent().getExtras().getInt("total");
		initViews();
		new Thread(new ProgressRunnable(this)).start();
	}

}
