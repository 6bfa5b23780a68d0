/*
 * Turns a long rightward fling into a back action for a BaseActivity. The action is either a click
 * on a supplied listener with the given button, or a call to onBackPressed. Only onFling acts;
 * every other callback returns false or does nothing.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class BaseActivitySwipeListener implements GestureDetector.OnGestureListener {
    final BaseActivity activity;
    private final View.OnClickListener listener;
    private final ImageButton button;

    BaseActivitySwipeListener(BaseActivity activity, View.OnClickListener listener, ImageButton button) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The limit uses integer math: a 1080-pixel-wide screen gives 1080 * 3 / 5 = 648, so a
        // fling from x 100 to x 800 (700 pixels) with 40 pixels of vertical drift qualifies. A
        // leftward fling gives a negative difference and never qualifies.
        int width = windowManager.getDefaultDisplay().getWidth();
        // A mostly horizontal swipe to the right over 3/5 of the screen acts as "back"
        if (Math.abs(e2.getY() - e1.getY()) < 100
                && e2.getX() - e1.getX() > width * 3 / 5) {
            // A supplied listener replaces the default back action and receives the button as its
            // view.
            if (listener != null) {
                listener.onClick(button);
            } else {
                activity.onBackPressed();
            }
            result = true;
        }
        return result;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
