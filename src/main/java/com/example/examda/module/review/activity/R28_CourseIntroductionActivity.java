/*
 * Shows a course's introduction page. onCreate sets the r28 layout and starts polling with
 * loadListener, and showDetail fills the title, rating, counts, prices, activity texts and
 * introduction from a CourseDetail, then adds one inflated cell per teacher. A null detail starts
 * another poll instead of changing any view.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Activity2;
import com.example.examda.module.review.model.CourseDetail;
import com.example.examda.module.review.model.TeacherInfo;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class R28_CourseIntroductionActivity extends BaseActivity {
	
	// listener for background download
	MessageHandler loadListener = new CourseIntroCallback(this);

	/**
	 * Returns right after filling the views, so only a null detail reaches the polling call at the
	 * end.
	 */
	void showDetail(CourseDetail detail) {
		if (detail != null) {
			
			ScrollView scrollView = ((ScrollView) findViewById(R.id.scrollView_main));
			try {
				scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
			} catch (Exception e) { }
			TextView titleLabel = ((TextView) findViewById(R.id.textView_title));
			RatingBar startLabel = ((RatingBar) findViewById(R.id.ratingBar_star));
			TextView courseNumLabel = ((TextView) findViewById(R.id.textView_course_num));
			TextView studyNumLabel = ((TextView) findViewById(R.id.textView_study_num));

			TextView teacherLabel = ((TextView) findViewById(R.id.textView_teacher));
			TextView priceLabel = ((TextView) findViewById(R.id.textView_price));
			TextView timeLabel = ((TextView) findViewById(R.id.textView_time));
			TextView placeLabel = ((TextView) findViewById(R.id.textView_place));
			// These two labels are looked up by literal ids rather than R constants.
			TextView firstActivityLabel = ((TextView) findViewById(2131297715));
			TextView otherActivityLabel = ((TextView) findViewById(2131297716));

			TextView introductionLabel = ((TextView) findViewById(R.id.textview_introduction));
			LinearLayout teacherCell = ((LinearLayout) findViewById(R.id.linearLayout_teacherCell));

			titleLabel.setText(detail.getClassName());
			startLabel.setRating(detail.getStar());
			courseNumLabel.setText("(" + detail.getCourseNum() + ")");
			studyNumLabel
					.setText(detail.getStudyNum() + getString(R.string.studysuffix));

			teacherLabel.setText(String.format(getString(R.string.courseteachers),
					detail.getTeacher(), detail.getValidity()));

			// Equal good and old prices show a single value after the escaped prefix character;
			// different prices show a range, good-old, with the prefix on each.
			if (detail.getGoodPrice() == detail.getOldPrice()) {
				priceLabel.setText("\uffe5" + detail.getGoodPrice());
			} else {
				priceLabel.setText("\uffe5" + detail.getGoodPrice() + "-\uffe5"
						+ detail.getOldPrice());
			}

			// Time and place are always hidden on this screen.
			timeLabel.setVisibility(View.GONE);
			placeLabel.setVisibility(View.GONE);
			// Type 1 activities go to the first label and all others to the second; when several
			// share a label, the last one in the list wins.
			for (Activity2 activity : (List<Activity2>) detail.getActivities()) {
				if (activity.getType() == 1) {
					firstActivityLabel.setText(Html.fromHtml(activity.getHtml()));
				} else {
					otherActivityLabel.setText(Html.fromHtml(activity.getHtml()));
				}
			}

			introductionLabel.setText(Html.fromHtml(detail.getIntroduction()));
			// Turning the parsed HTML into a String and trimming it removes leading and trailing
			// whitespace, but it also discards any styling the HTML produced.
			introductionLabel.setText(introductionLabel.getText().toString().trim());
			// Clearing first keeps repeated calls from stacking duplicate teacher cells.
			teacherCell.removeAllViews();
			for (TeacherInfo teacher : (List<TeacherInfo>) detail.getTeachers()) {
				View TeacherCell = getLayoutInflater().inflate(
						R.layout.cell_teacherintro, null);
				TextView teacherTitle = ((TextView) TeacherCell
						.findViewById(R.id.textView_teacher_name));
				TextView teacherIntro = ((TextView) TeacherCell
						.findViewById(R.id.textView_teacher_intro));
				ImageView teacherIcon = (ImageView) TeacherCell
						.findViewById(R.id.imageView_teacher_pic);

				teacherTitle.setText(Html.fromHtml(teacher.getName()));
				teacherTitle.setText(teacherTitle.getText().toString().trim());

				// The introduction is trimmed both before HTML parsing and again after conversion
				// to plain text.
				teacherIntro.setText(Html.fromHtml(teacher.getIntroduction().trim()));
				teacherIntro.setText(teacherIntro.getText().toString().trim());

				// Passes the teacher's picture path and name, the target ImageView and a default
				// head drawable to the shared ImageLoader.
				ImageLoader.getImageLoader().loadImageCache2SD(teacher.getPicPath(),
								teacher.getName(),
								"/.233/233/MP4",
								teacherIcon,
								0x808085, 
								R.drawable.common_head_xp);
				teacherCell.addView(TeacherCell);
			}
			
			return;
		}
		networkTask.startPolling(1, loadListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.r28);
		
		// The views stay unfilled until showDetail receives a non-null detail.
		networkTask.startPolling(1, loadListener);
	}
}
