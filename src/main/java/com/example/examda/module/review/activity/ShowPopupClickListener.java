/*
 * Opens a TagPopup anchored on the city button, with content built by dataManager.createDialog.
 * Its PopupDismissListener3 reloads user info when clicked.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.tags.TagPopup;

class ShowPopupClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;

    ShowPopupClickListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new TagPopup().showTagPopup(activity.activity, activity.findViewById(R.id.button_city), this.activity.dataManager
                .createDialog(activity.activity, new PopupDismissListener3(this)));
    }
}
