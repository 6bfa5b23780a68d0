/*
 * Handles taps on one tag in the popup's grouped course list. In edit mode it marks the tag if it
 * is not yet marked (locally, and on the server through a background thread), then recolors this
 * label and rebuilds the marks row. Outside edit mode it applies the ten-mark limit, hands the tag
 * to the TagSelectListener and closes the popup.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.util.ToastUtil;

final class TagItemClickListener implements View.OnClickListener {
    private final CategoryNode tag;
    private final Activity activity;
    private final TextView textView;
    private final View anchor;
    private final PopupWindow popup;
    private final TagSelectListener listener;
    private final UserSession tagManager;
    final TagPopup owner;

    TagItemClickListener(TagPopup owner, Activity activity, CategoryNode tag, UserSession tagManager, TextView textView, View anchor, PopupWindow popup, TagSelectListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.tag = tag;
        this.tagManager = tagManager;
        this.textView = textView;
        this.anchor = anchor;
        this.popup = popup;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.owner.editMode) {
            // clickLocked lives on the shared TagPopup, so a pending lock from either section
            // blocks taps here too. ItemUnlockThread clears it after 500 ms.
            if (!this.owner.clickLocked) {
                this.owner.clickLocked = true;
                new ItemUnlockThread(this).start();
                // Continues if the tag is already marked or fewer than ten marks exist. For
                // example, with nine marks an unmarked tag is added as the tenth; with ten, the
                // toast at the end of this branch is shown instead.
                if (UserSession.getInstance().containsMark(this.activity, this.tag.getClassId()) || this.tagManager.loadMarks(this.activity).size() < 10) {
                    // An already marked tag changes no data. The steps below only refresh its
                    // label and the marks row.
                    if (!UserSession.getInstance().containsMark(this.activity, this.tag.getClassId())) {
                        new TagAddThread(this, this.activity, this.tag).start();
                        // The local save happens on the UI thread, while the server call in
                        // TagAddThread runs independently of it.
                        GetMarksDbHelper.getInstance(this.activity).saveClass(this.tag);
                        this.tagManager.loadMarks(this.activity);
                    }
                    // The label gets the same three-way choice renderTags makes: current tag,
                    // other marked tag, unmarked tag. The matching touch listener restores that
                    // color on release.
                    if (!this.tagManager.isMarksMissing(this.activity) && this.tagManager.getClassMarks(this.activity).getClassId().equals(this.tag.getClassId())) {
                        this.textView.setTextColor(this.activity.getResources().getColor(2131034132));
                        this.textView.setOnTouchListener(new ItemCurrentTagTouchListener(this, this.textView, this.activity));
                    } else if (UserSession.getInstance().containsMark(this.activity, this.tag.getClassId())) {
                        this.textView.setTextColor(this.activity.getResources().getColor(2131034137));
                        this.textView.setOnTouchListener(new ItemOtherTagTouchListener(this, this.textView, this.activity));
                    } else {
                        this.textView.setTextColor(this.activity.getResources().getColor(2131034136));
                        this.textView.setOnTouchListener(new ItemPlainTagTouchListener(this, this.textView, this.activity));
                    }
                    // Only the marks row is rebuilt; this label was updated in place above.
                    this.owner.renderRecent(this.activity, this.anchor, this.popup, this.listener);
                    return;
                }
                ToastUtil.show(this.activity, 2131099885);
                return;
            }
            return;
        }
        // Same rule as in the marks row: an unmarked tag cannot be chosen once ten marks exist.
        if (!UserSession.getInstance().containsMark(this.activity, this.tag.getClassId()) && this.tagManager.loadMarks(this.activity).size() >= 10) {
            ToastUtil.show(this.activity, 2131099885);
            return;
        }
        // A null listener only skips the callback; the popup still closes.
        if (this.listener != null) {
            this.listener.onTagSelected(this.tag);
        }
        this.popup.dismiss();
    }
}
