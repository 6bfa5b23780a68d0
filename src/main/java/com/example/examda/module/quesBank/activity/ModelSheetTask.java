/*
 * Network task for the model sheet that calls saveExamPause for the paper. On success it shows the
 * returned message as a toast; on error it closes the sheet with result code 2.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class ModelSheetTask extends MessageHandler
{
	final Q19_ModelSheet sheet;
	
	ModelSheetTask(Q19_ModelSheet sheet)
	{
		this.sheet=sheet;
	}
	 @Override
	   public Message createMessage()
	   {
	     // paperId is stored as a string extra and must parse as a decimal integer, or valueOf
	     // throws NumberFormatException.
	     return new TikuApi().saveExamPause(sheet.activity, Integer.valueOf(sheet.getIntent().getExtras().getString("paperId")).intValue(), 1);
	   }

	   @Override
	   public void handleSuccess(Message msg)
	   {
	     if (sheet.loadingDialog != null)
	     {
	       sheet.loadingDialog.dismiss();
	     }
	     // msg.obj is cast to String, so the success message must carry a string payload.
	     ToastUtil.show(sheet.activity, (String)msg.obj);
	   }

	   @Override
	   public void handleError(Message msg)
	   {
	     sheet.loadingDialog.dismiss();
	     Intent intent = new Intent();
	     sheet.setResult(2, intent);
	     sheet.finish();
	   }

	   @Override
	   public void onStart()
	   {
	     // The loading dialog is created only for interval 1, the value ModelSheetClickListener
	     // passes when it starts polling.
	     if (sheet.networkTask.getInterval() == 1)
	     {
	       sheet.loadingDialog = new LoadingDialog(sheet.activity, 2131099834, false);
	     }
	   }
}
