/*
 * Holds the news detail screen it is built for.
 */
package com.example.examda.module.consult.activity;

import android.content.Context;

public class NewsDetailHelper
{

	final C03_NewsDetail detail;

	public NewsDetailHelper(C03_NewsDetail detail, Context context)
	{
		this.detail = detail;
	}

}
