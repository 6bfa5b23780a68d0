/*
 * Handles taps on one class-list row by opening Q10_VipListPaper with that row's class id in the
 * extra "myClassId".
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.MyClassInfo;

class ClassItemClickListener implements View.OnClickListener
{
	final ClassListAdapter adapter;
	private final int position;

	ClassItemClickListener(ClassListAdapter classListAdapter,
			int paramInt)
	{
		this.adapter = classListAdapter;
		this.position = paramInt;
	}

	public void onClick(View paramView)
	{
		Intent intent = new Intent(this.adapter.context,
				Q10_VipListPaper.class);
		Bundle bundle = new Bundle();
		// Concatenating "" turns the id into a String; the position is captured when the row is
		// bound and is looked up in the adapter's items at click time.
		bundle.putString("myClassId", ((MyClassInfo)this.adapter.items.get(this.position)).getMyClassId() + "");
		intent.putExtras(bundle);
		this.adapter.context.startActivity(intent);
	}
}
