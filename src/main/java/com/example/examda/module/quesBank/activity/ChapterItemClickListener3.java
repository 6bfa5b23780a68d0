/*
 * Handles a tap in the popup's chapter list. The tapped child of the currently selected subject
 * becomes the chosen section, and its name goes on the chapter button. Loading then restarts and
 * the popup closes.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.example.examda.model.CategoryNode2;

class ChapterItemClickListener3 implements AdapterView.OnItemClickListener {
    final Q02_ChapterPractice practice;
    private final RadioButton chapterButton;

    ChapterItemClickListener3(Q02_ChapterPractice q02_ChapterPractice, RadioButton radioButton) {
        this.practice = q02_ChapterPractice;
        this.chapterButton = radioButton;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the children of the subject at subjectPosition, not the top-level list,
        // so a subject must already be selected.
        this.practice.chapterPosition = position;
        this.chapterButton.setText(((CategoryNode2) this.practice.chapters.get(this.practice.subjectPosition)).getChildren().get(position).getClassName());
        this.practice.selectedSection = ((CategoryNode2) this.practice.chapters.get(this.practice.subjectPosition)).getChildren().get(position).getClassId();
        // Loading starts before the popup is dismissed, so any dismiss listener runs after the
        // request has begun.
        this.practice.loader.startPolling(3, this.practice.loadCallback);
        this.practice.popupWindow.dismiss();
    }
}
