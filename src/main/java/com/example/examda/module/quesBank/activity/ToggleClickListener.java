package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.R;

class ToggleClickListener implements View.OnClickListener {
    final Q24_QuestionLx activity;

    ToggleClickListener(Q24_QuestionLx q24_QuestionLx) {
        this.activity = q24_QuestionLx;
    }

    @Override
    public void onClick(View view) {
        // Flips select mode and hands it to the adapter, which redraws. The label reads completar
        // while selecting and edit otherwise.
        this.activity.selectMode = !this.activity.selectMode;
        this.activity.exerciseAdapter.setSelectMode(this.activity.selectMode);
        if (this.activity.selectMode) {
            this.activity.toggleText.setText(this.activity.getString(R.string.completar));
        } else {
            this.activity.toggleText.setText(this.activity.getString(R.string.edit));
        }
    }
}
