/*
 * Loads a stored article off the main thread and shows it in the news detail WebView.
 * doInBackground calls fetchHtml, which asks ArticleLoader for the detail's title; onPostExecute
 * then loads the returned string on the main thread as UTF-8 HTML with no base URL and installs
 * HtmlLinkWebViewClient so links open in a new screen.
 */
package com.example.examda.module.consult.activity;

import android.os.AsyncTask;

import com.example.examda.module.consult.utils.ArticleLoader;

class LoadHtmlTask extends AsyncTask
{

	final C03_NewsDetail detail;

	LoadHtmlTask(C03_NewsDetail detail)
	{
		super();
		this.detail = detail;
	}

	protected String fetchHtml(String... args)
	{
		String databaseName = detail.title;

		return ArticleLoader.load(databaseName);
	}

	protected void showHtml(String html)
	{
		detail.wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

		detail.wv.setWebViewClient(new HtmlLinkWebViewClient(this));

	}

	@Override
	protected Object doInBackground(Object[] arrayOfObject)
	{
		return fetchHtml();
	}

	@Override
	protected void onPostExecute(Object paramObject)
	{
		showHtml((String) paramObject);
	}
}
