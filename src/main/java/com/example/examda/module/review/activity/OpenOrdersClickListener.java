/*
 * Opens R10_PurchaseOrdersActivity on every tap without any user check, unlike the listeners here
 * that first test isUserMissing.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class OpenOrdersClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    OpenOrdersClickListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, R10_PurchaseOrdersActivity.class);
        // Passes an empty "mid". NEW_TASK lets the start go through activity.activity.
        intent.putExtra("mid", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
