/*
 * Starts the camera so a new avatar photo is written to the personal center's cameraFile, with the
 * result returning to that activity under request code 1. It first checks that a user is present
 * and then that external storage is mounted, and shows a different dialog for each check that
 * fails.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class CaptureImageClickListener implements android.view.View.OnClickListener {

    final AvatarClickListener owner;

    CaptureImageClickListener(AvatarClickListener owner) {

        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        // The camera opens only when isUserMissing returns false; otherwise a confirm dialog offers
        // the login screen.
        if (!owner.activity.dataManager.isUserMissing(owner.activity.activity)) {

            // The capture target lies in external storage, so without MEDIA_MOUNTED there is
            // nowhere for the photo to go. In that case only an information dialog with a single
            // confirm button is shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(owner.activity.cameraFile));

                owner.activity.startActivityForResult(intent, 1);

            } else {

                ConfirmDialog2.show(owner.activity.activity, R.string.dialog_title, owner.activity.getString(R.string.msg_no_external_storage), R.string.button_confirm, null);

            }

        } else {
            ConfirmDialog2.show(owner.activity.activity, R.string.dialog_title, owner.activity.getString(R.string.msg_login_required), R.string.button_cancel, R.string.button_confirm, null, new CameraLoginRedirectListener(this));
        }

    }

}
