/*
 * Click handler for the name view of a group row in the expandable chapter list: a tap opens
 * NQ03_ChapterFilterActivity with the captured node's chapter id in the "chapterId" extra, started
 * from the adapter's activity just as child rows do.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.model.ChapterNode;

/**
 * 进入那个章节
 */

class ChapterGroupOpenListener implements android.view.View.OnClickListener {
    private final ChapterNode chapter;
    final ChapterExpandableAdapter adapter;

    ChapterGroupOpenListener(ChapterExpandableAdapter chapterexpandableadapter,ChapterNode chapternode) {
        super();
        adapter = chapterexpandableadapter;
        chapter = chapternode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, NQ03_ChapterFilterActivity.class);
        intent.putExtra("chapterId", chapter.getChapterId());
        adapter.activity.startActivity(intent);
    }

}
