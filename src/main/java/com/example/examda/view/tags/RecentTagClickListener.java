/*
 * Handles taps on one tag in the popup's marks row. In edit mode it removes the tag from the row,
 * from the local database and, on a background thread, from the server; if needed it picks a new
 * current tag, then rebuilds both sections. Outside edit mode it hands the tag to the
 * TagSelectListener and closes the popup, unless the tag is unmarked and ten marks already exist.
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
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

final class RecentTagClickListener implements View.OnClickListener {
    private final View container;
    private final Activity activity;
    private final UserSession tagManager;
    final TagPopup owner;
    private final CategoryNode tag;
    private final View anchor;
    private final FlowLayout tagLayout;
    private final View itemView;
    private final PopupWindow popup;
    private final TextView label;
    private final TagSelectListener listener;
    private final List tags;

    RecentTagClickListener(TagPopup owner, List tags, View container, TextView label, FlowLayout tagLayout, View itemView, Activity activity, CategoryNode tag, UserSession tagManager, View anchor, PopupWindow popup, TagSelectListener listener) {
        this.owner = owner;
        this.tags = tags;
        this.container = container;
        this.label = label;
        this.tagLayout = tagLayout;
        this.itemView = itemView;
        this.activity = activity;
        this.tag = tag;
        this.tagManager = tagManager;
        this.anchor = anchor;
        this.popup = popup;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // editMode is read at tap time, so the mode is whatever RecentToggleListener last set, not
        // the mode at render time.
        if (this.owner.editMode) {
            // The last remaining mark in the list rendered with this listener cannot be removed.
            // Taps while clickLocked is set are dropped; UnlockThread clears the lock after 500
            // ms.
            if (this.tags.size() > 1 && !this.owner.clickLocked) {
                this.owner.clickLocked = true;
                new UnlockThread(this).start();
                // The remove icon and the label share this listener. Detaching both stops another
                // tap from acting on an item that is being removed.
                this.container.setOnClickListener(null);
                this.label.setOnClickListener(null);
                this.tagLayout.removeView(this.itemView);
                GetMarksDbHelper.getInstance(this.activity).deleteClass(this.tag.getClassId());
                // A replacement is needed when no current marks exist or when the removed tag was
                // current. The first entry loadMarks returns after the delete becomes current.
                if (this.tagManager.isMarksMissing(this.activity) || this.tag.getClassId().equals(this.tagManager.getClassMarks(this.activity).getClassId())) {
                    this.tagManager.setClassMarks(this.activity, (CategoryNode) this.tagManager.loadMarks(this.activity).get(0));
                    // The change is broadcast with code 3. The new current tag's name is then
                    // written into the header label that showTagPopup filled when it opened.
                    this.tagManager.sendMessageBroadcast(this.activity, 3);
                    ((TextView) this.anchor.findViewById(2131296405)).setText(this.tagManager.getClassMarks(this.activity).getClassCname());
                    // The server is told about the new default on its own thread, so the UI thread
                    // does not wait for the network.
                    new CurrentTagSyncThread(this, this.activity, this.tagManager).start();
                }
                // The server-side removal runs on its own thread and is not ordered with the
                // default-tag update above.
                new TagRemoveThread(this, this.activity, this.tag).start();
                // Both sections are rebuilt because the course list's colors depend on which tags
                // are marked and which one is current.
                this.owner.renderRecent(this.activity, this.anchor, this.popup, this.listener);
                this.owner.renderTags(this.activity, this.anchor, this.popup, this.listener);
                return;
            }
            return;
        }
        // A tag can be chosen only if it is already marked or fewer than ten marks exist. For
        // example, with ten marks, tapping an unmarked tag only shows a toast and leaves the popup
        // open.
        if (!UserSession.getInstance().containsMark(this.activity, this.tag.getClassId()) && this.tagManager.loadMarks(this.activity).size() >= 10) {
            ToastUtil.show(this.activity, 2131099885);
            return;
        }
        // A null listener is allowed; the popup still closes.
        if (this.listener != null) {
            this.listener.onTagSelected(this.tag);
        }
        this.popup.dismiss();
    }
}
