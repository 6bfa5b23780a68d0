/*
 * Process-wide singleton, created lazily, that holds the download item list and the item chosen as
 * current. setTasks stores the given reference without copying, so after enqueue, preload or
 * ProgressUpdater this list and DownloadService.queue are usually the same object.
 */
package com.example.examda.module.down.service;

import com.example.examda.module.down.model.DownloadMovieItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueue
{

    private static DownloadQueue instance = null;
    private List tasks;
    /**
     * Item acted on by servicetype 3 (pause) and 7 (requeue).
     */
    private DownloadMovieItem current;


    private DownloadQueue()
    {
        tasks = new ArrayList();
    }

    public static DownloadQueue getInstance()
    {
        if(instance == null)
            instance = new DownloadQueue();
        return instance;
    }

  
    public void setCurrent(DownloadMovieItem masterTask)
    {
        current = masterTask;
    }

    public void setTasks(List tasks)
    {
        this.tasks = tasks;
    }

    public List getTasks()
    {
        return tasks;
    }

    public DownloadMovieItem getCurrent()
    {
        return current;
    }
}
