/*
 * Launches O05_SettingsActivity on each click with no login check and no extras, using the host's
 * activity field as the Intent context.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O05_SettingsActivity;

/**
 * 打开设置页面 。
 */
class OpenSettingsOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenSettingsOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.activity, O05_SettingsActivity.class));
    }
}
