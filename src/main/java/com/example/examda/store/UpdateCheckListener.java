/*
 * Click handler passed in by UserSession.checkUpdate. When the saved force-update value is at
 * least the installed version code it exits the app; otherwise it clears the stored system
 * version.
 */
package com.example.examda.store;

import android.content.Context;
import android.view.View;

class UpdateCheckListener implements View.OnClickListener {

	final UserSession owner;
	private final Context context;

	UpdateCheckListener(UserSession owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.systemVersion.getForceUpdate() >= new PreferenceStore(context)
				.getVersionCode()) {
			owner.initHandler(context);
		} else {
			owner.setSystemVersion(context, null);
		}
	}

}
