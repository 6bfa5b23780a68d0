/*
 * Launches D04_CachePublicActivity on each click with no login check and no extras, using the
 * host's activity field as the Intent context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.activity.D04_CachePublicActivity;

/**
 * 打开缓存页面 。
 */
class OpenCachePublicOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenCachePublicOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, D04_CachePublicActivity.class));
    }
}
