package com.bravoza.library.methods.networking;

import android.os.Message;

public abstract class MessageHandler
{
  public abstract void handleSuccess(Message paramMessage);

  public abstract void handleError(Message paramMessage);

  public void onStart()
  {
  }

  public void onFinish()
  {
  }

  public void onProgress(Message paramMessage)
  {
  }

  public void onCancel()
  {
  }

  public abstract Message createMessage();

  public void dispatchStatus(Message paramMessage)
  {
    dispatchResult(paramMessage);
  }

  public void dispatchResult(Message paramMessage)
  {
    dispatchMessage(paramMessage);
  }

  public void dispatchMessage(Message paramMessage)
  {
    handleSuccess(paramMessage);
  }
}
