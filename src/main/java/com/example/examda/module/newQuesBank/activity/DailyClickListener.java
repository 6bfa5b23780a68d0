/*
 * Opens the exercise-mode screen for one daily practice entry, passing its id as dailyId and
 * examFlag 3 in the intent extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ClassInfo;

class DailyClickListener implements View.OnClickListener {
    final DailyItemAdapter adapter;

    private final ClassInfo item;

    /**
     * The entry is captured when the row is bound, so a click always uses the entry shown at that
     * time.
     */
    DailyClickListener(DailyItemAdapter adapter, ClassInfo item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.activity, NQ04_ExerciseModeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("dailyId", item.getId());
        bundle.putInt("examFlag", 3);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
