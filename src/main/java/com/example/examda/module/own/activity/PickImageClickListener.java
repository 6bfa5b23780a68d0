/*
 * Opens the system image picker over the external media store, filtered to image types, so the
 * chosen picture returns to the personal center under request code 2. Without a user, a
 * login-required dialog with cancel and confirm buttons is shown instead, and its confirm button
 * opens the login screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class PickImageClickListener implements View.OnClickListener {

    final AvatarClickListener owner;

    PickImageClickListener(AvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The picker opens only when isUserMissing returns false; otherwise a confirm dialog offers
        // the login screen.
        if (!owner.activity.dataManager.isUserMissing(owner.activity.activity)) {

            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
            openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            owner.activity.startActivityForResult(openAlbumIntent, 2);

        } else {

            ConfirmDialog2.show(owner.activity.activity, R.string.dialog_title, owner.activity.getString(R.string.msg_login_required), R.string.button_cancel, R.string.button_confirm, null, new GalleryLoginRedirectListener(this));

        }

    }

}
