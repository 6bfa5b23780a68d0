/*
 * Category pane embedded by R04: it reads the course list from the "data" extra and resolves the
 * course and chapter from R04's static selection. It then lists that chapter's getChapters() in an
 * expandable list. It also sets an instruction text from the chapter's two course counts. It shows
 * the layout_shop_cart view only when the course is bought and not marked free.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.TeacherInfo;

import java.util.Iterator;
import java.util.List;

public class R05_CourseCategoriesActivity extends BaseActivity {

	ExpandableListView categoryList;
	private CourseCategoryAdapter adapter;

	List courses;

	private void initViews() {

		// The list arrives as the Serializable extra put by R04.showCategoryTab, so it must be
		// non-empty for the get(0) fallbacks below.
		this.courses = ((List) getIntent().getSerializableExtra("data"));

		this.adapter = new CourseCategoryAdapter(this, activity);

		this.categoryList = ((ExpandableListView) findViewById(R.id.categories_list));
		this.categoryList.setGroupIndicator(null);

		// The exception from setOverScrollMode is swallowed, so list setup continues without it.
		try {
			this.categoryList
					.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}

		this.categoryList.setAdapter(this.adapter);

		CourseDetail2 selectedCourse = getSelectedCourse();
		TeacherInfo selectedChapter = getSelectedChapter();

		// The groups are the sections of the resolved chapter, taken from the chapter's
		// getChapters() list.
		this.adapter.setGroups(selectedChapter.getChapters());
		TextView editIds = (TextView) findViewById(R.id.textview_cartinstructions);

		// When getCourseNum() equals getUpCourseNum(), a fixed text is shown. Otherwise the message
		// is formatted with getUpCourseNum() first, then getCourseNum().
		if (selectedChapter.getCourseNum() == selectedChapter.getUpCourseNum()) {
			editIds.setText(R.string.course_ids_after_sort);
		} else {
			editIds.setText(String.format(
					getString(R.string.cart_instuctions),
					new Object[] { selectedChapter.getUpCourseNum() + "",
							selectedChapter.getCourseNum() + "" }));
		}

		View categoryNumber = findViewById(R.id.layout_shop_cart);
		// Uses the same rule as R04.bindDetails: free == 1 or getIsBuy() <= 0 hides the view and
		// clears its listener.
		if (getIntent().getExtras().getInt("free") == 1
				|| selectedCourse.getIsBuy() <= 0) {
			categoryNumber.setVisibility(View.INVISIBLE);
			categoryNumber.setOnClickListener(null);
		} else {
			categoryNumber.setVisibility(View.VISIBLE);
			categoryNumber.setOnClickListener(new TriggerEditClickListener(
					this, selectedCourse));
		}

	}

	/**
	 * Mirrors R04.getSelectedCourse, but reads classId through R04's static getter instead of its
	 * own field.
	 */
	final CourseDetail2 getSelectedCourse() {
		for (Iterator it = courses.iterator(); it.hasNext();) {
			CourseDetail2 c = (CourseDetail2) it.next();
			if (R04_CourseDetailsActivity.getClassId().equals(c.getYearTh())) {
				return c;
			}
		}
		return (CourseDetail2) courses.get(0);
	}

	/**
	 * Mirrors R04.getSelectedChapter, so both panes resolve the same chapter for the same static
	 * ids.
	 */
	final TeacherInfo getSelectedChapter() {
		for (Iterator cit = courses.iterator(); cit.hasNext();) {
			CourseDetail2 c = (CourseDetail2) cit.next();
			if (R04_CourseDetailsActivity.getClassId().equals(c.getYearTh())) {
				for (Iterator tit = c.getTeachers().iterator(); tit.hasNext();) {
					TeacherInfo t = (TeacherInfo) tit.next();
					if (t.getTeacherName().equals(R04_CourseDetailsActivity.getChapterId())) {
						return t;
					}
				}
			}
		}
		return (TeacherInfo) getSelectedCourse().getTeachers().get(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r05_course_categories);
		initViews();
	}
}
