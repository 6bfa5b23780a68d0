/*
 * Flips the screen's showAnswers flag on each click; ElapsedTimerTask keeps sleeping while it is
 * true.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class PauseToggleClickListener
  implements View.OnClickListener
{
  final Q13_ModelDo modelDo;

  PauseToggleClickListener(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void onClick(View view)
  {
    this.modelDo.showAnswers = (!this.modelDo.showAnswers);
  }
}
