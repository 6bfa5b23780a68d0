/*
 * Click listener for the popup's close button. Its only action is to dismiss the PopupWindow it
 * was given.
 */
package com.example.examda.view.tags;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    private final PopupWindow popup;
    final TagPopup owner;

    PopupDismissListener(TagPopup owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
