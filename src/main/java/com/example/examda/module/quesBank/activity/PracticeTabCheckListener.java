/*
 * Moves the tab indicator, pager and date strip when a tab in Q01_DailyPractice's dateGroup is
 * checked. checkedId is used as a child index into dateGroup, so the listener acts only when a
 * child exists at that index.
 */
package com.example.examda.module.quesBank.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 标签切换时移动指示器并切换页面
 * 
 */
class PracticeTabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

	final Q01_DailyPractice owner;

	PracticeTabCheckListener(Q01_DailyPractice q_1dailypractice) {
		owner = q_1dailypractice;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
		if (owner.dateGroup.getChildAt(checkedId) != null) {
			// The indicator slides from the previous left offset held in selectedIndex to the new
			// button's left over 100 ms and stays there. selectedIndex is updated afterwards so
			// the next switch starts from here.
			TranslateAnimation tab = new TranslateAnimation(owner.selectedIndex, ((RadioButton) owner.dateGroup
					.getChildAt(checkedId)).getLeft(), 0.0f, 0.0f);
			tab.setInterpolator(new LinearInterpolator());
			tab.setDuration(100L);
			tab.setFillAfter(true);
			owner.indicator.startAnimation(tab);
			owner.pager.setCurrentItem(checkedId);

			owner.selectedIndex = ((RadioButton) owner.dateGroup.getChildAt(checkedId)).getLeft();
			// The scroll target is the checked button's left minus the third button's left, or 0
			// minus that for the first two tabs. For example, with lefts 0, 100, 200 and 300, tab
			// 3 gives 300-200=100 and tab 1 gives -200.
			owner.dateScrollView.smoothScrollTo(
					(checkedId <= 1 ? 0 : ((RadioButton) owner.dateGroup.getChildAt(checkedId)).getLeft())
							- ((RadioButton) owner.dateGroup.getChildAt(2)).getLeft(), 0);
		}
	}
}
