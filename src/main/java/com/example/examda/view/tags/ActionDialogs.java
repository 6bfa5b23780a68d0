/*
 * Builds and shows a dialog pinned to the bottom of the screen with three buttons. Each button's
 * click goes through a DismissClickListener that is given both the dialog and the matching caller
 * listener.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.examda.view.dialog.DismissClickListener;

/**
 * Each call keeps its dialog's views in local variables, so nothing static holds the activity.
 */
public class ActionDialogs {
    public static Dialog showActionDialog(Activity context, View relatedButton, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener neutralListener) {
        View dialogView = View.inflate(context, 2130903233, null);
        Dialog dialog = new Dialog(context, 2131165199);
        dialog.setContentView(dialogView);
        // 80 is Gravity.BOTTOM. With a layout of -1 by -2 (MATCH_PARENT width, WRAP_CONTENT
        // height), the dialog spans the full width along the bottom edge.
        dialog.getWindow().setGravity(80);
        dialog.getWindow().setLayout(-1, -2);
        // Touching outside the dialog or pressing back cancels it without running any of the three
        // button listeners.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View positiveButton = dialogView.findViewById(2131297176);
        View negativeButton = dialogView.findViewById(2131297175);
        View neutralButton = dialogView.findViewById(2131297174);
        positiveButton.setOnClickListener(new DismissClickListener(dialog, positiveListener));
        negativeButton.setOnClickListener(new DismissClickListener(dialog, negativeListener));
        neutralButton.setOnClickListener(new DismissClickListener(dialog, neutralListener));
        // The dialog is already visible when it is returned.
        dialog.show();
        return dialog;
    }
}
