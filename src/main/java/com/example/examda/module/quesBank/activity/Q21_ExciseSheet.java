/*
 * Shows a grid of the exercise questions taken from Q18_DoExcise's page adapter. The title is
 * chosen from the intent extras, and the "total" extra is kept in a field. The view setup and
 * listeners run after the list is read, and a background thread is started once the view is built.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class Q21_ExciseSheet extends BaseActivity {
	/**
	 * 答题卡
	 */
	private GridView gridView;
	/**
	 * 答题卡 的适配器
	 */
	private ExciseSheetAdapter adapter;
	/**
	 * 问题集合
	 */
	private List questions;
	
	private void initViews() {
		gridView = (GridView) findViewById(R.id.Q21_gridview);
		// The adapter gets the questions reference as it stands when this runs, which is why
		// onCreate reads the list before calling this.
		adapter = new ExciseSheetAdapter(this, activity, questions);
		gridView.setAdapter(adapter);
		findViewById(R.id.Q20_chongzhi).setOnClickListener(
				new ExciseSheetClickListener(this));
		((RelativeLayout) findViewById(R.id.Q21_fanhui))
				.setOnClickListener(new ExciseSheetCloseListener(this));

	}

	Handler handler = new ExciseSheetHandler(this);

	/**
	 * Redraws the grid from the question list once the delayed message arrives.
	 */
	void loadSheet() {
		adapter.notifyDataSetChanged();
	}

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q21);
		if (Q18_DoExcise.getPageAdapter() != null) {
			questions = Q18_DoExcise.getPageAdapter().getQuestionList();
		}
		// Held in a field for other code to read; nothing in this class uses it.
		totalCount = getIntent().getExtras().getInt("total");

		// A non-null "jiexi" extra decides the title on its own. Because of short-circuiting,
		// "type" is read only when "jiexi" is absent, and it must then be present for the
		// comparisons to run.
		if (getIntent().getExtras().getString("jiexi") != null
				|| getIntent().getExtras().getString("type")
						.equals(getString(R.string.model_examination))) {
			((TextView) findViewById(R.id.Q21_title))
					.setText(R.string.analysis_card);

		} else if (getIntent().getExtras().getString("type")
				.equals(getString(R.string.model_reproduction))) {
			((TextView) findViewById(R.id.Q21_title))
					.setText(R.string.model_reproduction_sheet);
		} else {

			((TextView) findViewById(R.id.Q21_title))
					.setText(R.string.ex_q_sheet);
		}
		// Must follow the question lookup and setContentView, since the adapter and findViewById
		// calls depend on both.
		initViews();
		new Thread(new ExciseSheetDelayRunnable(this)).start();

	}

	int totalCount;
	MessageHandler callback = new ExciseSheetSubmitTask(this);
}
