// Stand-in for the QQ SDK's com.tencent.tauth.d (UiError, obfuscated name): b the error message, c the
// detail.
package com.tencent.tauth;

public class d {
	public String b;
	public String c;
}
