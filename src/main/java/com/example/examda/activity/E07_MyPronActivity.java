package com.example.examda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.UserInfo;
import com.bravoza.library.handler.ImageLoader;

/**
 * 主菜单我的考达页面
 */
public class E07_MyPronActivity extends BaseActivity {

	/**
	 * Runs on every resume, so the page follows login changes made on other screens. All click
	 * listeners are assigned again each time.
	 */
	private void refreshProfile() {
		TextView integral = (TextView)findViewById(R.id.tv_my_integral);
		View layoutExam = findViewById(R.id.layout_My_Exam_Time);
		View layoutUserInfo = findViewById(R.id.layout_detail);
		View layoutSurface = findViewById(R.id.layout_my_fragment_no_sign);
		ImageView avatar = (ImageView)findViewById(R.id.my_personal_image);
		if(dataManager.isGuest(activity)) 
		{
			layoutUserInfo.setVisibility(View.GONE);
			layoutSurface.setVisibility(View.VISIBLE);
			// A guest sees 0 points and an empty avatar that does not respond to clicks.
			integral.setText("0");
			avatar.setImageBitmap(null);
			avatar.setOnClickListener(null);
			
			// 未登录的显示模式
			layoutSurface.setOnClickListener(new OpenLoginOnClick(this));
		} 
		else 
		{
			UserInfo info = dataManager.getCurrentUser(activity);
			layoutUserInfo.setVisibility(View.VISIBLE);
			layoutSurface.setVisibility(View.GONE);
			
			TextView nickName = (TextView)findViewById(R.id.my_nickname);
			// Appending "" turns the point value into display text.
			integral.setText(info.getIntegral() + "");
			((TextView)findViewById(R.id.my_username)).setText(info.getUserName());
			nickName.setText(info.getNickName());
			ImageLoader.getImageLoader().loadImageCache2SD(info.getAvatarUrl(), info.getAvatarName(), "/.233/233/USERIMAGE", avatar, 0X808085, 0);
			
			// 已登录的显示模式
			layoutUserInfo.setOnClickListener(new OpenPersonalCenterOnClick(this));
		}
		
		// While a class selection is still needed, every resume opens the select screen with type
		// 0. Otherwise the current course name is shown.
		if(dataManager.needsClusterSelection(activity)) 
		{
			// 未选择班级界面跳转至选择班级页面
			Intent intent = new Intent(activity, E10_SelectClustersActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		}else 
		{
			((TextView)findViewById(R.id.tv_my_selectClass)).setText(dataManager.getCurrentCourse(activity).getName());
		}
		
		// 顶部栏事件
		findViewById(R.id.rlayout_study_collection).setOnClickListener(new LoginOrInfoCollectionOnClick(this));
		findViewById(R.id.rlayout_my_comment).setOnClickListener(new LoginOrMyCommentsOnClick(this));
		findViewById(R.id.rlayout_my_course).setOnClickListener(new LoginOrMyCourseOnClick(this));
		findViewById(R.id.rlayout_my_question).setOnClickListener(new LoginOrMyQuestionOnClick(this));
		findViewById(R.id.rlayout_feedback).setOnClickListener(new LoginOrFeedbackOnClick(this));
		
		// 底部栏事件
		findViewById(R.id.rlayout_Examination_Remind).setOnClickListener(new OpenExaminationRemindOnClick(this));
		findViewById(R.id.rlayout_My_Choice_Class).setOnClickListener(new OpenSelectClustersOnClick(this));
		layoutExam.setOnClickListener(new OpenSettingsOnClick(this));
		findViewById(R.id.rlayout_cache_public).setOnClickListener(new OpenCachePublicOnClick(this));
		findViewById(R.id.rlayout_share_friend).setOnClickListener(new ShareDialogOnClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_e07_my_pron);
		//把滚动动画去掉了
		ScrollView view = (ScrollView)findViewById(R.id.scrollView1);
		// Turns off the overscroll glow and bounce on the page's scroll view.
		view.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		refreshProfile();
	}

}
