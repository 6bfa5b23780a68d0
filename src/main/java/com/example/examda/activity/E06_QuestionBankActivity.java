/*
 * Presents the question-bank menu. bindViews makes the activity the click listener for seven tiles
 * and the city label, and onClick launches a different screen for each view id. loadData sets up
 * the title bar, right button and city name, then polls with dataCallback. onResume reloads when
 * the title or area label no longer matches dataManager, and onMessage reloads for ids 3 and 8.
 */
package com.example.examda.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.activity.Q01_DailyPractice;
import com.example.examda.module.quesBank.activity.Q02_ChapterPractice;
import com.example.examda.module.quesBank.activity.Q03_ModelExam;
import com.example.examda.module.quesBank.activity.Q04_VipStudent;
import com.example.examda.module.quesBank.activity.Q24_QuestionLx;
import com.example.examda.module.quesBank.activity.Q25_QuestionPGActivity;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationLinearLayout;

/**
 * 试题库界面Activity
 */
public class E06_QuestionBankActivity extends BaseActivity implements
		View.OnClickListener {

	// 成员变量
	RelativeLayout headerLayout;
	TextView dailyCountText;
	TextView chapterCountText;
	TextView modelCountText;
	TextView vipCountText;
	TextView pgCountText;
	private TextView cityText;

	private MessageHandler dataCallback = new QuestionBankCallback(this);

	/**
	 * Must run before loadData, which writes into cityText.
	 */
	private void bindViews() {
		// 初始化布局文件中的控件
		dailyCountText = (TextView) findViewById(R.id.exam_day_one);
		chapterCountText = (TextView) findViewById(R.id.exam_day_two);
		modelCountText = (TextView) findViewById(R.id.exam_day_thr);
		vipCountText = (TextView) findViewById(R.id.exam_day);
		pgCountText = (TextView) findViewById(R.id.e06_title);
		cityText = (TextView) findViewById(R.id.tiku_are_text);
		headerLayout = (RelativeLayout) findViewById(R.id.exam_time);
		// 为想要添加事件的控件设置事件
		((AnimationLinearLayout) findViewById(R.id.icon_zjlx))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_mlst))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_lnzt))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_mryl))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_xyzx))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_pgbg))
				.setOnClickListener(this);
		((AnimationLinearLayout) findViewById(R.id.icon_lxtk))
				.setOnClickListener(this);
		// 切换城市点击事件
		cityText.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	final void loadData() {
		// 设置主界面头部样式
		setupTitleBar(new ReloadClickListener(this));
		// 标题栏右侧按钮
		setRightButtonIcon(new MyQuestionClickListener(this), R.drawable.btn_questionbank_question);
		// 加载数据
		cityText.setText(dataManager.getArea(activity).getAreaName());
		// Polling starts only after the header, button and city label are set, using request id 1.
		networkTask.startPolling(1,dataCallback);

	}

	/**
	 * 处理消息
	 */
	@Override
	protected void onMessage(Context context,int messageIdentifier) 
	{
		// Ids 3 and 8 both trigger a full reload.
		switch (messageIdentifier) {
		case 3:
			loadData();
			break;
		case 8:
			loadData();
			break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		// A new Bundle is made on every click. Only the two exam tiles fill it, and each puts its
		// own keys, so nothing carries over between clicks.
		Bundle bld = new Bundle();
		switch (view.getId()) {// 根据事件源控件的Id执行不同的动作
		case R.id.tiku_are_text:// 切换地区事件
			// 打开切换地区activity
			Intent intent = new Intent(activity, E11_SelectCityActivity.class);
			// Opens the city picker with type 1.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.icon_mryl:// 每日一练事件
			startActivity(new Intent(activity, Q01_DailyPractice.class));
			break;
		case R.id.icon_zjlx:// 章节练习事件
			startActivity(new Intent(activity, Q02_ChapterPractice.class));
			break;
		case R.id.icon_mlst:// 模拟试题事件
			// Regular mock exams pass only ClassId. The official tile below also passes "type",
			// and the same Q03 screen receives both.
			Intent model = new Intent(activity, Q03_ModelExam.class);
			bld.putString("ClassId", dataManager.getClassMarks(activity).getClassId());
			model.putExtras(bld);
			startActivity(model);
			break;
		case R.id.icon_xyzx:// VIP学员事件
			startActivity(new Intent(activity, Q04_VipStudent.class));
			break;
		case R.id.icon_pgbg:// 天天升事件
			// This tile needs a signed-in user. Without one it opens login; with one it passes the
			// class marks object as the "data" extra.
			if (dataManager.isUserMissing(activity)) {
				startActivity(new Intent(activity, O01_UserLoginActivity.class));
			} else {
				Intent intent3 = new Intent(activity,Q25_QuestionPGActivity.class);
				intent3.putExtra("data", dataManager.getClassMarks(activity));
				startActivity(intent3);
			}
			break;
		case R.id.icon_lxtk:// 名师咨询点击事件
			startActivity(new Intent(activity, Q24_QuestionLx.class));
			break;
		case R.id.icon_lnzt:// 官方模拟
			Intent model2 = new Intent(activity, Q03_ModelExam.class);
			bld.putString("type",this.getString(R.string.custom_offical_model));
			bld.putString("ClassId", dataManager.getClassMarks(activity).getClassId());
			model2.putExtras(bld);
			startActivity(model2);
			break;
		}

	}

	/**
	 * 创建Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e06_questionbankactivity);
		showTitleText("", R.color.bg_header, R.color.text_color);
		// The transparent right button is a placeholder that loadData replaces. The padding is
		// applied to image_menu before bindViews.
		setRightButtonIcon(new NoOpClickListener(this), Integer.valueOf(R.drawable.btn_questionbank_class_transparent));
		ImageButton imgBtn = (ImageButton) findViewById(R.id.image_menu);
		int padding = (int) getResources().getDimension(R.dimen.padding_general);
		imgBtn.setPadding(padding, padding, padding, padding);
		bindViews();
	}

	/**
	 * activity重新被激活
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TextView txt = (TextView) findViewById(R.id.title);
		TextView btn = (TextView) findViewById(R.id.but_menu);

		// Same check as the information tab: reload when the title no longer shows the current
		// class name, or the visible area button no longer shows the stored area.
		if (!txt.getText().toString().trim().equals(
				dataManager.getClassMarks(activity).getClassCname())
				|| (btn.getVisibility() == View.VISIBLE && !btn.getText()
						.toString().trim().equals(dataManager.getArea(activity)
						.getAreaName()))) {
			loadData();
		}
	}
}
