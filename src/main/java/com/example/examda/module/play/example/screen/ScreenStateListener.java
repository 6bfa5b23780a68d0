package com.example.examda.module.play.example.screen;

/**
 * Callbacks for screen-on, screen-off and user-present events.
 */
public interface ScreenStateListener {

	void onUserPresent();

	void onScreenOn();

	void onScreenOff();
}
