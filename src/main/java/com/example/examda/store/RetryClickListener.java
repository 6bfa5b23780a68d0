/*
 * Button on the download-error message: marks the update as cancelled and lets
 * UpdateDialog.closeUpdate choose the next step.
 */
package com.example.examda.store;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ProgressHandler owner;

  RetryClickListener(ProgressHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View btn) {
    owner.owner.cancelled = true;
    owner.owner.closeUpdate();
  }
}
