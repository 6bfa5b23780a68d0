/*
 * Callback base for polling. Subclasses supply createMessage and the success and error handlers,
 * while the lifecycle hooks default to doing nothing.
 */
package com.bravoza.library.methods.networking;

import android.os.Message;

public abstract class MessageHandler
{
  public abstract void handleSuccess(Message message);

  public abstract void handleError(Message message);

  public void onStart()
  {
  }

  public void onFinish()
  {
  }

  public void onProgress(Message message)
  {
  }

  public void onCancel()
  {
  }

  public abstract Message createMessage();

  /**
   * Every dispatch entry point funnels down to handleSuccess, and nothing in this class calls
   * handleError.
   */
  public void dispatchStatus(Message message)
  {
    dispatchResult(message);
  }

  public void dispatchResult(Message message)
  {
    dispatchMessage(message);
  }

  public void dispatchMessage(Message message)
  {
    handleSuccess(message);
  }
}
