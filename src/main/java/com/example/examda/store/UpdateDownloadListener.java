/*
 * Click handler from UserSession.checkUpdate that opens an UpdateDialog for the session's current
 * system version on every click.
 */
package com.example.examda.store;

import android.content.Context;
import android.view.View;

class UpdateDownloadListener implements View.OnClickListener {

  final UserSession owner;
  private final Context context;

  UpdateDownloadListener(UserSession owner, Context context) {
      super();
      this.owner = owner;
      this.context = context;
  }

  @Override
  public void onClick(View v) {
      (new UpdateDialog(context, owner.systemVersion)).show();
  }

}
