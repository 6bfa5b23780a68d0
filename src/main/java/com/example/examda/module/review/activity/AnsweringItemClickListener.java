/*
 * Opens the answer details screen for a tapped question, passing its id and asker flag from the
 * host's items list.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.QuestionItem;

class AnsweringItemClickListener implements AdapterView.OnItemClickListener {
    final R08_CurriculumAnsweringActivity host;

    AnsweringItemClickListener(R08_CurriculumAnsweringActivity r08_swYjsActivity) {
        this.host = r08_swYjsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 of the list is not an item, so positions are shifted by one: a tap at
        // position 3 reads items.get(2).
        if (position >= 1) {
            Intent intent = new Intent(this.host.activity, R21_CurriculumAnswerDetailsActivity.class);
            intent.putExtra("askid", ((QuestionItem) this.host.items.get(position - 1)).getId());
            intent.putExtra("isAsker", ((QuestionItem) this.host.items.get(position - 1)).isAsker());
            this.host.startActivity(intent);
        }
    }
}
