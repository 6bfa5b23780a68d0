/*
 * Handles a tap in the second popup list, reached through the subject listener that attached it.
 * The tapped child of the selected subject becomes the section, and its class name goes on the
 * chapter button. Loading then restarts and the popup closes.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.example.examda.model.CategoryNode2;

class SubItemClickListener2 implements AdapterView.OnItemClickListener {
    final GroupItemClickListener parent;
    private final RadioButton chapterButton;

    SubItemClickListener2(GroupItemClickListener groupItemClickListener, RadioButton radioButton) {
        this.parent = groupItemClickListener;
        this.chapterButton = radioButton;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The index is into the children of the subject at subjectPosition, which
        // GroupItemClickListener set before filling this list; the chapter highlight itself is not
        // updated here.
        this.parent.practice.chapterPosition = position;
        this.chapterButton.setText(((CategoryNode2) this.parent.practice.chapters.get(this.parent.practice.subjectPosition)).getChildren().get(position).getClassName());
        this.parent.practice.selectedSection = ((CategoryNode2) this.parent.practice.chapters.get(this.parent.practice.subjectPosition)).getChildren().get(position).getClassId();
        this.parent.practice.loader.startPolling(3, this.parent.practice.loadCallback);
        this.parent.practice.popupWindow.dismiss();
    }
}
