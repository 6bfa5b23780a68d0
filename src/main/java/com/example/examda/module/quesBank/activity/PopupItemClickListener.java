/*
 * Handles a choice in the class popup: it stores the index, loads papers for that class id, shows
 * the class name on the given radio button, and closes the popup.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.example.examda.model.CategoryNode;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final Q24_QuestionLx activity;
    private final RadioButton radioButton;

    PopupItemClickListener(Q24_QuestionLx q24_QuestionLx, RadioButton radioButton2) {
        this.activity = q24_QuestionLx;
        this.radioButton = radioButton2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The index i is used directly on classNodes, so the popup's rows must be in the same
        // order as that list.
        this.activity.selectedIndex = i;
        this.activity.loadPapers(((CategoryNode) this.activity.classNodes.get(i)).getClassId());
        this.radioButton.setText(((CategoryNode) this.activity.classNodes.get(i)).getClassCname());
        this.activity.popupWindow.dismiss();
    }
}
