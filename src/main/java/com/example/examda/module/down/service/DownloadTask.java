/*
 * Thin wrapper around one afinal download. download must be called before a(), since a() stops the
 * handler that download stores. A second download call replaces the stored handler, and a() then
 * stops only the newer transfer.
 */
package com.example.examda.module.down.service;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.HttpHandler;
import net.tsz.afinal.d.a_2;

/**
 * One file download over HTTP, through afinal's FinalHttp. download starts it and returns this
 * task, which the download services keep on the item; a() stops it. Start, progress, success
 * and failure are reported to the a_2 callback.
 */
public class DownloadTask {
	private HttpHandler handler;

	/**
	 * Fetches url into the file at path (created or overwritten).
	 */
	public DownloadTask download(String url, String path, a_2 callback) {
		handler = new FinalHttp().download(url, path, callback);
		return this;
	}

	/**
	 * Stops the download; nothing more is reported to the callback.
	 */
	public void a() {
		handler.stop();
	}
}
