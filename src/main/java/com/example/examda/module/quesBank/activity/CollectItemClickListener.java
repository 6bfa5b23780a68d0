/*
 * Opens the Q18_DoExcise exercise screen for one row of the collected list, passing that row's
 * class id under "id".
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ClassItem;

class CollectItemClickListener implements View.OnClickListener {

    final CollectListAdapter owner;

    /**
     * Fixed when the listener is made. CollectListAdapter.getView makes a new one on each bind, so
     * the index matches the row's current item.
     */
    private final int position;

    CollectItemClickListener(CollectListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        Intent intent = new Intent(this.owner.context, Q18_DoExcise.class);
        b.putString("type", this.owner.owner.getString(R.string.c_shoucangexe));
        b.putInt("id", ((ClassItem) this.owner.items
                .get(position))
                .getClassId());
        b.putString("jiexi", "-");
        intent.putExtras(b);
        this.owner.owner.startActivity(intent);
    }
}
