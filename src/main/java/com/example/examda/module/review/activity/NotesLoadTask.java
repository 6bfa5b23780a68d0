/*
 * Loads the user's notes for the notes screen and feeds them to NotesAdapter. The request uses the
 * activity's currentPage with a page size of 1000. The poller's interval is read as a mode: 1
 * creates or redraws the adapter, 2 replaces its data and 3 appends to it. handleError receives
 * the list and updates the adapter and the load-more switch. handleSuccess and the three dispatch
 * methods show full-screen retry pages in every mode.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;
import java.util.Map;

class NotesLoadTask extends MessageHandler {
    final R16_MyNotesActivity activity;

    NotesLoadTask(R16_MyNotesActivity r16_MyNotesActivity) {
        super();
        this.activity = r16_MyNotesActivity;
    }

    @Override
    public Message createMessage() {
        // The page index comes from currentPage, which NotesListListener sets before polling and a
        // first mode-1 load overwrites from the response.
        return new StudyApi().getNoteList(this.activity.activity, "0", "0", 0, this.activity.currentPage, 1000);
    }

    @Override
    public void handleSuccess(Message message) {
        // The retry page is shown first; if no user is present, the screen is then finished after
        // a toast.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_load_failed), this.activity.getString(R.string.warn_load_failed), this.activity.loadCallback, true);
        if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            ToastUtil.show(this.activity.activity, R.string.login_failed);
            this.activity.finish();
        }
    }

    @Override
    public void handleError(Message message) {
        // message.obj is a list of maps in the shape NotesAdapter reads: "nt" holds notes, and the
        // first map also carries "pageIndex" and "count".
        this.activity.notes = (List) message.obj;
        // An empty list shows the no-data page in every mode, including load-more.
        if (this.activity.notes.size() <= 0) {
            this.activity.showError(Integer.valueOf(R.drawable.m_no_data), this.activity.getString(R.string.warn_no_data));
        } else {
            switch (this.activity.networkTask.getInterval()) {
                case 1:
                    this.activity.showPlaceholder();
                    // When an adapter already exists, mode 1 only redraws it and leaves
                    // currentPage and itemCount unchanged.
                    if (this.activity.adapter != null) {
                        this.activity.adapter.notifyDataSetChanged();
                        break;
                    }
                    this.activity.adapter = new NotesAdapter(this.activity, this.activity.activity, this.activity.notes);
                    this.activity.notesList.setAdapter(this.activity.adapter);
                    try {
                        // The call is wrapped so an exception there does not stop the page index
                        // and count below from being read.
                        this.activity.notesList.setOverScrollMode(2);
                    } catch (Exception e) {
                    }
                    // The first map supplies the page index and item count stored on the activity.
                    this.activity.currentPage = (Integer) ((Map) this.activity.notes.get(0)).get("pageIndex");
                    this.activity.itemCount = (Integer) ((Map) this.activity.notes.get(0)).get("count");
                    break;
                case 2:
                    this.activity.adapter.replaceData(this.activity.notes);
                    this.activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    this.activity.adapter.appendData(this.activity.notes);
                    this.activity.adapter.notifyDataSetChanged();
                    break;
            }
            // Load-more is on only while currentPage is below the activity's page count: page 1 of
            // 3 enables it, and page 3 of 3 turns it off.
            if (this.activity.currentPage < this.activity.getPageCount()) {
                this.activity.notesList.setPullLoadEnable(true);
            } else {
                this.activity.notesList.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onStart() {
        if (this.activity.networkTask.getInterval() == 1) {
            this.activity.showContentView();
        }
    }

    @Override
    public void onFinish() {
        // Only refresh and load-more stop the list's loading indicator; a mode-1 load leaves it
        // untouched.
        if (this.activity.networkTask.getInterval() != 1) {
            this.activity.notesList.onLoad();
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        // Unlike CommentsLoadTask, these show a full-screen retry page in every mode, even after a
        // refresh or load-more.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_network), this.activity.getString(R.string.warn_not_connect), this.activity.loadCallback, true);
    }

    @Override
    public void dispatchResult(Message message) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_network), this.activity.getString(R.string.warn_not_connect), this.activity.loadCallback, true);
    }

    @Override
    public void dispatchMessage(Message message) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_resource), this.activity.getString(R.string.warn_fail_request), this.activity.loadCallback, true);
    }
}
