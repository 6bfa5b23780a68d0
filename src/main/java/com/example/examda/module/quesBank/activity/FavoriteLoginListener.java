/*
 * Handles the confirm click on the login prompt shown when adding a favorite returns 10001: it
 * shows the activity's placeholder, then opens the user login activity from the callback's
 * activity.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class FavoriteLoginListener
  implements View.OnClickListener
{
  final ExciseRequestCallback handler;

  FavoriteLoginListener(ExciseRequestCallback exciseRequestCallback)
  {
    this.handler = exciseRequestCallback;
  }

  @Override
  public void onClick(View paramView)
  {
    this.handler.activity.showPlaceholder();
    this.handler.activity.startActivity(new Intent(this.handler.activity.activity, O01_UserLoginActivity.class));
  }
}
