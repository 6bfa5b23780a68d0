/*
 * Public subclass whose only addition is a public constructor that passes an HttpInterceptor to
 * RequestSender.
 */
package com.bravoza.library.methods.networking;

import android.content.Context;

/**
 * 带Cookie等拦截处理的请求发送：请求发出前交给 HttpInterceptor.processRequest，收到响应后交给 processResponse
 */
public class RequestSender1 extends RequestSender {

	public RequestSender1(Context context, HttpInterceptor interceptor) {
		super(context, interceptor);
	}
}
