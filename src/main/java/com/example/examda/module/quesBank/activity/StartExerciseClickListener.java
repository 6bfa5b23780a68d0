/*
 * Starts or restarts the exercise for one record row, always opening Q18_DoExcise; the record's
 * type chooses the id key, the type string and the flags put into the extras.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

class StartExerciseClickListener implements View.OnClickListener {
	private final int				position;
	final ExerciseRecordAdapter	adapter;

	StartExerciseClickListener(final ExerciseRecordAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Type 1 sends its id as a string paperId with isRedo false and isAnalysis true; type 2
		// and every other type send an int logId or dailyId with isRedo true.
		if (adapter.items.get(position).getType() == 1) {
			// 模考
			Bundle bundle = new Bundle();
			// For type 1 this opens Q18_DoExcise, while ReviewClickListener opens
			// Q11_ModelexamDetails for the same type.
			Intent intent = new Intent(adapter.owner.activity, Q18_DoExcise.class);
			bundle.putString("paperId", (adapter.items.get(position).getId()) + "");
			bundle.putString("type", adapter.owner.getString(R.string.type_simulation));
			bundle.putString("jiexi", "-");
			bundle.putBoolean("isRedo", false);
			bundle.putBoolean("isAnalysis", true);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);

		} else if (adapter.items.get(position).getType() == 2) {
			// 错题
			Bundle bundle = new Bundle();
			Intent intent = new Intent(adapter.owner.activity, Q18_DoExcise.class);
			bundle.putInt("logId", adapter.items.get(position).getId());
			bundle.putString("type", adapter.owner.getString(R.string.type_wrongquestion));
			bundle.putString("jiexi", "-");
			bundle.putBoolean("isRedo", true);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);
		} else {
			// 每日一练
			Bundle bundle = new Bundle();
			Intent intent = new Intent(adapter.owner.activity, Q18_DoExcise.class);
			bundle.putInt("dailyId", adapter.items.get(position).getId());
			bundle.putString("type", adapter.owner.getString(R.string.type_daily));
			bundle.putString("jiexi", "-");
			bundle.putBoolean("isRedo", true);
			intent.putExtras(bundle);
			adapter.owner.startActivity(intent);
		}

	}
}
