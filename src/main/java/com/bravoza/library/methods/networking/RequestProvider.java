/*
 * Contract for building a request object and receiving its response Message.
 */
package com.bravoza.library.methods.networking;

import android.os.Message;

public abstract interface RequestProvider
{
  public abstract Object buildRequest();

  public abstract void onResponse(Message message);
}
