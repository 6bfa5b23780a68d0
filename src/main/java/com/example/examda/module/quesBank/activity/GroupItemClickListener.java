/*
 * Handles a tap on a subject in the popup's first list. The subject is recorded and highlighted,
 * and any chapter choice is reset. A subject with children then fills and reveals the second list
 * and waits for a tap there. A subject without children is applied at once: the button is named,
 * loading restarts and the popup closes.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.example.examda.model.CategoryNode2;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final Q02_ChapterPractice practice;
    private final RadioButton chapterButton;
    private final LinearLayout subPopup;

    GroupItemClickListener(Q02_ChapterPractice q02_ChapterPractice, RadioButton radioButton, LinearLayout linearLayout) {
        this.practice = q02_ChapterPractice;
        this.chapterButton = radioButton;
        this.subPopup = linearLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.practice.subjectPosition = position;
        // -1 means no chapter is chosen; pushing it into an existing chapter adapter clears the
        // old highlight before that list is refilled.
        this.practice.chapterPosition = -1;
        if (this.practice.popupChapterAdapter != null) {
            this.practice.popupChapterAdapter.setSelectedIndex(this.practice.chapterPosition);
        }
        this.practice.popupSubjectAdapter.setSelectedIndex(this.practice.subjectPosition);
        // A null or empty child list takes the leaf path below; on either path selectedChapter
        // becomes the tapped subject's class id.
        if (((CategoryNode2) this.practice.chapters.get(this.practice.subjectPosition)).getChildren() != null && ((CategoryNode2) this.practice.chapters.get(this.practice.subjectPosition)).getChildren().size() != 0) {
            this.subPopup.setVisibility(View.VISIBLE);
            this.practice.selectedChapter = ((CategoryNode2) this.practice.chapters.get(position)).getClassId();
            // The chapter adapter is made once, starting with nothing selected, and later taps
            // refill it through setItems.
            if (this.practice.popupChapterAdapter == null) {
                this.practice.popupChapterAdapter = new ChapterPracticeAdapter(this.practice, this.practice.activity, ((CategoryNode2) this.practice.chapters.get(position)).getChildren(), -1);
            } else {
                this.practice.popupChapterAdapter.setItems(((CategoryNode2) this.practice.chapters.get(position)).getChildren());
            }
            this.practice.popupChapterList.setAdapter(this.practice.popupChapterAdapter);
            // The sub-item listener gets this listener so a chapter tap can reach the same
            // practice and button. Returning here leaves the popup open and loading untouched
            // until a chapter is picked.
            this.practice.popupChapterList.setOnItemClickListener(new SubItemClickListener2(this, this.chapterButton));
            return;
        }
        this.practice.selectedChapter = ((CategoryNode2) this.practice.chapters.get(position)).getClassId();
        this.chapterButton.setText(((CategoryNode2) this.practice.chapters.get(position)).getClassName());
        this.practice.loader.startPolling(3, this.practice.loadCallback);
        this.practice.popupWindow.dismiss();
    }
}
