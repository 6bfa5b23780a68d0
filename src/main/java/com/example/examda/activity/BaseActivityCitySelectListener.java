/*
 * Click listener that opens E11_SelectCityActivity on top of the current screen with the type
 * extra set to 1. The current screen is not finished, so going back returns to it.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

class BaseActivityCitySelectListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseActivityCitySelectListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, E11_SelectCityActivity.class);
		// Passes type 1, while the startup routing in AccessAsyncTask opens this screen with type
		// 0.
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
