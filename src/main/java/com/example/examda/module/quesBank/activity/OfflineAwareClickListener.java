/*
 * Reloads through the local actionHandler when the launch extras hold a "lixian" string, otherwise
 * through the network task with type 3.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class OfflineAwareClickListener
  implements View.OnClickListener
{
  final Q13_ModelDo modelDo;

  OfflineAwareClickListener(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void onClick(View view)
  {
    // The intent's extras must be non-null, or this call throws.
    if (this.modelDo.getIntent().getExtras().getString("lixian") != null)
      this.modelDo.actionHandler.sendEmptyMessage(3);
    else
      this.modelDo.networkTask.startPolling(3, this.modelDo.requestCallback);
  }
}
