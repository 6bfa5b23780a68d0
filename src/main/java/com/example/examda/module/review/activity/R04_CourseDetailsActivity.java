/*
 * Shows one course picked from a network-loaded list, with a header, a learning or purchase action
 * and four swipeable panes that each host an embedded activity. The selection lives in the static
 * classId and chapterId, which setSelection writes and R05 reads through getClassId and
 * getChapterId. getSelectedCourse and getSelectedChapter resolve the selection against courses and
 * fall back to the first entries. requestData hides the content and starts a poll, and courses
 * must be filled before bindDetails reads it. bindDetails binds the header, chooses between the
 * purchase-records button and the continue-learning row, then rebuilds the panes through initTabs.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseThreeActivity;
import com.example.examda.model.ChapterSection;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.LessonItem;
import com.example.examda.model.TeacherInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.handler.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class R04_CourseDetailsActivity extends BaseThreeActivity {

	/**
	 * Passed to networkTask.startPolling with request code 1 each time requestData runs.
	 */
	com.bravoza.library.methods.networking.MessageHandler callback = new CourseDetailsRequestTask(this);

	ViewPager pager;
	ArrayList tabContainers;
	/**
	 * Static, so the selection outlives this instance and the embedded R05 can read it through the
	 * static getters without an extra.
	 */
	static String chapterId = "";
	static String classId = "";
	/**
	 * Holds CourseDetail2 items, and every lookup falls back to courses.get(0), so an empty list
	 * makes those lookups throw IndexOutOfBoundsException.
	 */
	List courses;
	/**
	 * Set by setSelection and cleared by onResume after it rebinds, so each new selection is
	 * applied once.
	 */
	private static boolean pendingRefresh = false;

	/**
	 * Only stores the ids and raises the flag; the screen changes on the next onResume, and only
	 * if courses is already loaded.
	 */
	public static void setSelection(String chapterIdIn, String classIdIn) {
		chapterId = chapterIdIn;
		classId = classIdIn;
		pendingRefresh = true;
	}

	private void requestData() {
		
		// The content stays hidden until the requested data is bound.
		findViewById(R.id.linear_containorcontiane).setVisibility(View.INVISIBLE);
		
		networkTask.startPolling(1, callback);
	}

	/**
	 * Reads the selection through getSelectedCourse and getSelectedChapter, so the static ids must
	 * be set, or left to fall back, before this runs.
	 */
	void bindDetails() {

		CourseDetail2 courseDetail2 = getSelectedCourse();
		TeacherInfo teacher = getSelectedChapter();

		ImageView courseImage = (ImageView) findViewById(R.id.imageview_demo);
		TextView titleView = (TextView) findViewById(R.id.textview_demo);
		TextView teacherNameView = (TextView) findViewById(R.id.textview_teachername);
		TextView courseIDView = (TextView) findViewById(R.id.textview_courseID);
		RatingBar rateBar = (RatingBar) findViewById(R.id.ratingbar);
		TextView countView = (TextView) findViewById(R.id.textview_number);

		rateBar.setOnTouchListener(new ConsumeTouchListener2(this));

		String imagePath = courseDetail2.getCoverPic();
		ImageLoader.getImageLoader().loadImageCache2SD(imagePath,
				courseDetail2.getYearTh(), "/.233/233/MP4", courseImage,
				8421505, R.drawable.biz_962438);

		titleView.setText(courseDetail2.getMyClassName());
		teacherNameView.setText(teacher.getTeacherName());
		// The id label is the course_detail_id text followed by getYearTh(), the same value that
		// getSelectedCourse matches against classId.
		courseIDView.setText(getString(R.string.course_detail_id)
				+ courseDetail2.getYearTh());
		// The count text is getCommentCount() followed by the ratings string, for example 12
		// followed by that string.
		countView.setText(teacher.getCommentCount() + getString(R.string.ratings));
		rateBar.setRating(teacher.getScores());

		setBottomButtonTextRes(new ShowSwitchClickListener(this),
				R.string.switch_course_title, R.drawable.share_icon);
		Button leftButton = (Button) findViewById(R.id.textview_mylearning);
		View learnLayout = findViewById(R.id.layout_currentlearning);

		// A free course, or one whose getIsBuy() is zero or below, gets the purchase-records button
		// instead of the continue-learning row.
		if (getIntent().getExtras().getInt("free") == 1
				|| courseDetail2.getIsBuy() <= 0) {
			learnLayout.setVisibility(View.GONE);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(R.string.course_purchase_records);
			leftButton
					.setOnClickListener(new ShowPurchaseOrdersClickListener(this));
			// The first section is the only one checked: with no sections, or an empty first
			// section, the button is hidden again and a dialog offers a course switch.
			if ((teacher.getChapters().size() <= 0)
					|| (((ChapterSection) teacher.getChapters().get(0)).getDetails().size() <= 0)) {
				leftButton.setVisibility(View.GONE);
				ConfirmDialog2.show(activity, R.string.confirm_title,
						getString(R.string.learn_rules_button_hints),
						R.string.confirm,
						R.string.switch_course_title, null,
						new ShowSwitchWithDataClickListener(this));
			}
		} else {
			leftButton.setVisibility(View.GONE);
			// pickFirstLesson can return null, and bindLessonAction handles that case itself.
			LessonItem firstLesson = pickFirstLesson(teacher);
			bindLessonAction(firstLesson, courseDetail2, teacher);
		}
		// Runs on every bind, so each pane is rebuilt for the current selection.
		initTabs();
	}

	// Lesson matching the chapter's lesson id, otherwise the first lesson of the first section
	private LessonItem pickFirstLesson(TeacherInfo teacher) {
		// The id is compared as text, so a getLastId() of 42 matches a lesson whose getDCourseId()
		// is "42".
		// Returns null when there are no sections or the first section is empty, even if later
		// sections have lessons.
		int targetLessonId = teacher.getLastId();

		// A getLastId() of 0 or less skips the search and goes straight to the first-section
		// fallback.
		if (targetLessonId > 0) {
			for (ChapterSection section : (List<ChapterSection>) teacher.getChapters()) {
				for (LessonItem lesson : (List<LessonItem>) section.getDetails()) {
					if (lesson.getDCourseId().equals(targetLessonId + "")) {
						return lesson;
					}
				}
			}
		}

		boolean hasLessons = teacher.getChapters().size() > 0
				&& ((ChapterSection) teacher.getChapters().get(0)).getDetails().size() > 0;

		if (hasLessons) {
			return (LessonItem) ((ChapterSection) teacher.getChapters().get(0)).getDetails()
					.get(0);
		}
		return null;
	}

	private void bindLessonAction(final LessonItem lessonItem,
			final CourseDetail2 courseDetail2, final TeacherInfo teacher) {
		View topLayout = findViewById(R.id.layout_currentlearning);
		TextView lessonCountView = (TextView) findViewById(R.id.textview_comment);

		// With no lesson to continue, the row is hidden and the same switch-course dialog as the
		// purchase branch is shown, but with a different confirm listener.
		if (lessonItem == null) {
			topLayout.setVisibility(View.GONE);
			ConfirmDialog2.show(activity, R.string.confirm_title,
					getString(R.string.learn_rules_button_hints),
					R.string.confirm,
					R.string.switch_course_title, null,
					new ShowSwitchCourseClickListener(this));
			return;
		}

		topLayout.setVisibility(View.VISIBLE);

		// The label follows teacher.getLastId(), not whether the lesson came from the search or from the
		// fallback.
		boolean isChooseLesson = teacher.getLastId() > 0;
		String lessonText = isChooseLesson ? getString(R.string.choose_lesson)
				+ lessonItem.getSubject() : getString(R.string.last_watch_course)
				+ lessonItem.getSubject();
		lessonCountView.setText(lessonText);

		View learningEntry = findViewById(R.id.layout_continue_learning);
		// The listener receives the chapter, the course and the chosen lesson; showLessonTitle
		// later replaces it when a target arrives through dataManager.
		learningEntry.setOnClickListener(new CoursePlayClickListener(this,
				teacher, courseDetail2, lessonItem));
	}

	// Returns chapterIdIn if it exists in the given class, otherwise the first chapter's id
	final String resolveChapterId(String classIdIn, String chapterIdIn) {
		// The chapter id is compared with getTeacherName(), so for class "A" and chapter "X" this
		// returns "X" only if course A has a TeacherInfo named "X".
		for (Iterator cit = courses.iterator(); cit.hasNext();) {
			CourseDetail2 c = (CourseDetail2) cit.next();
			if (classIdIn.equals(c.getYearTh())) {
				for (Iterator tit = c.getTeachers().iterator(); tit.hasNext();) {
					TeacherInfo t = (TeacherInfo) tit.next();
					if (t.getTeacherName().equals(chapterIdIn)) {
						return chapterIdIn;
					}
				}
			}
		}
		// The fallback is the first chapter of the first course, not of the requested class, and
		// both lists must be non-empty.
		return ((TeacherInfo) ((CourseDetail2) courses.get(0)).getTeachers().get(0)).getTeacherName();
	}

	// If the given chapter has no lessons, selects the first chapter that has some
	final void selectFirstChapterWithLessons(TeacherInfo teacher) {
		// Only acts when the given chapter has no sections or an empty first section; otherwise
		// the selection is left as it is.
		if (teacher.getChapters().size() <= 0
				|| ((ChapterSection) teacher.getChapters().get(0)).getDetails().size() <= 0) {
			// Scans courses in list order and their chapters in order, then writes the first match
			// with lessons into the static ids; if nothing qualifies, both ids stay unchanged.
			for (Iterator cit = courses.iterator(); cit.hasNext();) {
				CourseDetail2 c = (CourseDetail2) cit.next();
				for (Iterator tit = c.getTeachers().iterator(); tit.hasNext();) {
					TeacherInfo t = (TeacherInfo) tit.next();
					if (t.getChapters().size() > 0
							&& ((ChapterSection) t.getChapters().get(0)).getDetails().size() > 0) {
						classId = c.getYearTh();
						chapterId = t.getTeacherName();
						return;
					}
				}
			}
		}
	}

	/**
	 * Matches classId against each course's getYearTh() and returns the first hit, or the first
	 * course when none match.
	 */
	final CourseDetail2 getSelectedCourse() {
		for (Iterator it = courses.iterator(); it.hasNext();) {
			CourseDetail2 c = (CourseDetail2) it.next();
			if (classId.equals(c.getYearTh())) {
				return c;
			}
		}
		return (CourseDetail2) courses.get(0);
	}

	/**
	 * Both classId and chapterId must match. Otherwise the result is the first chapter of the
	 * course from getSelectedCourse().
	 */
	final TeacherInfo getSelectedChapter() {
		for (Iterator cit = courses.iterator(); cit.hasNext();) {
			CourseDetail2 c = (CourseDetail2) cit.next();
			if (classId.equals(c.getYearTh())) {
				for (Iterator tit = c.getTeachers().iterator(); tit.hasNext();) {
					TeacherInfo t = (TeacherInfo) tit.next();
					if (t.getTeacherName().equals(chapterId)) {
						return t;
					}
				}
			}
		}
		return (TeacherInfo) getSelectedCourse().getTeachers().get(0);
	}

	public static String getChapterId() {
		return chapterId;
	}

	public static String getClassId() {
		return classId;
	}

	private void showIntroTab() {
		// Pane 0 holds the introduction; the index order in tabContainers is intro, category,
		// evaluation, answering.
		ViewGroup container = (ViewGroup) tabContainers.get(0);
		container.removeAllViews();

		try {
			Intent intent = new Intent(activity,
					R06_CourseIntroductionActivity.class);

			CourseDetail2 course = getSelectedCourse();
			// The embedded activity receives the course's getMyClassId() and the chapter's
			// getTeacherId() as extras.
			intent.putExtra("myclassid", course.getMyClassId());
			intent.putExtra("teacherid", getSelectedChapter().getTeacherId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The embedded activity is keyed by the radio button id as a string, the same key that
			// initTabs and the catch block destroy.
			container.addView(getLocalActivityManager().startActivity(
					R.id.r04_radiobutton001 + "", intent)
					.getDecorView());
		} catch (RuntimeException e) {
			// On a RuntimeException, the activity stored under this key is destroyed and the whole
			// method runs again, so the retry starts a fresh instance.
			getLocalActivityManager().destroyActivity(
					R.id.r04_radiobutton001 + "", true);
			showIntroTab();
		}
	}

	private void showCategoryTab() {
		ViewGroup container = (ViewGroup) tabContainers.get(1);
		container.removeAllViews();

		try {
			Intent intent = new Intent(activity,
					R05_CourseCategoriesActivity.class);
			// Passes the entire course list, and R05 reads it back as "data" and resolves the
			// selection itself from the static ids.
			intent.putExtra("data", (Serializable) courses);
			// The "free" flag is passed through so R05 applies the same purchase rule as
			// bindDetails.
			intent.putExtra("free", getIntent().getExtras().getInt("free"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			container.addView(getLocalActivityManager().startActivity(
					R.id.r04_radiobutton002 + "", intent)
					.getDecorView());
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(
					R.id.r04_radiobutton002 + "", true);
			showCategoryTab();
		}
	}

	private void showEvaluationTab() {
		ViewGroup container = (ViewGroup) tabContainers.get(2);
		container.removeAllViews();

		try {
			Intent intent = new Intent(activity,
					R07_CourseEvaluationActivity.class);

			CourseDetail2 course = getSelectedCourse();
			intent.putExtra("myclassid", course.getMyClassId());
			intent.putExtra("teacherid", getSelectedChapter().getTeacherId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			container.addView(getLocalActivityManager().startActivity(
					R.id.r04_radiobutton003 + "", intent)
					.getDecorView());
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(
					R.id.r04_radiobutton003 + "", true);
			showEvaluationTab();
		}

	}

	private void showAnsweringTab() {

		ViewGroup container = (ViewGroup) tabContainers.get(3);
		container.removeAllViews();

		try {
			Intent intent = new Intent(activity,
					R08_CurriculumAnsweringActivity.class);

			CourseDetail2 course = getSelectedCourse();
			// Unlike the intro and evaluation panes, the answering pane gets only the class id and
			// no teacher id.
			intent.putExtra("myclassid", course.getMyClassId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			container.addView(getLocalActivityManager().startActivity(
					R.id.r04_radiobutton004 + "", intent)
					.getDecorView());
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(
					R.id.r04_radiobutton004 + "", true);
			showAnsweringTab();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.r04_course_detail);
		this.showTextStatus(R.string.rightbar_switch_curriculum,
				R.drawable.r_02_help_click, R.drawable.btn_style_blue);
		this.enableGesture(R.drawable.arrow);
		requestData();
	}

	/**
	 * Unchecks all four buttons and then checks the one found by tabId. Each case then also checks
	 * the matching rbtn_ button and fills its pane.
	 */
	protected void switchTab(int tabId) {
		// 重置所有Tab状态
		((RadioButton) findViewById(R.id.rbtn_course_introduction))
				.setChecked(false);
		((RadioButton) findViewById(R.id.rbtn_course_category))
				.setChecked(false);
		((RadioButton) findViewById(R.id.rbtn_course_evaluation))
				.setChecked(false);
		((RadioButton) findViewById(R.id.rbtn_curriculum_answering))
				.setChecked(false);

		// 设置目标Tab选中
		((RadioButton) findViewById(tabId)).setChecked(true);

		// 执行各自的逻辑
		switch (tabId) {
		case R.id.r04_radiobutton001:
			((RadioButton) findViewById(R.id.rbtn_course_introduction))
					.setChecked(true);
			showIntroTab();
			break;

		case R.id.r04_radiobutton002:
			((RadioButton) findViewById(R.id.rbtn_course_category))
					.setChecked(true);
			showCategoryTab();
			break;

		case R.id.r04_radiobutton003:
			((RadioButton) findViewById(R.id.rbtn_course_evaluation))
					.setChecked(true);
			showEvaluationTab();
			break;

		case R.id.r04_radiobutton004:
			((RadioButton) findViewById(R.id.rbtn_curriculum_answering))
					.setChecked(true);
			showAnsweringTab();
			break;
		}
	}

	/**
	 * Destroys any embedded activities left under the four keys, so startActivity builds new ones
	 * for the current selection instead of returning stale ones.
	 */
	private void initTabs() {
		// we put the panes in this ArrayList
		tabContainers = new ArrayList();
		getLocalActivityManager().destroyActivity(
				R.id.r04_radiobutton001 + "", true);
		getLocalActivityManager().destroyActivity(
				R.id.r04_radiobutton002 + "", true);
		getLocalActivityManager().destroyActivity(
				R.id.r04_radiobutton003 + "", true);
		getLocalActivityManager().destroyActivity(
				R.id.r04_radiobutton004 + "", true);
		// Creates exactly four full-size panes, and onMessage relies on that count before it moves
		// the pager.
		for (int i = 0; i < 4; i++) {
			FrameLayout p = new FrameLayout(activity);
			p.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			tabContainers.add(p);
		}

		pager = (ViewPager) findViewById(R.id.pager);
		// The exception from setOverScrollMode is swallowed, and setup continues without it.
		try {
			pager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}

		pager.setAdapter(new CoursePagerAdapter(this));
		pager.clearAnimation();

		CourseTabClickListener tabCheckListener2 = new CourseTabClickListener(this);

		findViewById(R.id.rbtn_course_introduction).setOnClickListener(
				tabCheckListener2);
		findViewById(R.id.rbtn_course_category).setOnClickListener(
				tabCheckListener2);
		findViewById(R.id.rbtn_course_evaluation).setOnClickListener(
				tabCheckListener2);
		findViewById(R.id.rbtn_curriculum_answering).setOnClickListener(
				tabCheckListener2);

		((RadioGroup) findViewById(R.id.radiogroup_demo))
				.setOnCheckedChangeListener(new TabCheckedChangeListener2(this));

		pager.setOnPageChangeListener(new TabPageChangeListener2(this));
		// Opens on page 1, the category pane.
		pager.setCurrentItem(1);

	}

	@Override
	protected void onMessage(Context context, int what) {
		// Message 6 moves to the evaluation page (index 2) and message 7 to the answering page
		// (index 3). Both are ignored until initTabs has built the pager and its four panes.
		switch (what) {
		case 6:
			if ((this.tabContainers != null) && (this.pager != null)
					&& (this.tabContainers.size() == 4)) {
				this.pager.setCurrentItem(2);
			}
			break;
		case 7:
			if ((this.tabContainers != null) && (this.pager != null)
					&& (this.tabContainers.size() == 4)) {
				this.pager.setCurrentItem(3);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 如果此时网络错误界面可见
		if (findViewById(R.id.failview).getVisibility() == View.VISIBLE) {
			requestData();
		} else {
			if (this.courses != null && this.pendingRefresh) {
				bindDetails();
				this.pendingRefresh = false;
			}
		}

		// A target lesson in dataManager is applied only while the continue-learning row is
		// visible. It is then cleared, so it is shown once.
		if ((this.courses != null)
				&& (findViewById(R.id.layout_currentlearning).getVisibility() == View.VISIBLE)) {
			if (dataManager.getExamTarget() != null) {
				LessonItem lessonItemIn = new LessonItem(
						dataManager.getExamTarget());
				showLessonTitle(lessonItemIn);
				dataManager.setExamTarget((LessonItem) null);
			}
		}
	}

	/**
	 * Always uses the choose_lesson prefix, whatever getLastId() returns, and swaps the row's
	 * listener for one that carries only the lesson.
	 */
	private void showLessonTitle(LessonItem lessonItem) {
		TextView lessonCountView = (TextView) findViewById(R.id.textview_comment);
		String prefix = getString(R.string.choose_lesson);
		lessonCountView.setText(prefix + lessonItem.getSubject());

		View learningEntry = findViewById(R.id.layout_continue_learning);
		learningEntry.setOnClickListener(new CourseStudyPlayClickListener(this,
				lessonItem));
	}

}
