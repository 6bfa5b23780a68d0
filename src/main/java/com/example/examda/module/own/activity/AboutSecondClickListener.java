/*
 * Second click handler for O07_AboutActivity, keeping the activity reference; its onClick takes no
 * action when tapped.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class AboutSecondClickListener
implements View.OnClickListener
{
  final O07_AboutActivity outerActivity;

  AboutSecondClickListener(O07_AboutActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
  }
}
