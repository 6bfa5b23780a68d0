/*
 * Gives the callback the tapped item's own ImageView and TextView, so it can change that item's
 * icon and label in place.
 */
package com.example.examda.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The follow item of MenuDialog: called with its icon and label when tapped, before the dialog
 * closes.
 */
public interface LoginOrFollowCallback {
    void onAction(ImageView imageView, TextView textView);
}
