/*
 * Drives one screen's title bar and load states by looking views up by id in the activity on every
 * call, so it keeps no view references. Title text and title image exclude each other: each show
 * method hides the other view. The load states form a cycle: showLoading, then showContent or
 * showError, and showError also installs or clears the retry tap. onTouchEvent does nothing until
 * enableGesture has run, and registerMessageReceiver must come before unregisterMessageReceiver.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The one implementation of the title bar, the swipe-back gesture and the loading / content /
 * error states behind BaseActivity, BaseTwoActivity and BaseThreeActivity. The three have
 * different superclasses, so each keeps one of these and hands it the listeners it built for
 * itself.
 *
 * Views are looked up in the screen's own layout by the ids of the hand tables:
 * title bar 2131297722 (title_layout), back button 2131296968 (back), title 2131296405 (title),
 * title image 2131297758 (title_image), right button 2131297724 (image_menu), second button
 * 2131297723 (menu), text button 2131297759 (but_menu); loading view 2131296742 (temp_layout),
 * error view 2131296736 (failview) with 2131296737 (failimage) and 2131296738 (failtext).
 * A layout without one of these views simply keeps that part unchanged: every step is wrapped
 * the way the screens' own copies (Q25_QuestionPGActivity, BaseFragment) do it.
 */
final class BaseScreenHelper {
	private final Activity activity;
	/**
	 * Null until enableGesture runs; onTouchEvent checks for this, so touches before then pass
	 * straight through.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Only read by dispatchTouchEvent, so turning it off leaves the back button itself working.
	 */
	private boolean gestureEnabled;
	/**
	 * Registered for the life of the screen; UserSession.sendMessageBroadcast reaches every open
	 * screen through it.
	 */
	private BroadcastReceiver messageReceiver;

	BaseScreenHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Registers the screen's receiver of the in-app message broadcast (onCreate).
	 */
	void registerMessageReceiver(BroadcastReceiver receiver) {
		messageReceiver = receiver;
		// Only the latest receiver is stored, so a second registration replaces the one that
		// unregisterMessageReceiver will remove.
		activity.registerReceiver(messageReceiver, new IntentFilter("233_Message"));
	}

	/**
	 * Unregisters it again (onDestroy).
	 */
	void unregisterMessageReceiver() {
		// Uses the receiver stored by registerMessageReceiver, so the two calls must pair up, with
		// register first.
		activity.unregisterReceiver(messageReceiver);
	}

	/**
	 * 显示标题文字。 The colours are resource ids; a value that is not a colour stops the remaining
	 * steps, as in the screens' own copies.
	 */
	void showTitleText(String title, Integer backColor, Integer titleColor) {
		try {
			TextView titleView = (TextView) activity.findViewById(2131296405);
			titleView.setText(title);
			// getColor takes a resource id, and unboxing a null titleColor throws here. The text
			// has already been set at that point, so the new text shows while the visibility and
			// background stay unchanged.
			titleView.setTextColor(activity.getResources().getColor(titleColor));
			activity.findViewById(2131297758).setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			activity.findViewById(2131297722).setBackgroundColor(
					activity.getResources().getColor(backColor));
		} catch (Exception e) {

		}
	}

	/**
	 * 显示标题图片，标题文字隐藏。
	 */
	void showImageStatus(int image, int backColor) {
		try {
			// Same steps as showTitleText with the image view in place of the text view. Both
			// values are plain ints, so there is no null case.
			ImageView imageView = (ImageView) activity.findViewById(2131297758);
			imageView.setImageResource(image);
			activity.findViewById(2131296405).setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			activity.findViewById(2131297722).setBackgroundColor(
					activity.getResources().getColor(backColor));
		} catch (Exception e) {

		}
	}

	/**
	 * 首页标题栏：标题显示当前科目，点击标题栏弹出科目选择；右侧文字按钮显示当前城市，点击切换城市。
	 * A screen that wants a fixed title again clears the title bar's click listener itself.
	 */
	void setupTitleBar(String subject, View.OnClickListener subjectListener, String city,
			View.OnClickListener cityListener) {
		try {
			TextView titleView = (TextView) activity.findViewById(2131296405);
			titleView.setText(subject);
			activity.findViewById(2131297758).setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			activity.findViewById(2131297722).setOnClickListener(subjectListener);
			// The colour passed is null, so the city button keeps its current text colour.
			setRightTextButton(cityListener, city, null);
		} catch (Exception e) {

		}
	}

	/**
	 * Shows the right image button. A null icon keeps its current image and a null listener its
	 * current click handler.
	 */
	void setRightButtonIcon(View.OnClickListener listener, Integer icon) {
		showImageButton(2131297724, listener, icon);
	}

	/**
	 * Shows the second image button of the title bar, next to the right one.
	 */
	void setBottomButtonIcon(View.OnClickListener listener, Integer icon) {
		showImageButton(2131297723, listener, icon);
	}

	/**
	 * The button is always made visible, so a call with a null icon and a null listener only
	 * reveals it.
	 */
	private void showImageButton(int id, View.OnClickListener listener, Integer icon) {
		try {
			ImageButton button = (ImageButton) activity.findViewById(id);
			button.setVisibility(View.VISIBLE);
			if (icon != null) {
				button.setImageResource(icon);
			}
			if (listener != null) {
				button.setOnClickListener(listener);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Shows the text button of the title bar. A null colour keeps the current text colour.
	 */
	void setRightTextButton(View.OnClickListener listener, String text, Integer textColor) {
		try {
			TextView button = (TextView) activity.findViewById(2131297759);
			button.setVisibility(View.VISIBLE);
			button.setText(text);
			// Unlike the image buttons, the listener is set even when it is null, which clears any
			// earlier click handler.
			button.setOnClickListener(listener);
			if (textColor != null) {
				button.setTextColor(activity.getResources().getColor(textColor));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Shows the back button with the given image and turns the swipe-back gesture on. The swipe
	 * listener decides what a long rightward fling does.
	 */
	void enableGesture(Integer icon, View.OnClickListener backListener,
			GestureDetector.OnGestureListener swipeListener) {
		try {
			ImageButton button = (ImageButton) activity.findViewById(2131296968);
			button.setVisibility(View.VISIBLE);
			if (icon != null) {
				button.setImageResource(icon);
			}
			button.setOnClickListener(backListener);
		} catch (Exception e) {

		}
		// The detector is built outside the try, so the gesture turns on even when the layout has
		// no back button.
		gestureDetector = new GestureDetector(activity, swipeListener);
		gestureEnabled = true;
	}

	ImageButton getBackButton() {
		return (ImageButton) activity.findViewById(2131296968);
	}

	void setGestureEnabled(boolean enabled) {
		gestureEnabled = enabled;
	}

	/**
	 * Feeds the gesture detector; true when the swipe was taken as "back".
	 */
	boolean onTouchEvent(MotionEvent event) {
		// Short-circuits: while the gesture is disabled, or before enableGesture, the detector
		// never sees the event. The result is whatever the swipe listener reports as consumed.
		return gestureEnabled && gestureDetector != null && gestureDetector.onTouchEvent(event);
	}

	/**
	 * 正在加载：显示加载视图。
	 */
	void showLoading() {
		setVisibility(2131296742, View.VISIBLE);
		setVisibility(2131296736, View.GONE);
	}

	/**
	 * 加载完成：加载视图和错误视图都隐藏，页面内容露出。
	 */
	void showContent() {
		setVisibility(2131296742, View.GONE);
		setVisibility(2131296736, View.GONE);
	}

	/**
	 * 显示错误。 A null retry listener clears any earlier one, so tapping the error view does
	 * nothing.
	 */
	void showError(Integer icon, String text, View.OnClickListener retryListener) {
		try {
			// The loading view is hidden inside the same try, so a layout without it skips the
			// whole error display.
			activity.findViewById(2131296742).setVisibility(View.GONE);
			View errorView = activity.findViewById(2131296736);
			errorView.setVisibility(View.VISIBLE);
			// A null icon or text keeps what the error view showed last. For example, a repeat
			// error with only new text keeps the old image.
			if (icon != null) {
				((ImageView) activity.findViewById(2131296737)).setImageResource(icon);
			}
			if (text != null) {
				((TextView) activity.findViewById(2131296738)).setText(text);
			}
			errorView.setOnClickListener(retryListener);
		} catch (Exception e) {

		}
	}

	/**
	 * Each view gets its own try, so in showLoading a missing loading view still lets the error
	 * view be hidden.
	 */
	private void setVisibility(int id, int visibility) {
		try {
			activity.findViewById(id).setVisibility(visibility);
		} catch (Exception e) {

		}
	}
}
