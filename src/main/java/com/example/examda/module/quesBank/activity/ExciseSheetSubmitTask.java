/*
 * Network task for the exercise sheet's submit button. The networkTask interval, set to 1, 2 or 3
 * by ExciseSheetClickListener, picks both the request built here and the result code returned on
 * error; onStart creates the loadingDialog the other callbacks dismiss.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class ExciseSheetSubmitTask extends MessageHandler
{
    final Q21_ExciseSheet sheet;

    ExciseSheetSubmitTask(Q21_ExciseSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public Message createMessage()
    {
        // 1 calls saveExerciseAnswer with dailyId and 3, 2 with logId and 2, and 3 calls
        // saveExamPause with the parsed paperId; any other interval returns null.
        switch (sheet.networkTask.getInterval())
        {
        case 1:
            return new TikuApi().saveExerciseAnswer(sheet.activity, sheet.getIntent().getExtras().getInt("dailyId"), 3);
        case 2:
            return new TikuApi().saveExerciseAnswer(sheet.activity, sheet.getIntent().getExtras().getInt("logId"),2);
        case 3:
            return new TikuApi().saveExamPause(sheet.activity,
                    Integer.valueOf(sheet.getIntent().getExtras().getString("paperId")), 1);
        }
        return null;
    }

    @Override
    public void handleSuccess(Message message)
    {
    	// Shows message.obj as a toast, so it must be a String, and keeps the sheet open.
    	ToastUtil.show(sheet.activity, (String)message.obj);
        sheet.loadingDialog.dismiss();
    }

    @Override
    public void handleError(Message message)
    {
        // Errors close the sheet with result 4, 3 or 2 for intervals 1, 2 and 3; any other
        // interval leaves sheet and dialog as they are.
        switch (sheet.networkTask.getInterval())
        {
        case 1:
            sheet.loadingDialog.dismiss();
            Intent intent = new Intent();
            sheet.setResult(4, intent);
            sheet.finish();
            break;
        case 2:
            sheet.loadingDialog.dismiss();
            intent = new Intent();
            sheet.setResult(3, intent);
            sheet.finish();
            break;
        case 3:
            sheet.loadingDialog.dismiss();
            intent = new Intent();
            sheet.setResult(2, intent);
            sheet.finish();
            break;
        }
    }

    @Override
    public void onStart()
    {
        sheet.loadingDialog = new LoadingDialog(sheet.activity, 2131099834, false);
    }
}
