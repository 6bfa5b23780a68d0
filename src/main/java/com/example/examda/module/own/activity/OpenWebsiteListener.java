package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.R;

/**
 * Opens the about-page website in whatever app handles ACTION_VIEW for the built URI.
 */
class OpenWebsiteListener implements View.OnClickListener {

    final O07_AboutActivity activity;

    OpenWebsiteListener(O07_AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://" + activity.getString(R.string.about_website));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

}
