/*
 * Exit handler for O05_SettingsActivity: clears the stored user by setting it to null, changes
 * logoutButton's text, then finishes the screen.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.model.UserInfo;

class SettingsExitClickListener
implements View.OnClickListener
{
  final O05_SettingsActivity outerActivity;

  SettingsExitClickListener(O05_SettingsActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The casts pick the setUser overload that takes a Context and a UserInfo.
    this.outerActivity.dataManager.setUser((Context) this.outerActivity.activity, (UserInfo) null);
    this.outerActivity.logoutButton.setText(this.outerActivity.getString(2131099841));
    this.outerActivity.finish();
  }
}
