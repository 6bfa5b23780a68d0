/*
 * Screen for writing a note against a video chapter. onCreate reads the chapter item and playback
 * time from the launching intent, then wires the text field and a title-bar submit button. That
 * button's NoteSubmitListener runs NoteTask through networkTask.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

public class P03_MeidiaNoteActivity extends BaseActivity {

	EditText noteInput;
	/**
	 * Filled by NoteSubmitListener on each submit and read by NoteTask.
	 */
	String noteText;
	/**
	 * Playback time as a string; PlayerHandler puts whole seconds here. It is never null or empty
	 * after onCreate.
	 */
	String askTime;
	String chapterId;
	PlayItem askItem;
	MessageHandler networkTask2;
	LoadingDialog loadingDialog;
	
	public P03_MeidiaNoteActivity() {
		super();
		chapterId = "";
		// Created in the constructor so the task exists before any submit click.
		networkTask2 = new NoteTask(this);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p03_activity_noting);
		showTitleText(getString(R.string.title_M01_04), Integer.valueOf(2131034146), Integer.valueOf(R.color.DODGER_BLUE));
		enableGesture(Integer.valueOf(R.drawable.shadow_black));
		ScrollView scrollView = (ScrollView) findViewById(R.id.activity_scroll_view);
		// Any exception from setting the over-scroll mode is ignored.
		try {
			scrollView.setOverScrollMode(2);
		} catch (Exception exception) {
		}
		askItem = (PlayItem) getIntent().getSerializableExtra("ask_data");
		askTime = getIntent().getStringExtra("ask_time");
		chapterId = getIntent().getStringExtra("ChapterID");
		// A missing or empty time falls back to "0", so the addNote request always carries a
		// value.
		if (askTime == null)
			askTime = "0";
		if (askTime.equals(""))
			askTime = "0";
		initNoteInput();
		// Without ask_data there is nothing to attach the note to, so the screen shows a toast and
		// closes instead of adding the submit button.
		if (askItem != null)
			setRightTextButton(new NoteSubmitListener(this), getString(R.string.p03_note_button), Integer.valueOf(R.color.DODGER_BLUE));
		else {
			ToastUtil.show(activity, getResources().getString(R.string.p03_exception));
			finish();
		}
	}

	private void initNoteInput() {
		noteInput = (EditText) findViewById(R.id.note_input);
		noteInput.addTextChangedListener(new MatchItemListener(this));
	}

}
