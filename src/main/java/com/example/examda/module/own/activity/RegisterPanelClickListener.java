/*
 * Switches the registration screen from panelOne to panelTwo. panelTwo is made visible before both
 * animations start so its slide-in can be seen, and panelOne slides out. A
 * RegisterPanelAnimationListener then hides panelOne once its animation ends.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.examda.R;

/**
 * Spec: 注册第一个面板“手机快速注册”按钮点击监听类<br />
 */
class RegisterPanelClickListener implements View.OnClickListener {
	
	final O02_UserRegisterActivity activity;

	/**
	 * 注册第一个面板“手机快速注册”按钮点击监听类的构造函数
	 * @param activity 注册Activity对象
	 */
	RegisterPanelClickListener(O02_UserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/*
		 * 初始化注册第一个和第二个面板切换的动画
		 */
		Animation outAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.left_out);
		Animation inAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.right_in);

		View viewOut = activity.findViewById(R.id.panelOne);
		View viewIn = activity.findViewById(R.id.panelTwo);
		// Without this the incoming panel would animate while still hidden.
		viewIn.setVisibility(View.VISIBLE);

		viewOut.startAnimation(outAnimation);
		viewIn.startAnimation(inAnimation);

		// Attaching the listener right after startAnimation, within the same click, still catches
		// the end callback, because the animation only begins on the next draw.
		outAnimation.setAnimationListener(new RegisterPanelAnimationListener(this, viewOut));
	}
	
}
