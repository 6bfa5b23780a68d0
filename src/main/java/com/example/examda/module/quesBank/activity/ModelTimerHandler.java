/*
 * Runs the screen's onTick for message code 0 on the thread this handler belongs to, and ignores
 * every other code.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Handler;
import android.os.Message;

class ModelTimerHandler extends Handler
{
  final Q13_ModelDo modelDo;

  ModelTimerHandler(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      this.modelDo.onTick();
      break;
    default:
      break;
    }
  }
}
