/*
 * Lets a Poller get its requests from a Demo's buildMessage, and prints the Message's obj to
 * standard output on both success and error.
 */
package com.bravoza.library.methods.networking;

import android.os.Message;

class DemoMessageHandler extends MessageHandler
{
  final Demo demo;

  DemoMessageHandler(Demo demo)
  {
    this.demo = demo;
  }

  /**
   * 生成Message(request)
   */
  @Override
  public Message createMessage()
  {
    return this.demo.buildMessage();
  }
  
  /**
   * 请求成功的回调
   */
  @Override
  public void handleSuccess(Message message)
  {
    System.out.println(message.obj);
  }

  /**
   * 根据请求的结果，做一些处理
   */
  @Override
  public void handleError(Message message) {
    System.out.println(message.obj);
  }
}
