/*
 * Opens one record from the exercise-record list for review. The screen and extras are chosen by
 * the record's type, read from the adapter's items at the position captured when the row was
 * bound.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

class ReviewClickListener implements View.OnClickListener {
	private final int				position;
	final ExerciseRecordAdapter	adapter;

	ReviewClickListener(final ExerciseRecordAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Type 1 opens Q11_ModelexamDetails with the id as a string paperId. Type 2 and any other
		// type open Q18_DoExcise with the id as an int under logId or dailyId.
		if (adapter.items.get(position).getType() == 1) {
			// 模考
			Bundle bundle = new Bundle();
			Intent intent = new Intent(adapter.owner.activity, Q11_ModelexamDetails.class);
			bundle.putString("paperId", (adapter.items.get(position).getId()) + "");
			// isRedo is true only for type 1; types 2 and others send false and, unlike
			// StartExerciseClickListener, no jiexi value.
			bundle.putBoolean("isRedo", true);
			bundle.putBoolean("isAnalysis", false);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);

		} else if (adapter.items.get(position).getType() == 2) {
			// 错题
			Bundle bundle = new Bundle();
			Intent intent = new Intent(adapter.owner.activity, Q18_DoExcise.class);
			bundle.putInt("logId", adapter.items.get(position).getId());
			bundle.putString("type", adapter.owner.getString(R.string.type_wrongquestion));
			bundle.putBoolean("isRedo", false);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);
		} else {
			// 每日一练
			Bundle bundle = new Bundle();
			Intent intent = new Intent(adapter.owner.activity, Q18_DoExcise.class);
			bundle.putInt("dailyId", adapter.items.get(position).getId());
			bundle.putString("type", adapter.owner.getString(R.string.type_daily));
			bundle.putBoolean("isRedo", false);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);
		}

	}
}
