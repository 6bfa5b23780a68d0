/*
 * Button handler for UpdateDialog's install-error message; it only calls UserSession.initHandler
 * with the dialog's context.
 */
package com.example.examda.store;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final UpdateDialog owner;

  CloseClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View btn) {
    UserSession.getInstance().initHandler(owner.context);
  }
}
