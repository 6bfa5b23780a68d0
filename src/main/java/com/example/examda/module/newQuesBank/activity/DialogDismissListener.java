/*
 * Closes the dialog it was built with when clicked; this click does not use the stored activity
 * reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final Dialog dialog;

    DialogDismissListener(NQ04_ExerciseModeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View i) {
        dialog.dismiss();
    }
}
