/*
 * Shows the outcome of a class callback request: onCreate sets the r26 layout, a status bar title
 * with its colors and a gesture drawable, then bindViews fills two labels from the launching
 * intent's extras and wires the done button.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class R26_PayTheCallbackActivity extends BaseActivity {

	private void bindViews() {
		TextView tip = (TextView)findViewById(R.id.textView_tip);
		// A missing "msg" extra comes back as null, which string concatenation shows as the text
		// null after the title.
		tip.setText(getString(R.string.callback_reason_title) + getIntent().getStringExtra("msg"));
		
		TextView bmTime = (TextView)findViewById(R.id.textView_bmtime);
		bmTime.setText(getIntent().getStringExtra("bmTime"));
		
		View done = findViewById(R.id.btn_done);
		done.setOnClickListener(new CallbackDoneClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r26);
		showTextStatus(R.string.class_callback_application, R.color.statusbarcolord, R.color.white);
		enableGesture(R.drawable.a001);
		
		bindViews();
	}
	
}
