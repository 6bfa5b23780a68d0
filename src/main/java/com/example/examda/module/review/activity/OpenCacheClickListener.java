/*
 * Opens D04_CachePublicActivity on click without finishing the current screen, so it stays on the
 * back stack.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.activity.D04_CachePublicActivity;

class OpenCacheClickListener
    implements android.view.View.OnClickListener
{

    OpenCacheClickListener(R18_DlgTriggerEditActivity r18_dlgtriggereditactivity)
    {
        activity = r18_dlgtriggereditactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity.activity, D04_CachePublicActivity.class));
    }

    final R18_DlgTriggerEditActivity activity;
}
