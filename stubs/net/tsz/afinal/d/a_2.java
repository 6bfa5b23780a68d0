// Stand-in for afinal's net.tsz.afinal.d.a_2 (AjaxCallBack, obfuscated name): the download callback that
// net.tsz.afinal.FinalHttp calls on the main thread. a() start, a(long, long) progress (total, done),
// a(Object) success with the File, a(Throwable, String) failure. Subclasses override what they need.
package net.tsz.afinal.d;

public abstract class a_2 {
	public void a() {
	}

	public void a(long total, long current) {
	}

	public void a(Object result) {
	}

	public void a(Throwable error, String message) {
	}
}
