/*
 * Turns numeric messages from the exercise screen into navigation and view updates. what=2 opens
 * the answer sheet for a result, what=3 and what=4 open a details screen and close the exercise,
 * and what=1 refreshes the review buttons. Each of these branches reads the launching intent's
 * extras, where the type string selects which mode-specific ids are forwarded. Any other what
 * value is ignored.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

import java.io.Serializable;

class ExciseMessageHandler extends Handler
{
   final Q18_DoExcise excise;
   ExciseMessageHandler(Q18_DoExcise paramQ18_DoExcise)
   {
     this.excise = paramQ18_DoExcise;
   }
   
   
	public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default: 
      return;
    case 2: 
      // Opens the answer sheet with request code 1, so the choice made there comes back to the
      // exercise as an activity result. The type extra must be non-null, since equals is called on
      // it.
      Bundle bundle = new Bundle();
      Intent intent = new Intent(excise.activity, Q21_ExciseSheet.class);
      bundle.putInt("total", excise.questionCount);
      bundle.putString("type", excise.getIntent().getExtras().getString("type"));
      // Only the id that matches the mode is forwarded: dailyId for daily, logId for chapter,
      // paperId for model or repeater. Any other type sends only total and type.
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
    	  bundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      else if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
    	  bundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
      }
      else if ((excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.model)))
    		  || (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.repeater))))
      {
    	  bundle.putString("paperId", excise.getIntent().getExtras().getString("paperId"));
      }
      // jiexi and lixian are forwarded as the marker "-", so only their presence carries over, not
      // their original value.
      if (excise.getIntent().getExtras().getString("jiexi") != null)
      {
        bundle.putString("jiexi", "-");
      }
      if (excise.getIntent().getExtras().getString("lixian") != null)
      {
        bundle.putString("lixian", "-");
      }
      intent.putExtras(bundle);
      excise.startActivityForResult(intent, 1);
      return;
    case 3: 
      // Opens the model details screen for the paper and finishes the exercise. counted and count
      // start at 0, and questionNum carries the exercise's question count.
      Bundle localBundle2 = new Bundle();
      Intent localIntent2 = new Intent(excise.activity, Q20_QuestionModelDetails.class);
      localBundle2.putString("paperId", excise.getIntent().getExtras().getString("paperId"));
      localBundle2.putSerializable("rulesScoreArr", (Serializable)excise.rulesScoreList);
      localBundle2.putString("type", excise.getIntent().getExtras().getString("type"));
      localBundle2.putString("Score", excise.score);
      if (excise.getIntent().getExtras().getString("lixian") != null)
    	  localBundle2.putString("lixian", "-");
      localBundle2.putInt("counted", 0);
      localBundle2.putInt("questionNum", excise.questionCount);
      localBundle2.putInt("count", 0);
      localIntent2.putExtras(localBundle2);
	  excise.startActivity(localIntent2);
	  excise.finish();
      return;
    // what=1 refreshes the review buttons for the question at currentIndex. An unanswered question
    // outside "jiexi" mode shows only add_review. Otherwise exactly one of enable_review or
    // disable_review is shown, chosen by isFavorite().
    case 1:
      // currentIndex must be a valid index into the question list of the static pageAdapter.
      if ((!((ExamQuestion)Q18_DoExcise.pageAdapter.getQuestionList().get(excise.currentIndex)).isAnswered()) && (excise.getIntent().getExtras().getString("jiexi") == null))
      {
        excise.findViewById(R.id.add_review).setVisibility(View.VISIBLE);
        excise.findViewById(R.id.enable_review).setVisibility(View.GONE);
        excise.findViewById(R.id.disable_review).setVisibility(View.GONE);
      }
      else
      {
        excise.findViewById(R.id.add_review).setVisibility(View.GONE);
        if (((ExamQuestion)Q18_DoExcise.pageAdapter.getQuestionList().get(excise.currentIndex)).isFavorite())
        {
          excise.findViewById(R.id.disable_review).setVisibility(View.VISIBLE);;
          excise.findViewById(R.id.enable_review).setVisibility(View.GONE);
        }
        else
        {
          excise.findViewById(R.id.enable_review).setVisibility(View.VISIBLE);;
          excise.findViewById(R.id.disable_review).setVisibility(View.GONE);
        }
      }
      return;
    case 4:
      // The details screen is chosen from the type extra. Daily and para both go to the daily
      // details screen, chapter goes to the chapter details screen, and model or repeater go to
      // the model details screen, each with its own id extras.
      Bundle detailBundle = null;
      Intent detailIntent = null;
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
        detailBundle = new Bundle();
        detailIntent = new Intent(excise.activity, Q22_QuestionDailyDetails.class);
        detailBundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      else if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
        detailBundle = new Bundle();
        detailIntent = new Intent(excise.activity, Q23_QuestionChapterDetails.class);
        detailBundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
        detailBundle.putInt("year", excise.getIntent().getExtras().getInt("year"));
        detailBundle.putInt("num", excise.getIntent().getExtras().getInt("num"));
        detailBundle.putInt("typ", excise.getIntent().getExtras().getInt("typ"));
        detailBundle.putInt("chapterId", excise.getIntent().getExtras().getInt("chapterId"));
        // Besides the chapter ids, the chapter screen also gets the whole current question list as
        // a serializable extra.
        detailBundle.putSerializable("questionList", (Serializable)Q18_DoExcise.pageAdapter.getQuestionList());
      }
      else if ((excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.model))) || (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.repeater))))
      {
        detailBundle = new Bundle();
        detailIntent = new Intent(excise.activity, Q20_QuestionModelDetails.class);
        detailBundle.putString("paperId", excise.getIntent().getExtras().getString("paperId"));
        detailBundle.putSerializable("rulesScoreArr", (Serializable)excise.rulesScoreList);
        if (excise.getIntent().getExtras().getString("lixian") != null)
        	detailBundle.putString("lixian", "-");
        detailBundle.putString("Score", excise.score);
        detailBundle.putString("type", excise.getIntent().getExtras().getString("type"));
        detailBundle.putInt("counted", 0);
        detailBundle.putInt("count", 0);
        detailBundle.putInt("questionNum", excise.questionCount);
      }
      else if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.para)))
      {
        detailBundle = new Bundle();
        detailIntent = new Intent(excise.activity, Q22_QuestionDailyDetails.class);
        // para mode puts its type into the bundle, while daily mode sends only dailyId. chapterId
        // is sent as a string here, but as an int in chapter mode.
        detailBundle.putString("type", excise.getString(R.string.para));
        detailBundle.putInt("id", excise.getIntent().getExtras().getInt("id"));
        detailBundle.putString("chapterId", excise.getIntent().getExtras().getString("chapterId"));
        detailBundle.putInt("examType", excise.getIntent().getExtras().getInt("examType"));
      }
      detailIntent.putExtras(detailBundle);
      excise.startActivity(detailIntent);
      // Finishing right after starting the details screen takes the exercise off the back stack.
      excise.finish();
      return;
    
    }
    
}

}
