/*
 * Click listener that starts the C16_Seacher activity from the owning C14_CorePointActivity,
 * passing no extras.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

class CorePointSearchButtonListener implements View.OnClickListener {

    final C14_CorePointActivity owner;

    CorePointSearchButtonListener(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, C16_Seacher.class);
        owner.startActivity(intent);
    }

}
