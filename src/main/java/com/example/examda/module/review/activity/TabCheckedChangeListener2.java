/*
 * Keeps the pager in step with the tab radio group. Each of the four checked ids moves the pager
 * to page 0, 1, 2 or 3 in that order, and any other id is ignored.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

class TabCheckedChangeListener2 implements RadioGroup.OnCheckedChangeListener
{
	final R04_CourseDetailsActivity activity;
	TabCheckedChangeListener2(R04_CourseDetailsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group,int checkedId)
	{
		switch(checkedId)
		{
			case 2131297478:
				activity.pager.setCurrentItem(0);
				break;
			case 2131297479:
				activity.pager.setCurrentItem(1);
				break;
			case 2131297480:
				activity.pager.setCurrentItem(2);
				break;
			case 2131297481:
				activity.pager.setCurrentItem(3);
				break;
		}
	}
}
