package com.bravoza.library.handler;

/**
 * 错误回调: UncaughtExceptionReporter 先交出异常的描述信息, 再通知出错.
 */
public interface ErrorCallback {

	/**
	 * @param msg 异常的堆栈描述
	 */
	void onErrorMessage(String msg);

	/**
	 * 异常处理完毕之后调用
	 */
	void onError();
}
