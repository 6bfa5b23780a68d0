/*
 * Exam button on the model-exam details screen, choosing its path by network state. Online, it
 * only starts the activity's networkTask polling with code 1 and the activity's callback. Offline,
 * it deletes the stored answers for this paperId from QuestionDatabase, opens Q11_ModelexamDetails
 * with that paperId and ceshi "-", and finishes.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.database.QuestionDatabase;
import com.bravoza.library.methods.util.NetworkChecker;

class DetailsExamClickListener implements View.OnClickListener
{
    final Q20_QuestionModelDetails details;

    DetailsExamClickListener(Q20_QuestionModelDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v)
    {
        if(new NetworkChecker().isNetworkAvailable(details.activity))
        {
        	details.networkTask.startPolling(1,details.callback);
        }
        else
        {
        	QuestionDatabase.getInstance(details.activity).deleteAnswers(details.getIntent().getExtras().getString("paperId"));
            Bundle bundle = new Bundle();
            Intent intent = new Intent(details.activity, Q11_ModelexamDetails.class);
            bundle.putString("paperId", details.getIntent().getExtras().getString("paperId"));
            bundle.putString("ceshi", "-");
            // With lixian present, type is set to the literal "lixian"; type1 is added on its own
            // test, so both can be set together.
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
}
