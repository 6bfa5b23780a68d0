/*
 * Cancel action for ItemSelectClickListener's login prompt; its onClick does nothing, so no paper
 * is queued.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ItemSelectDialogCancel implements View.OnClickListener {
    final ItemSelectClickListener parent;

    ItemSelectDialogCancel(ItemSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // 空操作
    }
}
