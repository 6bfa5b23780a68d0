/*
 * Opens a MenuDialog with five share option listeners, each holding this instance so it can reach
 * the host activity through owner.activity; the last dialog argument is passed as null.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.view.dialog.MenuDialog;

class ShareDialogOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    ShareDialogOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        MenuDialog.createMenuDialog(this.activity.activity, new ShareOptionOneOnClick(this), new ShareOptionTwoOnClick(this), new ShareOptionThreeOnClick(this), new ShareOptionFourOnClick(this), new ShareOptionFiveOnClick(this), null);
    }
}
