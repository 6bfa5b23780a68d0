/*
 * Runs the settings screen's update check through the MessageHandler flow. createMessage builds
 * the request with AccountApi.checkUpdate for the outer activity, and both the success and the
 * error callback end in one decision. When the data manager reports a system version, it runs its
 * own update check; otherwise a toast is shown.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class SettingsRequestHandler extends MessageHandler
{
  /**
   * The settings activity whose activity and dataManager fields every callback reads.
   */
  final O05_SettingsActivity outerActivity;

  SettingsRequestHandler(O05_SettingsActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public Message createMessage()
  {
    return new AccountApi().checkUpdate(this.outerActivity.activity);
  }

  @Override
  public void handleError(Message message)
  {
    if (!this.outerActivity.dataManager.isSystemVersionMissing(this.outerActivity.activity))
    {
      this.outerActivity.dataManager.checkUpdate(this.outerActivity.activity);
    } else {
        ToastUtil.show(this.outerActivity.activity, 2131099866);
    }
  }

  @Override
  public void handleSuccess(Message message)
  {
    // Success goes through the same branch as an error, so both outcomes lead to the same
    // follow-up.
    handleError(message);
  }
}
