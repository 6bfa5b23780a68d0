/*
 * Holds one Point, which CameraConfig uses as the screen resolution to centre the framing
 * rectangle.
 */
package com.bravoza.library.code;

import android.graphics.Point;

import java.util.regex.Pattern;

/**
 * 保存屏幕分辨率的点。
 * 
 */
final class PointHolder {

	/**
	 * 匹配英文的字符','
	 */
	private static final Pattern COMMA_PATTERN = Pattern.compile(",");

	/**
	 * 点。
	 */
	private Point point;


	/**
	 * CameraConfig reads only the x coordinate from this point.
	 */
	Point getPoint() {
		return point;
	}

}
