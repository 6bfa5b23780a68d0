/*
 * GridView that measures to the full height of all its cells and never receives move events, so
 * dragging does not scroll it.
 */
package com.example.examda.view.owmDefile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView 
{  
	
  public MyGridView(Context context) 
  {  
      super(context);  
  }  
  public MyGridView(Context context, AttributeSet attrs) 
  {  
      super(context, attrs);  
  }  
  public MyGridView(Context context, AttributeSet attrs, int defStyle) 
  {  
      super(context, attrs, defStyle);  
  }  
  @Override  
  public boolean dispatchTouchEvent(MotionEvent event) 
  {  
      // Moves are swallowed with true, so the grid never scrolls, while down and up events still
      // go through for item clicks.
      if (event.getAction() == MotionEvent.ACTION_MOVE)
      {  
          return true;  
      }
      else
      {
    	  return super.dispatchTouchEvent(event);  
      }
  }  
  @Override  
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
  {  
      // A huge AT_MOST height makes the grid lay out every row and report its whole height; the
      // shift keeps the size clear of the mode bits.
      int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
             MeasureSpec.AT_MOST);  
      super.onMeasure(widthMeasureSpec, expandSpec);  
  
      }  
}
