/*
 * Opens the purchase orders screen, handing the launching intent's "dataMyClassId" string extra on
 * under the key "mid". The new-task flag is added before the intent is started.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

class ShowPurchaseOrdersClickListener implements View.OnClickListener
{
	final R04_CourseDetailsActivity activity;
	ShowPurchaseOrdersClickListener(R04_CourseDetailsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent= new Intent(activity.activity,R10_PurchaseOrdersActivity.class);
		intent.putExtra("mid", activity.getIntent().getStringExtra("dataMyClassId"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
