/*
 * Builds the "my" profile page again on every resume. It switches between the signed-in and
 * signed-out layouts and shows points, names and the avatar. If no class is chosen it opens the
 * class picker; otherwise it shows the class name. It then rebinds the click listeners for the top
 * and bottom entries.
 */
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
	 * Runs on each onResume, so a sign-in, sign-out or class change made on another screen shows
	 * up here.
	 */
	private void refreshProfile() {
		TextView integral = (TextView)findViewById(R.id.e07_tv_jifen);
		View layoutExam = findViewById(R.id.e07_shezhi_but);
		View layoutUserInfo = findViewById(R.id.e07_user_layout);
		View layoutSurface = findViewById(R.id.e07_logn_butt);
		ImageView avatar = (ImageView)findViewById(R.id.e07_image_head);
		if(dataManager.isUserMissing(activity)) 
		{
			// Signed out: the points read "0", and the avatar image and its click handler are both
			// cleared.
			layoutUserInfo.setVisibility(View.GONE);
			layoutSurface.setVisibility(View.VISIBLE);
			integral.setText("0");
			avatar.setImageBitmap(null);
			avatar.setOnClickListener(null);
			
			// 未登录的显示模式
			layoutSurface.setOnClickListener(new OpenLoginOnClick(this));
		} 
		else 
		{
			// Signed in: user info comes from dataManager, and only the user-info block stays
			// visible.
			UserInfo info = dataManager.getUser(activity);
			layoutUserInfo.setVisibility(View.VISIBLE);
			layoutSurface.setVisibility(View.GONE);
			
			TextView nickName = (TextView)findViewById(R.id.e07_user_name);
			integral.setText(info.getIntegral() + "");
			((TextView)findViewById(R.id.e07_user_userName)).setText(info.getUserName());
			nickName.setText(info.getNickName());
			// The avatar is loaded through the library's shared ImageLoader, passing the avatar
			// and user id from info along with a fixed folder path.
			ImageLoader.getImageLoader().loadImageCache2SD(info.getAvatar(), info.getUserId(), "/.233/233/USERIMAGE", avatar, 0X808085, 0);
			
			// 已登录的显示模式
			layoutUserInfo.setOnClickListener(new OpenPersonalCenterOnClick(this));
		}
		
		// While no class is chosen, every resume launches the class picker with type 0. The rest
		// of the method still runs after the launch.
		if(dataManager.isMarksMissing(activity)) 
		{
			// 未选择班级界面跳转至选择班级页面
			Intent intent = new Intent(activity, E10_SelectClustersActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
		}else 
		{
			((TextView)findViewById(R.id.e07_dangqian_kaoshi)).setText(dataManager.getClassMarks(activity).getClassCname());
		}
		
		// 顶部栏事件
		findViewById(R.id.e07_add_layout01).setOnClickListener(new LoginOrInfoCollectionOnClick(this));
		findViewById(R.id.e07_add_layout02).setOnClickListener(new LoginOrMyCommentsOnClick(this));
		findViewById(R.id.e07_add_layout03).setOnClickListener(new LoginOrMyCourseOnClick(this));
		findViewById(R.id.e07_layout01).setOnClickListener(new LoginOrMyQuestionOnClick(this));
		findViewById(R.id.e07_layout02).setOnClickListener(new LoginOrFeedbackOnClick(this));
		
		// 底部栏事件
		findViewById(R.id.e07_layout03).setOnClickListener(new OpenExaminationRemindOnClick(this));
		findViewById(R.id.e07_center_change).setOnClickListener(new OpenSelectClustersOnClick(this));
		layoutExam.setOnClickListener(new OpenSettingsOnClick(this));
		findViewById(R.id.e07_layout04).setOnClickListener(new OpenCachePublicOnClick(this));
		findViewById(R.id.e07_layout05).setOnClickListener(new ShareDialogOnClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e07_mypronatwoctivity);
		//把滚动动画去掉了
		ScrollView view = (ScrollView)findViewById(R.id.scrollView1);
		// Turns off the scroll view's overscroll effect on this page.
		view.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		refreshProfile();
	}

}
