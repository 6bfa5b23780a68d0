/*
 * Cancel button of the update dialog: closes the dialog, sets cancelled so DownloadThread stops,
 * and lets closeUpdate choose the next step.
 */
package com.example.examda.store;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final UpdateDialog owner;

  CancelClickListener(UpdateDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View btn) {
    owner.dialog.dismiss();
    owner.cancelled = true;
    owner.closeUpdate();
  }
}
