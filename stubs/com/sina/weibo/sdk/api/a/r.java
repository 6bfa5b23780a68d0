// Stand-in for the Weibo SDK's com.sina.weibo.sdk.api.a.r (WeiboShareSDK, obfuscated name) and the
// share API it makes. There is no Weibo client: it counts as not installed (and the user declines to
// install it) unless a test sets installed. A share request is answered the way the client does, by
// starting the app's activity for the action
// com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY with the error code in the Intent, which a(Intent, h)
// reads back: 1 (cancelled) unless a test sets shareSent, then 0.
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;

public class r {
	/** Test hook: whether the Weibo client counts as installed. */
	public static boolean installed;
	/** Test hook: whether Weibo reports a share as sent; false means the user cancels. */
	public static boolean shareSent;

	private static final String ERR_CODE = "_weibo_resp_errcode";

	public static i a(Context context, String appKey) {
		return a(context, appKey, true);
	}

	public static i a(Context context, String appKey, boolean needDownloadPrompt) {
		return new StandInApi(context);
	}

	private static class StandInApi implements i {
		private final Context context;

		StandInApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean d() {
			return installed;
		}

		@Override
		public boolean a() {
			return installed;
		}

		@Override
		public void a(f listener) {
			if (!installed)
				listener.a();
		}

		@Override
		public boolean b() {
			return installed;
		}

		@Override
		public int c() {
			return installed ? 10351 : -1;
		}

		@Override
		public boolean a(l request) {
			return send();
		}

		@Override
		public boolean a(j request) {
			return send();
		}

		private boolean send() {
			if (!installed)
				return false;
			Intent answer = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
			answer.setPackage(context.getPackageName());
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			answer.putExtra(ERR_CODE, shareSent ? 0 : 1);
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean a(Intent intent, h handler) {
			if (intent == null || !intent.hasExtra(ERR_CODE))
				return false;
			e response = new e();
			response.b = intent.getIntExtra(ERR_CODE, 1);
			handler.a(response);
			return true;
		}
	}
}
