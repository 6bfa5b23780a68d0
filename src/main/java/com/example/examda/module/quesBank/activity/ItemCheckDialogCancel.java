/*
 * Cancel action for ItemCheckClickListener's login prompt; clicking it does nothing, so no paper
 * is queued.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ItemCheckDialogCancel implements View.OnClickListener {
    final ItemCheckClickListener parent;

    ItemCheckDialogCancel(ItemCheckClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // 空操作
    }
}
