/*
 * A ListView that measures to its full content height. Whatever height limit the parent passes is
 * replaced by an AT_MOST spec of Integer.MAX_VALUE >> 2, so the list lays out every row instead of
 * scrolling.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BounceListView extends ListView 
{
	
	public BounceListView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);  
	}

	public BounceListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override  
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{  
		// The grid reports its full content height instead of a scrolling window, so an outer
		// scroll container can hold it.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size is shifted right by 2 because a MeasureSpec stores its mode in the top two
		// bits, leaving 30 bits for the size.
		super.onMeasure(widthMeasureSpec, expandSpec);  			
	}  
}
