/*
 * Starts E10_SelectClustersActivity with the int extra "type" set to 1; unlike the other openers
 * here, it passes data to the started screen.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

class OpenSelectClustersOnClick implements View.OnClickListener {
    final E07_MyPronActivity activity;

    OpenSelectClustersOnClick(E07_MyPronActivity e07_MyPronActivity) {
        this.activity = e07_MyPronActivity;
    }

    @Override 
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, E10_SelectClustersActivity.class);
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }
}
