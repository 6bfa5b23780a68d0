/*
 * Introduction pane: onCreate starts a poll with code 1, and the static access$1300 forwards a
 * result map to bindData. bindData reads a "myClass" and a "teacher" CourseDetail from the map. It
 * fills the course number, price, sales and description, and the teacher name and intro, with HTML
 * stripped and whitespace trimmed. It then loads the teacher avatar through ImageLoader.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CourseDetail;
import com.bravoza.library.handler.ImageLoader;

import java.util.Map;

public class R06_CourseIntroductionActivity extends BaseActivity {

	com.bravoza.library.methods.networking.MessageHandler callback = new CourseIntroductionCallback(this);

	/**
	 * Static forwarder to the private bindData, so code outside this class can deliver the result
	 * map.
	 */
	static void access$1300(R06_CourseIntroductionActivity activity, Map map) {
		activity.bindData(map);
	}

	private void bindData(Map data) {
		// Both map entries are dereferenced below without a check, so a map missing "myClass" or
		// "teacher" throws NullPointerException.
		CourseDetail courseDetail = (CourseDetail) data.get("myClass");
		CourseDetail teacherDetail = (CourseDetail) data.get("teacher");

		// 获取所有View
		TextView courseNumberView = (TextView) findViewById(R.id.tv_course_number);
		TextView priceView = (TextView) findViewById(R.id.tv_course_price);
		TextView soldView = (TextView) findViewById(R.id.tv_course_soldnumber);
		TextView descView = (TextView) findViewById(R.id.tv_course_description);
		TextView nameView = (TextView) findViewById(R.id.tv_course_teacher_name);
		TextView introView = (TextView) findViewById(R.id.tv_course_teacher_intro);
		ImageView avatarView = (ImageView) findViewById(R.id.iv_course_teacher_avatar);

		// 绑定数据
		String courseCode = courseDetail.getMyClassId();
		courseNumberView
				.setText(getString(R.string.course_number) + courseCode);

		// The price is shown as a yuan sign followed by getGoodPrice(), for example ￥99.
		String priceText = "￥" + courseDetail.getGoodPrice();
		priceView.setText(priceText);

		soldView.setText(courseDetail.getBuyNum() + getString(R.string.course_sold_number));
		// The inner trim cleans the raw HTML, and the outer trim drops line breaks that
		// Html.fromHtml can add after block tags.
		descView.setText(Html.fromHtml(courseDetail.getJieShao().trim()).toString()
				.trim());

		nameView.setText(Html.fromHtml(teacherDetail.getTeacherName()).toString().trim());
		introView
				.setText(Html.fromHtml(teacherDetail.getIntroduction().trim()).toString()
						.trim());

		// 加载头像
		String avatarUrl = teacherDetail.getPicPath();
		String nameForCache = teacherDetail.getTeacherName();
		// The teacher name is the second argument here, as getYearTh() is for the course cover in
		// R04, and the call uses a different placeholder drawable.
		ImageLoader.getImageLoader().loadImageCache2SD(avatarUrl, nameForCache,
				"/.233/233/MP4", avatarView, 8421509,
				R.drawable.biz_960311);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r06_course_introduction);
		// 请求
		networkTask.startPolling(1, callback);
		ScrollView sv = (ScrollView) findViewById(R.id.sv_course_container);
		// The exception from setOverScrollMode is swallowed, so the poll already started is
		// unaffected.
		try {
			sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
	}
}
