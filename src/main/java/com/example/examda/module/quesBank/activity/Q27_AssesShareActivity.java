/*
 * Shows a shareable summary of one assessment taken from the "exambean" intent extra. The larger
 * of the score percentage and the right rate picks one of three result tiers (below 21, below 80,
 * otherwise), and that tier chooses the icon and the share image. populateView fills the texts,
 * highlights the figure in the result line and hands the grade strings to ShareClickListener2.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.quesBank.model.StudyStatistics;

public class Q27_AssesShareActivity extends BaseActivity {

	String getShareImageUrl(StudyStatistics exambean) {
		float f = 0.0F;
		// For example, a score of 75 and a right rate of 82 give f 82, which is 80 or more and
		// selects the top image.
		if (exambean.getScorePercentage() >= exambean.getRightRate()) {
			f = exambean.getScorePercentage();
		} else {
			f = exambean.getRightRate();
		}
		if (f < 21.0F) {
			return "http://img.exam-share.example/m/img/shareapp/comeon.png";
		}
		if (f < 80.0F) {
			return "http://img.exam-share.example/m/img/shareapp/fighting.png";
		}
		return "http://img.exam-share.example/m/img/shareapp/winner.png";

	}

	private void highlightText(String sourceStr, TextView targetText,
			int textCount, int start) {

		// The span runs from start for textCount characters, so start plus textCount must not pass
		// the string length.
		SpannableString spannableString = new SpannableString(sourceStr);

		TextAppearanceSpan textSpan = new TextAppearanceSpan(this,
				R.style.highlight_text_style);

		spannableString.setSpan(textSpan, start, start + textCount,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		targetText.setText(spannableString, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Uses the same tiers and thresholds as getShareImageUrl.
	 */
	private int getResultIcon(StudyStatistics exambean) {
		float f = 0.0F;
		if (exambean.getScorePercentage() >= exambean.getRightRate()) {
			f = exambean.getScorePercentage();
		} else {
			f = exambean.getRightRate();
		}
		if (f < 21.0F) {
			return R.drawable.icon_assess_comefight;
		}
		if (f < 80.0F) {
			return R.drawable.icon_assess_fight;
		}
		return R.drawable.icon_assess_bestone;
	}

	private void populateView() {
		StudyStatistics exambean = (StudyStatistics) getIntent()
				.getSerializableExtra("exambean");
		TextView username = (TextView) findViewById(R.id.tv_assess_share_username);
		TextView assessresult = (TextView) findViewById(R.id.tv_assess_share_result);
		TextView totalques = (TextView) findViewById(R.id.tv_assess_share_ques);
		TextView markques = (TextView) findViewById(R.id.tv_assess_share_mark);
		TextView accuracy = (TextView) findViewById(R.id.tv_assess_share_percentage);
		TextView sameasse = (TextView) findViewById(R.id.tv_assess_share_same);
		TextView sectionname = (TextView) findViewById(R.id.tv_assess_share_sectype);
		ImageView resulticon = (ImageView) findViewById(R.id.img_assess_result);
		String resulttext;
		String shareimageurl;
		// When the score is at least the right rate, the line shows the score; otherwise it shows
		// getRatePercentage.
		if (exambean.getScorePercentage() >= exambean.getRightRate()) {
			resulttext = (new StringBuilder(String.valueOf(getResources()
					.getString(R.string.share_assess_new))))
					.append(exambean.getScorePercentage())
					.append(getResources().getString(R.string.point)).toString();
			assessresult.setText(resulttext);
			// Offset 9 must equal the length of the share_assess_new text for the span to begin at
			// the number; the span covers the number's text plus the first character of the point
			// suffix, so 85.5 gives five characters.
			highlightText(
					resulttext,
					assessresult,
					(new StringBuilder(String.valueOf(exambean
							.getScorePercentage()))).toString().length() + 1, 9);
		} else {
			resulttext = (new StringBuilder(String.valueOf(getResources()
					.getString(R.string.share_assess_old))))
					.append(exambean.getRatePercentage())
					.append(getResources().getString(R.string.point)).toString();
			assessresult.setText(resulttext);
			// Offset 8 plays the same part for the share_assess_old prefix.
			highlightText(
					resulttext,
					assessresult,
					(new StringBuilder(String.valueOf(exambean
							.getRatePercentage()))).toString().length() + 1, 8);
		}
		resulticon.setImageResource(getResultIcon(exambean));
		username.setText(dataManager.getUser(activity).getUserName());
		// The section line places the "secname" extra between the share_assess and section_dash
		// strings.
		sectionname.setText((new StringBuilder(String.valueOf(getResources()
				.getString(R.string.share_assess)))).append(
				getIntent().getStringExtra("secname")).append(
				getResources().getString(R.string.section_dash)).toString());
		findViewById(R.id.img_assess_share_back)
				.setOnClickListener(new FinishClickListener4(this));
		totalques.setText(exambean.getExamSum());
		markques.setText(exambean.getFavCount());
		accuracy.setText((new StringBuilder(String.valueOf(exambean
				.getRightRate()))).append("%").toString());
		sameasse.setText(exambean.getUserExamTopAvg());
		// The share link gets this resource string and the three grade texts, in the order
		// fighting, keep good job, excellent.
		shareimageurl = getResources().getString(2131099776);
		String abc[] = new String[3];
		abc[0] = getResources().getString(R.string.assess_grade_fighting);
		abc[1] = getResources().getString(R.string.assess_grade_keepgoodjob);
		abc[2] = getResources().getString(R.string.assess_grade_excellent);
		findViewById(R.id.tv_assess_share_link).setOnClickListener(
				new ShareClickListener2(this, shareimageurl, abc, exambean));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_share);
		populateView();
	}

}
