package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

/**
 * Opens ConfirmDialog2 with activity.activity as its context.
 */
class ShowDialogClickListener implements View.OnClickListener {

    ShowDialogClickListener(R02_ApplyActivity r02_applyactivity)
    {
        activity = r02_applyactivity;
    }

    @Override
    public void onClick(View view)
    {
        ConfirmDialog2.show(activity.activity);
    }

    final R02_ApplyActivity activity;
}
