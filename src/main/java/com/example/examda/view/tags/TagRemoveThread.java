/*
 * Background thread that RecentTagClickListener starts after removing a tag locally. It asks the
 * server through TikuApi.deleteUserTag to drop the same class id.
 */
package com.example.examda.view.tags;

import android.app.Activity;

import com.example.examda.model.CategoryNode;
import com.example.examda.api.TikuApi;

class TagRemoveThread extends Thread {
    private final Activity activity;
    final RecentTagClickListener owner;
    private final CategoryNode tag;

    TagRemoveThread(RecentTagClickListener owner, Activity activity, CategoryNode tag) {
        this.owner = owner;
        this.activity = activity;
        this.tag = tag;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().deleteUserTag(this.activity, this.tag.getClassId());
    }
}
