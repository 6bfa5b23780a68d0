/*
 * Supplies one fragment per loaded question to the exam ViewPager, choosing the fragment class by
 * the question's exam type. setQuestions replaces the list and appendQuestions extends it, and
 * both refresh the pager. Each fragment gets its 1-based number, the paper total, the offline
 * paper id when present, and the whole question list.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.List;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

public class QuesPagerAdapter extends FragmentPagerAdapter {

	final Q13_ModelDo activity;
	/**
	 * Holds ExamQuestion objects; the list given to setQuestions is stored and appendQuestions
	 * adds into that same list, so setQuestions must run first.
	 */
	private List questions;

	public QuesPagerAdapter(Q13_ModelDo activity,FragmentManager fm) {
		super(fm);
		this.activity=activity;
	}

	public List getQuestions() {
		return questions;
	}

	public void setQuestions(List questions) {
		this.questions = questions;
		notifyDataSetChanged();
	}

	public void appendQuestions(List Questions) {
		questions.addAll(Questions);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero until questions are set.
		return questions != null ? questions.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();
		
		// Exam types 0 and 1 use QuestionFragment.
		if(((ExamQuestion) questions.get(position)).getExamType()==0||((ExamQuestion) questions.get(position)).getExamType()==1){
			fragment = new QuestionFragment();
			// "arg" is the 1-based number as a string, so position 0 becomes "1"; "total" is the
			// paper's questionCount, not the loaded count.
			args.putString("arg", (position + 1) + "");
			args.putString("total", activity.questionCount + "");
			// Only when the activity was started with "lixian" are an empty lixian flag and the
			// paper id added.
			if (activity.getIntent().getExtras().getString("lixian") != null) {
				args.putString("lixian", "");
				args.putString("paperId", activity.getIntent().getStringExtra("paperId"));
			}
			// The whole list, not just this question, goes under questionList and must be
			// Serializable.
			args.putSerializable("questionList", (Serializable) questions);
			fragment.setArguments(args);
		}else if(((ExamQuestion) questions.get(position)).getExamType() == 2 || ((ExamQuestion) questions.get(position)).getExamType() == 3){
			fragment = new QuestionFragment2();
			args.putString("arg", (position + 1) + "");
			args.putString("total", activity.questionCount + "");
			if (activity.getIntent().getExtras().getString("lixian") != null) {
				args.putString("lixian", "");
				args.putString("paperId", activity.getIntent().getStringExtra("paperId"));
			}
			args.putSerializable("questionList", (Serializable) questions);
			// Types 2 and 3 share QuestionFragment2 and differ only in the type_t label: panduan
			// for 2, duoxuan for 3.
			if (((ExamQuestion) questions.get(position)).getExamType() == 2) {
				args.putString("type_t", activity.getString(R.string.panduan));
			} else {
				args.putString("type_t", activity.getString(R.string.duoxuan));
			}
			fragment.setArguments(args);
		}else if(((ExamQuestion) questions.get(position)).getExamType() == 4){
			// Type 4 uses QuestionFragment3.
			fragment = new QuestionFragment3();
			args.putString("arg", (position + 1) + "");
			args.putString("total", activity.questionCount + "");
			if (activity.getIntent().getExtras().getString("lixian") != null) {
				args.putString("lixian", "");
				args.putString("paperId", activity.getIntent().getStringExtra("paperId"));
			}
			args.putSerializable("questionList", (Serializable) questions);
			fragment.setArguments(args);
		}else if (((ExamQuestion) questions.get(position)).getExamType() == 5 || ((ExamQuestion) questions.get(position)).getExamType() == 6 || ((ExamQuestion) questions.get(position)).getExamType() == 7) {
			// Types 5, 6 and 7 use QuestionPageFragment.
			fragment = new QuestionPageFragment();
			args.putString("arg", (position + 1) + "");
			args.putString("total", activity.questionCount + "");
			if (activity.getIntent().getExtras().getString("lixian") != null) {
				args.putString("lixian", "");
				args.putString("paperId", activity.getIntent().getStringExtra("paperId"));
			}
			args.putSerializable("questionList", (Serializable) questions);
			fragment.setArguments(args);
		}
		
		
		
		// Any other exam type returns null.
		return fragment;
	}

}
