/*
 * Holds the scanner's framing configuration: camera, context and screen resolution, plus a frame
 * width and top offset given in dp. getFramingRect lazily turns these into a pixel rectangle that
 * is horizontally centred on the screen, and caches it. The shared instance comes from
 * getInstance, and ViewfinderView reads the rectangle from it on every draw.
 */
package com.bravoza.library.code;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.TypedValue;

/**
 * 保存相机与取景框的配置数据
 */
public final class CameraConfig {

	/**
	 * 已单例运行
	 */
	private static CameraConfig instance;

	/**
	 * 取景全局框
	 */
	private Rect framingRect;

	/**
	 * 取景框的宽
	 */
	private int frameWidth;

	/**
	 * 取景框距离上边界的距离
	 */
	private int frameTop;

	
	/**
	 * 上下文
	 */
	private Context context;
	
	
	/**
	 * 相机
	 */
	private Camera camera;
	
	
	/**
	 * 保存屏幕分辨率数据
	 */
	private PointHolder screenResolution;
	
	
	/**
	 * 系统SDK版本号
	 */
	static final int SDK_INT; 
    // 从 Build.VERSION.SDK 读取系统版本
    static {
        // Build.VERSION.SDK is a string, so it is parsed here once, when the class loads.
        int sdkInt;
        try {
            // If the string is not numeric, the fallback of 10000 sits above real API levels.
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            // Just to be safe
            sdkInt = 10000;
        }
        SDK_INT = sdkInt;
    }
	

	/**
	 * 用于获取当前类的唯一实例
	 * 
	 * @return 返回当前对象的唯一实例
	 */
	public static CameraConfig getInstance() {
		return instance;
	}

	
	/**
	 * 获取取景框
	 * 
	 * @return 包含一个 Rect，取景图像框中对应的图像矩形；如果相机不可用，则返回null。
	 */
	public Rect getFramingRect() {
		// The rectangle is computed only once. frameWidth and frameTop are overwritten with pixel
		// values here, and the cache stops that conversion from being applied a second time.
		if (framingRect == null) {
			// With no camera, null is returned and framingRect stays unset, so a later call can
			// still compute it.
			if (camera == null) {
				return null;
			}
			// The screenResolution holder must already hold a point, because only its x is used
			// below.
			Point screenResolution = this.screenResolution.getPoint();

			// 将dp转化为px
			frameWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameWidth,
					context.getResources().getDisplayMetrics()));

			// Example: with frameWidth 200 dp, frameTop 50 dp, density 2 and a screen 1080 px
			// wide, this gives left 340, top 100, right 740 and bottom 500. With an odd pixel
			// width such as 401, frameWidth / 2 is 200, so the rectangle is 400 px wide.
			frameTop = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameTop,
					context.getResources().getDisplayMetrics()));

			// 取景框的获取：水平居中，边长为frameWidth
			framingRect = new Rect((screenResolution.x / 2 - frameWidth / 2), frameTop,
					(screenResolution.x / 2 + frameWidth / 2), (frameWidth + frameTop));
		}
		return framingRect;
	}
	
	

}
