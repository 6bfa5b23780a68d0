/*
 * Wraps one SlideView reference and hands it out through getSlideView.
 */
package com.bravoza.library.slide;

import com.bravoza.library.view.animation.SlideView;

/**
 * 持有一个SlideView实例
 */
public class SlideViewHolder {

	/**
	 * SlideView实例
	 */
	private SlideView slideView;
	
	
	
	/**
	 * 获取SlideView的实例
	 */
	public SlideView getSlideView() {
		return slideView;
	}
	

}
