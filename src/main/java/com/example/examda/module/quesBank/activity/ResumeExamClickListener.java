/*
 * Launches Q13_ModelDo for the paper named by the incoming "paperId" extra and finishes the
 * details screen. It forwards the duration, score and scoreRules that ExamDetailTask stored on the
 * owner after the type 1 details load.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

import java.io.Serializable;

class ResumeExamClickListener implements View.OnClickListener {

    final Q11_ModelexamDetails owner;

    ResumeExamClickListener(Q11_ModelexamDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        Intent intent = new Intent(this.owner.activity, Q13_ModelDo.class);
        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
            b.putString("ceshi", "-");
        }
        // Default exam type label, replaced by the incoming "type1" extra when that is present.
        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
        if (this.owner.getIntent().getExtras().getString("type1") != null) {
            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
        }
        b.putString("lixian", this.owner.getString(R.string.sk_r_all_wangluo));
        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
        // scoreRules must be null or Serializable, or this cast throws ClassCastException. Unlike
        // ExamDetailTask's launches, no "isRedo" extra is sent.
        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
        b.putInt("Time", this.owner.duration);
        b.putString("Score", this.owner.score);
        intent.putExtras(b);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
