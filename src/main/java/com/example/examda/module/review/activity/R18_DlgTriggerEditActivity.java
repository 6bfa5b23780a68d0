/*
 * Dialog-style screen listing the chapters of one teacher for one course and offering to open the
 * cache or start a download. It reads a list of CourseDetail2 from the "data" extra. It picks the
 * course whose getYearTh() equals R04_CourseDetailsActivity's class id, and the teacher whose name
 * equals its chapter id. setupViews runs in onResume, so the adapter and both buttons are rebuilt
 * on every return.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.TeacherInfo;
import com.example.examda.view.dialog.LoadingDialog;

import java.util.List;

public class R18_DlgTriggerEditActivity extends BaseActivity {


	LoadingDialog progressDialog;
	ExpandableListView listView;
	CourseExpandableAdapter2 adapter;
	private List dataList;
	
	
	private void setupViews() {
		// Must hold at least one course, because both finder methods fall back to element 0.
		dataList = (List) getIntent().getSerializableExtra("data");
		adapter = new CourseExpandableAdapter2(this, activity);
		listView = (ExpandableListView) findViewById(R.id.elv);
		listView.setGroupIndicator(null);
		try {
			listView.setOverScrollMode(ExpandableListView.OVER_SCROLL_NEVER);
		} catch(Exception e) { }
		listView.setAdapter(adapter);
		
		CourseDetail2 currentCourse = findCurrentCourse();
		TeacherInfo currentTeacher = findCurrentChapter();
		// The adapter's groups are the chosen teacher's chapters.
		adapter.setGroups(currentTeacher.getChapters());
		
		Button left = (Button) findViewById(R.id.btDialogLeft);
		Button right = (Button) findViewById(R.id.btDialogRight);
		left.setText(R.string.respond_62);
		right.setText(R.string.respond_63);
		findViewById(R.id.btDialogLeft).setOnClickListener(new OpenCacheClickListener(this));
		// The download listener gets the course and teacher as they were picked on this resume.
		findViewById(R.id.btDialogRight).setOnClickListener(new StartDownloadClickListener(this, currentCourse, currentTeacher));
	}
	
	
	final void updateConfirmButton() {
		Button btDel = (Button) findViewById(R.id.btDialogRight);
		// Enabled unless allUnavailable() reports no chapter is available, using the same alpha
		// scheme of 255 and 100.
		if(!adapter.allUnavailable()) {
			btDel.setClickable(true);
			btDel.getBackground().setAlpha(255);
		} else {
			btDel.setClickable(false);
			btDel.getBackground().setAlpha(100);
		}		
	}
	
	
	final CourseDetail2 findCurrentCourse() {
		CourseDetail2 cd = null;
		for(CourseDetail2 each : (List<CourseDetail2>) dataList) {
			// Returns the first course whose getYearTh() matches. Later matches are ignored.
			if(R04_CourseDetailsActivity.getClassId().equals(each.getYearTh())) {
				cd = each;
				return cd;
			}
		}
		// With no match, the first course in the list is used.
		cd = (CourseDetail2)(dataList.get(0));
		return cd;
	}
	
	
	/**
	 * Searches only courses matching the class id and compares teacherName with the chapter id.
	 * Without a match, it falls back to the first teacher of the course from findCurrentCourse().
	 */
	final TeacherInfo findCurrentChapter() {
		TeacherInfo ti = null;
		for(CourseDetail2 cd : (List<CourseDetail2>) dataList) {
			if(!R04_CourseDetailsActivity.getClassId().equals(cd.getYearTh())) {
				continue;
			}
			
			for(TeacherInfo each : (List<TeacherInfo>) cd.getTeachers()) {
				if(each.getTeacherName().equals(R04_CourseDetailsActivity.getChapterId())) {
					ti = each;
					return ti;
				}
			}
		}
		// This fallback calls findCurrentCourse again, so it returns the first matching course's
		// first teacher, or the first course's first teacher when no course matches.
		ti = (TeacherInfo)(findCurrentCourse().getTeachers().get(0));
		return ti;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r180_dialog_edit);
	    showTextStatus(R.string.respond_72, R.color.orange_color, 
		              R.color.title_bg_orange_color);
	    enableGesture(R.drawable.title_btn_back);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the views are reset from the intent data and current ids each
		// time the screen returns.
		setupViews();
	}
}
