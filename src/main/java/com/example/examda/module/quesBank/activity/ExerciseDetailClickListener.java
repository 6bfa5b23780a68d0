/*
 * Opens Q11_ModelexamDetails for the paper at the stored position, passing its paperId and the
 * content_no_download string as "type".
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.PaperItem;

class ExerciseDetailClickListener implements View.OnClickListener {
    final ExerciseListAdapter adapter;
    private final int position;

    ExerciseDetailClickListener(ExerciseListAdapter exerciseListAdapter, int i) {
        this.adapter = exerciseListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.adapter.activity.activity, Q11_ModelexamDetails.class);
        // There is no bounds check here, so items must still contain this position when the click
        // arrives.
        bundle.putString("paperId", ((PaperItem) this.adapter.items.get(this.position)).getPaperId());
        bundle.putString("type", this.adapter.activity.getString(R.string.content_no_download));
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}
