/*
 * Shows a title-less rename prompt whose text box is prefilled from the "flag" extra and focused.
 * Enter broadcasts the typed name as "newFile" on the "myexambroadcast" action, with the
 * "fragment" extra echoed back, and then closes. Cancel, or a touch that no view consumes, only
 * closes.
 */
package com.example.examda.module.quesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;

public class PopupInit extends Activity implements View.OnClickListener {
	private int item;
	Handler handler = new ScrollAndShowKeyboardHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.d161_init);
		findViewById(R.id.d161_cancel).setOnClickListener(this);
		findViewById(R.id.d161_enter).setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.d161_scrollview);
		input = (EditText) findViewById(R.id.d161_rename);
		input.setSelection(input.length());
		input.setText(getIntent().getStringExtra("flag").toString());
		// Defaults to 0 when the caller passes no "fragment" extra; it is read only when the
		// broadcast is sent.
		item = getIntent().getIntExtra("fragment", 0);
		input.setFocusable(true);
		input.setFocusableInTouchMode(true);
		input.requestFocus();
		new Thread(new DelayedMessageRunnable(this)).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent sees only touches that no child view handled, so tapping outside
		// the layout's views dismisses the prompt.
		finish();
		return super.onTouchEvent(event);
	}

	EditText input;
	ScrollView scrollView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.d161_cancel:
			finish();
			break;
		case R.id.d161_enter:
			// Empty input leaves the prompt open and sends nothing; a text of only spaces still
			// passes this check.
			if (!input.getText().toString().equals("")) {
				Intent intent = new Intent("myexambroadcast");
				intent.putExtra("newFile", input.getText().toString());
				intent.putExtra("fragment", item);
				sendBroadcast(intent);
				finish();
			}
			break;
		}
	}
}
