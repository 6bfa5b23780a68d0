/*
 * Opens C16_Seacher from the owning C14_CorePointActivity on any click, with a plain intent
 * carrying no extras.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class CorePointSearchClickListener implements View.OnClickListener {

    final C14_CorePointActivity owner;

    CorePointSearchClickListener(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, C16_Seacher.class);
        owner.startActivity(intent);
    }

}
