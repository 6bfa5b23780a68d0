/*
 * Click listener with an empty onClick; the stored activity is never read.
 */
package com.example.examda.activity;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

    final E12_InformationActivity activity;

    NoOpClickListener2(E12_InformationActivity e12_informationactivity) {
        activity = e12_informationactivity;
    }

    @Override
    public void onClick(View view) {
    }
}
