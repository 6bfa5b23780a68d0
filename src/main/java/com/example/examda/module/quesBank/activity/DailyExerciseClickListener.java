/*
 * Opens Q18_DoExcise for the tapped daily exercise, passing its id as "dailyId" and the
 * daily-exercise label as "type".
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ExamRecord2;

class DailyExerciseClickListener implements View.OnClickListener
{
	final DailyExerciseAdapter adapter;
	private final int position;

	DailyExerciseClickListener(DailyExerciseAdapter dailyExerciseAdapter, int paramInt)
	{
		this.adapter = dailyExerciseAdapter;
		this.position = paramInt;
	}

	public void onClick(View paramView)
	{
		// The flag is set before the exercise screen starts, so QuestionBankFragment.onResume
		// issues a fresh first-style load when the user returns.
		this.adapter.fragment.needsReload = true;
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this.adapter.fragment.getActivity(), Q18_DoExcise.class);
		bundle.putInt("dailyId", ((ExamRecord2)this.adapter.items.get(this.position)).getId());
		bundle.putString("type", this.adapter.fragment.getString(R.string.daily_exercise));
		intent.putExtras(bundle);
		this.adapter.fragment.startActivity(intent);
	}
}
