/*
 * Redo button on the daily-details screen. When dataManager does not report the user missing, it
 * starts Q18_DoExcise with a bundle rebuilt from this screen's intent extras and then finishes the
 * screen; otherwise ConfirmDialog2 is shown with DailyRedoLoginListener as its action. The bundle
 * carries jiexi "-" in both branches.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

class DailyRedoClickListener implements View.OnClickListener
{
    final Q22_QuestionDailyDetails details;

    DailyRedoClickListener(Q22_QuestionDailyDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v)
    {
        if (!details.dataManager.isUserMissing(details.activity))
        {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(details.activity, Q18_DoExcise.class);
            bundle.putString("jiexi", "-");
            // No type extra means the daily path: dailyId is passed on, type comes from a string
            // resource and isRedo is true; otherwise type, id, chapterId and examType are copied
            // through unchanged.
            if (details.getIntent().getExtras().getString("type") == null)
            {
                bundle.putInt("dailyId", details.getIntent().getExtras().getInt("dailyId"));
                bundle.putString("type", details.getString(2131100041));
                bundle.putBoolean("isRedo", true);
            }
            else
            {
                bundle.putString("type", details.getIntent().getExtras().getString("type"));
                bundle.putInt("id", details.getIntent().getExtras().getInt("id"));
                bundle.putString("chapterId", details.getIntent().getExtras().getString("chapterId"));
                bundle.putInt("examType", details.getIntent().getExtras().getInt("examType"));
            }
            intent.putExtras(bundle);
            details.startActivity(intent);
            details.finish();
        }
        else
        {
        	ConfirmDialog2.show(details.activity, 2131099840, details.getString(2131100065),
                    2131099910, new DailyRedoLoginListener(this));
        }
    }
}
