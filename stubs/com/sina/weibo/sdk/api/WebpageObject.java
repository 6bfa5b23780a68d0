// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.WebpageObject (a shared web page; real class name,
// obfuscated members): c identify, d title, e description, a_3 actionUrl, g defaultText, a(Bitmap)
// setThumbImage. No Weibo client here; see api.a.r.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
	public String c;
	public String d;
	public String e;
	public String a_3;
	public String g;
	/** The thumbnail given to a(Bitmap). */
	public Bitmap thumb;

	/**
	 * Keeps the Bitmap itself; the SDK's setThumbImage compresses it into thumbData bytes.
	 */
	public void a(Bitmap bitmap) {
		thumb = bitmap;
	}
}
