/*
 * ExpandableListView that measures to the full height of all its rows and never receives move
 * events, so it cannot be scrolled by dragging.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class MyExpandListView extends ExpandableListView
{  
    public MyExpandListView(Context context) 
  {  
        super(context);  
    }  
  public MyExpandListView(Context context, AttributeSet attrs) 
  {  
        super(context, attrs);  
    }  
  public MyExpandListView(Context context, AttributeSet attrs, int defStyle) 
  {  
        super(context, attrs, defStyle);  
    }  
  @Override  
  public boolean dispatchTouchEvent(MotionEvent event) 
  {  
      // Move events are reported as consumed without reaching the list, so it never scrolls by
      // drag, while down and up events still reach it for clicks.
      if (event.getAction() == MotionEvent.ACTION_MOVE) 
      {  
          return true;  
      }  
      return super.dispatchTouchEvent(event);  
  }  
  @Override  
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
  {  
      // AT_MOST with a very large size lets the list measure every row and report its full height;
      // shifting by two keeps the size clear of the mode bits.
      int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);  
      super.onMeasure(widthMeasureSpec, expandSpec);  
      }  
}
