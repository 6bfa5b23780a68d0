/*
 * Sends the same extras to Q13_ModelDo as ResumeExamClickListener: paperId, type, lixian, ceshi
 * when present, scoreRules, Time and Score. The last three are taken from the owner after
 * ExamDetailTask's type 1 load.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

import java.io.Serializable;

class StartExamClickListener implements View.OnClickListener {

    final Q11_ModelexamDetails owner;

    StartExamClickListener(Q11_ModelexamDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        Intent intent = new Intent(this.owner.activity, Q13_ModelDo.class);
        if (this.owner.getIntent().getExtras().getString("ceshi") != null) {
            b.putString("ceshi", "-");
        }
        b.putString("type", this.owner.getString(R.string.sk_error_message_moniexe));
        if (this.owner.getIntent().getExtras().getString("type1") != null) {
            b.putString("type", this.owner.getIntent().getExtras().getString("type1"));
        }
        // The "lixian" extra always carries the sk_r_all_wangluo string here.
        b.putString("lixian", this.owner.getString(R.string.sk_r_all_wangluo));
        b.putString("paperId", this.owner.getIntent().getExtras().getString("paperId"));
        b.putSerializable("rulesScoreArr", (Serializable) this.owner.scoreRules);
        b.putInt("Time", this.owner.duration);
        b.putString("Score", this.owner.score);
        intent.putExtras(b);
        this.owner.startActivity(intent);
        // Finishing the details screen means that backing out of Q13_ModelDo does not return here.
        this.owner.finish();
    }
}
