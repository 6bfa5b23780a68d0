/*
 * Toggles a question's audio from an image button. With no audio URL it shows a toast; otherwise
 * it starts playback through the shared Q13_ModelDo, or pauses it, and swaps the button's drawable
 * to match.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.util.TextHelper;
import com.bravoza.library.methods.util.ToastUtil;

class AudioPlayClickListener
  implements View.OnClickListener
{
  final Q13_ModelDo modelDo;
  private final boolean looping;
  private final ImageView view;

  AudioPlayClickListener(Q13_ModelDo modelDo, ImageView imageView, boolean looping)
  {
    this.modelDo = modelDo;
    this.view = imageView;
    this.looping = looping;
  }

  @Override
  public void onClick(View clickedView)
  {
    // A null URL stops here, and no player state is touched.
    if (this.modelDo.audioUrl == null)
      ToastUtil.show(this.modelDo.activity, this.modelDo.getString(2131100460));
    else
    {
      // cached paths are mapped onto the remote image host
      if (!this.modelDo.audioUrl.startsWith("http"))
        if (this.modelDo.audioUrl.contains("/imgcache"))
          this.modelDo.audioUrl = TextHelper.replaceAllLiteral(this.modelDo.audioUrl, "/imgcache/", "http://img.questionbank.example/");
      // A missing or idle player means play, and a playing one is paused. The rewritten URL is
      // stored back in modelDo.audioUrl, so later clicks skip the rewrite because it then starts
      // with http.
      if ((this.modelDo.player == null) || (!this.modelDo.player.isPlaying()))
      {
        this.modelDo.loadPage(this.modelDo.mediaDuration, this.modelDo.audioUrl, this.looping);
        this.view.setImageDrawable(this.modelDo.getResources().getDrawable(2130837511));
      }
      else
      {
        this.modelDo.pauseAudio();
        this.view.setImageDrawable(this.modelDo.getResources().getDrawable(2130837514));
      }
    }
  }
}
