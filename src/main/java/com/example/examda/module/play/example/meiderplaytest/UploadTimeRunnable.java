/*
 * Reports study progress. It finds the current chapter in playlist by groupIndex and chapterIndex,
 * then sends that chapter's chapterId and the position in whole seconds to NewsApi.addStudyLog, so
 * 125000 ms is sent as "125".
 */
package com.example.examda.module.play.example.meiderplaytest;

import com.example.examda.api.NewsApi;
import com.example.examda.module.play.model.PlayItem;

class UploadTimeRunnable implements Runnable
{
  final P01_SurfaceViewPlayVideo player;

  UploadTimeRunnable(P01_SurfaceViewPlayVideo surfaceViewPlayVideo)
  {
    this.player = surfaceViewPlayVideo;
  }

  @Override
  public void run()
  {
      PlayItem playItem = (PlayItem)player.playlist.get(player.groupIndex) ;
	  PlayItem chapterItems = (PlayItem) playItem.getChildren().get(P01_SurfaceViewPlayVideo.chapterIndex);
    	new NewsApi().addStudyLog(player.activity, chapterItems.getChapterId(), this.player.position / 1000L + "");
    
  }
}
