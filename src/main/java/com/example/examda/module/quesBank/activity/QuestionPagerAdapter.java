/*
 * Supplies one fragment per exam question to the exercise screen's pager. getItem picks the
 * fragment class from the question's exam type and fills its arguments from the exercise's
 * launching intent: the 1-based position, total question count, mode type, serialized question
 * list and mode flags. getItemPosition returns POSITION_NONE, so each setQuestionList or
 * appendQuestions call makes the pager rebuild its pages. Every created fragment is also recorded
 * in the exercise's fragmentMap by position and added to its fragmentList.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

import java.io.Serializable;
import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter
{
  /**
   * Raw list of ExamQuestion items. It is null until setQuestionList runs, and getCount treats
   * null as zero pages.
   */
  private List questionList;
  final Q18_DoExcise excise;
  
  public QuestionPagerAdapter(Q18_DoExcise paramQ18_DoExcise,FragmentManager fm)
  {
    super(fm);
    this.excise = paramQ18_DoExcise;
  }
  
  public List getQuestionList()
  {
    return this.questionList;
  }
  
  public void setQuestionList(List paramList)
  {
    this.questionList = paramList;
    // With a single question, the previous and collect buttons are shown and the next, no-more and
    // show-answer buttons are hidden. All five ids must exist in the exercise layout as Buttons.
    if (this.questionList.size() == 1)
    {
      ( (Button)excise.findViewById(R.id.pre_index_button)).setVisibility(View.VISIBLE);
      ( (Button)excise.findViewById(R.id.post_index_button)).setVisibility(View.GONE);
      ( (Button)excise.findViewById(R.id.not_more_question)).setVisibility(View.GONE);
      ( (Button)excise.findViewById(R.id.show_answer_button)).setVisibility(View.GONE);
      ( (Button)excise.findViewById(R.id.collect_question_btn)).setVisibility(View.VISIBLE);
    }
    notifyDataSetChanged();
  }
  
  /**
   * Adds to the existing list in place, so setQuestionList must have run first; a null list makes
   * addAll throw NullPointerException.
   */
  public void appendQuestions(List paramList)
  {
	  questionList.addAll(paramList);
    notifyDataSetChanged();
  }
  
  public int getCount()
  {
    int i = 0;
    if (this.questionList != null) {
      i = this.questionList.size();
    }
    return i;
  }
  
  /**
   * POSITION_NONE marks every existing page as stale, so notifyDataSetChanged recreates the pages
   * instead of keeping old fragments with outdated arguments.
   */
  public int getItemPosition(Object paramObject)
  {
    return POSITION_NONE;
  }
  
  public Fragment getItem(int paramInt)
  {
    Fragment fragment = null;
    Bundle bundle = new Bundle();
    // Exam types 0 and 1 use QuestionFragment, 2 and 3 QuestionFragment2, 4 QuestionFragment3, and
    // 5 to 7 QuestionPageFragment. Every branch calls equals on the type extra, so it must be
    // non-null.
    if ((((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 0) || (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 1))
    {
      QuestionFragment questionFragment = new QuestionFragment();
      
      // arg is the 1-based question number as a string; position 0 becomes "1".
      bundle.putString("arg", String.valueOf(paramInt + 1));
      // A lixian extra is passed on as an empty-string marker and brings paperId with it, read
      // through getStringExtra from the same intent.
      if (excise.getIntent().getExtras().getString("lixian") != null)
      {
        bundle.putString("lixian", "");
        bundle.putString("paperId", excise.getIntent().getStringExtra("paperId"));
      }
      if (excise.getIntent().getExtras().getString("remove") != null) {
    	  bundle.putString("remove", "");
      }
      bundle.putString("total", String.valueOf(excise.questionCount));
      // Unlike lixian and remove, which become markers, jiexi keeps its original value.
      if (excise.getIntent().getExtras().getString("jiexi") != null) {
    	  bundle.putString("jiexi", excise.getIntent().getExtras().getString("jiexi"));
      }
      // dailyId is added only in daily mode and logId only in chapter mode, both read as ints.
      // Other types get neither.
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
    	  bundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
    	  bundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
      }
      bundle.putString("type", excise.getIntent().getExtras().getString("type"));
      // Each fragment receives the whole question list, not just its own question, together with
      // its 1-based index.
      bundle.putSerializable("questionList", (Serializable)this.questionList);
      questionFragment.setArguments(bundle);
      fragment = questionFragment;
    }
    else if ((((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 2) || (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 3))
    {
      QuestionFragment2 localQuestionFragment2 = new QuestionFragment2();
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
    	  bundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
    	  bundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
      }
      if (excise.getIntent().getExtras().getString("remove") != null) {
    	  bundle.putString("remove", "");
      }
      if (excise.getIntent().getExtras().getString("lixian") != null)
      {
        bundle.putString("lixian", "");
        bundle.putString("paperId", excise.getIntent().getStringExtra("paperId"));
      }
      bundle.putString("arg", String.valueOf(paramInt + 1));
      if (excise.getIntent().getExtras().getString("jiexi") != null) {
    	  bundle.putString("jiexi",excise.getIntent().getExtras().getString("jiexi"));
      }
      // type_t tells the two sub-kinds apart: the C string for exam type 3 and the B string for
      // type 2.
      if (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 3) {
    	  bundle.putString("type_t", excise.getString(R.string.C));
      } else {
    	  bundle.putString("type_t", excise.getString(R.string.B));
      }
      bundle.putString("total", String.valueOf(excise.questionCount));
      bundle.putString("type", excise.getIntent().getExtras().getString("type"));
      bundle.putSerializable("questionList", (Serializable)this.questionList);
      localQuestionFragment2.setArguments(bundle);
      fragment = localQuestionFragment2;
    }
    else if (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 4)
    {
      QuestionFragment3 localQuestionFragment3 = new QuestionFragment3();
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
    	  bundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
    	  bundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
      }
      if (excise.getIntent().getExtras().getString("remove") != null) {
    	  bundle.putString("remove", "");
      }
      if (excise.getIntent().getExtras().getString("lixian") != null)
      {
        bundle.putString("lixian", "");
        bundle.putString("paperId", excise.getIntent().getStringExtra("paperId"));
      }
      bundle.putString("arg", String.valueOf(paramInt + 1));
      if (excise.getIntent().getExtras().getString("jiexi") !=null) {
    	  bundle.putString("jiexi", excise.getIntent().getExtras().getString("jiexi"));
      }
      bundle.putString("total", String.valueOf(excise.questionCount));
      bundle.putString("type", excise.getIntent().getExtras().getString("type"));
      bundle.putSerializable("questionList", (Serializable)this.questionList);
      localQuestionFragment3.setArguments(bundle);
      fragment = localQuestionFragment3;
    }
    else if ((((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 5) || (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 6) || (((ExamQuestion)this.questionList.get(paramInt)).getExamType() == 7))
    {
      QuestionPageFragment questionFragment = new QuestionPageFragment();
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.daily)))
      {
    	  bundle.putInt("dailyId", excise.getIntent().getExtras().getInt("dailyId"));
      }
      if (excise.getIntent().getExtras().getString("type").equals(excise.getString(R.string.chapter)))
      {
    	  bundle.putInt("logId", excise.getIntent().getExtras().getInt("logId"));
      }
      if (excise.getIntent().getExtras().getString("remove") != null) {
    	  bundle.putString("remove", "");
      }
      if (excise.getIntent().getExtras().getString("lixian") != null)
      {
        bundle.putString("lixian", "");
        bundle.putString("paperId", excise.getIntent().getStringExtra("paperId"));
      }
      if (excise.getIntent().getExtras().getString("jiexi") != null) {
    	  bundle.putString("jiexi", excise.getIntent().getExtras().getString("jiexi"));
      }
      bundle.putString("arg", String.valueOf(paramInt + 1));
      bundle.putString("total", String.valueOf(excise.questionCount));
      bundle.putString("type", excise.getIntent().getExtras().getString("type"));
      bundle.putSerializable("questionList", (Serializable)this.questionList);
      questionFragment.setArguments(bundle);
      fragment = questionFragment;
    }
    // The map is keyed by position, so a rebuilt page replaces the old entry, while fragmentList
    // gains a new entry on every call.
    excise.fragmentMap.put(paramInt, fragment);
    excise.fragmentList.add(fragment);
    return fragment;
  }
}
