/*
 * Score and certificate lookup form with an ID field, an ID-type radio group (default rb_name), an
 * area picker and a query button. The banner height is scaled to the screen width. The area picker
 * returns through onActivityResult, which shows the chosen AreaInfo's name. The listeners and
 * ExamCheckRequestCallback all receive this activity, and networkTask task 1 starts as soon as the
 * view is built.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.AreaInfo;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * 成绩查询及证书查询
 */
public class C10_ExamCheck extends BaseActivity {

	private TextView areaView;
	EditText idEditText;
	LoadingDialog loadingDialog;

	private LinearLayout bannerLayout;

	private RadioGroup radioGroup;
	private RadioButton defaultRadio;

	MessageHandler messageHandler = new ExamCheckRequestCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903063);

		enableGesture(2130837559);

		initView();
	}

	/**
	 * 地区选择返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode,
				data);
		// Only request code 0xb (11) with RESULT_OK updates the label. The result intent must
		// carry an AreaInfo under "data", or getAreaName throws.
		if (requestCode == 0xb && resultCode == RESULT_OK) {
			AreaInfo ai = (AreaInfo) data.getSerializableExtra("data");
			areaView.setText(ai.getAreaName());
		}
	}

	/**
	 * 初始化界面
	 */
	public void initView() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		bannerLayout = (LinearLayout) findViewById(R.id.iv_banner);
		// The banner keeps a 640:136 ratio at full screen width. For example, a width of 1080
		// gives 136 × 1.6875 = 229.5, which the int cast truncates to 229.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels,
				(int) (136.0 * (metrics.widthPixels / 640.0)));

		bannerLayout.setLayoutParams(params);

		defaultRadio = (RadioButton) findViewById(R.id.rb_name);
		radioGroup = (RadioGroup) findViewById(R.id.rg_id);

		idEditText = (EditText) findViewById(R.id.et_id);

		areaView = (TextView) findViewById(R.id.rt_city);


		// The default button is checked before the change listener is attached, so setting the
		// initial state does not fire IdTypeChangeListener.
		defaultRadio.setChecked(true);

		radioGroup.setOnCheckedChangeListener(new IdTypeChangeListener(this));

		findViewById(R.id.rl_area).setOnClickListener(new SelectCityClickListener(this));
		findViewById(R.id.ll_back).setOnClickListener(new BackPressClickListener(this));
		findViewById(R.id.buttonnet).setOnClickListener(new OpenExamResultListener(this));

		networkTask.startPolling(1, messageHandler);
	}

}
