/*
 * Lets the user drag to resize the exercise screen's loadingView vertically. A touch records the
 * raw Y position; each move then shrinks the view if the finger goes up, or grows it if the finger
 * goes down.
 */
package com.example.examda.module.quesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class DragResizeListener
  implements View.OnTouchListener
{
	final Q18_DoExcise excise;
	
	  DragResizeListener(Q18_DoExcise paramQ18_DoExcise)
	  {
	    this.excise = paramQ18_DoExcise;
	  }
  public boolean onTouch(View paramView, MotionEvent motionEvent)
  {
    switch (motionEvent.getAction())
    {
    // ACTION_DOWN: startX stores the raw Y coordinate as the drag anchor.
    case 0: 
    	excise.startX = motionEvent.getRawY();
    	break;
    case 2: 
	    float f =motionEvent.getRawY();
	    // A positive i means the finger moved up. Example: anchor 500, current 480 and height 400
	    // give i=20 and a new height of 380.
	    int i = (int)(excise.startX -f);
    	// Growing is allowed only while the height is at most 800, and shrinking only while it is
    	// at least 150. A blocked move keeps the old anchor, so the offset keeps adding up.
    	if (((i >= 0) || (excise.loadingView.getHeight() <= 800)) && 
    			 ((i <= 0) || (excise.loadingView.getHeight() >= 150)))
        {
	    	LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(excise.loadingView.getWidth(), excise.loadingView.getHeight() - i); 
	    	excise.loadingView.setLayoutParams(params);
	    	excise.startX = f;
    	}
    }
    // Returning true claims every touch event for this view.
    return true;
  }
}
