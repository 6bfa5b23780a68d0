/*
 * Handles MediaPlayer errors for P01_SurfaceViewPlayVideo by first marking playback as paused and
 * not prepared. Then, for four specific extra codes, it shows a confirm dialog whose button
 * finishes the player.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;

class ErrorListener
  implements MediaPlayer.OnErrorListener
{
  final P01_SurfaceViewPlayVideo player;
  
  ErrorListener(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo)
  {
    this.player = P01_SurfaceViewPlayVideo;
  }
  
  @Override
  public boolean onError(MediaPlayer mediaPlayer, int paramInt1, int paramInt2)
  {
    // prepared is cleared before the switch. The play/pause toggle, seek-bar handling and the
    // ask/note launches all check prepared, so they do nothing after an error.
    this.player.paused = true;
    this.player.prepared = false;
    // The switch uses the extra code, not the what code. Each matched code gets its own message
    // string and dismiss listener, though all four listeners finish the player.
    switch (paramInt2)
    {
    default: 
		// Every path returns false, which under MediaPlayer's contract lets the completion
		// listener be called as well.
		return false;
    case -1004: 
      try
      {
        // If showing the dialog throws, the exception is swallowed and the player stays paused
        // with no dialog.
        ConfirmDialog2.show(this.player, R.string.dialog_title, this.player.getResources().getString(R.string.confirm_dialog_exception_1), 2131099810, new ErrorDismissListener(this));
        return false;
      }
      catch (Exception localException4)
      {
        return false;
      }
    case -1010: 
      try
      {
        ConfirmDialog2.show(this.player, R.string.dialog_title, this.player.getResources().getString(R.string.confirm_dialog_exception_3), 2131099810, new ErrorDismissListener4(this));
        return false;
      }
      catch (Exception localException3)
      {
        return false;
      }
    case -1007: 
      try
      {
        ConfirmDialog2.show(this.player, R.string.dialog_title, this.player.getResources().getString(R.string.confirm_dialog_exception_2), 2131099810, new ErrorDismissListener2(this));
        return false;
      }
      catch (Exception localException2)
      {
        return false;
      }
    case -110: 
      try
      {
        ConfirmDialog2.show(this.player, R.string.dialog_title, this.player.getResources().getString(R.string.confirm_dialog_exception_4), 2131099810, new ErrorDismissListener3(this));
        return false;
      }
      catch (Exception localException1)
      {
        return false;
      }
    }

  }
}
