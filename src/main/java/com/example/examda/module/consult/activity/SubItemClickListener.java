/*
 * Selecting a tag in the side menu stores its index for SubListDataCallback's query, moves the
 * menu highlight and reloads in mode 1.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class SubItemClickListener implements AdapterView.OnItemClickListener {

    final CorePointChildFragment owner;

    SubItemClickListener(CorePointChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.subAdapter.setItems(owner.childItem.getClassTags(), position);
        // Mode 1 shows the loading screen and scrolls back to the first row once data arrives.
        owner.requestManager.startPolling(1, owner.callback);
    }

}
