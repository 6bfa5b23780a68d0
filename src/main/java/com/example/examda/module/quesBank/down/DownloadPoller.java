/*
 * Every 300 ms it points the DownloadQueue's task list at the service's taskList, then reposts
 * itself on the service's handler.
 */
package com.example.examda.module.quesBank.down;

class DownloadPoller implements Runnable
{
	final DownloadAudioService service;

	DownloadPoller(DownloadAudioService service)
	{
	    this.service = service;
	}

	public void run()
	{
	    DownloadQueue.getInstance().setTasks(service.taskList);
	    service.handler.postDelayed(this, 300L);
	}
}
