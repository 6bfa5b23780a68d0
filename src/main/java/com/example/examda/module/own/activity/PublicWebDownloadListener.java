/*
 * Hands WebView downloads in O04_PublicWebActivity to an outside viewer by firing a VIEW intent
 * with the download url.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class PublicWebDownloadListener
implements DownloadListener
{
  final O04_PublicWebActivity outerActivity;

  PublicWebDownloadListener(O04_PublicWebActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    if ((url != null) && (url.startsWith("http://")))
      this.outerActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
  }
}
