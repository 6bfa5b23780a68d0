/*
 * Full-screen comment input screen opened for a result by the comment listeners. onCreate sets the
 * layout, stretches the window to match the parent in both directions, then initViews finds the
 * input, confirm button and link and attaches the confirm, cancel and link listeners, each given
 * this activity.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.animation.AnimationButton;

public class DialogActivity extends BaseActivity {

	/**
	 * Package-visible, so listener classes in this package can reach the typed text.
	 */
	EditText inputEditText;
	private AnimationButton submitButton;
	private TextView linkView;

	public void initViews() {
		// 获取控件
		inputEditText = (EditText) findViewById(R.id.inputEditText);
		submitButton = (AnimationButton) findViewById(R.id.confirm);
		linkView = (TextView) findViewById(R.id.link);

		// 提交点击监听
		submitButton.setOnClickListener(new DialogConfirmClickListener(this));
		// 取消点击监听
		findViewById(R.id.cancel).setOnClickListener(
				new DialogCancelClickListener(this));
		// 链接点击监听
		linkView.setOnClickListener(new DialogLinkClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载view模型
		setContentView(R.layout.activity_dialog);
		// 设置大小
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// 加载界面
		initViews();

	}
}
