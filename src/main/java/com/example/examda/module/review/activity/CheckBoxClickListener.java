/*
 * Flips the given checkbox each time the clicked view is tapped, so a larger row can toggle it;
 * XOR with true inverts the current state.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener{

    CheckBoxClickListener(R02_ApplyActivity r02_applyactivity, CheckBox checkbox)
    {
        activity = r02_applyactivity;
        checkBox = checkbox;
    }

    @Override
    public void onClick(View view)
    {
        checkBox.setChecked(checkBox.isChecked() ^ true);
    }

    final R02_ApplyActivity activity;
    private final CheckBox checkBox;
}
