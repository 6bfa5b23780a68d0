package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drag-to-resize handler. The last touch Y lives on the activity, so each MOVE is measured from
 * the previous event.
 */
class ResizeTouchListener implements View.OnTouchListener {
	final NQ04_ExerciseModeActivity activity;
	private final RelativeLayout layout;
	
	ResizeTouchListener(NQ04_ExerciseModeActivity activity, RelativeLayout view) {
		this.activity = activity;
		layout = view;
	}
	
	/**
	 * Callback which fires on a touch of this view
	 */
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// user touched screen
		case MotionEvent.ACTION_DOWN:
			activity.ratio = event.getRawY();
			break;

		// user dragging finger
		case MotionEvent.ACTION_MOVE:
			float currentTouchY = event.getRawY();

			// Stop resizing once the layout height leaves the 150..800 range
			int diff = (int) (activity.ratio - currentTouchY);
			if ((diff < 0) && (layout.getHeight() > 800)) {
				break;
			} else if ((diff > 0) && (layout.getHeight() < 150)) {
				break;
			}

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layout.getWidth(), layout.getHeight() - diff);
			layout.setLayoutParams(params);
			// Re-anchoring makes each MOVE apply only the delta since the last event.
			activity.ratio = currentTouchY;

			break;
		}
		// Returning true consumes the gesture so MOVE events keep arriving.
		return true;
	}
}
