/*
 * Animation listener attached to the outgoing registration panel. When the slide-out ends, it sets
 * the stored view to GONE so the panel no longer takes space or touches. Start and repeat do
 * nothing.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Spec: 注册面板切换动画监听类，动画结束后隐藏移出的面板<br />
 */
class RegisterPanelAnimationListener implements Animation.AnimationListener {
	
	final RegisterPanelClickListener owner;
	private final View view;
	
	RegisterPanelAnimationListener(RegisterPanelClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
