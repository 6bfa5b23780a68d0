/*
 * Background thread that sends the current tag's class id to the server as the user's default.
 * RecentTagClickListener starts it after it makes a different tag current.
 */
package com.example.examda.view.tags;

import android.app.Activity;

import com.example.examda.api.TikuApi;
import com.example.examda.store.UserSession;

class CurrentTagSyncThread extends Thread {
    private final Activity activity;
    private final UserSession tagManager;
    final RecentTagClickListener owner;

    CurrentTagSyncThread(RecentTagClickListener owner, Activity activity, UserSession tagManager) {
        this.owner = owner;
        this.activity = activity;
        this.tagManager = tagManager;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        // The class id is read when the thread runs, not when it is built, so it sends whatever
        // current marks the session holds at that moment.
        new TikuApi().setDefaultTag(this.activity, this.tagManager.getClassMarks(this.activity).getClassId());
    }
}
