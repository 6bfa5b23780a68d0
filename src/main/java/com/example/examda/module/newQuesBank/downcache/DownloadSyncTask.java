/*
 * Reposts itself every 300 ms on the service's handler, each run pointing DownloadQueue at the
 * service's current downloads list, until onDestroy removes it from the handler.
 */
package com.example.examda.module.newQuesBank.downcache;

/**
 * 同步数据任务
 */
class DownloadSyncTask implements Runnable {

	/**
	 * 下载服务
	 */
	final DownloadAudioService service;

	DownloadSyncTask(DownloadAudioService pDownloadAudioService) {
		this.service = pDownloadAudioService;
	}

	@Override
	public void run() {
		DownloadQueue.getInstance().setItems(service.downloads);
		service.handler.postDelayed(this, 300L);
	}

}
