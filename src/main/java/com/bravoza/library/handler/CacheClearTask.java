/*
 * Runnable that calls clear on its ImageLoader each time it is run.
 */
package com.bravoza.library.handler;

/**
 * 定时清理图片缓存的任务
 */
class CacheClearTask implements Runnable {

	private final ImageLoader loader;

	CacheClearTask(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.clear();
	}
}
