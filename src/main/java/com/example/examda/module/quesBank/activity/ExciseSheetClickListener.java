/*
 * Submit button on the exercise answer sheet, acting on the type extra compared with several
 * string resources. Some types just finish the sheet, one pair sets result 2 when lixian is
 * present, and the rest start the sheet's networkTask with code 1, 2 or 3, which
 * ExciseSheetSubmitTask reads back to pick its request. Code 1 also needs the user not reported
 * missing by dataManager; otherwise a dialog offers cancel or login.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.view.dialog.ConfirmDialog2;

class ExciseSheetClickListener implements View.OnClickListener
{
    final Q21_ExciseSheet sheet;

    ExciseSheetClickListener(Q21_ExciseSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v)
    {
        // A jiexi extra finishes the sheet before type is compared at all.
        if ((sheet.getIntent().getExtras().getString("jiexi") != null) || (sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100055))))
        {
            sheet.finish();
        }
        else if (sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100041)))
        {
            if (!sheet.dataManager.isUserMissing(sheet.activity))
            {
            	sheet.networkTask.startPolling(1,sheet.callback);
            }
            else
            {
                ConfirmDialog2.show(sheet.activity, 2131099840, sheet.getString(2131100065), 
                		2131100011, 2131099910, new ExciseSheetDialogCancelListener(this), new ExciseSheetLoginListener(this));
            }
        }
        else if (sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100042)))
        {
        	sheet.networkTask.startPolling(2,sheet.callback);
        }
        else if(sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100043)) || sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100040)))
        {
        	if(sheet.getIntent().getExtras().getString("lixian") != null){
        		Intent data = new Intent();
        		sheet.setResult(2, data);
        		sheet.finish();
        	}else{
        		sheet.networkTask.startPolling(3,sheet.callback);
        	}
        }
        else if(sheet.getIntent().getExtras().getString("type").equals(sheet.getString(2131100054)))
        {
        	sheet.finish();
        }
    }
}
