/*
 * Pair of hooks, each given a Context: one receives an HttpRequestBase, the other an HttpResponse
 * together with a DefaultHttpClient.
 */
package com.bravoza.library.methods.networking;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract interface HttpInterceptor
{
  public abstract void processRequest(Context context, HttpRequestBase httpRequestBase);
  
  public abstract void processResponse(Context context, HttpResponse httpResponse, DefaultHttpClient defaultHttpClient);
}
