/*
 * Reads the CoursePackage from the apply screen's "data" extra on every click, so the dialog shows
 * the package the screen was started with. The confirm button gets a null listener argument.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.CoursePackage;
import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * Opens ConfirmDialog2 with the course package's explanation.
 */
class ShowDialogClickListener implements View.OnClickListener {

    ShowDialogClickListener(R02_ApplyActivity r02_applyactivity)
    {
        activity = r02_applyactivity;
    }

    @Override
    public void onClick(View view)
    {
        // activity.activity supplies the context that ConfirmDialog2.show receives.
        ConfirmDialog2.show(activity.activity, R.string.confirm_title,
                ((CoursePackage) activity.getIntent().getSerializableExtra("data")).getExplain(),
                R.string.confirm, null);
    }

    final R02_ApplyActivity activity;
}
