/*
 * Sets up the shared player for one source when the network helper reports back; success and error
 * both run the same setup in onProgress. After a blocking prepare it attaches an
 * AudioPreparedListener that carries the start position, then posts message 1 to dataHandler.
 */
package com.example.examda.module.quesBank.activity;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.bravoza.library.methods.networking.MessageHandler;

class AudioPrepareCallback extends MessageHandler
{
  final Q13_ModelDo modelDo;
  private final boolean isUri;
  private final int startPosition;
  private final String source;

  AudioPrepareCallback(Q13_ModelDo modelDo, boolean isUri, String source, int startPosition)
  {
    this.modelDo = modelDo;
    this.isUri = isUri;
    this.source = source;
    this.startPosition = startPosition;
  }

  @Override
  public Message createMessage()
  {
    Message message = new Message();
    message.what = 3;
    return message;
  }

  @Override
  public void handleError(Message message)
  {
    onProgress(message);
  }

  @Override
  public void handleSuccess(Message message)
  {
    onProgress(message);
  }

  @Override
  public void onFinish()
  {
  }

  @Override
  public void onProgress(Message message)
  {
    try
    {
      this.modelDo.player.reset();
      this.modelDo.player.setAudioStreamType(3);
      // When isUri is false the source is parsed into a Uri and resolved with the activity; when
      // true it is passed to the player as a plain string.
      if (!this.isUri)
      {
        Uri uri = Uri.parse(this.source);
        this.modelDo.player.setDataSource(this.modelDo.activity, uri);
      }
      else
        this.modelDo.player.setDataSource(this.source);
      this.modelDo.player.prepare();
      this.modelDo.player.setOnPreparedListener(new AudioPreparedListener(this.modelDo, this.startPosition));
      this.modelDo.dataHandler.sendEmptyMessage(1);
    }
    catch (Exception exception)
    {
      // A failure in reset, setDataSource or prepare is only logged, and dataHandler then gets no
      // message 1.
      Log.v("audioPlay", "mediaPlayer play error");
    }
  }
}
