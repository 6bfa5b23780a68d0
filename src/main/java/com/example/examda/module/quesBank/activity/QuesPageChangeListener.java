/*
 * Reacts to each page change of the question pager. It toggles the material panel, swaps the first
 * and last navigation buttons, and records currentIndex. It asks for the next part when the user
 * reaches the last loaded page before all questionCount questions are present. Only onPageSelected
 * does work.
 */
package com.example.examda.module.quesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.model.ExamQuestion;

class QuesPageChangeListener implements ViewPager.OnPageChangeListener {

	final Q13_ModelDo activity;

	QuesPageChangeListener(Q13_ModelDo activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Questions with empty material hide loadingView; others show it and reload the current
		// question's content.
		if (((ExamQuestion) Q13_ModelDo.pageAdapter.getQuestions().get(position)).getContentBody().getMaterial().equals("")) {
			activity.loadingView.setVisibility(View.GONE);
		} else {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadCurrentQuestion();
		}
		// On the first page shangyiti replaces the usual previous button; on page questionCount -
		// 1, xiayiti replaces the next button. questionCount is the paper total, not the loaded
		// count.
		if (position == 0) {
			((Button) activity.findViewById(R.id.shangyiti)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.viewpager_item_pre)).setVisibility(View.GONE);
		} else {
			((Button) activity.findViewById(R.id.shangyiti)).setVisibility(View.GONE);
			((Button) activity.findViewById(R.id.viewpager_item_pre)).setVisibility(View.VISIBLE);
		}
		if (position == (activity.questionCount - 1)) {
			((Button) activity.findViewById(R.id.xiayiti)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.viewpager_item_next)).setVisibility(View.GONE);
		} else {
			((Button) activity.findViewById(R.id.xiayiti)).setVisibility(View.GONE);
			((Button) activity.findViewById(R.id.viewpager_item_next)).setVisibility(View.VISIBLE);
		}
		activity.currentIndex = position;
		// 判断加载下一部分
		if (((Q13_ModelDo.pageAdapter.getCount() - 1) == position) && (Q13_ModelDo.pageAdapter.getCount() < activity.questionCount)) {
			activity.networkTask.startPolling(2, activity.requestCallback);
		}
	}
}
