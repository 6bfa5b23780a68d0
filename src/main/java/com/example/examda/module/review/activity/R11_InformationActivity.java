/*
 * Lets the user fill in name, phone and address, prefilled from the "trueName", "tel" and
 * "address" intent extras. The submit button becomes usable only when name and address are
 * non-empty and the trimmed phone passes isPhoneNumber. One text watcher per field re-runs the
 * same check on every edit.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;

public class R11_InformationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r110_me_information);
        showTextStatus(R.string.respond_29, 
                       R.color.orange_color, R.color.title_bg_orange_color);
        enableGesture(R.drawable.title_btn_back);
        
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        try {
            sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        } catch(Exception e) { }
        
        initViews();
	}
	
	
	/**
	 * Bound in initViews. updateSubmitButton reads all three fields, so initViews has to run
	 * before any check.
	 */
	EditText nameInput,
	         phoneInput, 
	         addressInput;
	LoadingDialog loadingDialog;
	/**
	 * Created while the activity object is built, so it exists before onCreate runs.
	 */
	MessageHandler loadCallback = new SubmitOrderInfoTask(this);
	
	
	private void initViews() {
		nameInput = ((EditText) findViewById(R.id.et1));
		phoneInput = ((EditText) findViewById(R.id.et2));
		addressInput = ((EditText) findViewById(R.id.et3));
		phoneInput.setText(getIntent().getStringExtra("tel"));
		addressInput.setText(getIntent().getStringExtra("address"));
		nameInput.setText(getIntent().getStringExtra("trueName"));
		
		// Moves each cursor to the end of its prefilled text. The last requestFocus leaves focus
		// in the name field.
		phoneInput.setSelection(phoneInput.length());
		addressInput.setSelection(addressInput.length());
		nameInput.setSelection(nameInput.length());
		nameInput.requestFocus();
		
		// Attached before the check below, as setOnClickListener makes the button clickable.
		findViewById(R.id.bt).setOnClickListener(new ReloadClickListener(this));
		
		// Runs once before the watchers are attached, so prefilled values already decide the first
		// button state.
		updateSubmitButton();
		
		addressInput.addTextChangedListener(new AddressTextWatcher(this));
		nameInput.addTextChangedListener(new NameTextWatcher(this));
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
	}
	
	
	/**
	 * Clickability and colours change together, so a gray button never reacts to taps. For
	 * example, name "A", address "B" and a phone that fails isPhoneNumber leave the button gray
	 * and unclickable until the phone passes.
	 */
	final void updateSubmitButton() {
		Button btReload = (Button) findViewById(R.id.bt);
		if(nameInput.length() >= 1 && addressInput.length() >= 1 && 
		   new NetworkChecker().isPhoneNumber(phoneInput.getText().toString().trim())) {
			btReload.setClickable(true);
			btReload.setBackgroundColor(getResources().getColor(R.color.button_orange));
			btReload.setTextColor(getResources().getColor(R.color.white));
		} else {
			btReload.setClickable(false);
			btReload.setBackgroundColor(getResources().getColor(R.color.button_gray));
			btReload.setTextColor(getResources().getColor(R.color.c9));
		}
	}

}
