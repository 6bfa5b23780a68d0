/*
 * Edit button listener for the marks row. It flips the popup's editMode and redraws that row so
 * the button text and remove icons match the new mode.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

class RecentToggleListener implements View.OnClickListener {
    private final Activity activity;
    private final View anchor;
    final TagPopup owner;
    private final PopupWindow popup;
    private final TagSelectListener listener;

    RecentToggleListener(TagPopup owner, Activity activity, View anchor, PopupWindow popup, TagSelectListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.anchor = anchor;
        this.popup = popup;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the marks row is redrawn. Course-list labels keep their listeners, which read
        // editMode when tapped.
        this.owner.editMode = !this.owner.editMode;
        this.owner.renderRecent(this.activity, this.anchor, this.popup, this.listener);
    }
}
