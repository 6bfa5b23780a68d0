/*
 * Clips the image shown in the crop layout, encodes it as JPEG at quality 100, and returns the
 * bytes to the calling screen under the "data" extra with result code 3. It then closes the crop
 * screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

class CropConfirmListener implements android.view.View.OnClickListener {

    final O13_CutPictureActivity activity;

    CropConfirmListener(O13_CutPictureActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.clipLayout.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] img = baos.toByteArray();
        Intent intent = new Intent();
        intent.putExtra("data", img);
        activity.setResult(3, intent);
        activity.finish();
    }

}
