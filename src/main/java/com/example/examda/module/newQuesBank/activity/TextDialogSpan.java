/*
 * A clickable text span that, when tapped, opens the image viewer with the string it was built
 * with and the exam activity's default display.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.examda.view.dialog.ImageViewer;

class TextDialogSpan extends ClickableSpan {
    final NQ09_ExamModeActivity activity;

    private String text;

    TextDialogSpan(NQ09_ExamModeActivity activity, String str) {
        super();
        this.activity = activity;
        text = str;
    }

    @Override
    public void onClick(View view) {
        ImageViewer.show(activity.activity, text,
                activity.activity.getWindowManager().getDefaultDisplay());
    }
}
