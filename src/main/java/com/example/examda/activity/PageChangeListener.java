/*
 * Keeps the title buttons in step with the pager. Each page selection selects the tab, resets the
 * drawer selection to the first entry and picks which of two title buttons is visible.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.example.examda.R;

import java.util.List;

class PageChangeListener implements OnPageChangeListener {
	final E04_InformationActivity activity;

	PageChangeListener(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		activity.selectTab(index);
	    activity.selectedCount=0;
	    // The key is the tab name before the ampersand. The right button shows when that key maps
	    // to a non-empty subject list, or when the key equals the news literal and idMap holds 1
	    // for it; otherwise the menu button shows. In that second case idMap must hold an Integer
	    // for the key.
	    if ((activity.subjectMap.get(((String)activity.tabNames.get(index)).split("&")[0])!=null&&!((List)activity.subjectMap.get(((String)activity.tabNames.get(index)).split("&")[0])).toString().equals("[]"))||
	    		(((String)activity.tabNames.get(index)).split("&")[0].equals("资讯")&&
	    				((Integer)activity.idMap.get(((String)activity.tabNames.get(index)).split("&")[0])).intValue()==1)) {
			activity.rightButton.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.but_menu).setVisibility(View.INVISIBLE);
		} else {
			activity.rightButton.setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.but_menu).setVisibility(View.VISIBLE);
		}
	}
}
