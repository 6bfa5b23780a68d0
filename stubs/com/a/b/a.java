// Stand-in for zxing's com.google.zxing.ResultPoint under its obfuscated name com.a.b.a: a() x, b() y.
package com.a.b;

public class a {
	private final float x;
	private final float y;

	public a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float a() {
		return x;
	}

	public float b() {
		return y;
	}
}
