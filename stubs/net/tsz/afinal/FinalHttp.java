// Stand-in for afinal's net.tsz.afinal.FinalHttp, download only: download(url, target, callback) fetches
// the URL over HTTP on its own thread (java.net.HttpURLConnection, so the JVM proxy properties apply),
// writes it to the target file and reports to the callback on the main thread. The returned
// HttpHandler stops it.
package net.tsz.afinal;

import net.tsz.afinal.d.a_2;

public class FinalHttp {
	public HttpHandler download(String url, String target, a_2 callback) {
		HttpHandler handler = new HttpHandler(url, target, callback);
		new Thread(handler, "afinal-download").start();
		return handler;
	}
}
