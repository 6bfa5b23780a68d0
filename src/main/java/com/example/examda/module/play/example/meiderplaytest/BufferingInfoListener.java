/*
 * Shows the player's errorPanel while the MediaPlayer reports that buffering has started, and
 * hides it again when buffering ends. Other info codes leave the panel unchanged.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.media.MediaPlayer;
import android.view.View;

class BufferingInfoListener implements MediaPlayer.OnInfoListener
{
  final P01_SurfaceViewPlayVideo player;

  BufferingInfoListener(P01_SurfaceViewPlayVideo P01_SurfaceViewPlayVideo)
  {
    this.player = P01_SurfaceViewPlayVideo;
  }
  
  @Override
  public boolean onInfo(MediaPlayer mediaPlayer, int paramInt1, int paramInt2)
  {
    if (paramInt1 == MediaPlayer.MEDIA_INFO_BUFFERING_START)
    {
      this.player.errorPanel.setVisibility(View.VISIBLE);
    }
    else if (paramInt1 == MediaPlayer.MEDIA_INFO_BUFFERING_END)
    {
      this.player.errorPanel.setVisibility(View.GONE);
    }
 
    // Returning false reports the info as not handled; the panel change has already happened
    // either way.
    return false;
  }
}
