/*
 * Opens Q18_DoExcise to redo the practice identified by this screen's logId extra, marked with
 * isRedo true and jiexi "-". It then finishes the current screen.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

class RedoExciseListener implements View.OnClickListener {
    final Q23_QuestionChapterDetails activity;

    RedoExciseListener(Q23_QuestionChapterDetails q23_QuestionChapterDetails) {
        this.activity = q23_QuestionChapterDetails;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.activity.activity, Q18_DoExcise.class);
        // getExtras() must be non-null. A missing logId reads as 0.
        bundle.putInt("logId", this.activity.getIntent().getExtras().getInt("logId"));
        bundle.putString("type", this.activity.getString(R.string.do_practice));
        bundle.putString("jiexi", "-");
        bundle.putBoolean("isRedo", true);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
