/*
 * Shows the my-question-bank menu and gives one MyQuesDbClickListener to three buttons (nq16_9,
 * nq16_10, nq16_11); the shared listener receives the clicked view, which is how the three can be
 * told apart.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.animation.AnimationLinearLayout;

/**
 * 我的题库
 * 
 *
 */
public class NQ16_MyQuesDbActivity extends BaseActivity {

	View.OnClickListener clickListener = new MyQuesDbClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newquesbank16);
		showTextStatus(R.string.na_tittle_a5, R.color.text_green_color,
				R.color.theme_green_color);
		enableGesture(R.drawable.selector_forum_button);
		
		AnimationLinearLayout favButton = (AnimationLinearLayout) findViewById(R.id.nq16_9);
		// Each button is wired only if the layout has it, so a missing one is skipped without
		// error.
		if(favButton != null){
			favButton.setOnClickListener(clickListener);
		}
		AnimationLinearLayout wrongTestButton = (AnimationLinearLayout) findViewById(R.id.nq16_10);
		if(wrongTestButton != null){
			wrongTestButton.setOnClickListener(clickListener);
		}
		AnimationLinearLayout wrongExerciseButton = (AnimationLinearLayout) findViewById(R.id.nq16_11);
		if(wrongExerciseButton != null){
			wrongExerciseButton.setOnClickListener(clickListener);
		}
	}

}
