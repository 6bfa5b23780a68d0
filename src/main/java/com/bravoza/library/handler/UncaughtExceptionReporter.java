/*
 * Installs a singleton as the JVM's default uncaught-exception handler once setErrorCallback is
 * called. For a non-null throwable, it writes the stack trace and then each cause's trace into one
 * string. It sends that string to onErrorMessage and then calls onError. The previously installed
 * handler receives only a null throwable, and only when no callback path applies.
 */
package com.bravoza.library.handler;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常处理器
 */
public class UncaughtExceptionReporter implements java.lang.Thread.UncaughtExceptionHandler  {
	
	/**
	 * 默认处理异常的handler
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	
	/**
	 * 错误回调函数
	 */
	private ErrorCallback errorCallback;
	
	
	/**
	 * 单例
	 */
	private static UncaughtExceptionReporter instance = new UncaughtExceptionReporter();
	
	/**
	 * The private constructor leaves the eagerly created static field as the only instance.
	 */
	private UncaughtExceptionReporter() {
	}
	
	
	/**
	 * 获取当前实例
	 */
	public static UncaughtExceptionReporter getInstance() {
		return instance;
	}
	
	
	/**
	 * 处理异常的主方法
	 * @param ex 抛出的异常
	 */
	private boolean handleException(Throwable ex) {
		// false is returned only for a null throwable, which lets uncaughtException hand it to the
		// previous handler.
		if (ex == null) {
			return false;
		}

		StringBuffer msg = new StringBuffer();
		
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		

		// Each cause in the chain is then printed in order, from the direct cause to the innermost
		// one.
		ex.printStackTrace(printWriter);
		
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		
		// Closing the writer flushes it, so the StringWriter holds the full text before it is
		// read.
		printWriter.close();
		
		msg.append(stringWriter.toString());
		
		if (null != errorCallback) {
			errorCallback.onErrorMessage(msg.toString());
		}
		
		return true;
	}
	
	
	/**
	 * 传入错误调用方法
	 * 
	 * @param errorCallback
	 *            用于传入错误回调函数，默认包含错误的描述信息
	 */
	public void setErrorCallback(ErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
		// The handler is captured before this instance replaces it. A second call would capture
		// this instance itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
        // For any non-null throwable, onError follows onErrorMessage and the previous handler is
        // not called.
        if (!handleException(ex) && defaultHandler != null) {
        	defaultHandler.uncaughtException(thread, ex);
        } else {
        	if(null != errorCallback) {
        		errorCallback.onError();
        	}
        }
	}
}
