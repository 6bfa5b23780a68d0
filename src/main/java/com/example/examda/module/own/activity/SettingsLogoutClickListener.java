/*
 * Logout handler for O05_SettingsActivity: wipes NetSchoolDbHelper's data, clears the stored user,
 * and redraws the screen with initViews while the screen stays open.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;

import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.model.UserInfo;

class SettingsLogoutClickListener
implements View.OnClickListener
{
  final O05_SettingsActivity outerActivity;

  SettingsLogoutClickListener(O05_SettingsActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    NetSchoolDbHelper.getInstance(this.outerActivity.activity).clearAll();
    this.outerActivity.dataManager.setUser((Context) this.outerActivity.activity, (UserInfo) null);
    // initViews runs last, so it reads the state after both the database and the user are cleared.
    this.outerActivity.initViews();
  }
}
