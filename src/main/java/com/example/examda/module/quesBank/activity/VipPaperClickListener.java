/*
 * Opens the Q11_ModelexamDetails screen for one paper row, passing its id as "paperId", the extra
 * that every ExamDetailTask request reads.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.PaperItem;

class VipPaperClickListener implements View.OnClickListener {
    
    final VipPaperListAdapter owner;
    
    /**
     * Row index captured when getView binds the row. It indexes owner.papers at click time, so the
     * list must still hold that index when the row is clicked.
     */
    private final int position;
    
    VipPaperClickListener(VipPaperListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        Intent intent = new Intent(this.owner.owner.activity, Q11_ModelexamDetails.class);
        b.putString("paperId", ((PaperItem) this.owner.papers.get(position))
                .getPaperId());
        intent.putExtras(b);
        this.owner.owner.startActivity(intent);
    }
}
