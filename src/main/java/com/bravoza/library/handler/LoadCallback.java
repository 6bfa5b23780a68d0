package com.bravoza.library.handler;

/**
 * 图片加载完成的回调
 */
public interface LoadCallback {

	/**
	 * 图片已显示至ImageView
	 */
	void onLoaded();
}
