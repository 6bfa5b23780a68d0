/*
 * Analysis button on the model-exam details screen: opens Q18_DoExcise with this screen's paperId
 * and type, jiexi "-", isRedo false and isAnalysis true, then finishes the details screen.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class DetailsAnalysisClickListener implements View.OnClickListener
{
    final Q20_QuestionModelDetails details;

    DetailsAnalysisClickListener(Q20_QuestionModelDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(details.activity, Q18_DoExcise.class);
        bundle.putString("paperId", details.getIntent().getExtras().getString("paperId"));
        bundle.putString("type",details.getIntent().getExtras().getString("type"));
        bundle.putString("jiexi", "-");
        // lixian is forwarded only as the marker "-", and only when the incoming intent has it;
        // its own value is not copied.
        if(details.getIntent().getExtras().getString("lixian") != null){
        	bundle.putString("lixian", "-");
        }
        bundle.putBoolean("isRedo", false);
        bundle.putBoolean("isAnalysis", true);
        intent.putExtras(bundle);
        details.startActivity(intent);
        details.finish();
    }
}
