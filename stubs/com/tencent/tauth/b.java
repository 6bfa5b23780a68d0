// Stand-in for the QQ SDK's com.tencent.tauth.b (IUiListener, obfuscated name): the answer to a QQ
// sign-in or share. a(Object) complete, a(d) error, a() cancel.
package com.tencent.tauth;

public interface b {
	void a(Object response);

	void a(d error);

	void a();
}
