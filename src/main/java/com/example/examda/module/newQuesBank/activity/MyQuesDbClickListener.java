/*
 * Routes clicks from the three entries of NQ16_MyQuesDbActivity by view id to Q09_Collect,
 * Q08_Wrongfolder or Q18_DoExcise; any other id does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.quesBank.activity.Q08_Wrongfolder;
import com.example.examda.module.quesBank.activity.Q09_Collect;
import com.example.examda.module.quesBank.activity.Q18_DoExcise;

class MyQuesDbClickListener implements android.view.View.OnClickListener {

    final NQ16_MyQuesDbActivity activity;

    MyQuesDbClickListener(NQ16_MyQuesDbActivity myQuesDbActivity) {
        super();
        activity = myQuesDbActivity;
    }

    /**
     * The favourites open Q09, the wrong-question book Q08, and the wrong-question practice starts
     * Q18 on the whole book (every chapter and type), as Q08's practice does for one chapter.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.nq16_9:
                activity.startActivity(new Intent(activity.activity, Q09_Collect.class));
                break;
            case R.id.nq16_10:
                activity.startActivity(new Intent(activity.activity, Q08_Wrongfolder.class));
                break;
            case R.id.nq16_11:
                Intent intent = new Intent(activity.activity, Q18_DoExcise.class);
                Bundle bundle = new Bundle();
                // chapterId travels as the string "0" while id and examType are ints, so the
                // receiving screen must read each with the matching getter type.
                bundle.putString("type", activity.getString(R.string.mode_wrongfolder));
                bundle.putInt("id", 0);
                bundle.putInt("examType", 0);
                bundle.putString("chapterId", "0");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
