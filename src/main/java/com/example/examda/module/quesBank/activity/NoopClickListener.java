/*
 * Click listener that does nothing; it keeps the screen reference but never uses it.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class NoopClickListener
  implements View.OnClickListener
{
  final Q13_ModelDo modelDo;

  NoopClickListener(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void onClick(View view)
  {
  }
}
