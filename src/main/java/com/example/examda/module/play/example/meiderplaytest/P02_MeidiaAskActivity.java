/*
 * Screen for asking a question about a media item. It reads the PlayItem under "ask_data", a time
 * under "ask_time" and a chapter id from the intent, watches the input field with InputWatcher,
 * and adds a complete button wired to AskSubmitListener. The request callback AskTask is created
 * together with the activity.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

public class P02_MeidiaAskActivity extends BaseActivity {
	EditText inputText;
	String chapterId = "", askChapterId;
	LoadingDialog loadingDialog;
	String askTime = "";
	PlayItem askItem;
	MessageHandler requestCallback = new AskTask(this);

	private void initInput() {
		inputText = (EditText) findViewById(R.id.etxt_input);
		inputText.addTextChangedListener(new InputWatcher(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meidia_ask_activity_layout);

		showTitleText(getString(R.string.media_ask), R.color.title_text_color,
				R.color.title_button_color);
		enableGesture(R.drawable.done_bar_background);

		ScrollView scrollview = (ScrollView) findViewById(R.id.middle_sv);
		try {
			// setOverScrollMode is wrapped so that a failure here does not stop setup.
			scrollview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {

		}
		askItem = (PlayItem) getIntent().getSerializableExtra(
				"ask_data");
		askTime = getIntent().getStringExtra("ask_time");
		 chapterId= getIntent().getStringExtra("ChapterID");
		 // A missing or empty ask_time becomes "0".
		 if (askTime != null && !askTime.equals("")) {
		 } else {
		 askTime = "0";
		 }
		 initInput();
		// The input is set up first; without ask_data the screen shows a toast and finishes
		// instead of adding the button.
		if (askItem != null) {
			setRightTextButton(new AskSubmitListener(this),
					getString(R.string.public_complete),
					R.color.title_button_color);
		} else {
			ToastUtil.show(activity, getResources().getString(
					R.string.no_data));
			finish();
		}

	}
}
