/*
 * When the view is clicked, checks the amount from balance.getDownTf(). A value of zero or below
 * shows a toast and stops. Otherwise it opens R18_DlgTriggerEditActivity with the activity's
 * current courses as "data".
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.CourseDetail2;

import java.io.Serializable;

class TriggerEditClickListener implements View.OnClickListener {

    final R05_CourseCategoriesActivity activity;
    private final CourseDetail2 balance;

    TriggerEditClickListener(R05_CourseCategoriesActivity activity, CourseDetail2 balance) {
        this.activity = activity;
        this.balance = balance;
    }

    @Override
    public void onClick(View v) {

        // 0 shows the toast, while 1 or more opens the edit screen.
        if(balance.getDownTf() <= 0) {
            com.bravoza.library.methods.util.ToastUtil.show(activity.activity, R.string.alert_trigger_request_balance_lt_requirement);
        } else {
            Intent i = new Intent(activity.activity, R18_DlgTriggerEditActivity.class);
            // courses is read at click time, so it holds whatever list the activity has then.
            i.putExtra("data", (Serializable) activity.courses);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
    }
}
