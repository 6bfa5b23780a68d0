/*
 * Opens a fullscreen dialog whose only view is an ImageView sized to the display width and the
 * full height. It asks ImageLoader to load the picture at url into that view, then shows the
 * dialog. Tapping the image or the area outside it closes the dialog.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravoza.library.handler.ImageLoader;

/**
 * Shows a picture from a question or article on its own, as wide as the screen. A tap closes it.
 */
public class ImageViewer {

    public static Dialog show(Context context, String url, Display display) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The width is the display's pixel width. FIT_CENTER with adjusted bounds keeps the
        // picture's proportions inside that box.
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(display.getWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        imageView.setOnClickListener(new DismissClickListener(dialog, null));
        // Not kept on the SD card: the picture is only looked at once here.
        ImageLoader.getImageLoader().loadImageNotCache2SD(url, "image", imageView, ImageLoader.NONE);
        // Shown right after the load is requested, so the dialog may appear before the picture is
        // in place.
        dialog.show();
        return dialog;
    }
}
