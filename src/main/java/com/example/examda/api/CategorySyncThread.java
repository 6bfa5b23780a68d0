/*
 * Background thread that sends the classId of the first CategoryNode in marks to
 * TikuApi.setDefaultTag, so the network call runs off the parsing thread. marks must hold at least
 * one entry, which UserLabelsParser checks before it starts the thread.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.CategoryNode;

import java.util.List;

class CategorySyncThread extends Thread {
    final UserLabelsParser parser;
    private final Context context;
    private final List marks;

    CategorySyncThread(UserLabelsParser userlabelsparser, Context context, List list) {
        parser = userlabelsparser;
        this.context = context;
        marks = list;
    }

    @Override
    public void run() {
        TikuApi api = new TikuApi();
        api.setDefaultTag(
                context, ((CategoryNode) marks.get(0)).getClassId());
    }
}
