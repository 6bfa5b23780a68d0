/*
 * Touch listener that lets the user drag to resize the height of loadingView, the material panel.
 */
package com.example.examda.module.quesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class PanelDragListener implements View.OnTouchListener {

	final Q13_ModelDo activity;

	PanelDragListener(Q13_ModelDo activity) {
		this.activity = activity;
	}

	/* 拖动调整面板高度 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.startY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float currentY = event.getRawY();
			// Raw Y grows downward, so dragging up gives a positive offset that shrinks the panel;
			// e.g. height 400, finger 500 to 480, offset 20, new height 380.
			int offsetY = (int) (activity.startY - currentY);
			// Growth stops above 800 px and shrinking below 150 px, judged on the height before
			// this move.
			if ((offsetY < 0 && activity.loadingView.getHeight() > 800) || (offsetY > 0 && activity.loadingView.getHeight() < 150)) {
				break;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.loadingView.getWidth(), activity.loadingView.getHeight() - offsetY);
			activity.loadingView.setLayoutParams(params);
			// startY advances each move, so offsets are per-event deltas.
			activity.startY = currentY;
			break;
		default:
			break;
		}
		// Consuming ACTION_DOWN keeps later MOVE events arriving.
		return true;
	}

}
