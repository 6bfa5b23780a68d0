/*
 * Opens C24_ExamPoint_Type to pick which item drives the type-2 tabs. It passes every item's class
 * name in order as "item" and the current index as "countStatus". It starts the activity with
 * request code 0, so the choice returns through the activity's onActivityResult.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ClassInfo2;

import java.util.ArrayList;

class CorePointSelectTypeClickListener implements View.OnClickListener {

    final CorePointDataCallback owner;

    CorePointSelectTypeClickListener(CorePointDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> list = new ArrayList<String>();
        // owner.owner is the activity, reached through the data callback that created this
        // listener.
        for (int i = 0; i < owner.owner.items.size(); i++) {
            list.add(((ClassInfo2) owner.owner.items.get(i)).getClassName());
        }
        Intent intent = new Intent(owner.owner.activity, C24_ExamPoint_Type.class);
        intent.putExtra("countStatus", owner.owner.currentIndex);
        intent.putStringArrayListExtra("item", list);
        owner.owner.startActivityForResult(intent, 0);

    }

}
