package com.example.examda.module.quesBank.activity;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask
{
  final Q13_ModelDo modelDo;

  ElapsedTimerTask(Q13_ModelDo modelDo)
  {
    this.modelDo = modelDo;
  }

  @Override
  public void run()
  {
    // Posts tick 0 first, then sleeps. While showAnswers is true the task keeps sleeping, so both
    // counters freeze. Interrupts are ignored.
    this.modelDo.postMessage(0);
    // wait one second, and keep waiting as long as the flag is set
    do
    {
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException interruptedException)
      {
      }
    }
    while (this.modelDo.showAnswers);
    // Each completed tick decrements remainingTime and increments counter.
    this.modelDo.remainingTime = this.modelDo.remainingTime - 1;
    this.modelDo.counter = this.modelDo.counter + 1;
  }
}
