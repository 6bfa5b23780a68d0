/*
 * Opens an action dialog anchored on the head view when the avatar is tapped. Its two actions go
 * to listeners that pick an image from the gallery or capture one with the camera.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.tags.ActionDialogs;

class AvatarClickListener implements View.OnClickListener {

    final O09_PersonalCenterActivity activity;

    AvatarClickListener(O09_PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActionDialogs.showActionDialog(activity.activity, activity.findViewById(R.id.head), null, new PickImageClickListener(
                this), new CaptureImageClickListener(this));
    }

}
