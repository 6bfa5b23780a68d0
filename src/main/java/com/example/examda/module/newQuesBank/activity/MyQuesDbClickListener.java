package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class MyQuesDbClickListener implements android.view.View.OnClickListener {

    final NQ16_MyQuesDbActivity activity;

    MyQuesDbClickListener(NQ16_MyQuesDbActivity myQuesDbActivity) {
        super();
        activity = myQuesDbActivity;
    }

    /**
     * Every id falls to the default branch, so a click changes nothing.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            default:
                break;
        }
    }
}
