/*
 * Network task that submits the model exam's question list for the current paperId and reacts
 * through the MessageHandler callbacks. onStart creates the activity's loadingDialog, which the
 * success, error and finish callbacks dismiss. On error it drops the saved answers for the paper
 * and reopens Q11_ModelexamDetails with the same extras the offline exam button builds, then
 * closes the details screen.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class DetailsSubmitTask extends MessageHandler
{   
    final Q20_QuestionModelDetails details;

    DetailsSubmitTask(Q20_QuestionModelDetails details)
    {
        this.details = details;
    }

    @Override
    public Message createMessage()
    {
        // One segment per question: examId + "[-][-]" + examType + "[|]"; questions (12, type 0)
        // and (15, type 3) give "12[-][-]0[|]15[-][-]3[|]", and an empty list sends "".
        String idAndTypes = "";
        for (int i = 0; i < details.questions.size(); i++)
        {
            idAndTypes += ((ExamQuestion) details.questions.get(i)).getExamId() + "[-]" + "[-]" + ((ExamQuestion) details.questions.get(i)).getExamType() + "[|]";
        }
        // paperId is held as a string and parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException before the call is made.
        return new TikuApi().saveAnswer(details.activity,
                Integer.valueOf(details.getIntent().getExtras().getString("paperId")), 1, idAndTypes, 1);
    }

    @Override
    public void handleSuccess(Message message)
    {
        if (details.loadingDialog != null)
        {
            details.loadingDialog.dismiss();
        }
    }

    @Override
    public void handleError(Message message)
    {
        // The whole error path, restart included, runs only while loadingDialog is non-null, as it
        // is once onStart has run.
        if (details.loadingDialog != null)
        {
            details.loadingDialog.dismiss();
            QuestionDatabase.getInstance(details.activity).deleteAnswers(details.getIntent().getExtras().getString("paperId"));
            Bundle bundle = new Bundle();
            Intent intent = new Intent(details.activity, Q11_ModelexamDetails.class);
            bundle.putString("paperId", details.getIntent().getExtras().getString("paperId"));
            bundle.putString("ceshi", "-");
            if(details.getIntent().getExtras().getString("lixian") != null){
            	bundle.putString("lixian", "-");
            	bundle.putString("type", "lixian");
            }
            if(details.getIntent().getExtras().getString("type").equals(details.getString(2131100040))){
            	bundle.putString("type1", details.getString(2131100040));
            }
            intent.putExtras(bundle);
            details.startActivity(intent);
            details.finish();
        }
    }

    @Override
    public void onStart()
    {
        details.loadingDialog = new LoadingDialog(details.activity, 2131099834, false);
    }

    @Override
    public void onFinish()
    {
        if (details.loadingDialog != null)
        {
            details.loadingDialog.dismiss();
        }
    }
}
