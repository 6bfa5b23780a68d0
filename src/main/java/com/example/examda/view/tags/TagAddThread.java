/*
 * Background thread that TagItemClickListener starts when a tag is newly marked. It sends the
 * tag's class id to the server through TikuApi.addUserTag.
 */
package com.example.examda.view.tags;

import android.app.Activity;

import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode;

class TagAddThread extends Thread {
    private final Activity activity;
    final TagItemClickListener owner;
    private final CategoryNode tag;

    TagAddThread(TagItemClickListener owner, Activity activity, CategoryNode tag) {
        this.owner = owner;
        this.activity = activity;
        this.tag = tag;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        new TikuApi().addUserTag(this.activity, this.tag.getClassId());
    }
}
