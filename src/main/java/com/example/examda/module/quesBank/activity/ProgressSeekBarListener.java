/*
 * Reports a seek only when the user releases the bar, sending message 2 to dataHandler with the
 * bar's current progress as an Integer.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final Q13_ModelDo modelDo;

  ProgressSeekBarListener(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
    // Obtaining the message with the handler sets its target, which sendToTarget needs.
    Message message = Message.obtain(this.modelDo.dataHandler);
    message.what = 2;
    message.obj = Integer.valueOf(this.modelDo.seekBar.getProgress());
    message.sendToTarget();
  }
}
