/*
 * Keeps link navigation inside the same WebView: each url is loaded into the view, and returning
 * true tells WebView the load is already handled.
 */
package com.example.examda.module.own.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PublicWebViewClient extends WebViewClient
{
  final O04_PublicWebActivity outerActivity;

  PublicWebViewClient(O04_PublicWebActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
