/*
 * Runnable that copies the service's queue reference into DownloadQueue and reposts itself every
 * 300 ms until it is removed from the handler.
 */
package com.example.examda.module.down.service;

class ProgressUpdater
    implements Runnable
{

    final DownloadService service;

     ProgressUpdater(DownloadService downloadservice)
    {
        service = downloadservice;
    }

    public void run()
    {
        DownloadQueue.getInstance().setTasks(service.queue);
        service.handler.postDelayed(this, 300L);
    }
}
